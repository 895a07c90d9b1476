/*
 * Shows service outlets as rows with name, distance, phone and address, and turns taps on the
 * phone and address areas into outside actions. Distance reads 未知距离 when empty; otherwise it shows
 * the value with km appended. A tap on the phone area opens the dialer with the number. A tap on
 * the address area opens MyMapsActivity with the outlet name and coordinates, or shows a short
 * toast when either coordinate is empty. Each bind gives both areas new listeners holding the row
 * position, and ItemListener reads that row back from the shared list when the tap arrives.
 */
package com.kn.jldl_app.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.kn.jldl_app.activity.MyMapsActivity;
import com.kn.jldl_app.json.bean.MdlvRslt1;
import com.kn.jldl_app.ui.R;

import java.util.List;

public class QbfwsAdapter extends BaseAdapter {

	private LayoutInflater mInflater = null;
	/**
	 * Kept for starting activities and showing toasts from the click listener.
	 */
	private Context mContext;
	private List<MdlvRslt1> mList;
	private Touchhylbreturn hylbreturn;// 自定义借口

	private int mm_position;

	@SuppressWarnings("unchecked")
	public QbfwsAdapter(Context context, List<MdlvRslt1> _mlist) {
		mInflater = LayoutInflater.from(context);
		this.mContext = context;
		this.mList = _mlist;
	}

	// -----------------数据适配器--------------------//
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
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;

		if (convertView == null) {

			holder = new ViewHolder();

			convertView = mInflater.inflate(R.layout.list_qbfws_item, null);
			holder.ifwsmText = (TextView) convertView.findViewById(R.id.ifwsmText);// 名称
			holder.ifwsjlText = (TextView) convertView.findViewById(R.id.ifwsjlText);// 距离
			holder.ifwsdhtxt = (TextView) convertView.findViewById(R.id.ifwsdhtxt);// 电话号
			holder.ifwsdztxt = (TextView) convertView.findViewById(R.id.ifwsdztxt);// 地址
			holder.ifwsdhryt = (RelativeLayout) convertView.findViewById(R.id.ifwsdhryt);// 电话布局
			holder.ifwsdzryt = (RelativeLayout) convertView.findViewById(R.id.ifwsdzryt);// 地址布局

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.ifwsmText.setText(mList.get(position).getStore_name());

		if (TextUtils.isEmpty(mList.get(position).getDistance())) {
			holder.ifwsjlText.setText("未知距离");
		} else {
			// A distance of 3.2 is shown as 3.2km, with no space or rounding added.
			holder.ifwsjlText.setText(mList.get(position).getDistance() + "km");
		}

		holder.ifwsdhtxt.setText(mList.get(position).getMobile());
		holder.ifwsdztxt.setText(mList.get(position).getStore_address());

		// Both areas share one listener class, and onClick tells them apart by view id.
		holder.ifwsdhryt.setOnClickListener(new ItemListener(position));
		holder.ifwsdzryt.setOnClickListener(new ItemListener(position));

		return convertView;

	}

	// -----------------item添加点击事件--------------------//
	private class ItemListener implements View.OnClickListener {

		private int m_position;

		ItemListener(int i) {
			this.m_position = i;
		}

		@Override
		public void onClick(View v) {

			switch (v.getId()) {
			case R.id.ifwsdhryt:
				// Nothing happens for an empty number. Otherwise ACTION_DIAL opens the dialer with
				// the number filled in and does not place the call.
				if (!TextUtils.isEmpty(mList.get(m_position).getMobile())) {
					Uri telUri = Uri.parse("tel:" + mList.get(m_position).getMobile());
					Intent intentbh = new Intent(Intent.ACTION_DIAL, telUri);
					mContext.startActivity(intentbh);
				}

				break;
			case R.id.ifwsdzryt:

				// Latitude and longitude must both be non-empty; a row missing either one only
				// gets the toast.
				if (TextUtils.isEmpty(mList.get(m_position).getLat())
						|| TextUtils.isEmpty(mList.get(m_position).getLng())) {
					// 经纬度为空时无法打开地图
					Toast.makeText(mContext, "暂无地理位置信息！", Toast.LENGTH_SHORT).show();

				} else {
					Intent intentdt = new Intent(mContext, MyMapsActivity.class);
					intentdt.putExtra("cjname", mList.get(m_position).getStore_name());
					intentdt.putExtra("isdznull", 1);
					// Longitude goes under jingdu and latitude under weidu, in the string form the
					// row holds them.
					intentdt.putExtra("jingdu", mList.get(m_position).getLng());// 经度
					intentdt.putExtra("weidu", mList.get(m_position).getLat());// 纬度
					mContext.startActivity(intentdt);

				}

				break;
			}
		}

	}

	private class ViewHolder {
		TextView ifwsmText;
		TextView ifwsjlText;
		TextView ifwsdhtxt;
		TextView ifwsdztxt;

		RelativeLayout ifwsdhryt;
		RelativeLayout ifwsdzryt;

	}

	public void setTouchhylbreturn(Touchhylbreturn _hylbreturn) {
		hylbreturn = _hylbreturn;
	}

	// -----------------自定义借口--------------------//
	public interface Touchhylbreturn {
		void sendreturn(int type, String CjId);
	}

}
