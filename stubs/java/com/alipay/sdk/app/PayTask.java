// Stand-in for the Alipay SDK: every payment ends as cancelled by the user (never paid);
// not the real SDK.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	/** Alipay's answer when the user leaves the payment without paying. */
	public static final String CANCELLED = "resultStatus={6001};memo={用户中途取消};result={}";

	public PayTask(Activity activity) {
	}

	public String pay(String orderInfo, boolean showLoading) {
		return CANCELLED;
	}
}
