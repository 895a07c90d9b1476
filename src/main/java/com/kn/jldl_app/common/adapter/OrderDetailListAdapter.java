/*
 * Shows one row per order detail item from the caller's list, filling type, spec, voltage, unit
 * price, series number, meters and subtotal from each item's getters. Row views are reused through
 * a MyViewHolder kept as the row's tag.
 */
package com.kn.jldl_app.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.kn.jldl_app.common.utils.MyViewHolder;
import com.kn.jldl_app.json.bean.OrderDetailResult;
import com.kn.jldl_app.ui.OrderListDetialActivity;
import com.kn.jldl_app.ui.R;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailListAdapter extends BaseAdapter {

	private LayoutInflater mInflater = null;
	private OrderListDetialActivity mContext;
	private List<OrderDetailResult> mList;
	private MyViewHolder holder;
	private float all_one_price;
	private float all_price;
	private List<String> price1=new ArrayList<String>();

	public OrderDetailListAdapter(Context context,
			OrderListDetialActivity activity, List<OrderDetailResult> list) {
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
		// Returns the position itself rather than the detail item.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Clears the caller's list as well, since the constructor keeps the same reference.
	 */
	public void clear() {
		mList.clear();
		this.notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A recycled row replaces this with its tagged holder, so only newly inflated rows keep
		// this instance.
		holder = new MyViewHolder();
		if (convertView == null) {

			convertView = mInflater.inflate(R.layout.list_main_order_detail_item,
					null);
			
			
			holder.order_pro_infor_xh=(TextView) convertView.findViewById(R.id.order_infor_xh);
			holder.order_pro_infor_gg=(TextView) convertView.findViewById(R.id.order_infor_gg);
			holder.order_pro_infor_dy=(TextView) convertView.findViewById(R.id.order_infor_dy);
			holder.order_pro_infor_dj=(TextView) convertView.findViewById(R.id.order_infor_dj);
			holder.order_pro_infor_xj=(TextView) convertView.findViewById(R.id.order_infor_xj);
			holder.order_pro_infor_long=(TextView) convertView.findViewById(R.id.order_infor_long);
			holder.order_pro_infor_bh=(TextView) convertView.findViewById(R.id.order_infor_bh);
			
			
			
			convertView.setTag(holder);

		} else {
			holder = (MyViewHolder) convertView.getTag();

		}

		holder.order_pro_infor_xh.setText(mList.get(position).getProductType());
		holder.order_pro_infor_gg.setText(mList.get(position).getProductSpec());
		holder.order_pro_infor_dy.setText(mList.get(position).getSupportVoltage());
		holder.order_pro_infor_dj.setText(mList.get(position).getPrice());
		holder.order_pro_infor_bh.setText(mList.get(position).getProductSeriesNo());
		holder.order_pro_infor_long.setText(mList.get(position).getMeters());
		
		
		// Meters and price must be numeric text, since Float.parseFloat throws
		// NumberFormatException otherwise and NullPointerException on null. Example: price "12.5"
		// and meters "4" set all_one_price to 50.0.
		float s1=Float.parseFloat(mList.get(position).getMeters());
		all_one_price=Float.parseFloat(mList.get(position).getPrice())*s1;
		// The subtotal shown is the item's own getXiaoji value with a fixed suffix, not the
		// product computed above.
		holder.order_pro_infor_xj.setText(mList.get(position).getXiaoji()+ "\u5143");
		

		return convertView;
	}

}
