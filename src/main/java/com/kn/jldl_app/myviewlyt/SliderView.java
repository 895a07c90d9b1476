package com.kn.jldl_app.myviewlyt;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kn.jldl_app.ui.R;

/**
 * A list row that slides left to show a delete area (id holder, a ViewGroup) at its right. The
 * row's own view is given with setContentView; shrink() closes the row again.
 */
public class SliderView extends LinearLayout {

	private LinearLayout deleteHolder;
	private int holderWidth;
	private int touchSlop;
	private float downX, downY;
	private int downScrollX;
	private boolean sliding = false;

	public SliderView(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		holderWidth = (int) (80 * getResources().getDisplayMetrics().density);
		deleteHolder = new LinearLayout(context);
		deleteHolder.setId(R.id.holder);
		deleteHolder.setGravity(Gravity.CENTER);
		deleteHolder.setBackgroundColor(Color.RED);
		TextView deleteText = new TextView(context);
		deleteText.setText("删除");
		deleteText.setTextColor(Color.WHITE);
		deleteHolder.addView(deleteText);
	}

	public void setContentView(View view) {
		removeAllViews();
		// A delete area of the row's own layout gives way to the sliding one.
		View own = view.findViewById(R.id.holder);
		if (own != null) {
			((ViewGroup) own.getParent()).removeView(own);
		}
		addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// A fixed width keeps the delete area just past the right edge until the row slides.
		addView(deleteHolder, new LayoutParams(holderWidth, LayoutParams.MATCH_PARENT));
	}

	public void shrink() {
		scrollTo(0, 0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
			downScrollX = getScrollX();
			sliding = false;
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
			checkSlide(ev);
		}
		return sliding;
	}

	private void checkSlide(MotionEvent ev) {
		float dx = Math.abs(ev.getX() - downX);
		if (!sliding && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
			sliding = true;
			getParent().requestDisallowInterceptTouchEvent(true);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !sliding) {
			checkSlide(ev);
			if (sliding) {
				// A slide is no tap: the row's own press is cancelled.
				MotionEvent cancel = MotionEvent.obtain(ev);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				super.onTouchEvent(cancel);
				cancel.recycle();
			}
		}
		if (!sliding) {
			super.onTouchEvent(ev);
			return true;
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			int x = downScrollX + (int) (downX - ev.getX());
			scrollTo(Math.max(0, Math.min(holderWidth, x)), 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			sliding = false;
			// Opens fully past half way, else closes.
			scrollTo(getScrollX() > holderWidth / 2 ? holderWidth : 0, 0);
			break;
		}
		return true;
	}
}
