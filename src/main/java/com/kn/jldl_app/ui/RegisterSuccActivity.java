/*
 * Shows the phone number and password passed in by the launching intent, and lets the user log in
 * with them or go back. Tapping login shows a progress dialog and calls HomeAPI.login, with this
 * activity as the listener. onSuccess handles method 1 and checks the error flag first, then the
 * result code. On code "1" it saves the user id, city id, password and phone, then posts a message
 * to the handler, which opens MainActivity and closes this screen. onError dismisses the dialog
 * and shows a toast.
 */
package com.kn.jldl_app.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.kn.jldl_app.R;
import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.json.bean.Login;

public class RegisterSuccActivity extends Activity implements ApiAsyncTask.ApiRequestListener, View.OnClickListener {
	private TextView yonghu, login, mima;
	private String pwd, phone;
	private ImageView back;
	private ProgressDialog dialog;
	private SharePreferenceUtil sharePreferenceUtil;
	/**
	 * A single Message is created in onCreate and reused for the handler post, and only what=1 is
	 * ever set on it.
	 */
	Message message;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_register_succ);
		sharePreferenceUtil = new SharePreferenceUtil(
				getApplicationContext(), "saveUserTeacher");
		// Marks the first run as done in the same "saveUserTeacher" store that later receives the
		// login credentials.
		sharePreferenceUtil.setIsFirstIn("no");

		message = new Message();

		yonghu = (TextView) findViewById(R.id.yonghu);
		login = (TextView) findViewById(R.id.login);
		mima = (TextView) findViewById(R.id.mima);
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);
		login.setOnClickListener(this);

		Intent intent = getIntent();
		pwd = intent.getStringExtra("pwd");
		phone = intent.getStringExtra("phone");

		mima.setText(pwd);
		// Appends a colon to the phone, so a phone string P is shown as "P:".
		yonghu.setText(new StringBuilder().append(phone).append(":").toString());
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.login:
			// The dialog is assigned only here, and onSuccess and the handler dismiss it without a
			// null check.
			dialog = ProgressDialog.show(this, "登录中", "请稍后。。。");
			HomeAPI.login(this.getApplicationContext(), this, phone, pwd);
			break;
		}
	}

	private void loginSucc() {

		Intent intent = new Intent();
		Intent myIntent = new Intent(this, MainActivity.class);
		startActivity(myIntent);
		finish();

	}

	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		case 1:
            Login login = (Login) obj;
			// An error flag of "1" takes precedence, so the server message is shown and the result
			// code is never examined.
			if ("1".equals(login.getError())) {
				dialog.dismiss();
				Toast.makeText(getApplicationContext(),
                        login.getMsg(), 0)
						.show();
				break;
			}

			// A missing result or a code of "0" is treated as rejected credentials.
			if (login.getResult() == null || "0".equals(login.getResult().getCode())) {
				dialog.dismiss();
				Toast.makeText(getApplicationContext(),
						"抱歉，账号密码验证失败", Toast.LENGTH_SHORT).show();
				break;
			}

			if ("1".equals(login.getResult().getCode())) {

                sharePreferenceUtil.setId(login.getResult().getUserId());
                sharePreferenceUtil.setCityId(login.getResult().getCityId());

				sharePreferenceUtil.setPwd(pwd);
				sharePreferenceUtil.setPhone(phone);
				message.what = 1;
				// Navigation runs through mHandler, which receives what=1 from this message.
				mHandler.sendMessage(message);

			}

			break;
		}
	}

	@Override
	public void onError(int method, int statusCode) {
		if (dialog != null) {
			dialog.dismiss();
		}
		Toast.makeText(getApplicationContext(),
				"登录失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case 1:
				Intent mIntent = new Intent();
				mIntent.setClass(RegisterSuccActivity.this, MainActivity.class);
				startActivity(mIntent);
				finish();
				// The dialog is dismissed after finish() and startActivity have been called.
				dialog.dismiss();
				break;

			}
		}
	};

}
