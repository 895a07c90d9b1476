/*
 * Full-width popup holding a NoScrollGridView filled from the given FhGdvAdapter. Item taps go
 * straight to the caller's AdapterView.OnItemClickListener. The constructor wires the grid,
 * adapter and listener first, then applies the shared popup settings: content view, size, focus,
 * animation style and a transparent background.
 */
package com.kn.jldl_app.myviewlyt;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.kn.jldl_app.common.adapter.FhGdvAdapter;
import com.kn.jldl_app.ui.R;

public class FhDataPop extends PopupWindow {

	private View mMenuView;
	private NoScrollGridView fhdatagdv;
	
	public FhDataPop(Activity  context,FhGdvAdapter _fhgdvadp,AdapterView.OnItemClickListener itemsOnClick) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.fhdata_alert, null);
		fhdatagdv=(NoScrollGridView)mMenuView.findViewById(R.id.fhdatagdv);
		// Unlike the LinearLayout row containers in this package, the grid uses the adapter in the
		// normal way, so the grid asks for item views during layout rather than all at once here.
		fhdatagdv.setAdapter(_fhgdvadp);
		// The listener receives the tapped position and id. Nothing here dismisses the popup, so
		// the caller must do so if it wants the popup closed after a pick.
		fhdatagdv.setOnItemClickListener(itemsOnClick);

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

			// Consumes touches that reach the content root unhandled, keeping them inside the
			// popup.
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});

	}
}
