/*
 * Runs the forgotten-password flow. The user enters an 11-digit phone number, requests a
 * verification code, types it back, and submits to get a new password. The send button starts a
 * 60-second TimeCount that locks the button and fires a HomeAPI request; its reply arrives in
 * onSuccess under code 17, and the returned code is kept in newYanzhengma. commint_reg checks the
 * typed code against that stored value before asking HomeAPI for a new password. That reply, under
 * code 18, saves the password to preferences and passes it with the phone to
 * ForgetPwdSuccActivity.
 */
package com.kn.jldl_app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.json.bean.ForgetPwdCode;
import com.kn.jldl_app.json.bean.ForgetPwdNewPwd;

public class ForgetPwdActivity extends Activity implements ApiAsyncTask.ApiRequestListener, View.OnClickListener  {
	private EditText phone,yanzhemgma,new_pwd1;
	/**
	 * Code from the last code-17 reply. It stays null until a reply with a non-empty code arrives,
	 * so until then the equals check in commint_reg never matches.
	 */
	private String newYanzhengma;
	private Button commit_pwd,send;
	private ImageView back;
	private TimeCount time;
	private SharePreferenceUtil sharePreferenceUtil;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_forget_pwd);
		
		sharePreferenceUtil = new SharePreferenceUtil(
				getApplicationContext(),
				"saveUserTeacher");
		// Writes "no" through setIsFirstIn on the same "saveUserTeacher" store that the code-18
		// reply later writes the password to.
		sharePreferenceUtil.setIsFirstIn("no");
		
		// 60 000 ms in total with 1 000 ms ticks, so the button shows whole seconds counting down;
		// for example, 45 500 ms remaining displays 45.
		time = new TimeCount(60000, 1000);
		commit_pwd = (Button) findViewById(R.id.commit_pwd);
		send = (Button) findViewById(R.id.send);
		phone = (EditText)findViewById(R.id.phone);
		yanzhemgma = (EditText)findViewById(R.id.yanzhemgma);
		back=(ImageView)findViewById(R.id.back);
		commit_pwd.setOnClickListener(this);
		send.setOnClickListener(this);
		back.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.back:
			finish();
			break;
			
		case R.id.send:
			// Only the trimmed length is checked, so any 11 characters pass. Shorter or longer
			// input shows a toast and neither starts the timer nor sends a request.
			if(phone.getText().toString().trim().length()==11){
				// Starting the timer first locks the button through onTick, so repeated taps
				// cannot send again until onFinish.
				time.start();
				HomeAPI.sendPwd_Code(getApplicationContext(), this, phone.getText().toString().trim());
			}
			else{
				Toast.makeText(getApplicationContext(), "请输入11位手机号码", Toast.LENGTH_SHORT).show();
			}
			
			break;
			
		case R.id.commit_pwd:
			commint_reg();
			break;
			default:
				break;
		}
		
	}
	
	
	
	/**
	 * Both fields must be non-empty after trimming, and the typed code must equal newYanzhengma
	 * exactly, before getPwd_NewPwd is called with the phone and the code.
	 */
	private void commint_reg() {
		String userName = phone.getText().toString().trim();
        String yanzhengma = yanzhemgma.getText().toString().trim();
     
       if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(yanzhengma)) {
    	   if(yanzhengma.equals(newYanzhengma)){
    		   HomeAPI.getPwd_NewPwd(getApplicationContext(), ForgetPwdActivity.this, phone.getText().toString().trim(), yanzhengma);
    	   }
    	   else{
    		   Toast.makeText(getApplicationContext(), "验证码不正确", Toast.LENGTH_SHORT).show();
    	   } 
    	   } else {
            Toast.makeText(getApplicationContext(), "不能有空选项", Toast.LENGTH_SHORT).show();

        }
		
	}
	private void loginSucc(){
		Intent myIntent = new Intent();
		myIntent = new Intent(ForgetPwdActivity.this, MainActivity.class);
	
		
		startActivity(myIntent);// 启动
		finish();
	}
	/**
	 * Drives the send button's lock-out and touches the outer send field, so it depends on
	 * onCreate having bound the views.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			// newYanzhengma is not cleared here, so the code already received stays usable until a
			// new reply replaces it.
			send.setText("重新验证");
			send.setClickable(true);
			
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			// Disabling on every tick keeps the button locked for the whole countdown; integer
			// division drops the leftover milliseconds.
			send.setClickable(false);
			send.setText("剩余" + millisUntilFinished / 1000 + "秒");
		}
	}
	
	@Override
	public void onSuccess(int method, Object obj) {
        switch (method) {
            case 17:
            	ForgetPwdCode code = (ForgetPwdCode) obj;
                // An error flag of "1" shows the server's message and leaves newYanzhengma
                // unchanged.
                if ("1".equals(code.getError())) {
                    Toast.makeText(getApplicationContext(), code.getMsg(), Toast.LENGTH_SHORT).show();
                } 
                else {
                	if(code.getResult()==null){
                		Toast.makeText(getApplicationContext(), "抱歉，发送失败", Toast.LENGTH_SHORT).show();
                	}
                	else{
                		 // An empty code gives no toast and keeps the previously stored value.
                		 if(!"".equals(code.getResult().getCode())){
                         	Toast.makeText(getApplicationContext(), "发送成功，请查收", Toast.LENGTH_SHORT).show();
                         	newYanzhengma = code.getResult().getCode();
                         	
                         }
                	}
                   
                }
                break;
                
                
            case 18:
            	ForgetPwdNewPwd pwd = (ForgetPwdNewPwd) obj;
               
            	// A missing result shows the server message. A result whose password is empty is
            	// also treated as a failed change.
            	if(pwd.getResult()!=null){
            		if(TextUtils.isEmpty(pwd.getResult().getPassword())){
            			Toast.makeText(getApplicationContext(), "抱歉，修改失败", Toast.LENGTH_SHORT).show();
            		}
            		else{
            			//密码传给下一个界面，并保存一次密码
                		Intent myIntent = new Intent();
                		myIntent = new Intent(ForgetPwdActivity.this, ForgetPwdSuccActivity.class);
                		myIntent.putExtra("pwd",pwd.getResult().getPassword());
                		myIntent.putExtra("phone",phone.getText().toString().trim());
                		// Saves the new password before leaving; the success screen then displays
                		// it and logs in with it.
                		sharePreferenceUtil.setPwd(pwd.getResult().getPassword());
                		
                		startActivity(myIntent);// 启动
                		finish();
            		}
            		
            	}
            	else{
            		Toast.makeText(getApplicationContext(), pwd.getMsg(), Toast.LENGTH_SHORT).show();
            	}
            	break;

            default:
                break;
        }
		
	}

	@Override
	public void onError(int method, int statusCode) {
		
	}
	
	
}
