/*
 * Popup that shows a Bjdwpplytv list filled from the given BjdwppAdapter, plus one tappable area
 * whose clicks go to the caller's listener. The constructor inflates the layout, binds the adapter
 * (which builds every row at once), wires the listener, and then sets the window up as a
 * focusable, wrap-content popup with a transparent background.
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

import com.kn.jldl_app.common.adapter.BjdwppAdapter;
import com.kn.jldl_app.ui.R;

public class BjdwPop extends PopupWindow {

	private View mMenuView;
	private RelativeLayout bjdwppzdy_rlyt;

	private Bjdwpplytv bjdwmtv;
	private BjdwppAdapter bjdwadp;
	public BjdwPop(Activity  context,View.OnClickListener itemsOnClick,BjdwppAdapter _bjdwadp) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.bjdwpop_alert, null);
		
		bjdwmtv =(Bjdwpplytv) mMenuView.findViewById(R.id.bjdwppmylv);
		// Binding here builds all rows immediately, so the adapter has to be populated before the
		// popup is constructed.
		bjdwmtv.setBjdwppAdapter(_bjdwadp);
		
		bjdwppzdy_rlyt = (RelativeLayout) mMenuView.findViewById(R.id.bjdwppzdy_rlyt);

		// The caller's listener receives this area's view and can tell it apart by id if the
		// listener is shared. Nothing here dismisses the popup on that click.
		bjdwppzdy_rlyt.setOnClickListener(itemsOnClick);

		// 设置弹出窗体的View
		this.setContentView(mMenuView);
		// 设置弹出窗体的宽
		this.setWidth(LayoutParams.WRAP_CONTENT);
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

			// Consumes every touch that reaches the content root without being handled by a child
			// view, so those touches stop at the popup.
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});

	}
}
