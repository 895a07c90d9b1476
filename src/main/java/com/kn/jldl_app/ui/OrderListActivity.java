/*
 * Lists the stored user's orders. onCreate sends the order list request with the stored user id.
 * onSuccess fills the ListView and keeps each order's id and total price in two parallel lists. A
 * row click opens OrderListDetialActivity with the values at that row's position, and the back
 * image finishes the activity.
 */
package com.kn.jldl_app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.kn.jldl_app.common.adapter.OrderListAdapter;
import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.json.bean.OrderList;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends Activity implements
		AdapterView.OnItemClickListener, ApiAsyncTask.ApiRequestListener, View.OnClickListener {
	private ListView order_list;
	private OrderListAdapter adapter;
	private SharePreferenceUtil sharePreferenceUtil;
	private ImageView back;

	/**
	 * Parallel to the adapter's rows: index i holds the id and total price of result i, so
	 * onItemClick can read them by position.
	 */
	private List<String> id;
	private List<String> price;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_order_list);

		sharePreferenceUtil = new SharePreferenceUtil(
				getApplicationContext(), "saveUserTeacher");

		sharePreferenceUtil.setIsFirstIn("no");

		order_list = (ListView) findViewById(R.id.order_list);
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);
		order_list.setOnItemClickListener(this);
		// The reply comes back through onSuccess with method 9.
		HomeAPI.getOrder_list(getApplicationContext(), this,"1",sharePreferenceUtil.getId());

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		}
	}

	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		case 9:

			OrderList log = (OrderList) obj;

			// An error flag of "1" shows the server message; otherwise a missing or empty result
			// shows a no-data toast and leaves the list as it was.
			if ("1".equals(log.getError())) {
				Toast.makeText(getApplicationContext(), log.getMsg(), Toast.LENGTH_SHORT).show();
			} else {
				if (log.getResult() == null || log.getResult().size() == 0) {
					Toast.makeText(getApplicationContext(), "没有数据", Toast.LENGTH_SHORT).show();
				} else {
					
					id=new ArrayList<String>();
					price=new ArrayList<String>();
					for(int i=0;i<log.getResult().size();i++){
						id.add(log.getResult().get(i).getOrderID());
						price.add(log.getResult().get(i).getTotalPrice());
					}		
					
					adapter = new OrderListAdapter(this
							.getApplicationContext(), OrderListActivity.this,
							log.getResult());
					order_list.setAdapter(adapter);
				}
			}

			break;
		}

	}

	@Override
	public void onError(int method, int statusCode) {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		Intent myIntent = new Intent();

		myIntent = new Intent(this, OrderListDetialActivity.class);
		// Both values go to the detail screen as strings, where the price is parsed and rounded to
		// one decimal.
		myIntent.putExtra("id", this.id.get(position));
		myIntent.putExtra("price", this.price.get(position));

		startActivity(myIntent);

	}

}
