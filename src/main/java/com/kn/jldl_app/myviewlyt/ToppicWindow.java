package com.kn.jldl_app.myviewlyt;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.kn.jldl_app.ui.R;

/**
 * Picture source choice: album (topxc_rlyt) or camera (toppz_rlyt). The caller's listener gets the
 * tap and closes the popup.
 */
public class ToppicWindow extends PopupWindow {

	public ToppicWindow(Activity context, View.OnClickListener itemsOnClick) {
		this(context, itemsOnClick, R.layout.toppic_window, R.id.topxc_rlyt, R.id.toppz_rlyt);
	}

	/** A popup of the given layout whose items report their taps to the caller's listener. */
	protected ToppicWindow(Activity context, View.OnClickListener itemsOnClick, int layout, int... items) {
		super(context);
		View mMenuView = LayoutInflater.from(context).inflate(layout, null);
		for (int id : items) {
			mMenuView.findViewById(id).setOnClickListener(itemsOnClick);
		}

		this.setContentView(mMenuView);
		this.setWidth(LayoutParams.WRAP_CONTENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// Focusable with a background: a tap outside or the back key closes it.
		this.setFocusable(true);
		this.setAnimationStyle(R.style.AnimAlpha);
		this.setBackgroundDrawable(new ColorDrawable(0x00000000));
	}
}
