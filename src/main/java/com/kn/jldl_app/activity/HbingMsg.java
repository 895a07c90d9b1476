/*
 * Account settings menu that opens ChangeZsname, ChangePwd or MendianXx from its rows. The
 * store-info row appears only for users whose saved level is 8. While alive, the screen sits in
 * MainActivity.activityJLend, so a logout elsewhere can finish it together with the other screens.
 * It is removed from that list on the back icon, on the back key and in onDestroy, so the list
 * does not keep a finished screen.
 */
package com.kn.jldl_app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.ui.MainActivity;
import com.kn.jldl_app.ui.R;

public class HbingMsg extends Activity implements View.OnClickListener {

	private ImageView hbmsgback;
	private RelativeLayout zsxmi_rlyt;// 助手姓名
	private RelativeLayout xgpwd_rlyt;// 修改密码
	private RelativeLayout mdxx_rlyt;// 店铺信息

	/**
	 * Reads the same "saveUserMsg" store that ForgetPwdSucc clears on logout.
	 */
	private SharePreferenceUtil spf;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_hebing);

		// Each registration needs a matching remove. The back icon, the back key and onDestroy
		// remove it.
		MainActivity.activityJLend.add(this);

		spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");

		initObject();

	}

	private void initObject() {
		hbmsgback = (ImageView) findViewById(R.id.hbmsgback);
		hbmsgback.setOnClickListener(this);
		zsxmi_rlyt = (RelativeLayout) findViewById(R.id.zsxmi_rlyt);
		zsxmi_rlyt.setOnClickListener(this);
		xgpwd_rlyt = (RelativeLayout) findViewById(R.id.xgpwd_rlyt);
		xgpwd_rlyt.setOnClickListener(this);
		mdxx_rlyt = (RelativeLayout) findViewById(R.id.mdxx_rlyt);
		mdxx_rlyt.setOnClickListener(this);

		// Level 8 is the only value that shows the store row; for any other level it is GONE and
		// takes no space in the layout.
		if (spf.getJibie() == 8) {
			mdxx_rlyt.setVisibility(View.VISIBLE);
		} else {
			mdxx_rlyt.setVisibility(View.GONE);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.hbmsgback:
			// Removed before finish; onDestroy removes it again when the screen is actually
			// destroyed.
			MainActivity.activityJLend.remove(this);
			finish();
			break;
		case R.id.zsxmi_rlyt:
			Intent myIntentxm = new Intent();
			myIntentxm = new Intent(HbingMsg.this, ChangeZsname.class);
			startActivity(myIntentxm);
			break;
		case R.id.xgpwd_rlyt:
			// 修改密码界面
			Intent myIntent1 = new Intent();
			myIntent1 = new Intent(HbingMsg.this, ChangePwd.class);
			startActivity(myIntent1);
			break;
		case R.id.mdxx_rlyt:
			// 店铺信息
			Intent myIntentmd = new Intent(HbingMsg.this, MendianXx.class);
			startActivity(myIntentmd);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While a view has focus, the touch only hides the keyboard; otherwise default handling
		// applies.
		boolean result = false;
		if (getCurrentFocus() != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService("input_method");
			result = mInputMethodManager.hideSoftInputFromWindow(
					getCurrentFocus().getWindowToken(), 0);
		} else {
			result = super.onTouchEvent(event);
		}
		return result;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Ending this screen any other way, such as from the logout loop, removes it in onDestroy.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			/**
			 * 要销毁的activity list
			 */
			MainActivity.activityJLend.remove(this);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Covers every way this screen can end, including being finished from the logout loop in
		// ForgetPwdSucc.
		MainActivity.activityJLend.remove(this);
		super.onDestroy();
	}
}
