package com.kn.jldl_app.myviewlyt;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Waiting dialog: a spinner over a message, built in code.
 */
public class CustomProgressDialog extends Dialog {

	private TextView msgText;

	private CustomProgressDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		LinearLayout lyt = new LinearLayout(context);
		lyt.setOrientation(LinearLayout.VERTICAL);
		lyt.setGravity(Gravity.CENTER);
		lyt.setPadding(40, 30, 40, 30);
		lyt.setBackgroundColor(0xcc000000);
		lyt.addView(new ProgressBar(context));
		msgText = new TextView(context);
		msgText.setTextColor(0xffffffff);
		msgText.setPadding(0, 20, 0, 0);
		lyt.addView(msgText);
		setContentView(lyt);
		setCanceledOnTouchOutside(false);
	}

	public static CustomProgressDialog createDialog(Context context) {
		return new CustomProgressDialog(context);
	}

	public CustomProgressDialog setMessage(String strMessage) {
		msgText.setText(strMessage);
		return this;
	}
}
