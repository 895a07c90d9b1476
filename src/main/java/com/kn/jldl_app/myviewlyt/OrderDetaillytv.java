/*
 * Creates one row per OrderDetailAdapter item inside this LinearLayout. setOrderDetailAdapter
 * stores the adapter and builds every row right away, so the adapter must already hold its data.
 */
package com.kn.jldl_app.myviewlyt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.kn.jldl_app.common.adapter.OrderDetailAdapter;

public class OrderDetaillytv extends LinearLayout {
	private OrderDetailAdapter ddxqadp;
	/**
	 * Each view is requested without a convertView or parent and inserted at index i, ahead of any
	 * existing children. Nothing is cleared first, and the rows get no tags or listeners.
	 */
	public void bindLinearLayout() {
		int count = ddxqadp.getCount();
		for (int i = 0; i < count; i++) {
			View v = ddxqadp.getView(i, null,null);
			LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			lp.setMargins(0, 5, 0, 5);
			v.setLayoutParams(lp);
			addView(v,i);
		}
	}

	public OrderDetaillytv(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public OrderDetailAdapter getOrderDetailAdapter() {
		return ddxqadp;
	}

	public void setOrderDetailAdapter(OrderDetailAdapter ddxqadp) {
		this.ddxqadp = ddxqadp;
		bindLinearLayout();
	}

}
