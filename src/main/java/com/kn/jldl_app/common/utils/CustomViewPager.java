package com.kn.jldl_app.common.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A ViewPager that does not page on a swipe. Its hosts change pages only through their tabs and
 * switches (setCurrentItem) and have no page-change listener, so a swipe would leave the tab
 * highlight behind.
 */
public class CustomViewPager extends ViewPager {

	private boolean measuring;

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return false;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		measuring = true;
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		measuring = false;
	}

	/**
	 * support-v4 r7 measures a page added while it measures at once, so a page holding another pager
	 * on the same FragmentManager re-enters its pending transactions. onMeasure measures the pages
	 * right after, so here they are only added.
	 */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		if (measuring) {
			addViewInLayout(child, index, checkLayoutParams(params) ? params : generateLayoutParams(params));
		} else {
			super.addView(child, index, params);
		}
	}
}
