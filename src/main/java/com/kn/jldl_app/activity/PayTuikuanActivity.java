/*
 * Refund-request screen: reads the order id and the type ("istype") from the Intent, checks that
 * the user typed a non-empty reason, and sends it with the order id through HomeAPI. Only type 0
 * sends anything. When the request succeeds, the server's message is shown, the tracked order
 * screens are closed and MyOrder is reopened on the matching tab. A touch outside an input hides
 * the keyboard.
 */
package com.kn.jldl_app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.kn.jldl_app.common.utils.Utils;
import com.kn.jldl_app.json.bean.ErrorMsg;
import com.kn.jldl_app.myviewlyt.CustomProgressDialog;
import com.kn.jldl_app.ui.R;

/**
 * 退款申请页面
 */
public class PayTuikuanActivity extends Activity implements View.OnClickListener, ApiAsyncTask.ApiRequestListener {

	private ImageView pay_tuikuan;
	private Button mButton_tuikuan;
	private EditText mEditText_tuikuan;
	private CustomProgressDialog dialog;
	private String dateString;
	private int isType;

	private String mStringOrderID;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_tuikuan);

		// The progress dialog is created once and reused for every submit; onSuccess and onError
		// dismiss it.
		if (dialog == null) {
			dialog = CustomProgressDialog.createDialog(this);
			dialog.setMessage("申请中,请稍后...");
		}

		// Defaults to 0, the only type the submit button handles, and is passed on as "whichorder"
		// when MyOrder is reopened.
		isType = getIntent().getIntExtra("istype", 0);
		mStringOrderID = getIntent().getStringExtra("orderID");
		initObject();
	}

	/**
	 * 实例化组件
	 */
	private void initObject() {
		pay_tuikuan = (ImageView) findViewById(R.id.pay_tuikuan);
		pay_tuikuan.setOnClickListener(this);

		mButton_tuikuan = (Button) findViewById(R.id.bt_tuikuan);
		mButton_tuikuan.setOnClickListener(this);

		mEditText_tuikuan = (EditText) findViewById(R.id.editText_tuikuan);
	}

	/**
	 * 点击事件监听
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pay_tuikuan:
			this.finish();
			break;
		case R.id.bt_tuikuan:
			String tuikuanliyou = mEditText_tuikuan.getText().toString().trim();

			// Trimming first means a reason made only of spaces counts as empty and is rejected
			// before any network call.
			if (TextUtils.isEmpty(tuikuanliyou)) {
				Toast.makeText(PayTuikuanActivity.this, "请填写退款理由", Toast.LENGTH_SHORT).show();
			} else {
				// Only type 0 has a case, so for any other istype the submit button does nothing
				// once a reason is entered.
				switch (isType) {
				case 0:
					if (Utils.isNetworkAvailable(PayTuikuanActivity.this)) {
						dialog.show();
						HomeAPI.getTuikuan(PayTuikuanActivity.this, PayTuikuanActivity.this, tuikuanliyou,
								mStringOrderID);
					} else {
						Toast.makeText(PayTuikuanActivity.this, "请检查网络！", Toast.LENGTH_SHORT).show();
					}
					break;
				}
			}
			break;

		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (getCurrentFocus() != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(
					Context.INPUT_METHOD_SERVICE);
			// While a view has focus, a touch only hides the keyboard, and its result is returned
			// without passing the event to the superclass.
			return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
		return super.onTouchEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The activity is finished, and the key is still passed to the superclass afterwards.
			this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		// The server's message is shown as returned, without checking HomeAPI.isCls, and the flow
		// then goes on as if the refund was accepted.
		case 44:

			ErrorMsg tkermsg = (ErrorMsg) obj;
			Toast.makeText(PayTuikuanActivity.this, tkermsg.getMsg(), Toast.LENGTH_SHORT).show();
			dialog.dismiss();
			// Closes every order screen kept in MyOrder.orderJL so the new MyOrder below is the
			// only order list left to show the refund state.
			for (Activity orderJL : MyOrder.orderJL) {
				orderJL.finish();
			}
			@SuppressWarnings("unused")
			Intent mIntent2 = new Intent();
			Intent myIntent3 = new Intent(PayTuikuanActivity.this, MyOrder.class);
			myIntent3.putExtra("whichorder", isType);
			startActivity(myIntent3);

			this.finish();
			break;

		}
	}

	@Override
	public void onError(int method, int statusCode) {
		// Only closes the dialog; the user gets no error message and can submit again.
		dialog.dismiss();
	}
}
