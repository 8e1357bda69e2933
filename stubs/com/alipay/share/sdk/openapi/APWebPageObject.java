// Stand-in for the Alipay share SDK's web page.
package com.alipay.share.sdk.openapi;

public class APWebPageObject {

	public String webpageUrl;
}
