/*
 * Runs phone-number registration with a server-sent verification code and a province/city choice.
 * onCreate requests the province list, and its reply (type 12) fills the province spinner. Each
 * province selection stores that province's id and name and requests its cities; the city reply
 * (type 13) fills the city spinner and sets its listener. Sending a code starts a 60-second
 * countdown on the button, and the code reply (type 14) stores the expected key in yanzhengma2.
 * commint_reg compares that key with the typed code before calling HomeAPI.register. The register
 * reply (type 2) either reports a taken number or opens RegisterSuccActivity with the returned
 * password and the phone.
 */
package com.kn.jldl_app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import com.kn.jldl_app.R;
import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.json.bean.Code;
import com.kn.jldl_app.json.bean.Register;
import com.kn.jldl_app.json.bean.RootAreaList;

import java.util.ArrayList;

/**
 * 注册界面
 * 
 */
public class RegisterActivity extends Activity implements ApiAsyncTask.ApiRequestListener,
		View.OnClickListener {

	private Button send_code, com_login, com_register;
	private ArrayAdapter adapter_co, adapter_co1;
	private Spinner spinner_recommend_province, spinner_recommend_city;
	/**
	 * The area fields and yanzhengma2 are filled in by the async replies and stay null until their
	 * reply arrives.
	 */
	private String provinceID, cityID, city, province,yanzhengma2,regType;
	private EditText phone, yanzhengma;
	private SharePreferenceUtil sharePreferenceUtil;
	private ImageView back;
	private RadioGroup radioground;
	

	/**
	 * Countdown that locks send_code while a code is pending. It is cancelled in onDestroy.
	 */
	private TimeCount time;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_register);
		sharePreferenceUtil = new SharePreferenceUtil(getApplicationContext(),
				"saveUserTeacher");
		sharePreferenceUtil.setIsFirstIn("no");
		
		// 60000 ms in 1000 ms steps gives about 60 ticks, one per second.
		time = new TimeCount(60000, 1000);
		spinner_recommend_province = (Spinner) findViewById(R.id.spinner_recommend_province);
		spinner_recommend_city = (Spinner) findViewById(R.id.spinner_recommend_city);
		radioground = (RadioGroup) findViewById(R.id.radioground);
		send_code = (Button) findViewById(R.id.send_code);
		com_login = (Button) findViewById(R.id.com_login);
		com_register = (Button) findViewById(R.id.com_register);
		phone = (EditText) findViewById(R.id.phone);
		yanzhengma = (EditText) findViewById(R.id.yanzhengma);
		back = (ImageView) findViewById(R.id.back);
		
		com_register.setOnClickListener(this);
		back.setOnClickListener(this);
		com_login.setOnClickListener(this);
		send_code.setOnClickListener(this);
		// The reply arrives as type 12 in onSuccess. The city spinner stays empty until a province
		// is selected.
		HomeAPI.getRootArea(getApplicationContext(), this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.send_code:
			sendCode();
			break;
		case R.id.com_register:
			commint_reg();
			break;
		case R.id.com_login:
			finish();
			break;

		default:
			break;
		}
	}

	private void sendCode() {
		String phone1 = phone.getText().toString().trim();
		if (TextUtils.isEmpty(phone1)) {
			Toast.makeText(getApplicationContext(), "手机号不能为空", Toast.LENGTH_SHORT)
					.show();
		} else {
			// Starting the countdown here blocks repeat taps for 60 seconds. The button text and
			// clickability return only through onFinish.
			time.start();
			HomeAPI.sendCode(getApplicationContext(), this,phone1);
			
		}
	}

	private void commint_reg() {
		
		// The label of the checked radio button decides the role code sent with the registration.
		RadioButton radioButton = (RadioButton) findViewById(radioground.getCheckedRadioButtonId());

		String sex = radioButton.getText().toString(); 
		String sex1 = "";

		String phone1 = phone.getText().toString().trim();
		String yanzhengma1 = yanzhengma.getText().toString().trim();

		// Only two labels are mapped, to "2" and "0". Any other label leaves sex1 as an empty
		// string, and that empty string is what gets sent.
		if("路过打酱油".equals(sex)){
			sex1 = "2";
		}else if("金牌销售".equals(sex)){
			sex1 = "0";
		}
		
		if (TextUtils.isEmpty(phone1)||TextUtils.isEmpty(yanzhengma1)) {
			Toast.makeText(getApplicationContext(), "不能有空选项", Toast.LENGTH_SHORT).show();
		}else {
			// yanzhengma2 is null until a code reply arrives, and equals with null is false. So
			// registering before a code has been received always shows the wrong-code toast.
			if(yanzhengma1.equals(yanzhengma2)){
				// Province and city values are whatever the spinner listeners last stored. They
				// are null if no list has been selected yet.
				HomeAPI.register(getApplicationContext(), this, phone1, provinceID,
						province, cityID, city, sex1, yanzhengma1);
			}else{
				Toast.makeText(getApplicationContext(), "验证码不正确",
						Toast.LENGTH_SHORT).show();
			}
			
		}
	}
	
	/**
	 * Opens MainActivity and closes this screen, so Back does not return here.
	 */
	private void loginSucc(){
		
		Intent myIntent = new Intent();
		myIntent = new Intent(RegisterActivity.this,
				MainActivity.class);
		startActivity(myIntent);
		finish();
	}

	/* 定义一个倒计时的内部类 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			// Runs after the full 60 seconds, restoring the button so a new code can be requested.
			send_code.setText("重新验证");
			send_code.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			send_code.setClickable(false);
			// Integer division drops the remainder: 45300 ms left shows as 45 seconds.
			send_code.setText("剩余" + millisUntilFinished / 1000 + "秒");
		}
	}

	@Override
	public void onSuccess(int requestType, Object data) {

		switch (requestType) {
		case 12: // 省份列表
			// Declared final so the anonymous listener below can read the reply's area list by
			// position.
			final RootAreaList rootAreaList = (RootAreaList) data;
			if (!"1".equals(rootAreaList.getError())) {
				if (!"0".equals(rootAreaList.getResult().size())&&rootAreaList.getResult() != null) {
					final ArrayList<String> co_List = new ArrayList<String>();
					for (int i = 0; i < rootAreaList.getResult().size(); i++) {
						co_List.add(rootAreaList.getResult().get(i).getAreaName());
					}
					adapter_co = new ArrayAdapter<String>(this,
							R.layout.simple_spinner_item, co_List);
					adapter_co
							.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					spinner_recommend_province.setAdapter(adapter_co);

					// Spinner positions match positions in getResult(), so the listener reads the
					// id and name straight from the reply. The spinner also reports its initial
					// selection once the adapter is set, so the first province's cities are
					// requested without user input.
					spinner_recommend_province
							.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
								@Override
								public void onItemSelected(
										AdapterView<?> adapterView, View view,
										int position, long id) {
									provinceID = rootAreaList.getResult()
											.get(position).getAreaID();
									province = rootAreaList.getResult()
											.get(position).getAreaName();
									// Each province change issues a new city request. Its reply
									// (type 13) replaces the city spinner's contents and listener.
									HomeAPI.getArea(
											getApplicationContext(),
											RegisterActivity.this,
											rootAreaList.getResult()
													.get(position).getAreaID());

								}

								@Override
								public void onNothingSelected(
										AdapterView<?> arg0) {
								}
							});
				}
			} else {
				Toast.makeText(getApplicationContext(), rootAreaList.getMsg(),
						Toast.LENGTH_SHORT).show();
			}
			break;
		case 13: // 城市列表
			final RootAreaList rootAreaList1 = (RootAreaList) data;
			if (!"1".equals(rootAreaList1.getError())) {
				if (!"0".equals(rootAreaList1.getResult().size())&&rootAreaList1.getResult() != null) {
					final ArrayList<String> co_List = new ArrayList<String>();
					for (int i = 0; i < rootAreaList1.getResult().size(); i++) {
						co_List.add(rootAreaList1.getResult().get(i)
								.getAreaName());
					}
					adapter_co1 = new ArrayAdapter<String>(this,
							R.layout.simple_spinner_item, co_List);
					adapter_co1
							.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					spinner_recommend_city.setAdapter(adapter_co1);

					spinner_recommend_city
							.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
								@Override
								public void onItemSelected(
										AdapterView<?> adapterView, View view,
										int position, long id) {
									// Until a new city is selected, cityID and city keep the
									// values from the previously chosen city.
									cityID = rootAreaList1.getResult()
											.get(position).getAreaID();
									city = rootAreaList1.getResult()
											.get(position).getAreaName();
								}

								@Override
								public void onNothingSelected(
										AdapterView<?> arg0) {
								}
							});
				}
			} else {
				Toast.makeText(getApplicationContext(), rootAreaList1.getMsg(),
						Toast.LENGTH_SHORT).show();
			}
			break;
			
		case 14: // 发送验证码
			Code code = (Code) data;
			if (!"1".equals(code.getError())) {
				if (!"".equals(code.getResult().toString().trim())&&code.getResult() != null) {
					// Stores the key returned with the code reply. commint_reg compares the typed
					// code against it.
					yanzhengma2 = code.getResult().getKey();
					Toast.makeText(getApplicationContext(), "发送成功,请注意查收",
							Toast.LENGTH_SHORT).show();
				} 
			} else {
				Toast.makeText(getApplicationContext(), code.getMsg(),
						Toast.LENGTH_SHORT).show();
			}
			break;
			
		case 2: // 注册
			Register register = (Register) data;
			if (!"1".equals(register.getError())) {
				if (!"".equals(register.getResult().getPhone())) {
					
					// A result code of "0" is reported as an already-registered number. Any other
					// code takes the success path.
					if ("0".equals(register.getResult().getCode())||register.getResult() == null) {
						Toast.makeText(getApplicationContext(), "此手机号已被注册",
								Toast.LENGTH_SHORT).show();
					}else{
						Toast.makeText(getApplicationContext(), "注册成功",
								Toast.LENGTH_SHORT).show();
						Intent myIntent = new Intent();
						myIntent = new Intent(RegisterActivity.this,
								RegisterSuccActivity.class);
						// The phone extra is read from the field as it stands when the reply
						// arrives, which may differ from the value that was sent.
						myIntent.putExtra("pwd", register.getResult().getPass());
						myIntent.putExtra("phone", phone.getText().toString().trim());
						startActivity(myIntent);
						finish();
					}
				}else {
					Toast.makeText(getApplicationContext(), "注册失败",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(getApplicationContext(), register.getMsg(),
						Toast.LENGTH_SHORT).show();
			}
			break;
			
		default:
			break;
		}
	}

	@Override
	public void onError(int requestType, int errCode) {
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops pending ticks from updating send_code after the activity is destroyed.
		time.cancel();
		super.onDestroy();
	}

}
