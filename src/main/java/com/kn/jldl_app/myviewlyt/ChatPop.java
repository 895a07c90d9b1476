/*
 * Full-width popup with two tappable rows that report to the caller's click listener, and a cancel
 * text that only closes the window. All wiring happens in the constructor in this order: inflate
 * the layout, attach the caller's listener to both rows, attach a local dismiss handler to the
 * cancel view, then set the content, size, focus, animation and transparent background.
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
import android.widget.TextView;

import com.kn.jldl_app.ui.R;

public class ChatPop extends PopupWindow {
	
	
	
	private RelativeLayout chatdhlx_rlyt;
	private RelativeLayout chatzxzx_rlyt;
	private TextView chatqxbtn;
	/**
	 * Root of the inflated layout. It becomes the content view and gets the touch-consuming
	 * listener.
	 */
	private View mMenuView;
	
	public ChatPop(Activity  context,View.OnClickListener itemsOnClick) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.chatpop_alert, null);
			
		chatdhlx_rlyt=(RelativeLayout) mMenuView.findViewById(R.id.chatdhlx_rlyt);
		// Both rows share one listener, so the caller tells them apart by the clicked view's id.
		// Nothing here closes the popup on these clicks, so the caller's listener must do so if
		// needed.
		chatdhlx_rlyt.setOnClickListener(itemsOnClick);
		
		chatzxzx_rlyt=(RelativeLayout) mMenuView.findViewById(R.id.chatzxzx_rlyt);
		chatzxzx_rlyt.setOnClickListener(itemsOnClick);
		
		chatqxbtn = (TextView) mMenuView.findViewById(R.id.chatqxbtn);
		//取消按钮
		
		chatqxbtn.setOnClickListener(new View.OnClickListener() {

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

					// Swallows touches that reach the content root unhandled by a child, so they
					// do not pass through the popup.
					public boolean onTouch(View v, MotionEvent event) {
						return true;
					}
				});
	}
}
