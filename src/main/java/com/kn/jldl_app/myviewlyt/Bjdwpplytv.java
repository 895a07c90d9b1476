/*
 * Fills this LinearLayout with one row per BjdwppAdapter item and tags each row with its position,
 * so a shared handler can map a view back to its item. setBjdwppAdapter stores the adapter and
 * builds the rows at once.
 */
package com.kn.jldl_app.myviewlyt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.kn.jldl_app.common.adapter.BjdwppAdapter;

public class Bjdwpplytv extends LinearLayout {
	private BjdwppAdapter bjdwppadp;
	public void bindLinearLayout() {
		int count = bjdwppadp.getCount();
		for (int i = 0; i < count; i++) {
			View v = bjdwppadp.getView(i, null,null);
			LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
			lp.setMargins(0, 5, 0, 5);
			v.setLayoutParams(lp);
			// The tag is the boxed position; for example, the third row carries 2.
			v.setTag(i);
			addView(v,i);
		}
	}

	public Bjdwpplytv(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public BjdwppAdapter getBjdwppAdapterr() {
		return bjdwppadp;
	}

	public void setBjdwppAdapter(BjdwppAdapter bjdwppadp) {
		this.bjdwppadp = bjdwppadp;
		bindLinearLayout();
	}

}
