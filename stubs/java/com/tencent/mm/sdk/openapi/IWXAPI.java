// Stand-in for the WeChat SDK: the app's handle on WeChat; not the real SDK.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
	boolean registerApp(String appId);

	/** Returns whether WeChat took the request. */
	boolean sendReq(BaseReq req);
}
