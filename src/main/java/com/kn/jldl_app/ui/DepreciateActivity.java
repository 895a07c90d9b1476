/*
 * Collects a real name, a referrer name and an optional phone number, then continues to
 * Order_AddActivity with the discount flag set. An empty name stops with a toast, and an empty
 * phone skips the check and proceeds at once. An 11-character phone goes to
 * HomeAPI.is_Depreciate_Phone, and the method 20 reply decides whether to proceed; any other
 * length is rejected locally.
 */
package com.kn.jldl_app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.json.bean.Depreciate;

public class DepreciateActivity extends Activity implements ApiAsyncTask.ApiRequestListener, View.OnClickListener {
	private ImageView back;
	private Button commit;
	private EditText name,name_tuijian,phone;
	private SharePreferenceUtil sharePreferenceUtil;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_depreciate);
		sharePreferenceUtil = new SharePreferenceUtil(getApplicationContext(), "saveUserTeacher");
		sharePreferenceUtil.setIsFirstIn("no");
		commit = (Button) findViewById(R.id.commit);
		phone = (EditText) findViewById(R.id.phone);
		name_tuijian = (EditText) findViewById(R.id.name_tuijian);
		name = (EditText) findViewById(R.id.name);
		back = (ImageView) findViewById(R.id.back);
		commit.setOnClickListener(this);
		back.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.commit:
			commint_reg();
			break;
		default:
			break;
		}
	}
	
	private void commint_reg() {
		String nameText = name.getText().toString().trim();
		String nametuijianText = name_tuijian.getText().toString().trim();
		String phoneText = phone.getText().toString().trim();
		// Name is checked first, so a missing name is reported even when the phone is also
		// invalid.
		if (TextUtils.isEmpty(nameText)) {
			Toast.makeText(getApplicationContext(), "真实姓名不能为空", Toast.LENGTH_SHORT).show();
		} else {
			if (TextUtils.isEmpty(phoneText)) {
				toOrderList();
			} else {
				// Only the length is checked, so any 11 characters left after trimming go to the
				// server; a 10- or 12-character entry gets the eleven-digit prompt instead.
				if(phoneText.length()==11){
					HomeAPI.is_Depreciate_Phone(getApplicationContext(), DepreciateActivity.this,sharePreferenceUtil.getId(), phone.getText().toString().trim());
				}else{
					Toast.makeText(getApplicationContext(), "请输入11位手机号码", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	/**
	 * 登录成功
	 */
	private void loginSucc(){
		// Opens MainActivity and finishes this screen so it is not left on the back stack.
		Intent intent = new Intent();
		intent = new Intent(DepreciateActivity.this, MainActivity.class);
		startActivity(intent);
		finish();
	}
	/**
	 * The discount flag is written as "1" before startActivity, so it is already stored when the
	 * order screen is created, and finish drops this form from the back stack.
	 */
	private void toOrderList(){
		Intent intent = new Intent();
		intent = new Intent(DepreciateActivity.this, Order_AddActivity.class);
		sharePreferenceUtil.setOrder_IsYouhui("1");
		startActivity(intent);
		finish();
	}
	
	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		case 20:
			Depreciate code = (Depreciate) obj;
			if ("1".equals(code.getError())) {
				Toast.makeText(getApplicationContext(), code.getMsg(), Toast.LENGTH_SHORT).show();
			} else {
				// The outer result is tested for null first, so the following
				// getResult().getResult() call has an object to read from.
				if(code.getResult()==null){
					Toast.makeText(getApplicationContext(), "抱歉，发送失败", Toast.LENGTH_SHORT).show();
				}else{
					// Only an inner result of exactly "0" stops the user, with a contact notice.
					// Any other value proceeds, including a null inner result, since
					// "0".equals(null) is false.
					if ("0".equals(code.getResult().getResult())) {
						Toast.makeText(getApplicationContext(), "您的推荐人非当地金牌销售，可不填直接提交申请后与当地金牌服务商联系，联系电话：400-000-0000", Toast.LENGTH_SHORT).show();
					} else {
						toOrderList();
					}
				}
				
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onError(int method, int statusCode) {
		// A method 20 failure is swallowed with no toast, so the user sees nothing and can press
		// submit again.
		switch (method) {
		case 20:
			break;
		default:
			break;
		}
	}

}
