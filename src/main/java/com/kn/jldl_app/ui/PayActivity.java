/*
 * Shows a payment screen whose one visible pay button posts the order id to a server on a
 * background thread, then turns the JSON reply into a PayReq sent through IWXAPI. onCreate stores
 * the "orderID" extra, onClick builds the form body from it and starts networkTask_pay, and post
 * hands the reply to getStringFromInputStream, which either reports a server message through
 * handler or fills the payment fields and calls WXpay. dateString and errorString are shared
 * between the UI thread and the worker thread. onResp maps a payment result code to a toast and,
 * on success, opens the order list.
 */
package com.kn.jldl_app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class PayActivity extends Activity implements View.OnClickListener {
	private Button mButton_Weixin;
	private Button mButton_Zhifubao;
	private ImageView mImageViewback;

	/**
	 * Payment parameters copied from the top level of the server reply and passed unchanged to
	 * WXpay.
	 */
	private String appid;
	private String partnerid;
	private String prepayid;
	private String packageValue;
	private String noncestr;
	private String timestamp;
	private String sign;
	/**
	 * Order id from the launching Intent; if the extra is absent this is null and string
	 * concatenation puts the text "null" into the request body.
	 */
	private String mStringOrderID;

	/**
	 * Form body, written by onClick before the worker thread starts and read by networkTask_pay.
	 */
	String dateString;
	/**
	 * Server message written on the worker thread and shown by handler when it receives message 1.
	 */
	String errorString;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.main_pay);
		mImageViewback = (ImageView) findViewById(R.id.pay_back);
		mButton_Weixin = (Button) findViewById(R.id.pay_weixin);
		mButton_Zhifubao = (Button) findViewById(R.id.pay_zhifubao);
		// The second pay option is hidden but still takes layout space, and it gets no click
		// listener.
		mButton_Zhifubao.setVisibility(View.INVISIBLE);
		mButton_Weixin.setOnClickListener(this);
		mImageViewback.setOnClickListener(this);
		mStringOrderID = getIntent().getStringExtra("orderID");

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pay_back:
			finish();
			break;
		case R.id.pay_weixin:
			// Builds a body such as orderId=42&isall=0; isall is 0 on every request this screen
			// sends.
			dateString = "orderId="+mStringOrderID+"&isall="+0;
			// Network work runs off the main thread, and each tap starts a new thread, so repeated
			// taps send repeated requests.
			new Thread(networkTask_pay).start();
			break;
		}

	}

	private void WXpay(String appid1, String partnerid1, String prepayid1,
			String packageValue1, String noncestr1, String timestamp1,
			String sign1) {
		// Registers the server-supplied app id on this API object before sending, so the request
		// goes out under that id.
		IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
		msgApi.registerApp(appid1);
		// Every PayReq field is copied unchanged from the server reply.
		PayReq request = new PayReq();
		request.appId = appid1;
		request.partnerId = partnerid1;
		request.prepayId = prepayid1;
		request.packageValue = packageValue1;
		request.nonceStr = noncestr1;
		request.timeStamp = timestamp1;
		request.sign = sign1;
		msgApi.sendReq(request);

	}

	/**
	 * Code 0 shows a toast and opens OrderListActivity, -1 and -2 show their own toasts, and any
	 * other code is only logged.
	 */
	public void onResp(BaseResp resp) {
		Log.d("TAG", "onPayFinish,errCode=" + resp.errCode);
		AlertDialog.Builder builder = new AlertDialog.Builder(PayActivity.this);
		builder.setTitle("支付中...");

		switch (resp.errCode) {
		case 0:
			Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
			Intent myIntent = new Intent(PayActivity.this,
					OrderListActivity.class);
			startActivity(myIntent);
			break;
		case -1:
			Toast.makeText(PayActivity.this, "支付错误", Toast.LENGTH_SHORT).show();
			break;
		case -2:
			Toast.makeText(PayActivity.this, "取消支付", Toast.LENGTH_SHORT).show();
			break;
		}
	}

	/**
	 * A no-argument Handler is bound to the thread that creates the activity, so the worker thread
	 * sends message 1 here to show errorString instead of touching views itself.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			switch (msg.what) {
			case 1:
				Toast.makeText(PayActivity.this, errorString, Toast.LENGTH_SHORT).show();
				break;

			}
		}
	};
	
	private static String address1 = "http://www.shop.example:9080/api/wxpay/get_order";
	Runnable networkTask_pay = new Runnable() {

		@Override
		public void run() {
			post(dateString,address1);
		}
	};

	/**
	 * Sends dateString as the raw POST body with a 3-second connect timeout and a 5-second read
	 * timeout. It returns the parsed result only on HTTP 200. Any other status returns null. Any
	 * exception, including a JSON error rethrown as RuntimeException, prints a stack trace and
	 * returns null. The connection is disconnected in every case.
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
			// Writing to the output stream already opens the connection and sends the POST, so the
			// later connect() call has no further effect.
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
	 * Reads the whole body in 1024-byte chunks and decodes it with the platform default charset
	 * before parsing.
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
		Log.e("date",json);

		try {
			JSONObject jsonObject = new JSONObject(json);
			// The reply must be an object with a "result" object holding return_code; a missing
			// key throws JSONException, which is rethrown unchecked.
			JSONObject jsonObject1 = jsonObject.getJSONObject("result");
			String return_code = jsonObject1.getString("return_code");
			// Any code ending in FAIL is a failure: the message is stored, shown through the
			// handler and returned. Every other code takes the payment path.
			if (return_code.endsWith("FAIL")) {
				errorString = jsonObject1.getString("return_msg");
				handler.sendEmptyMessage(1);
				return errorString;
			} 
				Log.v("调起微信支付", "000");
				// The payment fields are read from the top-level object, not from "result".
				appid = jsonObject.getString("appid");
				partnerid = jsonObject.getString("partnerid");
				prepayid = jsonObject.getString("prepayid");
				packageValue = jsonObject.getString("package");
				noncestr = jsonObject.getString("noncestr");
				timestamp = jsonObject.getString("timestamp");
				sign = jsonObject.getString("sign");
				WXpay(appid, partnerid, prepayid, packageValue, noncestr,
						timestamp, sign);
		
		} catch (final JSONException e) {
			throw new RuntimeException(e);
		}
		// The payment path returns null; networkTask_pay ignores the value either way.
		return null;
	}
}
