/*
 * Presents the order-list layout with a back image that finishes the screen. It implements the API
 * callbacks for method 9, which read an OrderList reply and report problems by toast. A method 9
 * failure reaches onError but gives the user no feedback.
 */
package com.kn.jldl_app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.kn.jldl_app.common.adapter.OrderListAdapter;
import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.json.bean.OrderList;

public class AgentListDetialActivity extends Activity implements ApiAsyncTask.ApiRequestListener, View.OnClickListener {
private ImageView back;
private OrderListAdapter adapter;
private ListView order_list;
private SharePreferenceUtil sharePreferenceUtil;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_order_list);
		// Opens the "saveUserTeacher" preferences and records the first-run flag as "no", as the
		// sibling screens do.
		sharePreferenceUtil = new SharePreferenceUtil(getApplicationContext(), "saveUserTeacher");
		sharePreferenceUtil.setIsFirstIn("no");
		order_list = (ListView) findViewById(R.id.order_list);
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);
	
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
			default :
				break;
		}
	}
	
	/**
	 * 登录成功
	 */
	private void loginSucc(){
		// Opens MainActivity, then finish removes this screen from the back stack, so pressing
		// back there does not return here.
		Intent intent = new Intent();
		intent = new Intent(AgentListDetialActivity.this, MainActivity.class);
		startActivity(intent);
		finish();
	}
	
	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		case 9:
			OrderList login = (OrderList) obj;
			// Error flag "1" shows the server's message. Otherwise only an empty result list is
			// reported, as a verification failure, and a non-empty list gets no handling.
			if ("1".equals(login.getError())) {
				Toast.makeText(getApplicationContext(), login.getMsg(), Toast.LENGTH_SHORT).show();
			} else {
				if (login.getResult().size() == 0) {
					Toast.makeText(getApplicationContext(), "抱歉，账号密码验证失败", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onError(int method, int statusCode) {
		switch (method) {
		case 9:
			break;
		default:
			break;
		}
	}

}
