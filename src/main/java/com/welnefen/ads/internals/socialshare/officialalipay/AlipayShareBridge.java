/*
 * Shares a ShareContent to Alipay as a web-page message through the Alipay share SDK. The provider
 * builds this bridge and calls setParams, after which initApi reads the app id from that map and
 * creates the SDK handle once. onShare checks a busy flag, records the share, checks that the
 * Alipay app is installed and supports the API, then builds a link from the content and sends it.
 * All lifecycle hooks are empty and onKeyDown never consumes a key.
 */
package com.welnefen.ads.internals.socialshare.officialalipay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.alipay.share.sdk.openapi.APAPIFactory;
import com.alipay.share.sdk.openapi.APMediaMessage;
import com.alipay.share.sdk.openapi.APWebPageObject;
import com.alipay.share.sdk.openapi.IAPApi;
import com.alipay.share.sdk.openapi.SendMessageToZFB;
import com.welnefen.ads.internals.sdk.SdkInitParams;
import com.welnefen.ads.internals.socialshare.ShareActivityBridge;
import com.welnefen.ads.internals.socialshare.SocialShareCallback;
import com.welnefen.ads.internals.socialshare.SocialShareException;
import com.welnefen.ads.internals.socialshare.ShareContent;
import com.welnefen.ads.internals.utils.Logger;
import com.welnefen.ads.internals.utils.url.UrlBuilder;

import java.util.Map;

final class AlipayShareBridge implements ShareActivityBridge {

	private IAPApi api;
	private Map params;

	private boolean sharing = false;

	final Activity activity;

	private final SocialShareCallback callback;

	AlipayShareBridge(Activity activity,
			SocialShareCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void initApi(Bundle savedInstanceState, SdkInitParams params) {
		// setParams must run first and the map must hold "aliappid", or this line throws a
		// NullPointerException; the id comes from the map, not from the SdkInitParams argument.
		String aliappid = this.params.get("aliappid").toString();

		if(api == null){
			api = APAPIFactory.createZFBApi(activity.getApplicationContext(), aliappid, false);
		}
	}

	public void setParams(Map params) {
		this.params = params;
	}

	@Override
	public void onShare(ShareContent sc) {
		Logger.log("alipay onShare");

		// The flag is set just before the request is built and cleared after sendReq returns or in
		// either catch, so it is only true while that block runs.
		if(sharing){
			callback.runOnMainThread(new Runnable() {
				public void run() {
					Toast.makeText(activity, "支付宝分享中...", Toast.LENGTH_SHORT).show();
				}
			});
			return ;
		}
		// The share is recorded before the install and support checks, so it is counted even when
		// those checks stop it.
		callback.trackShare(sc);

		if(!api.isZFBAppInstalled()){

			callback.runOnMainThread(new Runnable() {


				public void run() {
					Toast.makeText(activity, "支付宝未安装.", Toast.LENGTH_SHORT).show();
				}
			});

			return ;
		}

		if(!api.isZFBSupportAPI()){

			callback.runOnMainThread(new Runnable() {


				public void run() {
					Toast.makeText(activity, "支付宝不支持分享.", Toast.LENGTH_SHORT).show();
				}
			});

			return ;
		}

		sharing = true;

		try {

			// The link is the content URL with sid, adspaceid, title and icon added as parameters
			// by UrlBuilder.
			String deepLinkUrl = new UrlBuilder(sc.url)
			.appendParam("sid", sc.sid)
			.appendParam("adspaceid" , sc.adSpaceId)
			.appendParam("title", sc.title)
			.appendParam("icon", sc.icon)
			.build();

			APWebPageObject webPage = new APWebPageObject();
			webPage.webpageUrl = deepLinkUrl;
			APMediaMessage mediaMessage = new APMediaMessage();
			mediaMessage.mediaObject = webPage;
			
			mediaMessage.title = sc.title;
			mediaMessage.description = sc.description;
			mediaMessage.thumbUrl = sc.thumbUrl;

			//构造Req
			SendMessageToZFB.Req req = new SendMessageToZFB.Req();
			req.message = mediaMessage;

			// The transaction tag is "webpage" followed by the current time in milliseconds.
			req.transaction = "webpage" + System.currentTimeMillis();

			api.sendReq(req);
			sharing = false;
		} catch (SocialShareException e) {
			sharing = false;
			callback.onShareFailed(e);
		} catch (Throwable e) {
			sharing = false;
			callback.onShareFailed(e);

			callback.runOnMainThread(new Runnable() {


				public void run() {
					Toast.makeText(activity, "分享失败，请重试.", Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {}

	@Override
	public void onStart() {}

	@Override
	public void onStop() {}

	@Override
	public void onResume() {}

	@Override
	public void onPause() {}

	@Override
	public void onDestroy() {}

	@Override
	public void onBackPressed() {}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

}
