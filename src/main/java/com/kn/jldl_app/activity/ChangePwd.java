/*
 * Lets a signed-in user change their password. The submit handler validates the three inputs,
 * signs the old password, new password and stored user id with MD5.GETDXMD5, and sends them
 * through HomeAPI.changePassword. The reply comes back to onSuccess, which on error code 0 opens
 * ForgetPwdSucc with the new password and closes this screen. xmmStr is written by onClick and
 * read by onSuccess, so the reply relies on the value from the last submit.
 */
package com.kn.jldl_app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.common.utils.Utils;
import com.kn.jldl_app.json.bean.ChangePwdResult;
import com.kn.jldl_app.tools.MD5;
import com.kn.jldl_app.ui.R;

/**
 * 修改密码类
 *
 */

public class ChangePwd extends Activity implements View.OnClickListener,
		ApiAsyncTask.ApiRequestListener {
	private Button xgpwdbtn;
	private SharePreferenceUtil spf;
	private EditText yuanpwd, newpwd, newqrpwd;
	private String ymmStr, xmmStr, qrxmmStr;
	private ImageView xgpwdback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_change_pwd);
		spf = new SharePreferenceUtil(getApplicationContext(),
				"saveUserMsg");
		initObject();
	}

	private void initObject() {
		xgpwdback = (ImageView) findViewById(R.id.pwdback);
		xgpwdback.setOnClickListener(this);
		yuanpwd = (EditText) findViewById(R.id.old_pwd);
		newpwd = (EditText) findViewById(R.id.new_pwd);
		newqrpwd = (EditText) findViewById(R.id.new_pwd1);
		xgpwdbtn = (Button) findViewById(R.id.commit_pwd);
		xgpwdbtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pwdback:
			finish();
			break;
		case R.id.commit_pwd:
			// Inputs are trimmed, so a field holding only spaces counts as empty. The checks run
			// in order, and only the first one that fails shows a toast.
			ymmStr = yuanpwd.getText().toString().trim();
			xmmStr = newpwd.getText().toString().trim();
			qrxmmStr = newqrpwd.getText().toString().trim();
			if (ymmStr.equals("")) {
				Toast.makeText(this, "请填写原密码!", Toast.LENGTH_SHORT).show();
			} else if (xmmStr.equals("")) {
				Toast.makeText(this, "请填写新密码!", Toast.LENGTH_SHORT).show();
			} else if (qrxmmStr.equals("")) {
				Toast.makeText(this, "请确认新密码!", Toast.LENGTH_SHORT).show();
			} else if (!qrxmmStr.equals(xmmStr)) {
				Toast.makeText(this, "密码不一致!", Toast.LENGTH_SHORT).show();
			} else {
				String signTemp = "";
				// The signature joins the same values the request sends, in a fixed order, and
				// then adds the key part. For example, old "a1", new "b2" and user id "7" give
				// "oldpasswd=a1&passwd=b2&user_id=7" before the key part, and any change of order
				// or value changes the hash.
				signTemp = "oldpasswd=" + ymmStr + "&passwd=" + xmmStr
						+ "&user_id=" + spf.getUserId();
				signTemp += "&key=YOUR_SIGN_KEY";
				String signstr = MD5.GETDXMD5(signTemp);
				if (Utils.isNetworkAvailable(this)) {
					HomeAPI.changePassword(getApplicationContext(), this,
							spf.getUserId(), ymmStr, xmmStr, signstr);
				} else {
					Toast.makeText(this, "请检查网络！", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean bol_i;
		// When some view has focus, a touch hides the soft keyboard and returns the hide result
		// instead of passing the touch on.
		if (this.getCurrentFocus() != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			bol_i = mInputMethodManager.hideSoftInputFromWindow(this
					.getCurrentFocus().getWindowToken(), 0);
		} else {
			bol_i = super.onTouchEvent(event);
		}
		return bol_i;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		// Only callback id 3 is handled; any other id is ignored.
		case 3: {
			ChangePwdResult cpr = (ChangePwdResult) obj;
			if (cpr.getErrcode() == 0) {
				Toast.makeText(getApplicationContext(), cpr.getMsg(),
						Toast.LENGTH_SHORT).show();
				// 跳转到修改成功界面
				Intent myIntent = new Intent(this, ForgetPwdSucc.class);
				// 修改密码
				myIntent.putExtra("isxgmima", 1);
				myIntent.putExtra("pwd", xmmStr);
				startActivity(myIntent);
				finish();
			} else {
				Toast.makeText(getApplicationContext(), cpr.getMsg(),
						Toast.LENGTH_SHORT).show();
			}
		}
		}

	}

	@Override
	public void onError(int method, int statusCode) {
		// Status 600 shows a timeout message; every other status gets the general network error
		// toast.
		if (statusCode == 600) {
			Toast.makeText(this, "网络超时！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, "网络异常！", Toast.LENGTH_SHORT).show();
		}
	}

}
