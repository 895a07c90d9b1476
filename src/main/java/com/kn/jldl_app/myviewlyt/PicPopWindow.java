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
 * Screenshot choice: save (bcpic_rlyt) or share (fxpic_rlyt). The caller's listener gets the tap
 * and closes the popup.
 */
public class PicPopWindow extends PopupWindow {

	public PicPopWindow(Activity context, View.OnClickListener itemsOnClick) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View mMenuView = inflater.inflate(R.layout.picpop_window, null);
		mMenuView.findViewById(R.id.bcpic_rlyt).setOnClickListener(itemsOnClick);
		mMenuView.findViewById(R.id.fxpic_rlyt).setOnClickListener(itemsOnClick);

		this.setContentView(mMenuView);
		this.setWidth(LayoutParams.WRAP_CONTENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// Focusable with a background: a tap outside or the back key closes it.
		this.setFocusable(true);
		this.setAnimationStyle(R.style.AnimAlpha);
		this.setBackgroundDrawable(new ColorDrawable(0x00000000));
	}
}
