/*
 * Lists brand names as numbered rows, each with a submit button that reports its row position to
 * the listener set through setTouchTjItem. getView writes the ordinal label and the brand, then
 * attaches a fresh click listener bound to that position, so recycled rows report the position
 * they now show.
 */
package com.kn.jldl_app.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.kn.jldl_app.common.utils.MyViewHolder;
import com.kn.jldl_app.ui.R;

import java.util.List;

public class OrderppAdapter extends BaseAdapter {

	public onTouchTjItem tjitemlistener;// 自定义借口

	private LayoutInflater mInflater = null;
	private List<String> mList;

	@SuppressWarnings("unchecked")
	public OrderppAdapter(Context context, List<String> _mlist) {
		mInflater = LayoutInflater.from(context);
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

		MyViewHolder holder = null;

		if (convertView == null) {

			holder = new MyViewHolder();

			convertView = mInflater.inflate(R.layout.list_main_odpp_item, null);

			holder.ppnumber = (TextView) convertView.findViewById(R.id.ddnum);// 序号
			holder.ppname = (TextView) convertView.findViewById(R.id.ddppgs);// 品牌
			holder.tjiao = (TextView) convertView.findViewById(R.id.tjiaobtn);// 提交

			convertView.setTag(holder);
		} else {
			holder = (MyViewHolder) convertView.getTag();
		}

		// The ordinal is one-based: position 0 shows 第 1 个为.
		holder.ppnumber.setText("第 " + (position + 1) + " 个为");

		holder.ppname.setText(mList.get(position));

		// ---------添加点击事件----------//
		tjItemListener tjClick = new tjItemListener(position);
		// A new listener on each bind replaces the old one, so a recycled row cannot report the
		// position it showed before.
		holder.tjiao.setOnClickListener(tjClick);

		return convertView;

	}

	// -----------------item添加点击事件--------------------//
	private class tjItemListener implements View.OnClickListener {

		private int tjm_position;

		tjItemListener(int i) {
			this.tjm_position = i;
		}

		@Override
		public void onClick(View v) {

			switch (v.getId()) {
			case R.id.tjiaobtn:

				// Called without a null check, so setTouchTjItem must run before the first button
				// press.
				tjitemlistener.getTjItemnum(tjm_position);

				break;

			}
		}

	}

	// -----------------自定义借口--------------------//
	public interface onTouchTjItem {
		/**
		 * Receives the zero-based position of the row whose button was pressed.
		 */
		void getTjItemnum(int position);
	}

	public void setTouchTjItem(onTouchTjItem ontouchtj) {
		tjitemlistener = ontouchtj;
	}

}
