/*
 * Looks up an anti-counterfeit code. The query button sends the trimmed text through
 * HomeAPI.get_Fangwei, and the scan image opens CaptureActivity. The method 27 reply's error code
 * picks the outcome: success opens AgentList2Activity with the reply's msg as the "url" extra, and
 * anything else shows msg as a toast. onError is empty, so request failures give no feedback.
 */
package com.kn.jldl_app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.json.bean.Fangwei;
import com.zxing.activity.CaptureActivity;

public class FangweiActivity extends Activity implements View.OnClickListener,  ApiAsyncTask.ApiRequestListener{
	private static final String TAG = "FangweiActivity";
	private EditText mEditTextFang;
	private Button mButtonCha;
	private ImageView mTextViewSao;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhenwei);
		mTextViewSao = (ImageView) findViewById(R.id.ImageViewSao);
		mTextViewSao.setOnClickListener(this);
		mEditTextFang = (EditText) findViewById(R.id.editTextWei);
		mButtonCha = (Button) findViewById(R.id.button_Cha);
		mButtonCha.setOnClickListener(this);
	}
	
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_around:
			finish();
			break;
		case R.id.button_Cha:
			//查询网络
			String aString = mEditTextFang.getText().toString().trim();
			HomeAPI.get_Fangwei(this, this, aString);
			break;
		case R.id.ImageViewSao:
			//扫描二维码界面
			Intent intent = new Intent();
			intent.setClass(this, CaptureActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		case 27:
			Fangwei  fangwei = (Fangwei) obj;
			Log.e(TAG, fangwei.getErrorCode());
			// Uses endsWith rather than equals, so any code whose last character is "0" counts as
			// success: "0" and "10" both open the page, while "1" shows a toast.
			if(fangwei.getErrorCode().endsWith("0")){
				Intent intent = new Intent();
				intent.setClass(FangweiActivity.this,AgentList2Activity.class);
				// On success the reply's msg field carries the page address that
				// AgentList2Activity loads; on failure the same field carries the text shown to
				// the user.
				intent.putExtra("url", fangwei.getMsg());
				startActivity(intent);
			}else{
				Toast.makeText(FangweiActivity.this.getApplicationContext(), fangwei.getMsg(), Toast.LENGTH_SHORT).show();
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
