/*
 * Backs a list of TsMsgRslt1 messages, showing each row's title and time in black when
 * getIs_yue_du() is 0 and in light gray otherwise. The adapter keeps the caller's list itself, not
 * a copy. So clear, scfunc and addlv change that shared list and then call notifyDataSetChanged to
 * redraw. Row views are recycled, with their child views cached in a MyViewHolder kept in the
 * view's tag.
 */
package com.kn.jldl_app.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kn.jldl_app.activity.TsMsgActivity;
import com.kn.jldl_app.common.utils.MyViewHolder;
import com.kn.jldl_app.json.bean.TsMsgRslt1;
import com.kn.jldl_app.ui.R;

import java.util.List;

public class TsMsgAdapter extends BaseAdapter {

	private LayoutInflater mInflater = null;
	private List<TsMsgRslt1> mList;
	private TsMsgActivity mContext;
	private int mm_position;

	public TsMsgAdapter(Context context, TsMsgActivity context1,
			List<TsMsgRslt1> _mlist) {
		mInflater = LayoutInflater.from(context);
		mContext = context1;
		mList = _mlist;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position, not the bean, so callers that need message data must index
		// the list themselves.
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

	/**
	 * Removes by index. An index outside 0 to size-1 makes List.remove throw
	 * IndexOutOfBoundsException before any redraw.
	 */
	public void scfunc(int pitem) {
		mList.remove(pitem);
		notifyDataSetChanged();
	}

	public void addlv(List<TsMsgRslt1> _mLv) {
		mList.addAll(_mLv);
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// This fresh holder is only kept for new rows; recycled rows replace it with the one
		// stored in their tag.
		MyViewHolder holder = new MyViewHolder();
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_tsmsg_item, null);
			holder.tsmsgrlyt = (RelativeLayout) convertView
					.findViewById(R.id.tsmsgrlyt);
			holder.tsmsgbttxt = (TextView) convertView
					.findViewById(R.id.tsmsgbttxt);
			holder.tsmsgtime = (TextView) convertView
					.findViewById(R.id.tsmsgtime);
			convertView.setTag(holder);
		} else {
			holder = (MyViewHolder) convertView.getTag();
		}
		holder.tsmsgbttxt.setText(mList.get(position).getBiao_ti());
		holder.tsmsgtime.setText(mList.get(position).getShi_jian());
		// Both branches set a color because a recycled row would otherwise keep the previous
		// message's color.
		if (mList.get(position).getIs_yue_du() == 0) {
			holder.tsmsgbttxt.setTextColor(Color.BLACK);
			holder.tsmsgtime.setTextColor(Color.BLACK);
		} else {
			holder.tsmsgbttxt.setTextColor(Color.LTGRAY);
			holder.tsmsgtime.setTextColor(Color.LTGRAY);
		}
		return convertView;
	}

	class ItemListener implements View.OnClickListener {
		private int m_position;

		ItemListener(int pos) {
			m_position = pos;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {

			default:
				break;
			}

		}
	}
}
