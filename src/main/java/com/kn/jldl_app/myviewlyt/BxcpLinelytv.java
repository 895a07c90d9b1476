/*
 * Shows BxcpAdapter items as rows of this LinearLayout, each carrying the shared onClickjt
 * listener and its position as a tag. bindLinearLayout clears the layout first, so calling
 * setBxcpAdapter again replaces the rows instead of adding to them. Set the listener before the
 * adapter.
 */
package com.kn.jldl_app.myviewlyt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.kn.jldl_app.common.adapter.BxcpAdapter;

public class BxcpLinelytv extends LinearLayout {

	private BxcpAdapter bxcpadp;
	private OnClickListener onClickjt = null;

	public BxcpLinelytv(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void bindLinearLayout() {
		int count = bxcpadp.getCount();
		// Clearing before adding keeps the child count equal to the adapter count. For example,
		// rebinding from 5 items to 3 leaves exactly 3 rows.
		removeAllViews();
		for (int i = 0; i < count; i++) {
			View v = bxcpadp.getView(i, null, null);
			LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
			lp.setMargins(0, 5, 0, 5);
			v.setLayoutParams(lp);
			// The listener value at bind time is copied onto each row. A later setOnClickjt needs
			// another bind before it takes effect.
			v.setOnClickListener(onClickjt);
			v.setTag(i);
			addView(v, i);
		}
	}

	public BxcpAdapter getBxcpAdapter() {
		return bxcpadp;
	}

	public void setBxcpAdapter(BxcpAdapter bxcpadp) {
		this.bxcpadp = bxcpadp;
		bindLinearLayout();
	}

	public OnClickListener getOnClickjt() {
		return onClickjt;
	}

	public void setOnClickjt(OnClickListener onClickjt) {
		this.onClickjt = onClickjt;
	}
}
