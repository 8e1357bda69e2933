/*
 * Plugin entry: init with a context and parameters, get a bridge per activity, and pass SDK
 * events, learning whether each was handled.
 */
package com.welnefen.ads.internals.socialshare;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public interface SocialShareProvider {

	void init(Context context, Map params);

	ShareActivityBridge getShareActivityBridge(Activity activity, SocialShareCallback callback);

	boolean onSdkEvent(Context context, int event, Object params);
}
