/*
 * Registers itself as a static instance in onCreate, initialises HXSDKHelper with it, and holds
 * the chat account name and password until logout clears them, resets notifications and ends the
 * chat session.
 */
package com.kn.jldl_app.ui;

import android.app.Application;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;

/**
 * 应用：保存环信（聊天）账号
 */
public class DemoApplication extends Application {

	private static DemoApplication instance;
	private String userName;
	private String password;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		HXSDKHelper.getInstance().onInit(this);
	}

	public static DemoApplication getInstance() {
		return instance;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/** 退出聊天账号 */
	public void logout(EMCallBack callback) {
		userName = null;
		password = null;
		HXSDKHelper.getInstance().getNotifier().reset();
		EMChatManager.getInstance().logout();
		if (callback != null) {
			// onSuccess is called at once on the calling thread, and onError is never called here.
			callback.onSuccess();
		}
	}
}
