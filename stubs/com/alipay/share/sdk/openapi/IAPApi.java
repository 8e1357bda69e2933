// Stand-in for the Alipay share SDK, which no registry serves.
package com.alipay.share.sdk.openapi;

public interface IAPApi {

	boolean isZFBAppInstalled();
	boolean isZFBSupportAPI();
	boolean sendReq(SendMessageToZFB.Req req);
}
