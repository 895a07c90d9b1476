/*
 * Drives the sign-up screen. On creation it requests the top-level area list, and each area, city
 * and brand reply fills a spinner whose selection updates the fields later sent with the
 * registration. Sending a verification code starts a 60-second countdown on the send button. Once
 * the server reports the send as done, isyzm is set so the register button may submit. All server
 * replies come back through onSuccess or onError keyed by a numeric method id, and a successful
 * registration hands the phone number and returned password to ResgistSucc.
 */
package com.kn.jldl_app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.common.utils.Utils;
import com.kn.jldl_app.json.bean.Code;
import com.kn.jldl_app.json.bean.PinpaiFactory;
import com.kn.jldl_app.json.bean.PinpaiFactoryResult;
import com.kn.jldl_app.json.bean.RegistResult;
import com.kn.jldl_app.json.bean.RootAreaList;
import com.kn.jldl_app.json.bean.RootAreaListResult;
import com.kn.jldl_app.myviewlyt.CzsmPop;
import com.kn.jldl_app.tools.Tools;
import com.kn.jldl_app.ui.R;

import java.util.ArrayList;

public class RegisterActivity extends Activity implements ApiAsyncTask.ApiRequestListener ,View.OnClickListener{
	private ImageView back;
	private TextView czsmregText;
	private Button send_code;
	private Button com_register;
	private Button com_login;
	private EditText phone;
		
	//验证码
	private EditText yanzhengma;
	/**
	 * Countdown that locks the send-code button; it is created once in onCreate and cancelled in
	 * onDestroy.
	 */
	private TimeCount time;
	
	//注册完成
	private Spinner spinner_recommend_province,spinner_recommend_city,spinner_pp;
	/**
	 * Adapters are rebuilt from scratch each time the matching list reply arrives, replacing
	 * whatever the spinner showed before.
	 */
	private ArrayAdapter adapter_co,adapter_co1,adapter_pp;
	
	private RadioGroup radioground;	

	//介绍手机充值
	private CzsmPop czsmpopwindow;
	
	/**
	 * Set to 1 only when the latest code send was answered with the server's exact success
	 * message; commint_reg refuses to submit while it is 0.
	 */
	private int isyzm = 0;
	/**
	 * Values captured by the spinner listeners. ppstr and city are sent with the registration and
	 * stay null until their spinner reports a selection.
	 */
	private  String city; 
	private  String cityID; 
	private  String province; 
	private  String provinceID; 
	private  String ppstr; 
	private SharePreferenceUtil spf;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// After inflating the layout, the screen is added to LoginActivity.activityJL, the shared
		// list that ResgistSucc finishes in one pass.
		setContentView(R.layout.main_regist);
		//添加activity
		LoginActivity.activityJL.add(this);
		spf=new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");
		czsmregText = (TextView) findViewById(R.id.czsmregText);		
		czsmregText.setOnClickListener(this);
		//倒计时
		time = new TimeCount(60000, 1000);
		spinner_recommend_province = (Spinner) findViewById(R.id.spinner_recommend_province);
		spinner_recommend_city = (Spinner) findViewById(R.id.spinner_recommend_city);
		spinner_pp = (Spinner) findViewById(R.id.spinner_pp);
		radioground = (RadioGroup) findViewById(R.id.radioground);
		send_code = (Button)findViewById(R.id.send_code);
		com_login = (Button)findViewById(R.id.com_login);
		com_register = (Button)findViewById(R.id.com_register);
		phone = (EditText)findViewById(R.id.phone);
		yanzhengma = (EditText)findViewById(R.id.yanzhengma);
		back = (ImageView)findViewById(R.id.registback);
		com_register.setOnClickListener(this);
		back.setOnClickListener(this);
		com_login.setOnClickListener(this);
		send_code.setOnClickListener(this);
		// The area request starts the chain: its reply fills the province spinner, whose selection
		// then requests cities. Without a network at this point none of the spinners get filled.
		if (Utils.isNetworkAvailable(RegisterActivity.this)) {			
			HomeAPI.getRootArea(getApplicationContext(), RegisterActivity.this);
		} else {
			Toast.makeText(RegisterActivity.this, "请检查网络！", Toast.LENGTH_SHORT).show();
		}
		
	}
	//点击事件
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.registback:
			finish();
			break;
		//介绍手机充值
		case R.id.czsmregText:
			czsmpopwindow = new CzsmPop(RegisterActivity.this,1);
			czsmpopwindow.showAtLocation(findViewById(R.id.reglyt),Gravity.CENTER, 0, 0 );
			break;
		//获得验证码
		case R.id.send_code:			
			sendCode();
			break;
		//完成注册
		case R.id.com_register:
			commint_reg();
			break;
		//返回登录	
		case R.id.com_login:
			finish();
			break;
		}
		
	}
	
	
	//获取验证码
	private void sendCode() {
		// The number is trimmed so surrounding spaces neither pass the empty check nor fail the
		// format check.
		String phone1=phone.getText().toString().trim();
		if(TextUtils.isEmpty(phone1)){
			Toast.makeText(getApplicationContext(),"手机号不能为空" ,Toast.LENGTH_SHORT ).show();
		}else{
			// Only a number accepted by Tools.isMobileNO1 starts the countdown and the request.
			// The countdown starts before the server answers, so the button stays locked for 60
			// seconds even if the send later fails.
			if(Tools.isMobileNO1(phone1)){
				Toast.makeText(getApplicationContext(),"正在获取验证码...",Toast.LENGTH_SHORT).show();
				//准备倒计时
				time.start();
				//验证码发送 
				HomeAPI.sendCode(getApplicationContext(),RegisterActivity.this,phone1);
			}else{
				Toast.makeText(getApplicationContext(),"手机号码不正确!",Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	//完成注册
	private void commint_reg() {
		int rslult;
		// The checked radio button's label picks the role code sent to the server: the label 金牌销售
		// gives 9, 路过打酱油 gives 10, and any other label gives 0.
		int radioButtonId = radioground.getCheckedRadioButtonId();
		RadioButton rb = (RadioButton) findViewById(radioButtonId);
		String dx =  rb.getText().toString();
		String phone1=phone.getText().toString().trim();
		String yanzhengma1=yanzhengma.getText().toString().trim();

		if("路过打酱油".equals(dx)){
			rslult = 10;
		}else if("金牌销售".equals(dx)){
			rslult =9;
		}else{
			rslult =0;
		}
		// Both fields must be non-empty, then isyzm must be 1, then the network must be up before
		// register is called. The code text goes through Integer.parseInt, so it has to be digits
		// only.
		if(TextUtils.isEmpty(phone1)||TextUtils.isEmpty(yanzhengma1)){
			Toast.makeText(getApplicationContext(),"不能有空选项",Toast.LENGTH_SHORT).show();
			}else{
				if(isyzm == 1){
					if (Utils.isNetworkAvailable(RegisterActivity.this)){
						HomeAPI.register(getApplicationContext(), RegisterActivity.this,Integer.parseInt(yanzhengma1),phone1,rslult,ppstr,city);
					}else {
						Toast.makeText(RegisterActivity.this, "请检查网络！", Toast.LENGTH_SHORT).show();
					}				
				}else{
					Toast.makeText(getApplicationContext(),"验证码错误！",Toast.LENGTH_SHORT).show();
				}
			}
	}




	/*--------------------------注册面板登录--------------------------*/


	//登录成功
	private void loginSucc(){
	}



	//网络请求统一回调
	@Override
	public void onSuccess(int method, Object obj) {				
		// Ids handled here are 2 for the registration reply, 12 and 13 for area lists, 11 for the
		// brand list and 14 for the code send; any other id is ignored.
		switch (method) {
		case 2:
			RegistResult rrslt = (RegistResult) obj;
			// Errcode 0 marks success; any other value shows the server's message instead.
			if (rrslt.getErrcode() == 0){											
				Toast.makeText(getApplicationContext(),"注册成功",Toast.LENGTH_SHORT).show();
				String rpwd = rrslt.getMsg();	
				new Intent();
				Intent intent = new Intent(RegisterActivity.this, ResgistSucc.class);
				intent.putExtra("yhmstr", phone.getText().toString().trim());
				// An empty returned message means no password came back, so the intent carries
				// hasmi 0 and the string "1" as password. Otherwise hasmi is 1 and the message
				// itself is passed as the password; ResgistSucc picks its layout from hasmi.
				if(TextUtils.isEmpty(rpwd)){
					rpwd = "1";
					intent.putExtra("hasmi", 0);
				}else{
					intent.putExtra("hasmi", 1);
				}
				intent.putExtra("mimastr", rpwd);
				startActivity(intent);
			}else{
				Toast.makeText(getApplicationContext(),rrslt.getMsg(), Toast.LENGTH_SHORT).show();
			}break;
		case 12:
			// Besides filling the provinces, this reply triggers the getAgentTouch request with an
			// empty argument.
			if (Utils.isNetworkAvailable(RegisterActivity.this)) {			
				HomeAPI.getAgentTouch(getApplicationContext(), RegisterActivity.this,"");
			} else {
				Toast.makeText(RegisterActivity.this, "请检查网络！", Toast.LENGTH_SHORT).show();
			}
			final	RootAreaList area = (RootAreaList) obj;
			if (area.getErrcode() == 0) {				
				if (area.getResult()!=null&&!"0".equals(area.getResult().size())) {
					ArrayList<String> co_List = new ArrayList<String>();
					for (int i = 0; i < area.getResult().size(); i++) {
						co_List.add(((RootAreaListResult) area.getResult().get(i)).getArea_name());
					}
					adapter_co = new ArrayAdapter(RegisterActivity.this,R.layout.simple_spinner_item,co_List);
					adapter_co.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					spinner_recommend_province.setAdapter(adapter_co);
					// Choosing a province stores its code and name and requests that province's
					// areas by code, so the city list follows the province. A spinner also reports
					// its initial selection after an adapter is set, so the first province's
					// cities load without any tap.
					spinner_recommend_province.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						public void onItemSelected(AdapterView<?> parent,View view, final int position, long id) {
							provinceID = ((RootAreaListResult) area.getResult().get(position)).getArea_code();
							province = ((RootAreaListResult) area.getResult().get(position)).getArea_name();
							//省份发送
							HomeAPI.getArea(getApplicationContext(), RegisterActivity.this,((RootAreaListResult) area.getResult().get(position)).getArea_code());
						}
						public void onNothingSelected(AdapterView<?> parent) {
						}
					});
				}
			}
			break;
		case 13:
			//市城市
			final RootAreaList area1 = (RootAreaList) obj;
			if (area1.getErrcode() == 0) {
				if (area1.getResult()!=null&&!"0".equals(area1.getResult().size())) {
					ArrayList<String> co_List = new ArrayList<String>();
					for (int i = 0; i < area1.getResult().size(); i++) {
						co_List.add(((RootAreaListResult) area1.getResult().get(i)).getArea_name());
					}
					adapter_co1 = new ArrayAdapter(RegisterActivity.this,R.layout.simple_spinner_item,co_List);
					adapter_co1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					spinner_recommend_city.setAdapter(adapter_co1);
					// Both cityID and city receive the selected entry's area code; city is the
					// value passed to register.
					spinner_recommend_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						public void onItemSelected(AdapterView<?> parent,View view, final int position, long id) {
							cityID = ((RootAreaListResult) area1.getResult().get(position)).getArea_code();
							city = ((RootAreaListResult) area1.getResult().get(position)).getArea_code();
						}
						public void onNothingSelected(AdapterView<?> parent) {
						}
					});
				}
			}
			break;
		case 11:
			//品牌厂家
			final PinpaiFactory ppcj = (PinpaiFactory) obj;	
			if (ppcj.getErrcode() == 0) {
				// Brand names fill spinner_pp. Selecting one stores that entry's changjia_user_id
				// in ppstr, which register receives as the brand value.
				if (ppcj.getMsg()!=null&&!"0".equals(ppcj.getMsg().size())) {
					ArrayList<String> pp_List = new ArrayList<String>();
					for (int i = 0; i < ppcj.getMsg().size(); i++) {
						pp_List.add(((PinpaiFactoryResult) ppcj.getMsg().get(i)).getMingcheng());
					}
					adapter_pp = new ArrayAdapter(RegisterActivity.this,R.layout.simple_spinner_item,pp_List);
					adapter_pp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					spinner_pp.setAdapter(adapter_pp);
					spinner_pp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						public void onItemSelected(AdapterView<?> parent,View view, final int position, long id) {
							ppstr = ((PinpaiFactoryResult) ppcj.getMsg().get(position)).getChangjia_user_id();
						}
						public void onNothingSelected(AdapterView<?> parent) {
						}
					});
				}
			}
			break;
		//验证码
		case 14:	
			Code code= (Code) obj;
			// A send counts as successful only when errcode is 0 and the message equals the exact
			// success text. Any other message resets isyzm to 0, so a failed resend blocks
			// registering again until a later send succeeds.
			if (code.getErrcode() == 0) {
				//验证码					
				if("操作成功".equals(code.getMsg())){
					isyzm =1;
					Toast.makeText(getApplicationContext(),"发送成功,请注意查收", Toast.LENGTH_SHORT).show();
				}else{
					isyzm =0;
					Toast.makeText(getApplicationContext(),"发送失败,请重新获取",Toast.LENGTH_SHORT).show();
				}
			}else{
				Toast.makeText(getApplicationContext(), code.getMsg(), Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}



	@Override
	protected void onDestroy() {
		// Stops the countdown so its ticks no longer touch the button after the screen is
		// destroyed.
		time.cancel();
		super.onDestroy();
	}

	@Override
	public void onError(int method, int statusCode) {
		// Status 600 is reported as a timeout; every other status gets the generic network error.
		if (statusCode == 600) {
			Toast.makeText(this, "网络超时！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, "网络异常！", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Countdown bound to send_code. Each tick disables the button and shows the whole seconds
	 * left, and the finish re-enables it with retry text.
	 */
	class TimeCount extends CountDownTimer{

		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {//计时完毕时触发
			send_code.setText("重新验证");
			send_code.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished){//计时过程显示
			send_code.setClickable(false);
			// Integer division drops the remainder; for example, 45300 ms remaining shows 45.
			send_code.setText("剩余"+millisUntilFinished /1000+"秒");
		}

	}

}
