/*
 * Shows an introduction screen with a back button and a call button that starts an ACTION_CALL
 * intent to a fixed tel: number. onSuccess handles a code-2 ChangePwd reply: it shows the server
 * message, a failure text or a success text, and finishes only on result code "1".
 */
package com.kn.jldl_app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.json.bean.ChangePwd;

public class JingLanActivity extends Activity implements ApiAsyncTask.ApiRequestListener,
View.OnClickListener {
	private ImageView back;
	private TextView textView;
	private Button mCallButton;
	private SharePreferenceUtil sharePreferenceUtil;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_jinglan_introduction);
		sharePreferenceUtil = new SharePreferenceUtil(
				getApplicationContext(),
				"saveUserTeacher");
		// Writes "no" to the first-launch flag of the "saveUserTeacher" store each time the screen
		// opens.
		sharePreferenceUtil.setIsFirstIn("no");
		mCallButton = (Button)findViewById(R.id.CallButton);
		mCallButton.setOnClickListener(this);
		back=(ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);
	}
	
	@Override
	public void onSuccess(int method, Object obj) {
	        switch (method) {
	            case 2:
	                ChangePwd login = (ChangePwd) obj;
	                // An error flag of "1" shows the server's own message. Otherwise the result
	                // code chooses between failure ("0") and success ("1"), and only success
	                // closes the screen.
	                if ("1".equals(login.getError())) {
	                    Toast.makeText(getApplicationContext(), login.getMsg(), Toast.LENGTH_SHORT).show();
	                } else {
	                	if("0".equals(login.getResult().getCode())){
	                		Toast.makeText(getApplicationContext(), "抱歉，修改失败", Toast.LENGTH_SHORT).show();
	                	}
	                	else if("1".equals(login.getResult().getCode())){
	                		Toast.makeText(getApplicationContext(), "注册成功", Toast.LENGTH_SHORT).show();
	                		finish();
	                	}
	                	
	                }
	                break;
	                
	           

	            default:
	                break;
	        }
		
	}

	@Override
	public void onError(int method, int statusCode) {
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.CallButton://需要添加拨号权限
			Uri telUri = Uri.parse("tel:"+"4000000000");
			// ACTION_CALL places the call straight away, whereas ACTION_DIAL would only open the
			// dialer with the number filled in.
			Intent intent = new Intent(Intent.ACTION_CALL, telUri);
			startActivity(intent);
			break;
		default:
			break;
		}
		
	}
	
	
}
