/*
 * Edits a quote note, with the field prefilled from the "smnote" extra. Save sends the trimmed
 * text, the user id and the "smid" extra as method 69. On errcode 0 it returns the text to the
 * caller as "notestr" with RESULT_OK and closes.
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
import com.kn.jldl_app.json.bean.ErrorMsg;
import com.kn.jldl_app.myviewlyt.CustomProgressDialog;
import com.kn.jldl_app.ui.R;

public class BjsmAct extends Activity implements View.OnClickListener,
		ApiAsyncTask.ApiRequestListener {
	private ImageView bjsmback;
	private Button bjsm_bcan;// 保存
	private EditText bjsm_et;// 输入框
	/**
	 * Holds the last text sent; onSuccess returns this value, not whatever the field holds when
	 * the reply arrives.
	 */
	private String jlsmStr = "";
	private SharePreferenceUtil spf;
	/**
	 * Created once in onCreate, shown while a save runs and dismissed on any reply.
	 */
	private CustomProgressDialog dialogxgxm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_bjsmedt);
		// Reads the "saveUserMsg" preferences through the application context; they supply the
		// user id sent with the save.
		spf = new SharePreferenceUtil(BjsmAct.this.getApplicationContext(),
				"saveUserMsg");
		if (dialogxgxm == null) {
			dialogxgxm = CustomProgressDialog.createDialog(this);
			dialogxgxm.setMessage("保存中,请稍后...");
		}
		initObject();

	}

	private void initObject() {
		bjsmback = (ImageView) findViewById(R.id.bjsmback);
		bjsmback.setOnClickListener(this);
		bjsm_et = (EditText) findViewById(R.id.bjsm_et);
		bjsm_et.setText(getIntent().getStringExtra("smnote"));
		bjsm_bcan = (Button) findViewById(R.id.bjsm_bcan);
		bjsm_bcan.setOnClickListener(this);

	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bjsmback:
			finish();
			break;
		case R.id.bjsm_bcan:// 保存
			// Trimming makes whitespace-only input count as empty, so it is rejected and no
			// request is sent.
			jlsmStr = bjsm_et.getText().toString().trim();
			if (jlsmStr.equals("")) {
				Toast.makeText(this, "请填写报价说明!", Toast.LENGTH_SHORT).show();
			} else {
				if (Utils.isNetworkAvailable(BjsmAct.this)) {
					dialogxgxm.show();
					HomeAPI.getBjsm(this, this, spf.getUserId(),
							getIntent().getStringExtra("smid"), jlsmStr);
				} else {
					Toast.makeText(this, "请检查网络！", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		}
	}

	/**
	 * While a view has focus, a touch on the screen hides the soft keyboard and is consumed;
	 * otherwise the superclass handles it.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		if (getCurrentFocus() != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			return mInputMethodManager.hideSoftInputFromWindow(
					getCurrentFocus().getWindowToken(), 0);
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Back finishes the screen without setting a result, so the caller receives no "notestr".
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	public void onSuccess(int method, Object obj) {

		switch (method) {
		case 69:// 保存报价说明的返回信息
			// The reply is cast to ErrorMsg without checking HomeAPI.isCls; its errcode decides
			// success.
			ErrorMsg bjsmjg = (ErrorMsg) obj;
			if (bjsmjg.getErrcode() == 0) {
				Toast.makeText(getApplicationContext(), "保存成功！",
						Toast.LENGTH_SHORT).show();

				Intent intentcg = new Intent();
				intentcg.putExtra("notestr", jlsmStr);
				// setResult must come before finish so the caller receives "notestr". On a
				// non-zero errcode the screen stays open and shows the server's message.
				setResult(RESULT_OK, intentcg);
				finish();

			} else {
				Toast.makeText(getApplicationContext(), bjsmjg.getMsg(),
						Toast.LENGTH_SHORT).show();
			}

			// Runs in both branches, after finish() has already been called on success.
			dialogxgxm.dismiss();

			break;
		}

	}

	/**
	 * A failed save closes the dialog. Status 600 shows the timeout message, and any other code
	 * shows the general network message.
	 */
	public void onError(int method, int statusCode) {
		dialogxgxm.dismiss();
		if (statusCode == 600) {
			Toast.makeText(BjsmAct.this, "网络超时！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(BjsmAct.this, "网络异常！", Toast.LENGTH_SHORT).show();
		}
	}

}
