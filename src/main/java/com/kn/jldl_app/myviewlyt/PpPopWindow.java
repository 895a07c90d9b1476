package com.kn.jldl_app.myviewlyt;

import android.app.Activity;
import android.view.View;

import com.kn.jldl_app.ui.R;

/**
 * Brand choice: show (ppxs_rlyt), hide (ppbxs_rlyt) or type one (ppzdy_rlyt). The caller's
 * listener gets the tap and closes the popup.
 */
public class PpPopWindow extends ToppicWindow {

	public PpPopWindow(Activity context, View.OnClickListener itemsOnClick) {
		super(context, itemsOnClick, R.layout.pppop_window, R.id.ppxs_rlyt, R.id.ppbxs_rlyt, R.id.ppzdy_rlyt);
	}
}
