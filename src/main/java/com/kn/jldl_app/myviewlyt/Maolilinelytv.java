/*
 * Shows MaoliAdapter items as rows of this LinearLayout, each carrying the shared onClickmaoli
 * listener and its position as a tag. bindLinearLayout removes existing rows first, so calling
 * setMaoliAdapter again rebuilds the list instead of appending. Set the listener before the
 * adapter.
 */
package com.kn.jldl_app.myviewlyt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.kn.jldl_app.common.adapter.MaoliAdapter;

public class Maolilinelytv extends LinearLayout {

	private MaoliAdapter maoliadp;
	private OnClickListener onClickmaoli = null;

	public Maolilinelytv(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public OnClickListener getOnClickmaoli() {
		return onClickmaoli;
	}

	public void setOnClickmaoli(OnClickListener onClickmaoli) {
		this.onClickmaoli = onClickmaoli;
	}

	public void bindLinearLayout() {
		int count = maoliadp.getCount();
		// Clearing first keeps the child count equal to the adapter count. For example, 4 items
		// followed by a rebind with 2 leaves 2 rows.
		removeAllViews();
		for (int i = 0; i < count; i++) {
			View v = maoliadp.getView(i, null, null);
			LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
			lp.setMargins(0, 5, 0, 5);
			v.setLayoutParams(lp);
			// The listener is copied onto each row only while binding. A later setOnClickmaoli
			// affects only rows built after it.
			v.setOnClickListener(onClickmaoli);
			v.setTag(i);
			addView(v, i);
		}
	}

	public MaoliAdapter getMaoliAdapter() {
		return maoliadp;
	}

	public void setMaoliAdapter(MaoliAdapter maoliadp) {
		this.maoliadp = maoliadp;
		bindLinearLayout();
	}

}
