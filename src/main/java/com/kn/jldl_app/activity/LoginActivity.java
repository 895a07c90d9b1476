/*
 * Collects a phone number and password, checks them, and sends a login request through HomeAPI.
 * The answer comes back through onSuccess or onError, which this class implements as an
 * ApiRequestListener, with method id 1. On success the static flags HomeAPI.isCls and
 * HomeAPI.isCjia decide how obj is read. The returned user fields go into the "saveUserMsg"
 * preferences, and a worker thread creates an EMChatManager account with the same credentials. The
 * screen then opens MainActivity or SelectZH and finishes. login() must run first, because it sets
 * phone, hxusername, hxpwd and the dialog that the callbacks use.
 */
package com.kn.jldl_app.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EaseMobException;
import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.common.utils.Utils;
import com.kn.jldl_app.json.bean.ErrorMsg;
import com.kn.jldl_app.json.bean.Login;
import com.kn.jldl_app.json.bean.LoginCj;
import com.kn.jldl_app.tools.Tools;
import com.kn.jldl_app.ui.DemoApplication;
import com.kn.jldl_app.ui.MainActivity;
import com.kn.jldl_app.ui.R;

import java.util.ArrayList;

/**
 * 登录界面
 */
public class LoginActivity extends Activity implements View.OnClickListener,ApiAsyncTask.ApiRequestListener{

	private EditText edit_phone = null;
	private EditText edit_password = null;
	private Button loginS;
	Message message;
	private String phone;
	private ProgressDialog dialog;
	private TextView login_regist_button,login_forget_button;
	private SharePreferenceUtil spf;
	 /**
	  * These hold the phone and password from the last request that passed validation.
	  * networkTask_hxreg reads them after the response arrives, so login() has to set them before
	  * that thread starts.
	  */
	 private String hxusername;
	 private String hxpwd;
	 
	
	
	// 装在整个activity的list  
    public static ArrayList<Activity> activityJL = new ArrayList<Activity>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_login);
		// Adds this instance to the public static activityJL list.
		activityJL.add(this);
		Log.d("log登录环信中帐号", " = "+DemoApplication.getInstance().getUserName());
		Log.d("log登录环信中密码", " = ******");
		// Opens the "saveUserMsg" preference store, the same one MendianXx reads its CjUid, area
		// and user ids from.
		spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");
		login_regist_button = (TextView) findViewById(R.id.login_regist_button);
		login_forget_button = (TextView)findViewById(R.id.login_forget_button);
		edit_phone = (EditText) findViewById(R.id.loginedit_phone);
		edit_password = (EditText) findViewById(R.id.loginedit_pwd);
		loginS = (Button) findViewById(R.id.login_button);
		loginS.setOnClickListener(this);
		login_regist_button.setOnClickListener(this);
		login_forget_button.setOnClickListener(this);
		message = new Message();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_button:// 登录按钮
			login();
			break;
		case R.id.login_regist_button:
			Intent myIntent = new Intent();
			myIntent = new Intent(LoginActivity.this, com.kn.jldl_app.activity.RegisterActivity.class);
			startActivity(myIntent);
			break;
		case R.id.login_forget_button:// 账号与密码 忘记按钮
			Intent forgetIntent = new Intent();
			forgetIntent = new Intent(LoginActivity.this, ForgetPwdActivity.class);
			startActivity(forgetIntent);
			break;
		default:
			break;
		}
	}

	/**
	 * The checks run in order: phone format via Tools.isMobileNO1, then a non-empty password, then
	 * network. Only the first failing check shows a toast, and no request is sent; for example, a
	 * valid phone with an empty password shows only the password prompt.
	 */
	public void login(){
		phone = edit_phone.getText().toString();
		String password = edit_password.getText().toString();

		if (!Tools.isMobileNO1(phone)) {
			Toast.makeText(getApplicationContext(), "账号错误", Toast.LENGTH_SHORT)
					.show();
		} else if (TextUtils.isEmpty(password)) {
			Toast.makeText(getApplicationContext(), "请输入密码", Toast.LENGTH_SHORT)
					.show();
		}else if(Utils.isNetworkAvailable(LoginActivity.this)){
			// The dialog stays up until onSuccess or onError dismisses it.
			dialog = ProgressDialog.show(LoginActivity.this, "", "登录中。。。");
			hxusername = phone;
			hxpwd = password;
			HomeAPI.login(getApplicationContext(), LoginActivity.this,phone ,password);
		}else {
			Toast.makeText(LoginActivity.this, "请检查网络！", Toast.LENGTH_SHORT).show();
		}
	}

	private void loginSucc(){
	}
	
	/**
	 * 登录 handler
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				dialog.dismiss();
			}
		}
	};

	/**
	 * Runs on a worker thread because createAccountOnServer is a network call. Whether creation
	 * succeeds or throws EaseMobException, the same credentials are saved to DemoApplication and
	 * the preferences. The success path posts that save to the UI thread.
	 */
	Runnable networkTask_hxreg=new Runnable() {
		 
        @Override  
        public void run() { 
                //注册 
                try {
					EMChatManager.getInstance().  
							createAccountOnServer(hxusername, hxpwd);
					runOnUiThread(new   Runnable() {
						@Override
						public void run() {
							//设置环信用户名 密码
							DemoApplication.getInstance().setUserName(hxusername);
							DemoApplication.getInstance().setPassword(hxpwd);
							spf.setHXUserId(hxusername);
							spf.setHXPwd(hxpwd);
						}
					}); 
				} catch (EaseMobException e) {
					e.printStackTrace();
					//设置环信用户名 密码
					DemoApplication.getInstance().setUserName(hxusername);
					DemoApplication.getInstance().setPassword(hxpwd);
					spf.setHXUserId(hxusername);
					spf.setHXPwd(hxpwd);
				}  
        } 
	};

	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		// Id 1 is the login request started in login().
		case 1:
			dialog.dismiss();
			// The casts below depend on these static HomeAPI fields: isCls 0 with isCjia 1 means
			// LoginCj, isCls 0 otherwise means Login, and any other isCls means ErrorMsg.
			if (HomeAPI.isCls==0) {// 请求成功
				if (HomeAPI.isCjia==1) {//经销商
					LoginCj loginCj = (LoginCj)obj;
					new Thread(networkTask_hxreg).start();
					spf.setPhone(phone);
					spf.setXingming(loginCj.getMsg().getXingming());
					spf.setIslogin("logining");
					spf.setUserId(loginCj.getMsg().getUser_id());//用户ID
					spf.setAreaId(loginCj.getMsg().getChangjia().getArea_id());// 区域ID
					spf.setCjUid(loginCj.getMsg().getChangjia().getChangjia_user_id());//经销商ID
					// Address and name are joined with no separator, so "A" and "B" are saved as
					// "AB".
					spf.setZhxx(loginCj.getMsg().getChangjia().getDizhi()+loginCj.getMsg().getChangjia().getMingcheng());//账号信息
					spf.setToken(loginCj.getMsg().getToken());
					// Integer.parseInt throws NumberFormatException when jibie is not a decimal
					// integer, and then the next screen is never started.
					spf.setJibie(Integer.parseInt(loginCj.getMsg().getJibie()));//等级
					Intent intent = new Intent(LoginActivity.this, MainActivity.class);
					startActivity(intent);
					// Finishing removes the login screen from the back stack once the user is
					// logged in.
					finish();
				}else {//手机号非经销商账号
					Login loginResult = (Login)obj;
					new Thread(networkTask_hxreg).start();
					spf.setPhone(phone);
					spf.setXingming(loginResult.getMsg().getXingming());
					spf.setIslogin("logining");
					spf.setUserId(loginResult.getMsg().getUser_id());//用户ID
					spf.setAreaId(loginResult.getMsg().getArea_id());// 区域ID
					spf.setToken(loginResult.getMsg().getToken());
					spf.setJibie(Integer.parseInt(loginResult.getMsg().getJibie()));//等级
					// These accounts go to SelectZH, and no CjUid or Zhxx is saved for them.
					Intent intent = new Intent(LoginActivity.this, SelectZH.class);
					startActivity(intent);
					finish();
				}
			}else {//请求失败
				ErrorMsg ermsg = (ErrorMsg) obj;
				Toast.makeText(getApplicationContext(), ermsg.getMsg(), Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	@Override
	public void onError(int method, int statusCode) {
		// Any failed request closes the progress dialog and shows one generic message, whatever
		// the status code.
		dialog.dismiss();
		Toast.makeText(this, "抱歉，登录失败", Toast.LENGTH_SHORT).show();
	}
	
	
    @Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) {  
        if (keyCode == KeyEvent.KEYCODE_BACK ) {  
        	// Back finishes the activity explicitly, and the default key handling below still
        	// runs.
        	finish();
        }  
        return super.onKeyDown(keyCode, event);  
    }
}
