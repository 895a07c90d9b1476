/*
 * Fills this LinearLayout with one row per OrderppAdapter item and tags each row with its
 * position, so a click handler attached by other code can find the item. setOrderppAdapter stores
 * the adapter and builds the rows at once.
 */
package com.kn.jldl_app.myviewlyt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.kn.jldl_app.common.adapter.OrderppAdapter;

public class Orderpplytv extends LinearLayout {
	private OrderppAdapter orderppadp;
	
	public void bindLinearLayout() {
		
		int count = orderppadp.getCount();
		
		
		for (int i = 0; i < count; i++) {
			View v = orderppadp.getView(i, null,null);
			LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			
			lp.setMargins(0, 5, 0, 5);
			v.setLayoutParams(lp);
			// The tag is the boxed position. For example, the first row carries 0.
			v.setTag(i);
			// Rows are inserted at index i without clearing, so they go ahead of any children
			// already in the layout.
			addView(v,i);
			
		}
		
	}

	public Orderpplytv(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public OrderppAdapter getOrderppAdapter() {
		return orderppadp;
	}

	public void setOrderppAdapter(OrderppAdapter orderppadp) {
		this.orderppadp = orderppadp;
		bindLinearLayout();
	}

}
