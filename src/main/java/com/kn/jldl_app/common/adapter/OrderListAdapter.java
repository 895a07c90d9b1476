package com.kn.jldl_app.common.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.MyViewHolder;
import com.kn.jldl_app.json.bean.OrderDele;
import com.kn.jldl_app.json.bean.OrderListResult;
import com.kn.jldl_app.ui.OrderListActivity;
import com.kn.jldl_app.ui.PayActivity;
import com.kn.jldl_app.ui.PaytuikuanActivity;
import com.kn.jldl_app.ui.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * One row per order, with delete, pay and refund actions. It is also the listener for the delete
 * request's result.
 */
public class OrderListAdapter extends BaseAdapter implements
		ApiAsyncTask.ApiRequestListener {

	private LayoutInflater mInflater = null;
	private OrderListActivity mContext;
	private List<OrderListResult> mList;
	/**
	 * Index of the row whose delete was confirmed. onSuccess removes that row.
	 */
	private int mm_position;

	public OrderListAdapter(Context context, OrderListActivity activity,
			List<OrderListResult> list) {
		this.mInflater = LayoutInflater.from(context);
		this.mContext = activity;
		this.mList = list;

	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void clear() {
		mList.clear();
		this.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyViewHolder holder = new MyViewHolder();
		if (convertView == null) {

			convertView = mInflater
					.inflate(R.layout.list_main_order_list_item, null);

			holder.order_list__bh = (TextView) convertView
					.findViewById(R.id.order_list__bh);
			holder.order_list__zhuangtai = (TextView) convertView
					.findViewById(R.id.order_list__zhuangtai);
			holder.order_list__jine = (TextView) convertView
					.findViewById(R.id.order_list__jine);
			holder.order_list__time = (TextView) convertView
					.findViewById(R.id.order_list__time);
			holder.order_list__addtime = (TextView) convertView
					.findViewById(R.id.order_list__addtime);
			holder.order_list__paystate = (TextView) convertView
					.findViewById(R.id.order_list__paystate);
			holder.order_list__payment = (TextView) convertView
					.findViewById(R.id.order_list__payment);
			holder.order_list__addtime = (TextView) convertView
					.findViewById(R.id.order_list__addtime);
			holder.order_list__pay = (TextView) convertView
					.findViewById(R.id.tV_pay);
			holder.order_list__tuikuan = (TextView) convertView
					.findViewById(R.id.tV_tuikuan);
			holder.delete_order=(TextView) convertView.findViewById(R.id.delete_order);
			holder.order_list__hastk=(TextView) convertView.findViewById(R.id.tV_hastk);
			holder.order_yfdj=(TextView) convertView.findViewById(R.id.yfdj_pay);
			holder.order_tktime=(TextView) convertView.findViewById(R.id.tksj_pay);
			holder.order_tktime_zhi=(TextView) convertView.findViewById(R.id.order_tk__time);
			convertView.setTag(holder);

		} else {
			holder = (MyViewHolder) convertView.getTag();

		}

		// Status codes "0" to "3" set the status text. Any other code clears it. The delete
		// visibility set here is overwritten by the trade-type block below.
		String orderStatus = mList.get(position).getOrderStatus();
		if ("0".equals(orderStatus)) {
			holder.order_list__zhuangtai.setText("\u4f18\u60e0\u7533\u8bf7\u4e2d");
			holder.delete_order.setVisibility(View.VISIBLE);
		} else if ("1".equals(orderStatus)) {

			holder.order_list__zhuangtai.setText("\u5f85\u53d1\u8d27");
			holder.delete_order.setVisibility(View.VISIBLE);
		} else if ("2".equals(orderStatus)) {
			holder.order_list__zhuangtai.setText("\u5df2\u53d1\u8d27");
			holder.delete_order.setVisibility(View.GONE);
		} else if ("3".equals(orderStatus)) {
			holder.order_list__zhuangtai.setText("\u5df2\u786e\u8ba4\u6536\u8d27");
			holder.delete_order.setVisibility(View.GONE);
		} else {
			holder.delete_order.setVisibility(View.GONE);
			holder.order_list__zhuangtai.setText("");
		}
		holder.order_list__bh.setText(mList.get(position).getOrderNO());
		DecimalFormat format = new DecimalFormat(".0");
		// getTotalPrice must parse as a float, or getView throws here.
		format.format(Float.parseFloat(mList.get(position).getTotalPrice()));

		holder.order_list__jine
				.setText("\uffe5" + mList.get(position).getTotalPrice() + "\u5143");
		holder.order_list__time.setText(mList.get(position).getConfirmDate());
		holder.order_list__addtime.setText(mList.get(position)
				.getPurchaseDate());
		holder.order_list__paystate
				.setText(mList.get(position).getTradetype());
		
		
		// The order of the blocks matters. The trade-type check overrides the status visibility,
		// and a refund number below overrides both. A trade type with this suffix shows the refund
		// button and hides pay and delete. Any other trade type shows pay and delete.
		if(holder.order_list__paystate.getText().toString().endsWith("\u5fae\u4fe1\u652f\u4ed8")){
			holder.delete_order.setVisibility(View.INVISIBLE);
			holder.order_list__pay.setVisibility(View.INVISIBLE);
			holder.order_list__tuikuan.setVisibility(View.VISIBLE);
			holder.order_list__hastk.setVisibility(View.INVISIBLE);
		}else{
			holder.delete_order.setVisibility(View.VISIBLE);
			holder.order_list__pay.setVisibility(View.VISIBLE);
			holder.order_list__tuikuan.setVisibility(View.INVISIBLE);
			holder.order_list__hastk.setVisibility(View.INVISIBLE);
		}
		
		
		
		// An empty or null amount is shown as zero with the same prefix and suffix.
		if (TextUtils.isEmpty(mList.get(position).getAmountToPay())) {
			holder.order_list__payment.setText("\uffe50" + "\u5143");
		} else {
			holder.order_list__payment.setText("\uffe5"
					+ mList.get(position).getAmountToPay() + "\u5143");
		}

		// getRefundApplyText must not be null. Text of 4 or more characters replaces the status
		// text, and shorter text leaves it unchanged.
		String order_tk=mList.get(position).getRefundApplyText();
		if(order_tk.length()>=4){
			holder.order_list__zhuangtai.setText(order_tk);
		}
		
		
		
		
		// A refund number wins over the earlier blocks. It shows delete and the refunded marker,
		// hides pay and refund, and switches the amount label. It also shows the refund money and
		// date and replaces the status text.
		if(TextUtils.isEmpty(mList.get(position).getRefundNo())){
			holder.order_yfdj.setText("\u9884\u4ed8\u5b9a\u91d1\uff1a");
			holder.order_tktime.setVisibility(View.INVISIBLE);
			holder.order_tktime_zhi.setVisibility(View.INVISIBLE);
		}else{
			holder.delete_order.setVisibility(View.VISIBLE);
			holder.order_list__pay.setVisibility(View.INVISIBLE);
			holder.order_list__tuikuan.setVisibility(View.INVISIBLE);
			holder.order_list__hastk.setVisibility(View.VISIBLE);
			holder.order_yfdj.setText("\u9000\u6b3e\u91d1\u989d\uff1a");
			holder.order_list__payment.setText("\uffe5"+ mList.get(position).getRefundMoney()+"\u5143");
			holder.order_tktime.setVisibility(View.VISIBLE);
			holder.order_tktime_zhi.setVisibility(View.VISIBLE);
			holder.order_tktime_zhi.setText(mList.get(position).getRefundDate());
			holder.order_list__zhuangtai.setText("\u5df2\u9000\u6b3e");
		}
		
	
		// A new listener per bind captures this row's position, so a recycled view acts on the row
		// it now shows.
		ItemListener listener = new ItemListener(position);

		holder.delete_order.setOnClickListener(listener);
		holder.order_list__pay.setOnClickListener(listener);
		holder.order_list__tuikuan.setOnClickListener(listener);

		return convertView;
	}

	class ItemListener implements View.OnClickListener {
		private int m_position;

		ItemListener(int pos) {
			m_position = pos;
		}

		@Override
		public void onClick(View v) {
			final Intent myIntent = new Intent();
			MyViewHolder holder = new MyViewHolder();
			switch (v.getId()) {

			case R.id.delete_order:
				// Deletion needs confirmation. Only the positive button records the position and
				// sends the request. The list changes later, in onSuccess.
				new AlertDialog.Builder(mContext)
				.setTitle("\u5220\u9664").setMessage("\u786e\u5b9a\u5220\u9664\u5417\uff1f")
						.setPositiveButton("\u662f", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {
								mm_position=m_position;
								HomeAPI.delet_order(mContext,OrderListAdapter.this, mList.get(m_position).getOrderID());
							}
						})
						.setNegativeButton("\u5426",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {
										dialog.cancel();
									}
								}).show();
				break;
			case R.id.tV_pay:
				myIntent.setClass(mContext, PayActivity.class);
				// Both target activities receive the order id under the "orderID" extra.
				myIntent.putExtra("orderID", mList.get(m_position).getOrderID());
				mContext.startActivity(myIntent);
				break;

			case R.id.tV_tuikuan:
				myIntent.setClass(mContext, PaytuikuanActivity.class);
				myIntent.putExtra("orderID", mList.get(m_position).getOrderID());
				mContext.startActivity(myIntent);
				break;
			}
		}
	}

	@Override
	public void onSuccess(int method, Object object) {
		switch (method) {
		
		// Only method 23 is handled, and its result is cast to OrderDele. Other methods are
		// ignored.
		case 23:
			
			OrderDele jdlogin=(OrderDele)object;
			// An empty or null error counts as success. The row is then removed locally without
			// reloading the list.
			if(TextUtils.isEmpty(jdlogin.getError())||jdlogin.getError()==null){
				Toast.makeText(mContext, "\u5220\u9664\u6210\u529f", Toast.LENGTH_SHORT).show();
				mList.remove(mm_position);
				notifyDataSetChanged();
			}else{
				Toast.makeText(mContext,jdlogin.getError(), Toast.LENGTH_SHORT).show();	
			}
			break;
		}
	}

	@Override
	public void onError(int method, int statusCode) {
		

	}

}
