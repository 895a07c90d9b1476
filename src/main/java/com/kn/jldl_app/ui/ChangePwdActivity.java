/*
 * Lets the user change their password. commint_reg requires all three fields and matching new
 * entries, then sends the stored user id with the old and new passwords through
 * HomeAPI.changePassword and keeps the new value in sentNewPwd. The reply arrives in onSuccess as
 * method 3: result code "1" stores sentNewPwd in preferences and closes the screen, while code "0"
 * or a request error shows a failure toast.
 */
package com.kn.jldl_app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.json.bean.ChangePwd;

public class ChangePwdActivity extends Activity implements ApiAsyncTask.ApiRequestListener, View.OnClickListener {
	private ImageView back;
	private Button commit_pwd;
	private EditText old_pwd, new_pwd,new_pwd1;
	/**
	 * Assigned only after validation passes and just before the request goes out; onSuccess
	 * persists this value, so it has to be set before changePassword is called.
	 */
	private String sentNewPwd;
	private SharePreferenceUtil sharePreferenceUtil;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_change_pwd);
		sharePreferenceUtil = new SharePreferenceUtil(getApplicationContext(), "saveUserTeacher");
		sharePreferenceUtil.setIsFirstIn("no");
		commit_pwd = (Button) findViewById(R.id.commit_pwd);
		old_pwd = (EditText) findViewById(R.id.old_pwd);
		new_pwd = (EditText) findViewById(R.id.new_pwd);
		new_pwd1 = (EditText) findViewById(R.id.new_pwd1);
		back = (ImageView) findViewById(R.id.back);
		commit_pwd.setOnClickListener(this);
		back.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.commit_pwd:
			commint_reg();
			break;
		default:
			break;
		}
	}
	
	private void commint_reg() {
		// Each field is trimmed first, so an all-space entry counts as empty, and " abc " matches
		// "abc" in the confirmation check.
		String oldPwdText = old_pwd.getText().toString().trim();
		String newPwdText = new_pwd.getText().toString().trim();
		String newPwdConfirmText = new_pwd1.getText().toString().trim();
			if (TextUtils.isEmpty(oldPwdText) || TextUtils.isEmpty(newPwdText)|| TextUtils.isEmpty(newPwdConfirmText)) {
				Toast.makeText(getApplicationContext(), "不能有空选项", Toast.LENGTH_SHORT).show();
			} else {
				// Only the two new entries are compared locally; the old password is passed on
				// unchecked for the server to verify.
				if (!newPwdText.equals(newPwdConfirmText)) {
					Toast.makeText(getApplicationContext(), "两次新密码不一致", Toast.LENGTH_SHORT).show();
				} else {
					sentNewPwd = newPwdText;
					// The user id comes from the saved preferences, so it has to be stored there
					// before this screen is used.
					HomeAPI.changePassword(getApplicationContext(), ChangePwdActivity.this, sharePreferenceUtil.getId(), oldPwdText, newPwdText);
				}
			}
	}
	
	/**
	 * 登录成功
	 */
	private void loginSucc(){
		// Starts MainActivity and then finishes this screen, so back from the main screen does not
		// return to the form.
		Intent intent = new Intent();
		intent = new Intent(ChangePwdActivity.this, MainActivity.class);
		startActivity(intent);
		finish();
	}
	
	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		case 3:
			ChangePwd login = (ChangePwd) obj;
			// Error flag "1" shows the server message. A result code other than "0" or "1" matches
			// neither branch, so no toast appears and the screen stays open.
			if ("1".equals(login.getError())) {
				Toast.makeText(getApplicationContext(), login.getMsg(), Toast.LENGTH_SHORT).show();
			} else {
				if ("0".equals(login.getResult().getCode())) {
					Toast.makeText(getApplicationContext(), "抱歉，修改失败", Toast.LENGTH_SHORT).show();
				} else if("1".equals(login.getResult().getCode())) {
					Toast.makeText(getApplicationContext(), "修改成功", Toast.LENGTH_SHORT).show();
					// Saves the value that was sent, so an edit made while the request runs
					// is not what gets stored.
					sharePreferenceUtil.setPwd(sentNewPwd);
				    finish();
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onError(int method, int statusCode) {
		switch (method) {
		// A failed method 3 request tells the user the change failed.
		case 3:
			Toast.makeText(getApplicationContext(), "抱歉，修改失败", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}

}
