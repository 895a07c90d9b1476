/*
 * Lists either factories or areas, chosen once by numcj. Mode 0 uses the PinpaiFactoryResult list
 * and shows getMingcheng. Mode 1 uses the ZZppRslt1 list and shows the area name with the person's
 * name in brackets. Tapping a row sends its position and the mode to the onTouchcontactItem
 * listener.
 */
package com.kn.jldl_app.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kn.jldl_app.common.utils.MyViewHolder;
import com.kn.jldl_app.json.bean.PinpaiFactoryResult;
import com.kn.jldl_app.json.bean.ZZppRslt1;
import com.kn.jldl_app.ui.R;

import java.util.List;

public class HxcontactsAdapter extends BaseAdapter  {

	private LayoutInflater mInflater = null;
	@SuppressWarnings("unused")
	private Context mContext;
	private int numcj;
	private List<PinpaiFactoryResult> mList;
	private List<ZZppRslt1> mList1;

	/**
	 * 构造
	 * @param context 
	 */
	public HxcontactsAdapter(Context context,int cj,List<PinpaiFactoryResult> _mlist,List<ZZppRslt1> _mlist1) {
		mInflater = LayoutInflater.from(context);
		mContext = context;
		numcj = cj;
		mList = _mlist;
		mList1 = _mlist1;
	}

	//获取数据总数量
	@Override
	public int getCount() {
		// Any numcj other than 0 counts mList1, so only the list of the chosen mode has to be
		// non-null; for values other than 0 and 1, getView sets no text.
		return numcj == 0 ? mList.size() : mList1.size();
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

	}

	//界面加载
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		 MyViewHolder holder;
		if (convertView == null) {
			convertView =  mInflater.inflate(R.layout.list_main_hxpp_item, null);
			holder = new MyViewHolder();
			holder.hxpplyt = (LinearLayout) convertView.findViewById(R.id.hxpplyt);
			holder.hxppText = (TextView) convertView.findViewById(R.id.hxppText);
			holder.hxppText1 = (TextView) convertView.findViewById(R.id.hxppText1);
			convertView.setTag(holder);
		} else {
			holder = (MyViewHolder) convertView.getTag();
		}
		
		// One row layout serves both modes, so each bind hides the other mode's text view; area
		// "X" with name "Y" shows as "X(Y)".
		switch (numcj) {
		case 0:
			holder.hxppText.setVisibility(View.VISIBLE);
			holder.hxppText1.setVisibility(View.GONE);
			holder.hxppText.setText(mList.get(position).getMingcheng());	
			break;
		case 1:
			holder.hxppText.setVisibility(View.GONE);
			holder.hxppText1.setVisibility(View.VISIBLE);
			holder.hxppText1.setText(mList1.get(position).getArea_name()+"("+mList1.get(position).getXingming()+")");	
			break;
		}
		
		
		// A new listener captures the current position on each bind, so recycled rows report the
		// right index.
		ItemListener itemEnterChat = new ItemListener(position);
		holder.hxpplyt.setOnClickListener(itemEnterChat);

		return convertView;
	}
	
	public onTouchcontactItem contactitemlistener;
	public void setonTouchcontactItem(onTouchcontactItem contactitemlistener) {
		this.contactitemlistener = contactitemlistener;
	}

	private class ItemListener implements View.OnClickListener {
		private int m_position;

		ItemListener(int pos) {
			m_position = pos;
		}

		@Override
		public void onClick(View v) {
			Intent tt = new Intent();
			switch (v.getId()) {
			case R.id.hxpplyt:
				// The mode is passed along so the receiver knows which list the position refers
				// to; the listener is called without a null check.
				contactitemlistener.getcontactItemnum(m_position,numcj);
				break;
			}

		}

	}
	public interface onTouchcontactItem {
		public abstract void getcontactItemnum(int eships,int shoplxfgot);
	}
	
}
