/*
 * Lets the user pick one account row out of a list, with a radio button per row and a single
 * selected position held in clickPosition. Both a tap on the row and checking its radio button set
 * clickPosition and redraw the list. While binding, the row at clickPosition is checked and its
 * area id, level, sales level, display name and factory user id are sent through XzZhanghaoJk;
 * every other row is unchecked. The callback therefore fires whenever the selected row is bound,
 * not only once per selection.
 */
package com.kn.jldl_app.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.kn.jldl_app.activity.SelectZH;
import com.kn.jldl_app.common.utils.MyViewHolder;
import com.kn.jldl_app.json.bean.SelectZhaoResult1;
import com.kn.jldl_app.ui.R;

import java.util.List;

public class SelectZHAdapter extends BaseAdapter {

	public XzZhanghaoJk zhanghaojk;// 自定义借口

	private LayoutInflater mInflater = null;
	private List<SelectZhaoResult1> mList;

	/**
	 * Position of the selected row. The start value of -1 means nothing is selected, so no row
	 * sends data.
	 */
	private int clickPosition = -1;

	private SelectZH mContext;

	private int mm_position;

	private String jlzhmc;

	@SuppressWarnings("unchecked")
	public SelectZHAdapter(Context context, SelectZH context1, List<SelectZhaoResult1> _mlist) {
		mInflater = LayoutInflater.from(context);
		this.mContext = context1;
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

			convertView = mInflater.inflate(R.layout.list_xzzhao_item, null);
			holder.xzzhlyt1 = (LinearLayout) convertView.findViewById(R.id.xzzhlyt1);
			holder.radioBtn = (RadioButton) convertView.findViewById(R.id.radioBtnxz);
			holder.xzzhpptxt = (TextView) convertView.findViewById(R.id.xzzhpptxt);
			holder.xzzhareatxt = (TextView) convertView.findViewById(R.id.xzzhareatxt);
			holder.xzzhjibietxt = (TextView) convertView.findViewById(R.id.xzzhjibietxt);

			convertView.setTag(holder);
		} else {
			holder = (MyViewHolder) convertView.getTag();
		}

		holder.xzzhpptxt.setText(mList.get(position).getPinpai());
		holder.xzzhareatxt.setText(mList.get(position).getArea());

		// Level 9 rows show a sales label taken from xiaoshoujibie, 0 as 黄金销售 and 1 as 白金销售; other
		// levels show their level name.
		if ("9".equals(mList.get(position).getJibie())) {

			if (mList.get(position).getXiaoshoujibie() == 0) {
				holder.xzzhjibietxt.setText("黄金销售");
			} else if (mList.get(position).getXiaoshoujibie() == 1) {
				holder.xzzhjibietxt.setText("白金销售");
			}

		} else {
			holder.xzzhjibietxt.setText(mList.get(position).getJibie_mingcheng());
		}

		final int p = position;
		holder.radioBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

				if (isChecked) {
					clickPosition = p;
				}
				notifyDataSetChanged();
			}

		});

		// -----------------item添加点击事件--------------------//
		holder.xzzhlyt1.setOnClickListener(new xzzhItemListener(position));

		// The radio state is set from clickPosition on every bind, so a recycled row never keeps
		// the check of the row it showed before.
		if (clickPosition == position) {

			holder.radioBtn.setChecked(true);

			int xsjb;// 厂家级别 1-7:黄牌1,2,3 金牌5,6,7 标准级别 8:无 黄金级别：9

			// getJibie must hold an integer string here, because parseInt throws on anything else.
			// Level 9 passes xiaoshoujibie as xsjb and any other level passes 2: level 9 with
			// sales level 1 gives 1, and level 3 gives 2.
			if (Integer.parseInt(mList.get(clickPosition).getJibie()) == 9) {// 黄金
				xsjb = mList.get(clickPosition).getXiaoshoujibie();

			} else {
				xsjb = 2;
			}

			if ("9".equals(mList.get(clickPosition).getJibie())) {

				if (mList.get(clickPosition).getXiaoshoujibie() == 0) {
					jlzhmc = mList.get(clickPosition).getPinpai() + " " + mList.get(clickPosition).getArea() + " "
							+ "黄金销售";
				} else if (mList.get(clickPosition).getXiaoshoujibie() == 1) {
					jlzhmc = mList.get(clickPosition).getPinpai() + " " + mList.get(clickPosition).getArea() + " "
							+ "白金销售";
				}
			} else {
				// The name joins brand, area and label with spaces; for example, brand A in area B
				// with level name C gives A B C.
				jlzhmc = mList.get(clickPosition).getPinpai() + " " + mList.get(clickPosition).getArea() + " "
						+ mList.get(clickPosition).getJibie_mingcheng();
			}

			// Called without a null check, so setZhanghaojk must run before any row is selected.
			zhanghaojk.sendStr(mList.get(clickPosition).getArea_id(), mList.get(clickPosition).getJibie(), xsjb,
					jlzhmc, mList.get(clickPosition).getChangjia_user_id());
		} else {
			holder.radioBtn.setChecked(false);
		}

		return convertView;

	}

	// -----------------item添加点击事件--------------------//
	private class xzzhItemListener implements View.OnClickListener {

		private int xzzh_position;

		xzzhItemListener(int i) {
			this.xzzh_position = i;
		}

		@Override
		public void onClick(View v) {

			switch (v.getId()) {
			case R.id.xzzhlyt1:

				clickPosition = xzzh_position;
				notifyDataSetChanged();

				break;

			}
		}

	}

	// -----------------自定义接口--------------------//
	public interface XzZhanghaoJk {
		void sendStr(String areaId, String jibie, int xsjb, String jlzhmc, String changjiaUserId);
	}

	public void setZhanghaojk(XzZhanghaoJk xzzhjk) {
		zhanghaojk = xzzhjk;
	}

}
