/*
 * Lets the user pay one order by WeChat Pay or Alipay, picking the server endpoints by the order
 * type passed in the Intent. A tap on a payment button sends an order-id request through HomeAPI,
 * and the JSON or bean that comes back in onSuccess is turned either into a WeChat PayReq or into
 * a signed Alipay order string. The Alipay call runs on a worker thread, and its result comes back
 * to mHandler, which records success in ispay_m. The back button reads the success flag for the
 * last method chosen: on success it closes the tracked order screens and reopens MyOrder,
 * otherwise it only finishes.
 */
package com.kn.jldl_app.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.Utils;
import com.kn.jldl_app.json.bean.ErrorMsg;
import com.kn.jldl_app.json.bean.ZfbRslt;
import com.kn.jldl_app.tools.MD5;
import com.kn.jldl_app.ui.R;
import com.kn.jldl_app.zfb.PayResult;
import com.kn.jldl_app.zfb.SignUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class PayActivity extends Activity implements View.OnClickListener, ApiAsyncTask.ApiRequestListener {
	private RelativeLayout wxbtn_pay;
	private RelativeLayout zfbbtn_pay;
	private RelativeLayout bankbtn_pay;
	private ImageView mImageViewback;

	private String mStringOrderID;
	/**
	 * Only 0 and 1 select an endpoint pair in onClick; any other value makes the WeChat and Alipay
	 * buttons do nothing.
	 */
	private int cptype;// 订单类型，决定调用哪一组支付接口
	private int ispayType;// 最近一次选择的支付方式 0为微信，1为支付宝
	private int ispay_m;// 支付宝支付结果 1为成功

	private ProgressDialog dialog;

	private String jlRSA_PRIVATE = "";
	/**
	 * Public and static, so code outside this class can set it; the back button reads it only when
	 * the last method chosen was WeChat (ispayType 0), and onCreate resets it to 0 for each new
	 * payment screen.
	 */
	public static int ISPAY_M = 0;
	private static final int SDK_PAY_FLAG = 1;

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				PayResult payResult = new PayResult((String) msg.obj);
				/**
				 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
				 */
				@SuppressWarnings("unused")
				String resultInfo = payResult.getResult();// 同步返回需要验证的信息
				String resultStatus = payResult.getResultStatus();
				// 判断resultStatus 为"9000"则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
					// Only "9000" marks the payment as done; the back button then sends the user
					// to a refreshed order list instead of just closing.
					ispay_m = 1;
				} else {
					// 判断resultStatus 为非"9000"则代表可能支付失败
					// "8000"代表支付结果还在等待确认
					if (TextUtils.equals(resultStatus, "8000")) {
						Toast.makeText(PayActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

					} else {
						// 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
						Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
					}
					// "8000" (still being confirmed) is deliberately treated like a failure here,
					// so the back button will not refresh the order list for it.
					ispay_m = 0;
				}
				break;
			}
			default:
				break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_pay);

		mImageViewback = (ImageView) findViewById(R.id.pay_back);

		wxbtn_pay = (RelativeLayout) findViewById(R.id.wxbtn_pay);
		zfbbtn_pay = (RelativeLayout) findViewById(R.id.zfbbtn_pay);
		bankbtn_pay = (RelativeLayout) findViewById(R.id.bankbtn_pay);

		wxbtn_pay.setOnClickListener(this);
		zfbbtn_pay.setOnClickListener(this);
		bankbtn_pay.setOnClickListener(this);
		mImageViewback.setOnClickListener(this);
		// 获取订单ID
		mStringOrderID = getIntent().getStringExtra("orderID");
		Log.e("订单iddd", "=" + mStringOrderID);

		cptype = getIntent().getIntExtra("cptype", 0);

		// All three flags are cleared so that an earlier payment's success cannot trigger the
		// order-list refresh on back.
		ispay_m = 0;
		ISPAY_M = 0;
		ispayType = 0;
	}

	private String appid;
	private String partnerid;
	private String prepayid;
	private String packageValue;
	private String noncestr;
	private String timestamp;
	private String sign;

	@SuppressLint("DefaultLocale")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pay_back:
			// Chooses which success flag to trust by the last payment method tapped: the static
			// ISPAY_M for WeChat, the Alipay handler's ispay_m for Alipay.
			switch (ispayType) {
			case 0:
				if (ISPAY_M == 1) {
					// Finishes every order screen kept in MyOrder.orderJL before starting a fresh
					// MyOrder, so the user returns to one order list that shows the paid state.
					for (Activity orderJL : MyOrder.orderJL) {
						orderJL.finish();
					}
					@SuppressWarnings("unused")
					Intent mIntent2 = new Intent();
					Intent myIntent3 = new Intent(PayActivity.this, MyOrder.class);
					// Passes the order type on so the new order list opens on the matching tab.
					myIntent3.putExtra("whichorder", cptype);
					startActivity(myIntent3);
					finish();
				} else {
					finish();
				}
				break;
			case 1:
				if (ispay_m == 1) {
					for (Activity orderJL : MyOrder.orderJL) {
						orderJL.finish();
					}
					@SuppressWarnings("unused")
					Intent mIntent2 = new Intent();
					Intent myIntent3 = new Intent(PayActivity.this, MyOrder.class);
					myIntent3.putExtra("whichorder", cptype);
					startActivity(myIntent3);
					finish();
				} else {
					finish();
				}
				break;
			}
			break;
		case R.id.wxbtn_pay:
			ispayType = 0;
			switch (cptype) {
			case 0:
				if (Utils.isNetworkAvailable(PayActivity.this)) {
					// The dialog is kept in a field because onSuccess and onError dismiss it when
					// the request ends.
					dialog = ProgressDialog.show(PayActivity.this, "支付中", "请稍后。。。");
					HomeAPI.getWxpay(getApplicationContext(), PayActivity.this, mStringOrderID);
				} else {
					Toast.makeText(PayActivity.this, "请检查网络！", Toast.LENGTH_SHORT).show();
				}
				break;
			case 1:
				if (Utils.isNetworkAvailable(PayActivity.this)) {
					dialog = ProgressDialog.show(PayActivity.this, "支付中", "请稍后。。。");
					HomeAPI.getYCLWxpay(getApplicationContext(), PayActivity.this, mStringOrderID);
				} else {
					Toast.makeText(PayActivity.this, "请检查网络！", Toast.LENGTH_SHORT).show();
				}
				break;
			}
			break;
		case R.id.zfbbtn_pay:
			ispayType = 1;
			switch (cptype) {
			case 0:
				if (Utils.isNetworkAvailable(PayActivity.this)) {
					dialog = ProgressDialog.show(PayActivity.this, "支付中", "请稍后。。。");
					// 拼接签名串并取md5
					String stringSignTemp = "dingdan_id=" + mStringOrderID + "&key=SIGN_KEY_PLACEHOLDER";
					String signparam = MD5.GETDXMD5(stringSignTemp);
					Log.d("dlcp签名param", "=" + signparam);
					HomeAPI.getZfbpay(getApplicationContext(), PayActivity.this, mStringOrderID + "&sign=" + signparam);
				} else {
					Toast.makeText(PayActivity.this, "请检查网络！", Toast.LENGTH_SHORT).show();
				}
				break;
			case 1:
				if (Utils.isNetworkAvailable(PayActivity.this)) {
					dialog = ProgressDialog.show(PayActivity.this, "支付中", "请稍后。。。");
					// 拼接签名串并取md5
					String stringSignTemp = "dingdan_id=" + mStringOrderID + "&key=SIGN_KEY_PLACEHOLDER";
					String signparam = MD5.GETDXMD5(stringSignTemp);
					Log.d("ycl签名param", "=" + signparam);
					HomeAPI.getYCLZfbpay(getApplicationContext(), PayActivity.this, mStringOrderID + "&sign=" + signparam);
				} else {
					Toast.makeText(PayActivity.this, "请检查网络！", Toast.LENGTH_SHORT).show();
				}
				break;
			}
			break;
		case R.id.bankbtn_pay:

			Toast.makeText(PayActivity.this, "此渠道暂未开通!", Toast.LENGTH_SHORT).show();

			break;
		}
	}

	private void WXpay(String appId, String partnerId, String prepayId, String packageValue, String nonceStr,
			String timeStamp, String sign) {
		// Registers the app id from the server response before sending, and every PayReq field is
		// copied unchanged from that response, so the server's sign must match exactly these
		// values.
		IWXAPI msgApi = WXAPIFactory.createWXAPI(this, appId);
		msgApi.registerApp(appId);
		PayReq request = new PayReq();
		request.appId = appId;
		request.partnerId = partnerId;
		request.prepayId = prepayId;
		request.packageValue = packageValue;
		request.nonceStr = nonceStr;
		request.timeStamp = timeStamp;
		request.sign = sign;
		msgApi.sendReq(request);
	}

	/**
	 * 支付宝支付
	 * 
	 * @param _partner
	 *            合作者身份ID
	 * @param _notify_url
	 *            服务器异步通知页面路径
	 * @param _out_trade_no
	 *            商户订单号
	 * @param _subject
	 *            商品名称
	 * @param _body
	 *            商品详情
	 * @param _seller_id
	 *            卖家支付宝账号
	 * @param _total_fee
	 *            金额
	 */
	private void payFunc(String _partner, String _notify_url, String _out_trade_no, String _subject, String _body,
			String _seller_id, String _total_fee) {

		// orderInfo is built first because the RSA signature covers exactly this string; any
		// change made after signing would invalidate it.
		String orderInfo = getOrderInfo(_partner, _notify_url, _out_trade_no, _subject, _body, _seller_id, _total_fee);

		// 对订单做RSA 签名
		String sign = jlsign(orderInfo);
		try {
			// 仅需对sign 做URL编码
			sign = URLEncoder.encode(sign, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always supported by Java, so this branch is not expected to run; if it did,
			// the unencoded signature would be used.
			e.printStackTrace();
		}

		// 完整的符合支付宝参数规范的订单信息
		final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + getSignType();

		Runnable payRunnable = new Runnable() {
			@Override
			public void run() {
				// 构造PayTask 对象
				PayTask alipay = new PayTask(PayActivity.this);
				// 调用支付接口，获取支付结果
				String result = alipay.pay(payInfo, true);
				// PayTask.pay blocks until the Alipay flow ends, so it runs on this thread and
				// only the result string is passed to mHandler under SDK_PAY_FLAG.
				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};

		// 在子线程中调用支付接口
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	/**
	 * create the order info. 创建订单信息
	 */
	private String getOrderInfo(String _partner, String _notify_url, String _out_trade_no, String _subject,
								String _body, String _seller_id, String _total_fee) {
		// 合作者身份ID
		String orderInfo = "partner=" + "\"" + _partner + "\"";

		// 支付宝账户
		orderInfo += "&seller_id=" + "\"" + _seller_id + "\"";

		// 商户网站唯一订单号
		orderInfo += "&out_trade_no=" + "\"" + _out_trade_no + "\"";

		// 商品名称
		orderInfo += "&subject=" + "\"" + _subject + "\"";

		// 商品详情
		orderInfo += "&body=" + "\"" + _body + "\"";

		// 商品金额
		orderInfo += "&total_fee=" + "\"" + _total_fee + "\"";

		// 服务器异步通知页面路径
		orderInfo += "&notify_url=" + "\"" + _notify_url + "\"";

		// 接口名称， 固定值
		orderInfo += "&service=\"mobile.securitypay.pay\"";

		// 支付类型， 固定值
		orderInfo += "&payment_type=\"1\"";

		// 参数编码， 固定值
		orderInfo += "&_input_charset=\"utf-8\"";

		// 未付款交易的超时时间，30分钟
		orderInfo += "&it_b_pay=\"30m\"";

		// 支付完成后跳转的页面路径
		orderInfo += "&return_url=\"m.alipay.com\"";

		// Each value is wrapped in double quotes and pairs are joined with "&" in a fixed order;
		// for example partner "p1" and seller "s1" start the string as
		// partner="p1"&seller_id="s1".
		return orderInfo;
	}

	/**
	 * get the out_trade_no for an order. 生成商户订单号
	 */
	@SuppressWarnings("unused")
	private String getOutTradeNo() {
		SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
		Date date = new Date();
		String key = format.format(date);

		Random r = new Random();
		key = key + r.nextInt();
		key = key.substring(0, 15);
		return key;
	}

	/**
	 * sign the order info. 对订单信息进行签名
	 * 
	 * @param content
	 *            待签名订单信息
	 */
	private String jlsign(String content) {
		return SignUtils.sign(content, jlRSA_PRIVATE);
	}

	/**
	 * get the sign type we use. 获取签名方式
	 */
	private String getSignType() {
		return "sign_type=\"RSA\"";
	}

	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		case 32:

			// Each success case dismisses the dialog first, so it also closes when the server
			// returns an error payload.
			dialog.dismiss();
			// HomeAPI.isCls decides the payload type: 0 means obj is the expected payment data,
			// anything else means obj is an ErrorMsg whose text is shown.
			if (HomeAPI.isCls == 0) {
				JSONObject jswx = (JSONObject) obj;

				try {
					// getString throws JSONException if any key is missing; then WXpay is skipped
					// and only the stack trace is printed, with no message to the user.
					appid = jswx.getString("appid");
					partnerid = jswx.getString("partnerid");
					prepayid = jswx.getString("prepayid");
					packageValue = jswx.getString("package");
					noncestr = jswx.getString("noncestr");
					timestamp = jswx.getString("timestamp");
					sign = jswx.getString("sign");
					WXpay(appid, partnerid, prepayid, packageValue, noncestr, timestamp, sign);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				ErrorMsg ermsg = (ErrorMsg) obj;
				Toast.makeText(PayActivity.this, ermsg.getMsg(), Toast.LENGTH_SHORT).show();
			}
			break;

		case 33:

			dialog.dismiss();
			if (HomeAPI.isCls == 0) {
				ZfbRslt zfbslt = (ZfbRslt) obj;
				// The signing key comes from the response and must be set before payFunc, which
				// signs through jlsign.
				jlRSA_PRIVATE = zfbslt.getMsg().getPrivate_key();
				payFunc(zfbslt.getMsg().getPartner(), zfbslt.getMsg().getNotify_url(),
						zfbslt.getMsg().getOut_trade_no(), zfbslt.getMsg().getSubject(), zfbslt.getMsg().getBody(),
						zfbslt.getMsg().getSeller_id(), zfbslt.getMsg().getTotal_fee() + "");
			} else {
				ErrorMsg ermsg = (ErrorMsg) obj;
				Toast.makeText(PayActivity.this, ermsg.getMsg(), Toast.LENGTH_SHORT).show();
			}

			break;

		// Same handling as case 32; only the log line differs, and the WeChat fields are stored in
		// the shared fields before WXpay is called.
		case 34:

			dialog.dismiss();
			if (HomeAPI.isCls == 0) {
				JSONObject jswxycl = (JSONObject) obj;

				try {
					appid = jswxycl.getString("appid");
					partnerid = jswxycl.getString("partnerid");
					prepayid = jswxycl.getString("prepayid");
					packageValue = jswxycl.getString("package");
					noncestr = jswxycl.getString("noncestr");
					timestamp = jswxycl.getString("timestamp");
					sign = jswxycl.getString("sign");
					Log.d("微信支付开始", "0");
					WXpay(appid, partnerid, prepayid, packageValue, noncestr, timestamp, sign);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				ErrorMsg ermsg = (ErrorMsg) obj;
				Toast.makeText(PayActivity.this, ermsg.getMsg(), Toast.LENGTH_SHORT).show();
			}
			break;

		// Same handling as case 33: store the returned key, then build, sign and launch the Alipay
		// order.
		case 35:

			dialog.dismiss();
			if (HomeAPI.isCls == 0) {
				ZfbRslt zfbslt = (ZfbRslt) obj;
				jlRSA_PRIVATE = zfbslt.getMsg().getPrivate_key();
				payFunc(zfbslt.getMsg().getPartner(), zfbslt.getMsg().getNotify_url(),
						zfbslt.getMsg().getOut_trade_no(), zfbslt.getMsg().getSubject(), zfbslt.getMsg().getBody(),
						zfbslt.getMsg().getSeller_id(), zfbslt.getMsg().getTotal_fee() + "");
			} else {
				ErrorMsg ermsg = (ErrorMsg) obj;
				Toast.makeText(PayActivity.this, ermsg.getMsg(), Toast.LENGTH_SHORT).show();
			}

			break;
		}
	}

	@Override
	public void onError(int method, int statusCode) {
		dialog.dismiss();
		// Status 600 is shown as a timeout; every other status gets the general network-error
		// message.
		if (statusCode == 600) {
			Toast.makeText(PayActivity.this, "网络超时！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(PayActivity.this, "网络异常！", Toast.LENGTH_SHORT).show();
		}
	}
}
