/*
 * Binds order detail rows into the list_main_ddxq_item layout, one row per OrderDetailRslt2 in the
 * list handed to the constructor. The isnum value fixed at construction picks which fields fill
 * the first columns: 0 shows model, spec, voltage and length, and 1 shows series, name, spec and
 * quantity. Unit, subtotal, weight, production code and goods status are filled the same way in
 * both modes, with a dash for an empty code or status. Views are looked up once per inflated row
 * and reused through a MyViewHolder tag.
 */
package com.kn.jldl_app.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.kn.jldl_app.common.utils.MyViewHolder;
import com.kn.jldl_app.json.bean.OrderDetailRslt2;
import com.kn.jldl_app.ui.R;

import java.util.List;

public class OrderDetailAdapter extends BaseAdapter {

	private LayoutInflater mInflater = null;
	private List<OrderDetailRslt2> mList;

	/**
	 * Column mode read in getView. Only 0 and 1 fill the model, spec, voltage, quantity and price
	 * columns; any other value leaves them as the recycled row had them.
	 */
	private int isddnum;

	@SuppressWarnings("unchecked")
	public OrderDetailAdapter(Context context, List<OrderDetailRslt2> _mlist, int isnum) {
		mInflater = LayoutInflater.from(context);
		this.mList = _mlist;
		this.isddnum = isnum;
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

	/**
	 * Empties the caller's own list, because the adapter keeps the reference it was given, then
	 * redraws.
	 */
	public void clear() {
		mList.clear();
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		MyViewHolder holder = null;

		if (convertView == null) {

			holder = new MyViewHolder();

			convertView = mInflater.inflate(R.layout.list_main_ddxq_item, null);

			holder.xqxhao = (TextView) convertView.findViewById(R.id.xqxhao);// 1 型号
			holder.xqgge = (TextView) convertView.findViewById(R.id.xqgge);// 2 名称 规格
			holder.xqdya = (TextView) convertView.findViewById(R.id.xqdya);// 3 电压 N
			holder.xqdwei = (TextView) convertView.findViewById(R.id.xqdwei);// 4 单位
			holder.xqdjia = (TextView) convertView.findViewById(R.id.xqdjia);// 5 单价
			holder.xqsliang = (TextView) convertView.findViewById(R.id.xqsliang);// 6 数量
			holder.xqxji = (TextView) convertView.findViewById(R.id.xqxji);// 7 小计
			holder.xqzzhong = (TextView) convertView.findViewById(R.id.xqzzhong);// 8 总重
			holder.xqbhao = (TextView) convertView.findViewById(R.id.xqbhao);// 9 编号
			holder.xqztai = (TextView) convertView.findViewById(R.id.xqztai);// 10 状态

			convertView.setTag(holder);
		} else {
			holder = (MyViewHolder) convertView.getTag();
		}

		holder.xqdwei.setText(mList.get(position).getDanwei());

		switch (isddnum) {
		case 0:
			holder.xqxhao.setText(mList.get(position).getXinghao());
			holder.xqgge.setText(mList.get(position).getGuige());
			holder.xqdya.setText(mList.get(position).getDianya());
			holder.xqsliang.setText(mList.get(position).getMishu());
			// Concatenation with an empty string turns the value into text, so setText gets a
			// String whatever the getter's type.
			holder.xqdjia.setText(mList.get(position).getShigongjia() + "");

			break;
		case 1:
			holder.xqxhao.setText(mList.get(position).getXilie());
			holder.xqgge.setText(mList.get(position).getMingcheng());
			holder.xqdya.setText(mList.get(position).getGuige());
			holder.xqsliang.setText(mList.get(position).getShuliang() + "");
			holder.xqdjia.setText(mList.get(position).getShigongjia() + "");

			break;

		default:
			break;
		}

		holder.xqxji.setText(mList.get(position).getXiaoji() + "");
		holder.xqzzhong.setText(mList.get(position).getZhongliang() + "");

		// An empty or null production code shows a dash, so a recycled row never keeps the
		// previous row's code.
		if (!TextUtils.isEmpty(mList.get(position).getShengchanbianma())) {
			holder.xqbhao.setText(mList.get(position).getShengchanbianma());
		} else {
			holder.xqbhao.setText("—");
		}

		if (!TextUtils.isEmpty(mList.get(position).getHuopinzhuangtai())) {
			holder.xqztai.setText(mList.get(position).getHuopinzhuangtai());
		} else {
			holder.xqztai.setText("—");
		}

		return convertView;

	}

}
