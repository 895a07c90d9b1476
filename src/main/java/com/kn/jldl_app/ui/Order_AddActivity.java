/*
 * Collects the receiver's name, phone and address for a new order and submits them together with
 * product choices saved in preferences. On a successful reply (method 10) it clears those saved
 * choices, opens OrderListDetialActivity for the new order id with the price this screen received,
 * and closes itself. Validation failures and server errors only show a toast.
 */
package com.kn.jldl_app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.json.bean.OrderAdd;

public class Order_AddActivity extends Activity implements ApiAsyncTask.ApiRequestListener,
		View.OnClickListener {
	private Button mButtonSubmitOrder;
	private EditText name, phone, place;
	private ImageView back;
	/**
	 * Price from the launching intent; it is only passed on to the detail screen after submission.
	 */
	private String price_c;

	private SharePreferenceUtil sharePreferenceUtil;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main_order_add);

		sharePreferenceUtil = new SharePreferenceUtil(
				getApplicationContext(), "saveUserTeacher");

		sharePreferenceUtil.setIsFirstIn("no");

		mButtonSubmitOrder = (Button) this.findViewById(R.id.tijiaodingdan);
		name = (EditText) findViewById(R.id.Consignee_name);
		phone = (EditText) findViewById(R.id.Consignee_phone);
		place = (EditText) findViewById(R.id.Consignee_address);
		back = (ImageView) findViewById(R.id.back);

		mButtonSubmitOrder.setOnClickListener(this);
		back.setOnClickListener(this);
		
		String sphone=	sharePreferenceUtil.getPhone();
		
		// Both the name and phone fields start out as the stored phone number.
		name.setText(sphone);
		phone.setText(sphone);
		
		Intent intent = getIntent();
		price_c = intent.getStringExtra("price");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:

			finish();
			break;
		case R.id.tijiaodingdan:

			commint_reg();
			break;
		}
	}

	private void commint_reg() {
		String nameText = name.getText().toString().trim();
		String phoneText = phone.getText().toString().trim();
		String placeText = place.getText().toString().trim();

		// Each field is trimmed first, so input of only spaces counts as empty.
		if (!TextUtils.isEmpty(nameText) && !TextUtils.isEmpty(phoneText)
				&& !TextUtils.isEmpty(placeText)) {
			

										
			// Only the length is checked: any 11-character text passes, while 10 or 12 characters
			// are refused.
			if (!(phoneText.length() == 11)) {
				Toast.makeText(getApplicationContext(), "请输入11位手机号码",

				Toast.LENGTH_SHORT).show();
			} else {

				Log.i("提交中","提交中");
				
				// The spec, meters, stock, series and discount values come from preferences rather
				// than from this form, and they are sent as stored, even if empty.
				HomeAPI.addOrderList(getApplicationContext(), this, sharePreferenceUtil.getId(), nameText, phoneText, placeText,
				sharePreferenceUtil.getOrder_SpecId(),//规格id
				sharePreferenceUtil.getOrder_Meters(),//米数
				sharePreferenceUtil.getOrder_StockId(),//库存
				sharePreferenceUtil.getOrder_ProductSeriesNo(),//产品系列号
				sharePreferenceUtil.getOrder_IsYouhui());//优惠方式
				

			}

		} else {
			Toast.makeText(getApplicationContext(), "不能有空选项", Toast.LENGTH_SHORT).show();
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
		case 10:

			OrderAdd oadd = (OrderAdd) obj;

			Log.i("接收","提交订单");
			
			// An error flag of "1" shows the server message and keeps the form open for another
			// try.
			if ("1".equals(oadd.getError())) {
				Log.i("接收","msg");
				Toast.makeText(getApplicationContext(),oadd.getMsg(), Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(getApplicationContext(), "提交成功", Toast.LENGTH_SHORT).show();
				
				//提交成功后需要对提交的一些必要款进行清空
				
				sharePreferenceUtil.setOrder_IsYouhui("");  
				sharePreferenceUtil.setOrder_Meters(""); 
				sharePreferenceUtil.setOrder_ProductSeriesNo("");
				sharePreferenceUtil.setOrder_SpecId("");
				sharePreferenceUtil.setOrder_StockId("");
				

				Log.i("提交订单","提交订单");
				
				
				Intent myIntent = new Intent();			
				myIntent = new Intent(this, OrderListDetialActivity.class);
				Log.i("orderID=",oadd.getResult().getOrderId());
				Log.i("price=",price_c);
				myIntent.putExtra("id",  oadd.getResult().getOrderId());
				myIntent.putExtra("price",  price_c);

				startActivity(myIntent);    								
				// Finishing removes this form from the back stack, so going back from the detail
				// screen returns to the screen before it.
				finish();
				
			}
			
			break;
		}

	}

	@Override
	public void onError(int method, int statusCode) {

	}
}
