// Stand-in for the WeChat SDK: the base of requests sent to WeChat; not the real SDK.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
