/*
 * Builds a bottom picker entirely in code: a dimmed full-screen FrameLayout holds a white panel
 * with a title bar, a confirm button, one WheelView and a unit label. show() adds that overlay to
 * the activity's android.R.id.content layer and plays the entry animation. dismiss() plays the
 * exit animation and posts mRemove to detach the overlay once the animation's duration has passed.
 * mShowing guards both calls, so a repeated call does nothing. show() also cancels any removal
 * still pending, so a quick dismiss followed by show leaves the overlay attached. Only the first
 * option index is ever reported; the listener gets the wheel's current item and 0 for the other
 * two.
 */
package com.nordaza.view;

import java.util.ArrayList;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;
import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kn.jldl_app.tools.Tools;
import com.nordaza.utils.PickerViewAnimateUtil;

/**
 * 
 *@Description 底部选项选择器：标题、确定按钮、一个滚轮和单位，加在Activity的内容层上</br>
 *
 */
public class OptionsPickerView<T> {

	/**
	 * The picker calls this only from the confirm button, always with 0 for option2 and options3.
	 */
	public interface OnOptionsSelectListener {
		void onOptionsSelect(int options1, int option2, int options3);
	}

	private Activity mActivity;
	private FrameLayout mRootView;
	private LinearLayout mContent;
	private TextView mTitle;
	private TextView mLabel;
	private WheelView mWheel;
	private boolean mCancelable;
	private boolean mShowing;
	private OnOptionsSelectListener mOnOptionsSelectListener;

	/**
	 * Posted by dismiss() and cancelled by show(). The parent check lets it run harmlessly when
	 * the overlay is already detached.
	 */
	private final Runnable mRemove = new Runnable() {
		@Override
		public void run() {
			if (mRootView.getParent() != null) {
				((ViewGroup) mRootView.getParent()).removeView(mRootView);
			}
		}
	};

	public OptionsPickerView(Activity activity) {
		mActivity = activity;
		// 半透明遮罩，可取消时点外面关闭
		mRootView = new FrameLayout(activity);
		mRootView.setBackgroundColor(0x60000000);
		mRootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mCancelable) {
					dismiss();
				}
			}
		});
		mContent = new LinearLayout(activity);
		mContent.setOrientation(LinearLayout.VERTICAL);
		mContent.setBackgroundColor(Color.WHITE);
		// A clickable panel consumes taps on itself, so they never reach the overlay's listener
		// and cannot close the picker.
		mContent.setClickable(true);
		// WRAP_CONTENT height with Gravity.BOTTOM keeps the panel at the bottom of the overlay and
		// leaves the dimmed area above it.
		mRootView.addView(mContent, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

		LinearLayout bar = new LinearLayout(activity);
		bar.setBackgroundColor(0xFFF5F5F5);
		bar.setGravity(Gravity.CENTER_VERTICAL);
		mTitle = new TextView(activity);
		mTitle.setGravity(Gravity.CENTER);
		mTitle.setTextColor(Color.BLACK);
		// Width 0 with weight 1 gives the title all the space the confirm button does not use,
		// which keeps the button at the end of the bar.
		bar.addView(mTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		Button submit = new Button(activity);
		submit.setText("确定");
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnOptionsSelectListener != null) {
					mOnOptionsSelectListener.onOptionsSelect(mWheel.getCurrentItem(), 0, 0);
				}
				// Closes the picker after the callback, whether or not a listener is set.
				dismiss();
			}
		});
		bar.addView(submit);
		mContent.addView(bar);

		LinearLayout body = new LinearLayout(activity);
		body.setGravity(Gravity.CENTER);
		mWheel = new WheelView(activity);
		body.addView(mWheel, new LinearLayout.LayoutParams(Tools.dip2px(mActivity, 120), ViewGroup.LayoutParams.WRAP_CONTENT));
		mLabel = new TextView(activity);
		mLabel.setTextColor(Color.BLACK);
		body.addView(mLabel);
		mContent.addView(body);
	}

	public void setPicker(ArrayList<T> options1Items) {
		// toArray copies the list, so later changes to options1Items do not reach the wheel until
		// setPicker is called again.
		ArrayWheelAdapter<Object> adapter = new ArrayWheelAdapter<Object>(mActivity, options1Items.toArray());
		adapter.setTextSize(20);
		mWheel.setViewAdapter(adapter);
	}

	/** 这里的滚轮不循环，参数只为兼容调用 */
	public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
	}

	/**
	 * Only option1 is applied; option2 and option3 are ignored because there is just one wheel.
	 */
	public void setSelectOptions(int option1, int option2, int option3) {
		mWheel.setCurrentItem(option1);
	}

	public void setLabels(String label1) {
		mLabel.setText(label1);
	}

	public void setCancelable(boolean cancelable) {
		mCancelable = cancelable;
	}

	/** textSize：标题字号(sp)，0为默认 */
	public void setTitle(String title, int textSize) {
		mTitle.setText(title);
		// A size of 0 or below keeps the title's current text size.
		if (textSize > 0) {
			mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		}
	}

	public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
		mOnOptionsSelectListener = optionsSelectListener;
	}

	public void show() {
		if (mShowing) {
			return;
		}
		mShowing = true;
		// Without this, a removal posted by a recent dismiss() could detach the overlay just after
		// it was shown again.
		mRootView.removeCallbacks(mRemove);
		// The overlay is added only when it has no parent, because adding a view that already has
		// a parent throws.
		if (mRootView.getParent() == null) {
			((ViewGroup) mActivity.getWindow().getDecorView().findViewById(android.R.id.content)).addView(mRootView);
		}
		mContent.startAnimation(AnimationUtils.loadAnimation(mActivity,
				PickerViewAnimateUtil.getAnimationResource(Gravity.BOTTOM, true)));
	}

	public boolean isShowing() {
		return mShowing;
	}

	/** 播放退出动画后从内容层移除 */
	public void dismiss() {
		if (!mShowing) {
			return;
		}
		mShowing = false;
		Animation out = AnimationUtils.loadAnimation(mActivity,
				PickerViewAnimateUtil.getAnimationResource(Gravity.BOTTOM, false));
		mContent.startAnimation(out);
		// Waiting for the animation's duration keeps the overlay attached while the exit animation
		// plays; show() can still cancel this removal.
		mRootView.postDelayed(mRemove, out.getDuration());
	}
}
