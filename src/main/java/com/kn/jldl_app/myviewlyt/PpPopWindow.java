package com.kn.jldl_app.myviewlyt;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.kn.jldl_app.ui.R;

/**
 * Brand choice: show (ppxs_rlyt), hide (ppbxs_rlyt) or type one (ppzdy_rlyt). The caller's
 * listener gets the tap and closes the popup.
 */
public class PpPopWindow extends PopupWindow {

	public PpPopWindow(Activity context, View.OnClickListener itemsOnClick) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View mMenuView = inflater.inflate(R.layout.pppop_window, null);
		mMenuView.findViewById(R.id.ppxs_rlyt).setOnClickListener(itemsOnClick);
		mMenuView.findViewById(R.id.ppbxs_rlyt).setOnClickListener(itemsOnClick);
		mMenuView.findViewById(R.id.ppzdy_rlyt).setOnClickListener(itemsOnClick);

		this.setContentView(mMenuView);
		this.setWidth(LayoutParams.WRAP_CONTENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// Focusable with a background: a tap outside or the back key closes it.
		this.setFocusable(true);
		this.setAnimationStyle(R.style.AnimAlpha);
		this.setBackgroundDrawable(new ColorDrawable(0x00000000));
	}
}
