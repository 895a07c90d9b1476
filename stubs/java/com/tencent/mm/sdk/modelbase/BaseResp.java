// Stand-in for the WeChat SDK: WeChat's answer to a request (0 ok, -1 error, -2 cancelled);
// not the real SDK.
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
	public int errCode;
}
