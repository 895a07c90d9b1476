/*
 * Shows the outcome of registration and completes sign-in. The intent extras carry the phone
 * number, the returned password and a hasmi flag that picks the layout and what the main button
 * does. With hasmi 1, the button logs in with those credentials. A successful login stores the
 * profile in preferences, starts a background thread creating the chat account, finishes every
 * activity in LoginActivity.activityJL and opens the next screen. With hasmi 0, the button closes
 * the tracked activities and reopens the login screen.
 */
package com.kn.jldl_app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EaseMobException;
import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.json.bean.ErrorMsg;
import com.kn.jldl_app.json.bean.Login;
import com.kn.jldl_app.json.bean.LoginCj;
import com.kn.jldl_app.ui.DemoApplication;
import com.kn.jldl_app.ui.MainActivity;
import com.kn.jldl_app.ui.R;

public class ResgistSucc extends Activity implements View.OnClickListener,ApiAsyncTask.ApiRequestListener{
	private ImageView zcccback;
	private TextView zcloginbtn;
	private TextView mimatxt,nomimalyt;
	private LinearLayout hasmimalyt;
	private String usernamestr, pwdstr;
	private int hasminum;
	private SharePreferenceUtil spf;
	/**
	 * 异步、环信注册
	 */
	Runnable networkTask_hxregsuc = new Runnable() {
		@Override
		public void run() {
			// Creates the chat account from the phone number and password off the UI thread. On
			// success the credentials are saved to the application object and preferences on the
			// UI thread; on failure the same values are saved from this thread, so login proceeds
			// either way.
			try {
				EMChatManager.getInstance().createAccountOnServer(usernamestr,
						pwdstr);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// 回调
						DemoApplication.getInstance().setUserName(
								usernamestr);
							DemoApplication.getInstance().setPassword(pwdstr);
							spf.setHXUserId(usernamestr);
							spf.setHXPwd(pwdstr);
						Log.e("1注册环信成功", "111");
					}
				});
			} catch (final EaseMobException e) {
				e.printStackTrace();
				Log.e("1注册环信失败", "222"+usernamestr);
				// 即便不能注册成功——照样登录
				DemoApplication.getInstance().setUserName(
						usernamestr);
				DemoApplication.getInstance().setPassword(pwdstr);
				spf.setHXUserId(usernamestr);
				spf.setHXPwd(pwdstr);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_register_succ);
		spf=new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");
		//添加activity
		LoginActivity.activityJL.add(ResgistSucc.this);
		// Extras set by RegisterActivity: yhmstr is the phone number, mimastr the password, and
		// hasmi is 0 or 1, defaulting to 0 when absent.
		usernamestr = getIntent().getStringExtra("yhmstr");
		Log.v("用户名 = ", usernamestr);
		pwdstr = getIntent().getStringExtra("mimastr");
		hasminum = getIntent().getIntExtra("hasmi", 0);
		initObject();
	}
	private void initObject() {
		hasmimalyt = (LinearLayout) findViewById(R.id.hasmimalyt);
		nomimalyt = (TextView) findViewById(R.id.nomimalyt);
		zcccback = (ImageView) findViewById(R.id.zcccback);
		zcccback.setOnClickListener(this);
		mimatxt = (TextView) findViewById(R.id.mima);
		mimatxt.setText(getIntent().getStringExtra("mimastr"));
		zcloginbtn = (TextView) findViewById(R.id.zcloginbtn); 		
		zcloginbtn.setOnClickListener(this);

		// A hasmi of 0 shows the no-password message and labels the button to go back, while 1
		// shows the password and offers direct login. Any other value leaves the layout as
		// inflated.
		switch (hasminum) {
		case 0:
			hasmimalyt.setVisibility(View.GONE);
			nomimalyt.setVisibility(View.VISIBLE);
			zcloginbtn.setText("返回");
			break;
		case 1:
			hasmimalyt.setVisibility(View.VISIBLE);
			nomimalyt.setVisibility(View.GONE);
			zcloginbtn.setText("直接登录");
			break;
		}

	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.zcccback:
			finish();
			break;
		case R.id.zcloginbtn:		
			switch (hasminum) {
			case 0:
				// Finishes every tracked registration-flow activity, this one included, before
				// starting a fresh login screen.
				for (Activity activity : LoginActivity.activityJL) {
					activity.finish();
				}
				Intent intent3 = new Intent(ResgistSucc.this,LoginActivity.class);
				startActivity(intent3);
				break;
			case 1:
				//直接点击进入
				HomeAPI.login(getApplicationContext(),ResgistSucc.this,usernamestr, pwdstr);
				break;
			}
			break;
		}
	}
	
	//系统按键监听
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
			}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onSuccess(int method, Object obj) {

		switch (method) {
		case 1:
			// HomeAPI.isCls 0 marks a successful login; otherwise the reply is read as an ErrorMsg
			// and its message shown. When HomeAPI.isCjia is 1 the reply is a LoginCj, whose
			// factory area, user id and address are stored as well, and the flow leads to
			// MainActivity. Otherwise a Login reply leads to SelectZH.
			if(HomeAPI.isCls ==0){
				if(HomeAPI.isCjia == 1){
					LoginCj log1slt = (LoginCj) obj; 
					Log.d("Jibie", log1slt.getMsg().getJibie());
					Log.d("厂家uid", log1slt.getMsg().getChangjia().getChangjia_user_id());	
					
					new Thread(networkTask_hxregsuc).start();
					spf.setPhone(usernamestr);
					spf.setXingming(log1slt.getMsg().getXingming());
					spf.setIslogin("logining");
					spf.setUserId(log1slt.getMsg().getUser_id());
					spf.setAreaId(log1slt.getMsg().getChangjia().getArea_id());
					spf.setCjUid(log1slt.getMsg().getChangjia().getChangjia_user_id());
					spf.setZhxx(log1slt.getMsg().getChangjia().getDizhi()+log1slt.getMsg().getChangjia().getMingcheng());
					
					spf.setToken(log1slt.getMsg().getToken());
					// Jibie arrives as a string and is stored as an int, so it must be numeric.
					spf.setJibie(Integer.parseInt(log1slt.getMsg().getJibie()));
					
					// Every activity registered in the shared list is closed so the back stack
					// does not return into the registration flow.
					for (Activity activity : LoginActivity.activityJL) {
						activity.finish();
					}
					Intent intent = new Intent(ResgistSucc.this,MainActivity.class);
					startActivity(intent);					
				}else{
					Log.d("1检测", "0");
					Login logslt = (Login) obj;
					Log.d("Area_id", logslt.getMsg().getArea_id());
					Log.d("Jibie", logslt.getMsg().getJibie());	
					
					new Thread(networkTask_hxregsuc).start();					
					spf.setPhone(usernamestr);
					spf.setXingming(logslt.getMsg().getXingming());
					spf.setIslogin("logining");
					spf.setUserId(logslt.getMsg().getUser_id());
					spf.setAreaId(logslt.getMsg().getArea_id());
					spf.setToken(logslt.getMsg().getToken());
					spf.setJibie(Integer.parseInt(logslt.getMsg().getJibie()));
					
					for (Activity activity : LoginActivity.activityJL) {
						activity.finish();
					}
					Intent intent = new Intent(ResgistSucc.this,SelectZH.class);
					startActivity(intent);
				}	
			}else{					
				ErrorMsg ermsg = (ErrorMsg) obj;
				Toast.makeText(getApplicationContext(),ermsg.getMsg(), Toast.LENGTH_SHORT).show();
			}
			break;
		}

	}



	@Override
	public void onError(int method, int statusCode) {
		// Status 600 is reported as a timeout; every other status gets the generic network error.
		if (statusCode == 600) {
			Toast.makeText(this, "网络超时！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, "网络异常！", Toast.LENGTH_SHORT).show();
		}
	}



}
