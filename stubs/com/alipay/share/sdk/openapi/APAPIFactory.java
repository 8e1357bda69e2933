// Stand-in for the Alipay share SDK: finds and starts the Alipay app through Android.
package com.alipay.share.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class APAPIFactory {

	public static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";
	public static final String ACTION_SHARE = "com.alipay.share.sdk.SEND";

	public static IAPApi createZFBApi(Context context, String appId, boolean checkSignature) {
		PackageManager pm = context.getPackageManager();
		Intent share = new Intent(ACTION_SHARE).setPackage(ALIPAY_PACKAGE);
		return new IAPApi() {

			public boolean isZFBAppInstalled() {
				try {
					pm.getPackageInfo(ALIPAY_PACKAGE, 0);
					return true;
				} catch (PackageManager.NameNotFoundException e) {
					return false;
				}
			}

			public boolean isZFBSupportAPI() {
				return !pm.queryIntentActivities(share, 0).isEmpty();
			}

			public boolean sendReq(SendMessageToZFB.Req req) {
				context.startActivity(new Intent(share).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
						.putExtra("appId", appId)
						.putExtra("transaction", req.transaction)
						.putExtra("title", req.message.title)
						.putExtra("description", req.message.description)
						.putExtra("thumbUrl", req.message.thumbUrl)
						.putExtra("webpageUrl", req.message.mediaObject.webpageUrl));
				return true;
			}
		};
	}
}
