/*
 * Fragment that inflates the leftmenu layout and wires its chat button to two listeners: the
 * fragment itself for clicks and an inner touch listener that changes the button background while
 * it is pressed.
 */
package com.kn.jldl_app.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class LeftMenu extends Fragment implements View.OnClickListener {
	private Button chat_btn;
	private static final String[] strs = { "first", "second", "third",
			"fourth", "fifth" };
	private mListener mlistener;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.leftmenu, container, false);

		initView(rootView);
		return rootView;
	}

	public void initView(View view) {
		// Each initView call creates a new touch listener, which reaches chat_btn through the
		// enclosing fragment.
		mlistener = new mListener();
		chat_btn = (Button) view.findViewById(R.id.ch_button1);
		chat_btn.setOnClickListener(this);
		chat_btn.setOnTouchListener(mlistener);
	}

	@Override
	public void onClick(View v) {

		int id = v.getId();
		switch (id) {
		case R.id.ch_button1:

			break;

		default:
			break;
		}

	}

	/**
	 * Swaps the chat button's background while it is pressed: black on ACTION_DOWN and colortou on
	 * ACTION_UP or ACTION_CANCEL.
	 */
	private class mListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (v.getId()) {
			case R.id.ch_button1:
				if (event.getAction() == MotionEvent.ACTION_DOWN) {

					// getResources() is the enclosing Fragment's, so this needs the fragment
					// attached to an activity.
					chat_btn.setBackgroundColor(getResources().getColor(
							R.color.black));

				}
				if (event.getAction() == MotionEvent.ACTION_UP
						|| event.getAction() == MotionEvent.ACTION_CANCEL) {

					chat_btn.setBackgroundColor(getResources().getColor(
							R.color.colortou));
				}
				break;

			default:
				break;
			}
			// Returning false leaves the touch unconsumed, so the button's normal handling still
			// runs and onClick is still delivered after the color change.
			return false;
		}

	}

}
