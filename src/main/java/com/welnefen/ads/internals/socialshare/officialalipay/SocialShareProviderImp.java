/*
 * Connects Alipay sharing to the share framework: init keeps the config map, each bridge from
 * getShareActivityBridge gets that map, and onSdkEvent turns an Alipay response into a broadcast.
 */
package com.welnefen.ads.internals.socialshare.officialalipay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alipay.share.sdk.openapi.BaseResp;
import com.welnefen.ads.internals.socialshare.ShareActivityBridge;
import com.welnefen.ads.internals.socialshare.SocialShareCallback;
import com.welnefen.ads.internals.socialshare.SocialShareProvider;

import java.util.Map;

public class SocialShareProviderImp implements SocialShareProvider {

	private Map config;

	@Override
	public void init(Context context, Map params) {
		this.config = params;
	}

	@Override
	public ShareActivityBridge getShareActivityBridge(Activity activity,
			SocialShareCallback callback) {
		AlipayShareBridge bridge = new AlipayShareBridge(
				activity, callback);
		bridge.setParams(this.config);
		return bridge;
	}

	@Override
	public boolean onSdkEvent(Context context, int event, Object params) {
		// Only event 101 with a BaseResp payload is handled and returns true; every other event or
		// payload returns false.
		boolean eventProcessedFlag = false;
		switch(event){

		// SDK response event
		case 101:{
			if(params instanceof BaseResp){
				BaseResp resp = (BaseResp)params;
				Intent broadcastIntent = new Intent();
				broadcastIntent.setAction("com.welnefen.ads.internals.socialshare.ShareSDKEventReceiver");
				broadcastIntent.putExtra("errType", 101);

				// Alipay code 0 maps to 200 and -2 to 201; any other code maps to 202 and carries
				// an Exception with the code and message, such as "alipay errCode:-1,errMsg:..."
				// for -1.
				switch(resp.errCode) {
				case 0:
					broadcastIntent.putExtra("errCode", 200);
					
					break;
				case -2:
					broadcastIntent.putExtra("errCode", 201);
					break;
				default:
					String errAppMsg = String.format("alipay errCode:%s,errMsg:%s", resp.errCode, resp.errStr);
					broadcastIntent.putExtra("errCode", 202);
					broadcastIntent.putExtra("errAppMessage", new Exception(errAppMsg));
					break;
				}

				// The broadcast goes out under the ShareSDKEventReceiver action with errType 101
				// and the mapped errCode as extras.
				context.sendBroadcast(broadcastIntent);
				
				eventProcessedFlag = true;
			}
		}break;

		}
		return eventProcessedFlag;
	}

}
