/*
 * Collects a refund reason for the order passed in the "orderID" extra and submits it through
 * HomeAPI.tuikuan_order. The result comes back through onSuccess with method code 24. onClick
 * checks the reason and builds the form body. onSuccess reads the Tuikuan bean and either closes
 * the screen or shows the server message. A second path, networkTask_pay to post to
 * getStringFromInputStream, posts to a fixed address and reports through handler messages that
 * share errorString.
 */
package com.kn.jldl_app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.json.bean.Tuikuan;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class PaytuikuanActivity extends Activity implements ApiAsyncTask.ApiRequestListener,View.OnClickListener {
	private Button mButton_tuikuan;
	private ImageView mImageViewback;
	private EditText mEditText_tuikuan;

	private String mStringOrderID;

	String dateString;
	String errorString;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.main_tuikuan);
		mImageViewback = (ImageView) findViewById(R.id.pay_tuikuan);
		mButton_tuikuan = (Button) findViewById(R.id.bt_tuikuan);
		mEditText_tuikuan = (EditText)findViewById(R.id.editText_tuikuan);
	
		mImageViewback.setOnClickListener(this);
		mButton_tuikuan.setOnClickListener(this);
		mStringOrderID = getIntent().getStringExtra("orderID");

	}
	
	/**
	 * A touch the views leave unhandled hides the soft keyboard when a view has focus and returns
	 * whether it was hidden; only with no focused view does it fall back to default handling.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean flag = false;
		if (PaytuikuanActivity.this.getCurrentFocus() != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			flag = mInputMethodManager.hideSoftInputFromWindow(
					PaytuikuanActivity.this.getCurrentFocus().getWindowToken(), 0);
		} else {
			flag = super.onTouchEvent(event);
		}
		return flag;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pay_tuikuan:
			finish();
			break;
		case R.id.bt_tuikuan:
			// Input made only of whitespace trims to empty and is rejected by the check below.
			String tuikuanliyou = mEditText_tuikuan.getText().toString().trim();
			if (TextUtils.isEmpty(tuikuanliyou)) {
				Toast.makeText(PaytuikuanActivity.this, "请填写退款理由", Toast.LENGTH_SHORT).show();
				break;
			}
			// Produces a body such as orderId=42&refundApplyText=wrong size.
			dateString = "orderId="+mStringOrderID+"&refundApplyText="+tuikuanliyou;
			// Passes this activity as the listener, so the outcome arrives in onSuccess or
			// onError.
			HomeAPI.tuikuan_order(PaytuikuanActivity.this.getApplicationContext(), this, dateString);
			break;
		}

	}


	/**
	 * Message 1 shows errorString as it stands when the message runs. Message 2 shows a
	 * confirmation, opens the order list and finishes this screen.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			switch (msg.what) {
			case 1:
				Toast.makeText(PaytuikuanActivity.this, errorString, Toast.LENGTH_SHORT).show();
				break;
			case 2:
				Toast.makeText(PaytuikuanActivity.this, "申请成功，正在审核", Toast.LENGTH_LONG).show();
				Intent myIntent = new Intent(PaytuikuanActivity.this,
						OrderListActivity.class);
				PaytuikuanActivity.this.startActivity(myIntent);
				PaytuikuanActivity.this.finish();
				break;

			}
		}
	};
	
	private static String address = "http://www.shop.example/business/main/phoneApi/applyRefund";
	Runnable networkTask_pay = new Runnable() {

		@Override
		public void run() {
			post(dateString,address);
		}
	};

	/**
	 * Same exchange as the payment screen: raw POST body, 3-second connect and 5-second read
	 * timeouts, a parsed result only on HTTP 200, and null after any other status or exception.
	 */
	public String post(String dateString,String murl) {
		HttpURLConnection conn = null;
		try {
			URL url = new URL(murl);
			conn = (HttpURLConnection) url.openConnection();
			byte[] data = dateString.getBytes();
			conn.setConnectTimeout(3000);
			conn.setReadTimeout(5000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.getOutputStream().write(data);
			conn.connect();
			if (conn.getResponseCode() == 200) {
				InputStream is = conn.getInputStream();
				String str = this.getStringFromInputStream(is);
				return str;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (conn != null)
				conn.disconnect();
		}
		return null;
	}

	/**
	 * Reads the whole body, then checks result.return_code. A code ending in FAIL stores
	 * return_msg, sends message 1 and returns the message. A code ending in SUCCESS sends message
	 * 1 and stores return_msg. Any other code changes nothing.
	 */
	private String getStringFromInputStream(InputStream is) throws Exception {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] buff = new byte[1024];
		int len = -1;
		while ((len = is.read(buff)) != -1) {
			baos.write(buff, 0, len);
		}
		is.close();
		String json = baos.toString();
		baos.close();

		try {
			JSONObject jsonObject = new JSONObject(json);
			JSONObject jsonObject1 = jsonObject.getJSONObject("result");
			String return_code = jsonObject1.getString("return_code");
			if (return_code.endsWith("FAIL")) {
				errorString = jsonObject1.getString("return_msg");
				handler.sendEmptyMessage(1);
				return errorString;
			} else if (return_code.endsWith("SUCCESS")) {
				handler.sendEmptyMessage(1);
				errorString = jsonObject1.getString("return_msg");
			}
		} catch (final JSONException e) {
			throw new RuntimeException(e);
		}
		return null;
	}

	/**
	 * Handles only method code 24. The refund counts as accepted unless the bean's error field
	 * equals "1"; in that case its msg is shown and the screen stays open.
	 */
	@Override
	public void onSuccess(int method, Object obj) {
		// 退款
		switch (method) {
		case 24:
			Tuikuan tk = (Tuikuan)obj;
			if (!"1".equals(tk.getError())) {
				Toast.makeText(getApplicationContext(), "退款成功", Toast.LENGTH_SHORT).show();
				finish();
			} else {
				Toast.makeText(getApplicationContext(), tk.getMsg(), Toast.LENGTH_SHORT).show();
			}
			break;
		}
		
	}

	/**
	 * Failures are ignored, so the screen stays as it is with no message.
	 */
	@Override
	public void onError(int method, int statusCode) {
		
	}
}
