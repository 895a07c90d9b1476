/*
 * Builds this LinearLayout's children from a YouPpAdapter: setBjdadp stores the adapter and
 * immediately creates one row per item, so the adapter must already hold its data when it is
 * assigned.
 */
package com.kn.jldl_app.myviewlyt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.kn.jldl_app.common.adapter.YouPpAdapter;

public class Bjdlytv extends LinearLayout {
	private YouPpAdapter bjdadp;
	/**
	 * Asks the adapter for each view with no convertView and no parent, so every row is created
	 * fresh. Rows are inserted at indexes 0 to count-1, ahead of any children already present, and
	 * nothing is removed first.
	 */
	public void bindLinearLayout() {
		int count = bjdadp.getCount();
		for (int i = 0; i < count; i++) {
			View v = bjdadp.getView(i, null,null);
			LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			
			// Each row spans the full width at its natural height, with 5 pixels of space above
			// and below.
			lp.setMargins(0, 5, 0, 5);
			v.setLayoutParams(lp);
			addView(v,i);
		}
	}

	public Bjdlytv(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public YouPpAdapter getBjdadp() {
		return bjdadp;
	}

	public void setBjdadp(YouPpAdapter bjdadp) {
		this.bjdadp = bjdadp;
		bindLinearLayout();
	}

}
