/*
 * Full-width popup with two tappable rows that call the caller's click listener, and a cancel row
 * that only closes the window. The constructor inflates the layout, wires both rows to the shared
 * listener, attaches a local dismiss handler to cancel, then applies the content, size, focus,
 * animation and transparent background.
 */
package com.kn.jldl_app.myviewlyt;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.kn.jldl_app.ui.R;

public class OrderPopWindow extends PopupWindow {
	
	
	/**
	 * Root of the inflated layout. It becomes the content view and receives the touch-consuming
	 * listener.
	 */
	private View mMenuView;
	private RelativeLayout cpdd_rlyt;
	private RelativeLayout ycldd_rlyt;
	private RelativeLayout cancel_rlyt;
	
	public OrderPopWindow(Activity  context,View.OnClickListener itemsOnClick) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.orderts_alert, null);
		
		cpdd_rlyt=(RelativeLayout) mMenuView.findViewById(R.id.cpdd_rlyt);
		ycldd_rlyt=(RelativeLayout) mMenuView.findViewById(R.id.ycldd_rlyt);
		cpdd_rlyt.setOnClickListener(itemsOnClick);
		// Both rows share one listener, so the caller distinguishes them by view id. Nothing here
		// closes the popup on these clicks, so the caller's listener must do so if needed.
		ycldd_rlyt.setOnClickListener(itemsOnClick);
		
		
		cancel_rlyt=(RelativeLayout) mMenuView.findViewById(R.id.cancel_rlyt);
		//取消按钮
		
		cancel_rlyt.setOnClickListener(new View.OnClickListener() {

			// Cancel only closes the window and never reaches the caller's listener.
			public void onClick(View v) {
				//销毁弹出框
				dismiss();
			}
		});
		
		// 设置弹出窗体的View
				this.setContentView(mMenuView);
				// 设置弹出窗体的宽
				this.setWidth(LayoutParams.FILL_PARENT);
				// 设置弹出窗体的高
				this.setHeight(LayoutParams.WRAP_CONTENT);
				// 设置弹出窗体可获取焦点
				this.setFocusable(true);
				// 设置弹出窗体动画效果
				this.setAnimationStyle(R.style.AnimAlpha);
				// 实例化一个ColorDrawable颜色为透明
				ColorDrawable dw = new ColorDrawable(0x00000000);
				// 设置弹出窗体的背景
				this.setBackgroundDrawable(dw);
				// 拦截弹出框内容上的触摸事件
				mMenuView.setOnTouchListener(new View.OnTouchListener() {

					// Consumes touches that reach the content root without being handled by a
					// child.
					public boolean onTouch(View v, MotionEvent event) {
						return true;
					}
				});
	}
}
