/*
 * Hooks back into the host for main-thread posting, share tracking and failure reporting.
 */
package com.welnefen.ads.internals.socialshare;

public interface SocialShareCallback {

	void runOnMainThread(Runnable r);
	void trackShare(ShareContent sc);
	void onShareFailed(Throwable e);
}
