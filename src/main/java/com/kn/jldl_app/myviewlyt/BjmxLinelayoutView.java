/*
 * Builds one row per BjmxAdapter item inside this LinearLayout, giving every row the same click
 * listener and its position as a tag. Set the listener with setOnClickbjmx before calling
 * setBjmxAdapter, because rows pick up the listener only while they are being built.
 */
package com.kn.jldl_app.myviewlyt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.kn.jldl_app.common.adapter.BjmxAdapter;

public class BjmxLinelayoutView extends LinearLayout {
	private BjmxAdapter bjmxadp;
	/**
	 * Read only inside bindLinearLayout, so later changes do not reach rows that already exist.
	 */
	private OnClickListener onClickbjmx = null;
	
	public BjmxLinelayoutView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public OnClickListener getOnClickbjmx() {
		return onClickbjmx;
	}
	public void setOnClickbjmx(OnClickListener onClickbjmx) {
		this.onClickbjmx = onClickbjmx;
	}
	
	public void bindLinearLayout() {
		
		int count = bjmxadp.getCount();
		
		for (int i = 0; i < count; i++) {
			View v = bjmxadp.getView(i, null,null);
			LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			
			lp.setMargins(0, 5, 0, 5);
			v.setLayoutParams(lp);
			// If no listener has been set yet, null is passed here and no handler is registered.
			v.setOnClickListener(onClickbjmx);
			// The position tag lets a single shared listener recover which item was tapped, for
			// example tag 0 for the first row.
			v.setTag(i);
			addView(v,i);
			
		}
		
	}

	public BjmxAdapter getBjmxAdapter() {
		return bjmxadp;
	}

	public void setBjmxAdapter(BjmxAdapter bjmxadp) {
		this.bjmxadp = bjmxadp;
		bindLinearLayout();
	}
}
