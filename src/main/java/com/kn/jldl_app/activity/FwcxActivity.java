/*
 * Anti-counterfeit lookup screen: the query button takes the typed spray code and builds a query
 * URL from the "cjuid" extra and the URL-encoded code. It hands that URL to AgentList2Activity
 * under "url", and the scan icon opens CaptureActivity instead. It registers as an
 * ApiRequestListener, but onSuccess does nothing and onError only shows a toast. Touches outside a
 * field hide the soft keyboard.
 */
package com.kn.jldl_app.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.ui.R;
import com.zxing.activity.CaptureActivity;

public class FwcxActivity extends Activity implements View.OnClickListener,
		ApiAsyncTask.ApiRequestListener {

	private ImageView fwcxback, sstu;
	private EditText cppm_edt;
	private TextView selectbtn;
	private String pmster;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_fwcx);
		initObject();
	}

	private void initObject() {

		cppm_edt = (EditText) findViewById(R.id.cppm_edt);
		selectbtn = (TextView) findViewById(R.id.selectbtn);
		selectbtn.setOnClickListener(this);
		fwcxback = (ImageView) findViewById(R.id.fwcxback);
		fwcxback.setOnClickListener(this);
		sstu = (ImageView) findViewById(R.id.sstu);
		sstu.setOnClickListener(this);

	}

	@Override
	public void onSuccess(int method, Object obj) {

	}

	@Override
	public void onError(int method, int statusCode) {
		if (statusCode == 600) {
			Toast.makeText(FwcxActivity.this, "网络超时！", Toast.LENGTH_SHORT)
					.show();
		} else {
			Toast.makeText(FwcxActivity.this, "网络异常！", Toast.LENGTH_SHORT)
					.show();
		}
	}

	@Override
	public void onClick(View v) {
		// One Intent is shared by both branches that start a screen; the back branch never uses
		// it.
		Intent intent = new Intent();
		String paramurl;
		switch (v.getId()) {
		case R.id.fwcxback:
			finish();
			break;
		case R.id.selectbtn:
			pmster = cppm_edt.getText().toString().trim();
			// The code is trimmed first, so input made only of spaces gets the "请输入喷码!" toast.
			if (TextUtils.isEmpty(pmster)) {
				Toast.makeText(this, "请输入喷码!", Toast.LENGTH_SHORT).show();
			} else {
				// 打开防伪查询网页
				paramurl = "http://www.app-server.example:9090"
						+ "/api/fangwei/chaxun?changjia_user_id="
						+ getIntent().getStringExtra("cjuid")
						+ "&shengchanbianma=" + Uri.encode(pmster);
				// Uri.encode makes the code safe for a query string, so "AB 12" becomes "AB%2012";
				// a missing "cjuid" extra is joined in as the text "null".
				intent.setClass(FwcxActivity.this, AgentList2Activity.class);
				intent.putExtra("url", paramurl);
				startActivity(intent);
			}

			break;
		case R.id.sstu:
			// 跳转到扫一扫界面
			intent.setClass(FwcxActivity.this, CaptureActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean result = false;
		// While a view has focus, the touch is used only to hide the keyboard, and the result says
		// whether it was hidden; otherwise default handling applies.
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
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Finishes this screen and then still lets super handle the key.
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

}
