/*
 * Shows the password passed in the "pwd" extra and lets the "isxgmima" extra decide what the back
 * icon, the login button and the back key do. With 0, which is also the default when the extra is
 * missing, each of them only closes this screen. With 1, each clears the saved login flag in
 * "saveUserMsg", calls logout on DemoApplication, finishes every activity in
 * MainActivity.activityJLend and opens LoginActivity. The three places repeat the same steps, so a
 * change to one should be made in all three.
 */
package com.kn.jldl_app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.ui.DemoApplication;
import com.kn.jldl_app.ui.MainActivity;
import com.kn.jldl_app.ui.R;

public class ForgetPwdSucc extends Activity implements View.OnClickListener {
	private ImageView wjmmcgback;
	private TextView wjmmcgmima;// 密码
	/**
	 * Only 0 and 1 are handled; any other value makes the back icon and login button do nothing.
	 */
	private int isxgmima;
	private TextView wjmmcgloginbtn;// 登录按钮

	private SharePreferenceUtil spf;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.main_forgetmima_succ);

		spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");

		isxgmima = getIntent().getIntExtra("isxgmima", 0);
		initObject();
	}

	private void initObject() {
		wjmmcgback = (ImageView) findViewById(R.id.wjmmcgback);
		wjmmcgback.setOnClickListener(this);
		wjmmcgmima = (TextView) findViewById(R.id.wjmmcgmima);
		wjmmcgmima.setText(getIntent().getStringExtra("pwd"));
		wjmmcgloginbtn = (TextView) findViewById(R.id.wjmmcgloginbtn);
		wjmmcgloginbtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.wjmmcgback:
			switch (isxgmima) {
			case 0:
				finish();
				break;
			case 1:
				// 退出登录
				spf.setIslogin("");

				DemoApplication.getInstance().logout(null);
				/**
				 * 退出所有界面
				 */
				for (Activity activity : MainActivity.activityJLend) {
					// Screens such as HbingMsg add themselves to this list, so finishing them here
					// clears everything opened while logged in.
					activity.finish();
				}
				Intent intent = new Intent(ForgetPwdSucc.this,
						LoginActivity.class);
				startActivity(intent);
				finish();
				break;
			}
			break;
		case R.id.wjmmcgloginbtn:
			switch (isxgmima) {
			case 0:
				finish();
				break;
			case 1:
				// 退出登录
				spf.setIslogin("");

				DemoApplication.getInstance().logout(null);
				/**
				 * 退出所有界面
				 */
				for (Activity activity : MainActivity.activityJLend) {
					activity.finish();
				}
				Intent intent = new Intent(ForgetPwdSucc.this,
						LoginActivity.class);
				startActivity(intent);
				finish();
				break;
			}
			break;
		default:
			break;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// super.onKeyDown still runs after either branch, so the platform's default back
			// handling also applies.
			switch (isxgmima) {
			case 0:
				finish();
				break;
			case 1:
				// 退出登录
				spf.setIslogin("");

				DemoApplication.getInstance().logout(null);
				/**
				 * 退出所有界面
				 */
				for (Activity activity : MainActivity.activityJLend) {
					activity.finish();
				}
				Intent intent = new Intent(ForgetPwdSucc.this,
						LoginActivity.class);
				startActivity(intent);
				finish();
				break;
			}
		}

		return super.onKeyDown(keyCode, event);
	}

}
