package com.kn.jldl_app.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用户信息的 SharedPreferences 存取
 */
public class SharePreferenceUtil {

	private SharedPreferences sp;
	private SharedPreferences.Editor editor;

	public SharePreferenceUtil(Context context, String file) {
		sp = context.getSharedPreferences(file, Context.MODE_PRIVATE);
		editor = sp.edit();
	}

	public String getAreaId() {
		return sp.getString("AreaId", "");
	}

	public void setAreaId(String value) {
		editor.putString("AreaId", value).commit();
	}

	public String getBjcjuid() {
		return sp.getString("Bjcjuid", "");
	}

	public void setBjcjuid(String value) {
		editor.putString("Bjcjuid", value).commit();
	}

	public String getCjUid() {
		return sp.getString("CjUid", "");
	}

	public void setCjUid(String value) {
		editor.putString("CjUid", value).commit();
	}

	public String getHczt() {
		return sp.getString("Hczt", "");
	}

	public void setHczt(String value) {
		editor.putString("Hczt", value).commit();
	}

	public String getId() {
		return sp.getString("Id", "");
	}

	public void setId(String value) {
		editor.putString("Id", value).commit();
	}

	public String getPhone() {
		return sp.getString("Phone", "");
	}

	public void setPhone(String value) {
		editor.putString("Phone", value).commit();
	}

	public String getQbIdstr() {
		return sp.getString("QbIdstr", "");
	}

	public String getUserId() {
		return sp.getString("UserId", "");
	}

	public void setUserId(String value) {
		editor.putString("UserId", value).commit();
	}

	public String getXingming() {
		return sp.getString("Xingming", "");
	}

	public void setXingming(String value) {
		editor.putString("Xingming", value).commit();
	}

	public String getZhxx() {
		return sp.getString("Zhxx", "");
	}

	public void setZhxx(String value) {
		editor.putString("Zhxx", value).commit();
	}

	public String getHXPwd() {
		return sp.getString("HXPwd", "");
	}

	public void setHXPwd(String value) {
		editor.putString("HXPwd", value).commit();
	}

	public void setHXUserId(String value) {
		editor.putString("HXUserId", value).commit();
	}

	public String getIslogin() {
		return sp.getString("Islogin", "");
	}

	public void setIslogin(String value) {
		editor.putString("Islogin", value).commit();
	}

	public void setToken(String value) {
		editor.putString("Token", value).commit();
	}

	public int getJibie() {
		return sp.getInt("Jibie", 0);
	}

	public void setJibie(int value) {
		editor.putInt("Jibie", value).commit();
	}

	public int getXSJibie() {
		return sp.getInt("XSJibie", 0);
	}

	public void setXSJibie(int value) {
		editor.putInt("XSJibie", value).commit();
	}

	public int getSyeid() {
		return sp.getInt("Syeid", 0);
	}

	public void setSyeid(int value) {
		editor.putInt("Syeid", value).commit();
	}

	public int getQbId() {
		return sp.getInt("QbId", 0);
	}
}
