package com.kn.jldl_app.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.kn.jldl_app.json.bean.DqdqkcRslt1;
import com.kn.jldl_app.ui.R;

import java.util.List;

/**
 * Stock rows of one region list: spec, production code, length with unit, note. A row that
 * carries a region name (getQtdqmci) starts a new region. In mode 1 every row has a check box,
 * and each change is reported through KcContentFunc.
 */
public class KucunAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private List<DqdqkcRslt1> mList;
	private int kcmode;
	private boolean[] checked;
	private KcContentFunc kcfunc;

	/**
	 * isType (0 product, 1 raw material) does not change the rows.
	 */
	public KucunAdapter(Context context, List<DqdqkcRslt1> list, int isType, int mode) {
		mInflater = LayoutInflater.from(context);
		mList = list;
		kcmode = mode;
		checked = new boolean[list.size()];
	}

	public void setKcParam(KcContentFunc func) {
		kcfunc = func;
	}

	/**
	 * ycnum is 1 when the row was checked and 0 when unchecked; posnum is the row position.
	 */
	public interface KcContentFunc {
		void kcParam(int ycnum, int posnum, String guiges, int mishus, String danweis, String bianhao);
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.kucun_adapter_item, null);
		}
		final DqdqkcRslt1 item = mList.get(position);
		TextView dqmc = (TextView) convertView.findViewById(R.id.kcitem_dqmc);
		dqmc.setVisibility(TextUtils.isEmpty(item.getQtdqmci()) ? View.GONE : View.VISIBLE);
		dqmc.setText(item.getQtdqmci());
		((TextView) convertView.findViewById(R.id.kcitem_guige)).setText(item.getGuige());
		((TextView) convertView.findViewById(R.id.kcitem_bianhao)).setText(item
				.getShengchanbianma());
		((TextView) convertView.findViewById(R.id.kcitem_mishu)).setText(item.getKucunmishu()
				+ (item.getDanwei() == null ? "" : item.getDanwei()));
		((TextView) convertView.findViewById(R.id.kcitem_beizhu)).setText(item.getBeizhu());

		CheckBox check = (CheckBox) convertView.findViewById(R.id.kcitem_check);
		check.setVisibility(kcmode == 1 ? View.VISIBLE : View.GONE);
		// The old listener is removed first, so rebinding a recycled row reports nothing.
		check.setOnCheckedChangeListener(null);
		check.setChecked(checked[position]);
		check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				checked[position] = isChecked;
				if (kcfunc != null) {
					kcfunc.kcParam(isChecked ? 1 : 0, position, item.getGuige(),
							item.getKucunmishu(), item.getDanwei(), item.getShengchanbianma());
				}
			}
		});
		return convertView;
	}
}
