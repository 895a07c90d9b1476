/*
 * Binds order summaries to list rows and turns taps on a row into new screens or a cancel request.
 * getView fills the text fields, then uses the order status, the refund reason and whichOrder to
 * decide which action buttons are visible. It then attaches one ItemListener per bind to the
 * buttons and the row. At click time the listener tells the buttons apart by view id and reads the
 * order from mList again by its stored position.
 */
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

import com.kn.jldl_app.activity.OrderDetail;
import com.kn.jldl_app.activity.PayActivity;
import com.kn.jldl_app.activity.PayTuikuanActivity;
import com.kn.jldl_app.common.utils.MyViewHolder;
import com.kn.jldl_app.json.bean.OrderListRslt1;
import com.kn.jldl_app.ui.R;

import java.util.List;

/**
 * One row per order, with cancel, pay and refund actions; a tap elsewhere on the row opens the
 * order detail. whichOrder is the order kind (0 product, 1 raw material) and is passed on to
 * every screen opened from here. Cancelling goes through the onTouchqxdd listener, which sends
 * the request.
 */
public class OrderListAdapter extends BaseAdapter {

	private LayoutInflater mInflater = null;
	private Context mContext;
	private List<OrderListRslt1> mList;
	private int whichOrder;
	private onTouchqxdd qxddlistener;

	/**
	 * Keeps the caller's list, so clear() here empties it for the caller too.
	 */
	public OrderListAdapter(Context context, List<OrderListRslt1> list, int whichOrder) {
		this.mInflater = LayoutInflater.from(context);
		this.mContext = context;
		this.mList = list;
		this.whichOrder = whichOrder;
	}

	/**
	 * The listener may stay unset; confirming a cancel then does nothing.
	 */
	public void setonTouchqxdd(onTouchqxdd qxdd) {
		this.qxddlistener = qxdd;
	}

	/**
	 * istype is the order kind (whichOrder) and orderid the id of the order to cancel.
	 */
	public interface onTouchqxdd {
		void sendDeletorder(int istype, String orderid);
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the order.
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
		// This holder is kept only for new rows; a recycled row brings its own holder back through
		// its tag.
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

		OrderListRslt1 order = mList.get(position);
		holder.order_list__bh.setText(order.getBianhao());
		holder.order_list__zhuangtai.setText(order.getDingdanzhuangtai_mingcheng());
		// The total and the deposit are shown with fixed prefix and suffix strings around the
		// order's values.
		holder.order_list__jine
				.setText("\uffe5" + order.getHeji() + "\u5143");
		holder.order_list__time.setText(order.getZhifushijian());
		holder.order_list__addtime.setText(order.getXiadanriqi());
		holder.order_list__paystate
				.setText(order.getZhifufangshi());
		holder.order_yfdj.setText("\u9884\u4ed8\u5b9a\u91d1\uff1a");
		holder.order_list__payment.setText("\uffe5"
				+ order.getYifudingjin() + "\u5143");
		// No refund date in the list data.
		holder.order_tktime.setVisibility(View.INVISIBLE);
		holder.order_tktime_zhi.setVisibility(View.INVISIBLE);

		// Status "2" (to pay) can be paid or cancelled. A product order with status "3" (paid,
		// not sent) can ask for a refund, unless a refund reason is already recorded, which
		// shows the refunded marker instead.
		String orderStatus = order.getDingdanzhuangtai();
		boolean topay = "2".equals(orderStatus);
		boolean hastk = !TextUtils.isEmpty(order.getTuikuanliyou());
		// Each visibility is set both ways on every bind, because recycled rows would otherwise
		// keep the buttons of the order shown before. Example: whichOrder 0, status "3" and no
		// refund reason show only the refund button, while whichOrder 1 with the same data shows
		// neither the refund button nor the marker.
		holder.order_list__pay.setVisibility(topay ? View.VISIBLE : View.INVISIBLE);
		holder.delete_order.setVisibility(topay ? View.VISIBLE : View.INVISIBLE);
		holder.order_list__tuikuan.setVisibility(whichOrder == 0 && "3".equals(orderStatus)
				&& !hastk ? View.VISIBLE : View.INVISIBLE);
		holder.order_list__hastk.setVisibility(hastk ? View.VISIBLE : View.INVISIBLE);

		// The listener is set again on every bind so that a recycled row's buttons act on its
		// current position, not on a former one.
		ItemListener listener = new ItemListener(position);

		holder.delete_order.setOnClickListener(listener);
		holder.order_list__pay.setOnClickListener(listener);
		holder.order_list__tuikuan.setOnClickListener(listener);
		convertView.setOnClickListener(listener);

		return convertView;
	}

	class ItemListener implements View.OnClickListener {
		/**
		 * Holds the row position at bind time; the order is looked up from mList with it on click.
		 */
		private int m_position;

		ItemListener(int pos) {
			m_position = pos;
		}

		@Override
		public void onClick(View v) {
			final Intent myIntent = new Intent();
			// Buttons are matched by id; any other view using this listener, here only the row
			// itself, falls to the default case.
			switch (v.getId()) {

			case R.id.delete_order:
				// Cancelling needs confirmation. Only the positive button sends the request.
				new AlertDialog.Builder(mContext)
				.setTitle("\u53d6\u6d88\u8ba2\u5355").setMessage("\u786e\u5b9a\u53d6\u6d88\u5417\uff1f")
						.setPositiveButton("\u662f", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {
								if (qxddlistener != null) {
									qxddlistener.sendDeletorder(whichOrder, mList.get(m_position).getId());
								}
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
				// The pay screen receives the id as "orderID" and the order kind as "cptype".
				myIntent.setClass(mContext, PayActivity.class);
				myIntent.putExtra("orderID", mList.get(m_position).getId());
				myIntent.putExtra("cptype", whichOrder);
				mContext.startActivity(myIntent);
				break;

			case R.id.tV_tuikuan:
				// The refund screen receives the same id key but takes the order kind as "istype".
				myIntent.setClass(mContext, PayTuikuanActivity.class);
				myIntent.putExtra("orderID", mList.get(m_position).getId());
				myIntent.putExtra("istype", whichOrder);
				mContext.startActivity(myIntent);
				break;

			default:
				// The row itself: the detail screen reads "orderId", the brand "ghpp" and the
				// kind "iswhichorder".
				myIntent.setClass(mContext, OrderDetail.class);
				myIntent.putExtra("orderId", mList.get(m_position).getId());
				myIntent.putExtra("ghpp", mList.get(m_position).getMingcheng());
				myIntent.putExtra("iswhichorder", whichOrder);
				mContext.startActivity(myIntent);
				break;
			}
		}
	}

}
