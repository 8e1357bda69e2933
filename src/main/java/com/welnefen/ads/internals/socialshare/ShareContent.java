/*
 * Public mutable fields for one share item; unset fields stay null.
 */
package com.welnefen.ads.internals.socialshare;

public class ShareContent {

	public String url;
	public String sid;
	public String adSpaceId;
	public String title;
	public String icon;
	public String description;
	public String thumbUrl;
}
