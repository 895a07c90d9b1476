/*
 * Shows one order's details. onCreate reads the order id and price from the intent, shows the
 * price rounded to one decimal, and requests the order detail. For method 15, onSuccess fills the
 * item list and the header fields from the first result row and maps the status code to a label.
 * It then shows either the pay button or the payment details, depending on whether a trade id is
 * present. The pay button opens PayActivity with the same order id.
 */
package com.kn.jldl_app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.kn.jldl_app.common.adapter.OrderDetailListAdapter;
import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.json.bean.OrderDetailList;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

@SuppressLint("NewApi")
public class OrderListDetialActivity extends Activity implements
		ApiAsyncTask.ApiRequestListener, View.OnClickListener {
	private LinearLayoutForListView order_layout;
	private OrderDetailListAdapter adapter;
	private TextView static_now;
	private TextView payjine;
	private TextView payleixing;
	private TextView payweikuan;
	private TextView order_xiadan_data;
	private TextView order_bianhao;
	private TextView all_price;
	private TextView phone;
	private TextView address;
	private TextView time_now;
	private TextView people;
	private TextView paytime;
	private TextView car_no;
	private TextView sj_call;
	private ImageView back;
	private Button mButton13Pay;
	private LinearLayout mLayout13pay;

	private String trade_id;

	private SharePreferenceUtil sharePreferenceUtil;
	float zhifu;
	/**
	 * Intent price after rounding to one decimal, as a float.
	 */
	float zongjia;
	private String price;
	private String id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_order_detail);

		sharePreferenceUtil = new SharePreferenceUtil(
				getApplicationContext(), "saveUserTeacher");

		// Marks the "saveUserTeacher" store as past its first launch each time this screen opens.
		sharePreferenceUtil.setIsFirstIn("no");

		order_bianhao = (TextView) findViewById(R.id.order_bianhao);
		order_xiadan_data = (TextView) findViewById(R.id.order_xiadan_data);
		all_price = (TextView) findViewById(R.id.all_price);
		phone = (TextView) findViewById(R.id.phone);
		address = (TextView) findViewById(R.id.address);
		people = (TextView) findViewById(R.id.people);
		static_now = (TextView) findViewById(R.id.static_now);
		time_now = (TextView) findViewById(R.id.time_now);
		car_no = (TextView) findViewById(R.id.truck);
		sj_call = (TextView) findViewById(R.id.truckPhone);
		paytime = (TextView) findViewById(R.id.tV_zhifusijian);
		payleixing = (TextView) findViewById(R.id.tV_jiaoyileixing);
		payjine = (TextView) findViewById(R.id.tV_zhifujine);
		payweikuan = (TextView) findViewById(R.id.tV_shengyuweikuan);
		order_layout = (LinearLayoutForListView) findViewById(R.id.act_solution_3_mylinearlayout);
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);

		mLayout13pay = (LinearLayout) this
				.findViewById(R.id.LinearLayout13_pay);
		mButton13Pay = (Button) this.findViewById(R.id.Button_pay);
		mButton13Pay.setOnClickListener(this);

		Intent intent = getIntent();

		id = intent.getStringExtra("id");

		price = intent.getStringExtra("price");

		// With Locale.US the separator is always a dot, so Float.parseFloat can read the result
		// back; for example "12.34" becomes "12.3", and 0.5 becomes ".5" because the pattern has
		// no integer digit.
		DecimalFormat decimalFormat = new DecimalFormat(".0", new DecimalFormatSymbols(Locale.US));// 保留一位小数
		price = decimalFormat.format(Float.parseFloat(price));// format 返回的是字符串

		zongjia = Float.parseFloat(price);

		// This total stays on screen until the detail reply replaces it with the server's total.
		all_price.setText("￥" + price+"元");

		HomeAPI.getOrder_Detial(getApplicationContext(), this, id);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:

			finish();
			break;

		case R.id.Button_pay:
			// Only the order id is passed on; PayActivity gets no price from here.
			Intent myIntent = new Intent(this, PayActivity.class);
			myIntent.putExtra("orderID", id);
			startActivity(myIntent);
			break;
		}
	}

	private void loginSucc() {

		Intent myIntent = new Intent();

		myIntent = new Intent(this, MainActivity.class);
		startActivity(myIntent);
		finish();
	}

	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		case 15:

			OrderDetailList olog = (OrderDetailList) obj;

			// An error flag of "1" shows the server message and leaves the fields as onCreate set
			// them.
			if ("1".equals(olog.getError())) {
				Toast.makeText(getApplicationContext(), olog.getMsg(), Toast.LENGTH_SHORT).show();
			} else {
				if (olog.getResult() == null || olog.getResult().size() == 0) {
					Toast.makeText(getApplicationContext(), "抱歉，无数据", Toast.LENGTH_SHORT).show();
				} else {
					
					// Statuses "0" to "3" each get a fixed label; any other value, including null,
					// clears the field.
					String orderstatus=olog.getResult().get(0).getOrderStatus();
					
					if("0".equals(orderstatus))
					{
						static_now.setText("优惠申请中");
					}
					else if("1".equals(orderstatus))
					{
						static_now.setText("待发货");
					}
					else if("2".equals(orderstatus))
					{
						static_now.setText("已发货");
					}
					else if("3".equals(orderstatus))
					{
						static_now.setText("已确认收货");
					}
					else
					{
						static_now.setText("");
					}					
					
					adapter = new OrderDetailListAdapter(this
							.getApplicationContext(), OrderListDetialActivity.this,
							olog.getResult());
					// The adapter gets every result row, while all the header fields below come
					// from row 0.
					order_layout.setAdapter(adapter);
					order_bianhao.setText(olog.getResult().get(0).getOrderNo());
					time_now.setText(olog.getResult().get(0).getConfirmDate());
					address.setText(olog.getResult().get(0).getDetialAddress());
					phone.setText(olog.getResult().get(0).getReceiveMobile().toString());
					people.setText(olog.getResult().get(0).getReceiveName());
					order_xiadan_data.setText(olog.getResult().get(0).getPurchaseDate());

					trade_id = olog.getResult().get(0).gettrade_id();
					paytime.setText(olog.getResult().get(0).gettrade_time());
					payjine.setText("￥"
							+ olog.getResult().get(0).getamountToPay()+"元");
					all_price.setText("￥"
							+ olog.getAllprice()+"元");
					payweikuan.setText("￥"
							+ olog.getWeikuan()+"元");
					payleixing.setText(olog.getResult().get(0).gettrade_type());

					// A trade type ending in "10" is shown as the WeChat Pay label; for example
					// "10" and "110" both match, while any other type is shown as the server sent
					// it.
					if (payleixing.getText().toString().endsWith("10")) {
						payleixing.setText("微信支付");
					}
					
					// A missing or empty truck number or driver phone shows a placeholder label
					// instead of blank text.
					if(TextUtils.isEmpty(olog.getResult().get(0).getCarNo()))
					{
						car_no.setText("暂无");
					}
					else
					{
						car_no.setText(olog.getResult().get(0).getCarNo());
					}
					
					if(TextUtils.isEmpty(olog.getResult().get(0).getsjNo()))
					{
						sj_call.setText("暂无");
					}
					else
					{
						sj_call.setText(olog.getResult().get(0).getsjNo());
					}
					
					// An empty trade id shows the pay button and hides the payment details, and a
					// present one does the reverse; INVISIBLE keeps each hidden view's space, so
					// the two swap in place.
					if (trade_id.isEmpty()) {
						mButton13Pay.setVisibility(View.VISIBLE);
						mLayout13pay.setVisibility(View.INVISIBLE);
					} else {
						mButton13Pay.setVisibility(View.INVISIBLE);
						mLayout13pay.setVisibility(View.VISIBLE);
					}
					
					
					
				}
			}

			break;
		}

	}

	@Override
	public void onError(int method, int statusCode) {

	}

}
