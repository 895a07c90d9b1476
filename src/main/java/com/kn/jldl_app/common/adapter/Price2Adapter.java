/*
 * Shows a grid in which each row key is an outer key of mList. The three columns are looked up in
 * that row's inner map by xinghao entries 0, 1 and 2. Row keys are copied once, in the
 * constructor, in the map's iteration order, which HashMap does not fix. Tapping a column opens
 * KuCunActivity with that column's xinghao entry, the dianya value and the row key.
 */
package com.kn.jldl_app.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.kn.jldl_app.common.utils.MyViewHolder;
import com.kn.jldl_app.ui.KuCunActivity;
import com.kn.jldl_app.ui.Price2Fragment;
import com.kn.jldl_app.ui.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Price2Adapter extends BaseAdapter {

	private LayoutInflater mInflater = null;
	private Price2Fragment mContext;
	/**
	 * The outer key is the row label; the inner map goes from an xinghao entry to the cell text.
	 */
	private Map<String, Map<String, String>> mList = new HashMap<String, Map<String, String>>();
	/**
	 * Must hold at least three entries, since getView and the click handler read indices 0 to 2.
	 */
	private List<String> xinghao = new ArrayList<String>();
	private List<String> key = new ArrayList<String>();
	private String dianya;

	public Price2Adapter(Context context, Price2Fragment activity,
			Map<String, Map<String, String>> list, List<String> xinghao_List,
			String dianya) {
		this.mInflater = LayoutInflater.from(context);
		this.mContext = activity;
		this.mList = list;
		this.xinghao = xinghao_List;
		this.dianya = dianya;
		// Rows come only from here, so later changes to the map or calls to refresh() neither add
		// nor remove rows.
		Iterator iter = mList.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			key.add(entry.getKey().toString());
		}

	}

	/**
	 * Swaps the column keys only; the rows stay the same.
	 */
	public void refresh(ArrayList<String> datas) {
		this.xinghao = datas;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return key.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Clears the caller's map along with the row keys, leaving zero rows.
	 */
	public void clear() {
		mList.clear();
		key.clear();
		this.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyViewHolder holder = new MyViewHolder();
		if (convertView == null) {

			convertView = mInflater
					.inflate(R.layout.list_main_price_item, null);

			holder.price__gg = (TextView) convertView
					.findViewById(R.id.price_gg);
			holder.price__YJV = (TextView) convertView
					.findViewById(R.id.price__YJV);
			holder.price__YJV22 = (TextView) convertView
					.findViewById(R.id.price__YJV22);
			holder.price__NH = (TextView) convertView
					.findViewById(R.id.price__NH);

			convertView.setTag(holder);

		} else {
			holder = (MyViewHolder) convertView.getTag();

		}

		holder.price__gg.setText(key.get(position));

		// A missing inner entry shows as an empty cell. Example: mList {"A": {"YJV": "120"}} with
		// xinghao ["YJV", "YJV22", "NH"] gives row "A" with "120" in the first column and the
		// other two empty.
		if (mList.get(key.get(position)).get(xinghao.get(0)) != null) {
			holder.price__YJV.setText(mList.get(key.get(position)).get(
					xinghao.get(0)));
		} else {
			holder.price__YJV.setText("");

		}

		if (mList.get(key.get(position)).get(xinghao.get(1)) != null) {
			holder.price__YJV22.setText(mList.get(key.get(position)).get(
					xinghao.get(1)));
		} else {
			holder.price__YJV22.setText("");

		}

		if (mList.get(key.get(position)).get(xinghao.get(2)) != null) {
			holder.price__NH.setText(mList.get(key.get(position)).get(
					xinghao.get(2)));
		} else {
			holder.price__NH.setText("");

		}

		// A new listener on each bind ties the three cells to the current row; the row itself gets
		// no listener.
		final ItemListener listener = new ItemListener(position);

		holder.price__YJV.setOnClickListener(listener);
		holder.price__YJV22.setOnClickListener(listener);
		holder.price__NH.setOnClickListener(listener);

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
			switch (v.getId()) {
			case R.id.price__YJV:
				// The fragment's activity serves as both the intent context and the launcher, so a
				// click needs the fragment still attached, since getActivity() returns null
				// otherwise.
				myIntent.setClass(mContext.getActivity(), KuCunActivity.class);
				myIntent.putExtra("productType", xinghao.get(0));
				myIntent.putExtra("Voltage", dianya);
				myIntent.putExtra("specName", key.get(m_position));
				mContext.getActivity().startActivity(myIntent);
				break;

			case R.id.price__YJV22:
				myIntent.setClass(mContext.getActivity(), KuCunActivity.class);
				myIntent.putExtra("productType", xinghao.get(1));
				myIntent.putExtra("Voltage", dianya);
				myIntent.putExtra("specName", key.get(m_position));
				mContext.getActivity().startActivity(myIntent);
				break;

			case R.id.price__NH:
				myIntent.setClass(mContext.getActivity(), KuCunActivity.class);
				myIntent.putExtra("productType", xinghao.get(2));
				myIntent.putExtra("Voltage", dianya);
				myIntent.putExtra("specName", key.get(m_position));
				mContext.getActivity().startActivity(myIntent);
				break;
			}
		}
	}

}
