// Stand-in for the Alipay share SDK's answer.
package com.alipay.share.sdk.openapi;

public class BaseResp {

	public int errCode;
	public String errStr;
}
