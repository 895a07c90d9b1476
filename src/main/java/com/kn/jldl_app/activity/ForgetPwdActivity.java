/*
 * Lets a user recover a password by phone in two steps. The send button checks the number, starts
 * a 60-second countdown on that button and asks HomeAPI to send a code. The commit button then
 * sends the phone and the typed code to get a new password. Replies come back through onSuccess,
 * which treats id 14 as a Code reply to the send step and id 18 as a ForgetPwdNewPwd reply. The
 * isyzm flag links the two steps, and a successful 18 reply opens ForgetPwdSucc with the returned
 * message.
 */
package com.kn.jldl_app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.Utils;
import com.kn.jldl_app.json.bean.Code;
import com.kn.jldl_app.json.bean.ForgetPwdNewPwd;
import com.kn.jldl_app.tools.Tools;
import com.kn.jldl_app.ui.R;

/**
 * 忘记密码页面
 * 
 * */
public class ForgetPwdActivity extends Activity implements
		ApiAsyncTask.ApiRequestListener, View.OnClickListener {

	private Button commit_pwd, send;
	private EditText phone, yanzhemgma, new_pwd1;
	private ImageView back;
	/**
	 * Locks the send button after a code request so it cannot be pressed again until the countdown
	 * ends.
	 */
	private TimeCount time;
	/**
	 * Set to 1 only when a send reply reports success and back to 0 on a failed resend;
	 * commint_reg contacts the server only while it is 1.
	 */
	private int isyzm = 0;
	private String newYanzhengma;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_forget_pwd);

		// 60000 ms total with 1000 ms ticks, so onTick shows about "剩余59秒", "剩余58秒" and so on, and
		// onFinish unlocks the button after a minute.
		time = new TimeCount(60000, 1000);

		commit_pwd = (Button) findViewById(R.id.wjmmcommit_pwd);
		send = (Button) findViewById(R.id.wjmmsend);
		phone = (EditText) findViewById(R.id.wjmmphone);
		yanzhemgma = (EditText) findViewById(R.id.wjmmyanzhemgma);
		back = (ImageView) findViewById(R.id.wjmmback);

		commit_pwd.setOnClickListener(this);
		send.setOnClickListener(this);
		back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.wjmmback:
			finish();
			break;
		case R.id.wjmmsend:
			if (Tools.isMobileNO1(phone.getText().toString().trim())) {
				// The countdown starts before the request is made, so the button stays locked for
				// the full minute even if sending later fails.
				time.start();
				// 发送验证码
				HomeAPI.sendCode(getApplicationContext(), this, phone.getText()
						.toString().trim());
			} else {
				Toast.makeText(getApplicationContext(), "手机号码错误！",
						Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.wjmmcommit_pwd:
			commint_reg();
			break;
		default:
			break;
		}

	}

	private void commint_reg() {
		String phoneStr = phone.getText().toString().trim();
		String codeStr = yanzhemgma.getText().toString().trim();

		// Both fields are checked after trimming, so input made only of spaces counts as empty.
		if (TextUtils.isEmpty(phoneStr) == false
				&& TextUtils.isEmpty(codeStr) == false) {
			// isyzm only records that a code was sent; the typed code is not compared here but
			// passed as codeStr to getPwd_NewPwd.
			if (isyzm == 1) {
				// 验证码已发送成功，可以获取新密码
				if (Utils.isNetworkAvailable(ForgetPwdActivity.this)) {
					HomeAPI.getPwd_NewPwd(getApplicationContext(), this,
							phoneStr, codeStr);
				} else {
					Toast.makeText(ForgetPwdActivity.this, "请检查网络！",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(getApplicationContext(), "验证码错误！",
						Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(getApplicationContext(), "不能有空选项",
					Toast.LENGTH_SHORT).show();
		}
	}

	private void loginSucc() {

	}

	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		case 14:
			Code code = (Code) obj;
			// errcode 0 is not enough on its own: the message must also equal "操作成功" exactly, and
			// any other message clears isyzm.
			if (code.getErrcode() == 0) {
				// 发送成功操作
				if ("操作成功".equals(code.getMsg())) {
					isyzm = 1;
					Toast.makeText(getApplicationContext(), "发送成功,请注意查收",
							Toast.LENGTH_SHORT).show();
				} else {
					isyzm = 0;
					Toast.makeText(getApplicationContext(), "发送失败,请重新获取",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				// A nonzero errcode shows the server's message and leaves isyzm unchanged.
				Toast.makeText(getApplicationContext(), code.getMsg(),
						Toast.LENGTH_SHORT).show();
			}
			break;
		case 18:
			ForgetPwdNewPwd pwd = (ForgetPwdNewPwd) obj;
			if (pwd.getErrcode() == 0) {
				Intent myIntent = new Intent(ForgetPwdActivity.this,
						ForgetPwdSucc.class);
				// isxgmima 0 makes ForgetPwdSucc simply close on back or login instead of logging
				// out, and the returned message is shown there as the password.
				myIntent.putExtra("isxgmima", 0);
				myIntent.putExtra("pwd", pwd.getMsg());
				startActivity(myIntent);
				finish();
			} else {
				Toast.makeText(getApplicationContext(), pwd.getMsg(),
						Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops pending ticks from changing the send button after the screen is gone.
		time.cancel();
		super.onDestroy();
	}

	@Override
	public void onError(int method, int statusCode) {
		// 600 is treated as a timeout; every other status code gets the generic network error
		// toast.
		if (statusCode == 600) {
			Toast.makeText(ForgetPwdActivity.this, "网络超时！", Toast.LENGTH_SHORT)
					.show();
		} else {
			Toast.makeText(ForgetPwdActivity.this, "网络异常！", Toast.LENGTH_SHORT)
					.show();
		}
	}

	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			send.setText("重新验证");
			send.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			// Set on every tick so the button stays locked for the whole countdown.
			send.setClickable(false);
			send.setText("剩余" + millisUntilFinished / 1000 + "秒");
		}
	}

}
