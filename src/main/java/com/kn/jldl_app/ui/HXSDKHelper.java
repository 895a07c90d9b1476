/*
 * A process-wide singleton that keeps the application context given to onInit, and a Notifier that
 * cancels all of this app's notifications through it.
 */
package com.kn.jldl_app.ui;

import android.app.NotificationManager;
import android.content.Context;

/**
 * 环信（聊天）初始化与通知
 */
public class HXSDKHelper {

	private static HXSDKHelper instance = new HXSDKHelper();
	private Notifier notifier = new Notifier();
	private Context appContext;

	public static HXSDKHelper getInstance() {
		return instance;
	}

	public void onInit(Context context) {
		appContext = context.getApplicationContext();
	}

	public Notifier getNotifier() {
		return notifier;
	}

	/** 新消息通知 */
	public class Notifier {
		/** 清除已显示的新消息通知 */
		public void reset() {
			// Before onInit runs, appContext is null and reset does nothing.
			if (appContext != null) {
				((NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
			}
		}
	}
}
