package com.kn.jldl_app.myviewlyt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.kn.jldl_app.common.adapter.YclAdapter;

/**
 * The raw-material twin of BxcpLinelytv: shows every YclAdapter row as a child, child i being
 * position i.
 */
public class YclLinelytv extends LinearLayout {

	private YclAdapter ycladp;
	private OnClickListener onClickjtycl = null;

	public YclLinelytv(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void bindLinearLayout() {
		int count = ycladp.getCount();
		removeAllViews();
		for (int i = 0; i < count; i++) {
			View v = ycladp.getView(i, null, null);
			LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
			lp.setMargins(0, 5, 0, 5);
			v.setLayoutParams(lp);
			v.setOnClickListener(onClickjtycl);
			v.setTag(i);
			addView(v, i);
		}
	}

	public void setYclAdapter(YclAdapter ycladp) {
		this.ycladp = ycladp;
		bindLinearLayout();
	}

	/**
	 * Read only in bindLinearLayout: set it before setYclAdapter.
	 */
	public void setOnClickjtycl(OnClickListener onClickjtycl) {
		this.onClickjtycl = onClickjtycl;
	}
}
