/*
 * Renders a table whose rows are the spec names taken from the map's keys and whose three columns
 * are the first three model names in xinghao; each cell shows the map's value for that spec and
 * model. Tapping a cell opens KuCunActivity for that model, the voltage given at construction and
 * the row's spec. The row keys are captured once in the constructor, so refresh changes only the
 * columns, while clear empties both the map and the key list.
 */
package com.kn.jldl_app.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.kn.jldl_app.common.utils.MyViewHolder;
import com.kn.jldl_app.ui.KuCunActivity;
import com.kn.jldl_app.ui.PriceFragment;
import com.kn.jldl_app.ui.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class PriceAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	private PriceFragment mContext;
	/**
	 * Keyed by spec name, then by model name, to the text shown in a cell; the caller's map is
	 * held by reference, so clear empties it for the caller too.
	 */
	private Map<String, Map<String, String>> mList = new HashMap<String, Map<String, String>>();
	private List<String> key = new ArrayList<String>();
	private List<String> xinghao = new ArrayList<String>();
	private String  dianya;

	// 构造
	public PriceAdapter(Context context, PriceFragment mAty,
			Map<String, Map<String, String>> map, List<String> xinghao_List,String dianya) {
		this.mInflater = LayoutInflater.from(context);
		mContext = mAty;
		this.mList = map;
		this.xinghao = xinghao_List;
		this.dianya =dianya;
		
		// Row order is the map's iteration order at this moment; entries added to the map later do
		// not become rows.
		Iterator<Entry<String, Map<String, String>>> it = mList.entrySet()
				.iterator();
		while (it.hasNext()) {
			Entry<String, Map<String, String>> entry = it.next();
			key.add(entry.getKey().toString());
		}
	}

	public void refresh(ArrayList<String> arrayList) {
		xinghao = arrayList;
		notifyDataSetChanged();
	}

	public int getCount() {
		return key.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public void clear() {
		mList.clear();
		key.clear();
		notifyDataSetChanged();

	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		MyViewHolder holder = new MyViewHolder();
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_main_price_item, null);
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
		// Needs at least three model names in xinghao. A missing value leaves the cell blank: with
		// map {"3x95": {"YJV": "120"}} and models YJV, YJV22, NH, the row reads 3x95, 120, blank,
		// blank.
		if(mList.get(key.get(position)).get(xinghao.get(0)) !=null)
		{
			holder.price__YJV.setText(mList.get(key.get(position)).get(xinghao.get(0)));
		}else
		{
			holder.price__YJV.setText("");
		}
		if(mList.get(key.get(position)).get(xinghao.get(1)) !=null)
		{
		holder.price__YJV22
				.setText(mList.get(key.get(position)).get(xinghao.get(1)));
		}else
		{
			holder.price__YJV22.setText("");
		}
		if(mList.get(key.get(position)).get(xinghao.get(2)) !=null)
		{
		holder.price__NH
				.setText(mList.get(key.get(position)).get(xinghao.get(2)));
		}
		else
		{
			holder.price__NH.setText("");
		}

		// One listener per row is shared by the three cells; onClick tells the column apart by the
		// clicked view's id and reads the model name from xinghao at tap time, so a refresh in
		// between changes which model is opened.
		ItemListener itemListener = new ItemListener(position);
		holder.price__YJV.setOnClickListener(itemListener);
		holder.price__YJV22.setOnClickListener(itemListener);
		holder.price__NH.setOnClickListener(itemListener);

		return convertView;
	}

	class ItemListener implements OnClickListener {
		private int m_position;

		ItemListener(int pos) {
			m_position = pos;
		}

		public void onClick(View v) {
			Intent intent = new Intent();
			switch (v.getId()) {
			case R.id.price__YJV:
				Intent myIntent = new Intent(mContext.getActivity(),
						KuCunActivity.class);
				myIntent.putExtra("productType", xinghao.get(0));
				myIntent.putExtra("Voltage", dianya);
				myIntent.putExtra("specName",
						key.get(m_position));
				mContext.getActivity().startActivity(myIntent);
				break;
			case R.id.price__YJV22:
				Intent myIntent1 = new Intent(mContext.getActivity(),
						KuCunActivity.class);
				myIntent1.putExtra("productType", xinghao.get(1));
				myIntent1.putExtra("Voltage", dianya);
				myIntent1.putExtra("specName",
						key.get(m_position));
				mContext.getActivity().startActivity(myIntent1);
				break;
			case R.id.price__NH:
				Intent myIntent2 = new Intent(mContext.getActivity(),
						KuCunActivity.class);
				myIntent2.putExtra("productType", xinghao.get(2));
				myIntent2.putExtra("Voltage", dianya);
				myIntent2.putExtra("specName",
						key.get(m_position));
				mContext.getActivity().startActivity(myIntent2);
				break;
			default:
				break;
			}
		}
		}

}
