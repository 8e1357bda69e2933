/*
 * Drives SocialShareProviderImp under Robolectric and records each trackShare and onShareFailed
 * argument in calls. Its helpers fake an Alipay install, build a bridge by calling init,
 * getShareActivityBridge and then initApi, and feed Alipay answers in as event 101;
 * SocialShareProviderImpTest reuses them. run() prints outcomes instead of asserting them.
 */
package com.welnefen.ads.internals.socialshare.officialalipay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.alipay.share.sdk.openapi.APAPIFactory;
import com.alipay.share.sdk.openapi.BaseResp;
import com.welnefen.ads.internals.sdk.SdkInitParams;
import com.welnefen.ads.internals.socialshare.ShareActivityBridge;
import com.welnefen.ads.internals.socialshare.ShareContent;
import com.welnefen.ads.internals.socialshare.SocialShareCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Plays the ads SDK's part, here and in the tests. */
@RunWith(RobolectricTestRunner.class)
public class AlipayShareExample implements SocialShareCallback {

	/**
	 * JUnit makes a new instance for each test, so each test gets its own activity, shadow
	 * application and provider.
	 */
	final Activity activity = Robolectric.setupActivity(Activity.class);
	final ShadowApplication app = shadowOf(activity.getApplication());
	final SocialShareProviderImp provider = new SocialShareProviderImp();
	final List<Object> calls = new ArrayList<>();

	/**
	 * The package alone makes Alipay count as installed; shareActivity also adds an activity
	 * answering ACTION_SHARE, which the share-support check queries for.
	 */
	void installAlipay(boolean shareActivity) {
		var pm = shadowOf(activity.getPackageManager());
		ComponentName share = new ComponentName(APAPIFactory.ALIPAY_PACKAGE, "Share");
		pm.addPackage(share.getPackageName());
		if(shareActivity){
			pm.addActivityIfNotPresent(share);
			pm.addIntentFilterForActivity(share, new IntentFilter(APAPIFactory.ACTION_SHARE));
		}
	}

	ShareActivityBridge bridge() {
		provider.init(activity, Map.of("aliappid", "2021"));
		ShareActivityBridge bridge = provider.getShareActivityBridge(activity, this);
		bridge.initApi(null, new SdkInitParams());
		return bridge;
	}

	static ShareContent content(String url, String icon) {
		ShareContent sc = new ShareContent();
		sc.url = url;
		sc.sid = "s";
		sc.adSpaceId = "9";
		sc.title = "A&B 1";
		sc.icon = icon;
		sc.description = "d";
		return sc;
	}

	/**
	 * Returns whether the provider took the answer; the relay test shows codes 0, -2 and -1
	 * broadcast as errCode 200, 201 and 202.
	 */
	boolean answer(int errCode) {
		BaseResp resp = new BaseResp();
		resp.errCode = errCode;
		resp.errStr = "bad";
		return provider.onSdkEvent(activity, 101, resp);
	}

	/**
	 * Activity.runOnUiThread runs r at once when called on the UI thread, which Robolectric tests
	 * run on, and posts it otherwise.
	 */
	public void runOnMainThread(Runnable r) {
		activity.runOnUiThread(r);
	}

	public void trackShare(ShareContent sc) {
		System.out.println("trackShare " + sc.url);
		calls.add(sc);
	}

	public void onShareFailed(Throwable e) {
		System.out.println("onShareFailed " + e);
		calls.add(e);
	}

	@Test
	public void run() {
		installAlipay(true);
		ShareActivityBridge bridge = bridge();
		// A null URL makes the share fail, so no activity starts and the latest toast is printed
		// instead.
		for(String url : new String[] {"http://a.cn/p", "http://a.cn/p?from=ad", null}){
			bridge.onShare(content(url, "http://a.cn/i.png"));
			Intent sent = app.getNextStartedActivity();
			System.out.println(sent == null ? "toast " + ShadowToast.getTextOfLatestToast() : "Alipay got " + sent.getExtras());
		}

		activity.registerReceiver(new BroadcastReceiver() {
			public void onReceive(Context context, Intent intent) {
				System.out.println("broadcast " + intent.getExtras());
			}
		}, new IntentFilter("com.welnefen.ads.internals.socialshare.ShareSDKEventReceiver"), Context.RECEIVER_EXPORTED);
		answer(0);
		answer(-2);
		answer(4001);
		// Broadcasts sent by the answers wait on the main looper; idling it delivers them to the
		// receiver above.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
