package com.kn.jldl_app.myviewlyt;

import android.app.Activity;
import android.view.View;

import com.kn.jldl_app.ui.R;

/**
 * Screenshot choice: save (bcpic_rlyt) or share (fxpic_rlyt). The caller's listener gets the tap
 * and closes the popup.
 */
public class PicPopWindow extends ToppicWindow {

	public PicPopWindow(Activity context, View.OnClickListener itemsOnClick) {
		super(context, itemsOnClick, R.layout.picpop_window, R.id.bcpic_rlyt, R.id.fxpic_rlyt);
	}
}
