/*
 * Help popup whose content depends on imnum. A value of 0 inflates a slideshow guide layout.
 * Values 1 to 10 inflate one shared alert layout and set its ImageView background to a different
 * drawable for each value. In the image variants, a tap on the picture closes the popup; the guide
 * variant gets no such handler here. The chosen view then becomes the content of a full-width,
 * wrap-height, focusable popup with a transparent background.
 */
package com.kn.jldl_app.myviewlyt;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.kn.jldl_app.ui.R;

public class CzsmPop extends PopupWindow {

	
	private View mMenuView;
	/**
	 * Assigned only for imnum 0 and stays null for the image variants.
	 */
	private CzsmSSView czsmssv;
	/**
	 * Assigned only for imnum 1 to 10.
	 */
	private ImageView czsmim;
	private Activity mActivity=null;
	public CzsmPop(Activity  context,int imnum) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mActivity=context;
		// Each case inflates its own view, so mMenuView and any view looked up in it belong to the
		// branch taken.
		switch(imnum)
		{
		case 0:
			mMenuView = inflater.inflate(R.layout.czsmguide, null);
			czsmssv=(CzsmSSView)mMenuView.findViewById(R.id.czsmslideshowView);
			
			break;
		case 1:
			// Cases 1 to 10 differ only in the drawable set as the ImageView background. For
			// example, imnum 3 shows smpopbjd and imnum 10 shows smpopwddd.
			mMenuView = inflater.inflate(R.layout.czsmts_alert, null);
			czsmim=(ImageView)mMenuView.findViewById(R.id.czsmim);
			czsmim.setBackgroundResource(R.drawable.smpopzc);
			break;
		case 2:
			mMenuView = inflater.inflate(R.layout.czsmts_alert, null);
			czsmim=(ImageView)mMenuView.findViewById(R.id.czsmim);
			czsmim.setBackgroundResource(R.drawable.smpopmli);
			break;
		case 3:
			mMenuView = inflater.inflate(R.layout.czsmts_alert, null);
			czsmim=(ImageView)mMenuView.findViewById(R.id.czsmim);
			czsmim.setBackgroundResource(R.drawable.smpopbjd);
			break;
		case 4:
			mMenuView = inflater.inflate(R.layout.czsmts_alert, null);
			czsmim=(ImageView)mMenuView.findViewById(R.id.czsmim);
			czsmim.setBackgroundResource(R.drawable.smpopcjbj);
			break;
		case 5:
			mMenuView = inflater.inflate(R.layout.czsmts_alert, null);
			czsmim=(ImageView)mMenuView.findViewById(R.id.czsmim);
			czsmim.setBackgroundResource(R.drawable.smpopgrzx);
			break;
		case 6:
			mMenuView = inflater.inflate(R.layout.czsmts_alert, null);
			czsmim=(ImageView)mMenuView.findViewById(R.id.czsmim);
			czsmim.setBackgroundResource(R.drawable.smpophh);
			break;
		case 7:
			mMenuView = inflater.inflate(R.layout.czsmts_alert, null);
			czsmim=(ImageView)mMenuView.findViewById(R.id.czsmim);
			czsmim.setBackgroundResource(R.drawable.smpopppcj);
			break;
		case 8:
			mMenuView = inflater.inflate(R.layout.czsmts_alert, null);
			czsmim=(ImageView)mMenuView.findViewById(R.id.czsmim);
			czsmim.setBackgroundResource(R.drawable.smpopppzs);
			break;
		case 9:
			mMenuView = inflater.inflate(R.layout.czsmts_alert, null);
			czsmim=(ImageView)mMenuView.findViewById(R.id.czsmim);
			czsmim.setBackgroundResource(R.drawable.smpopzhgl);
			break;
		case 10:
			mMenuView = inflater.inflate(R.layout.czsmts_alert, null);
			czsmim=(ImageView)mMenuView.findViewById(R.id.czsmim);
			czsmim.setBackgroundResource(R.drawable.smpopwddd);
			break;
		}
		
		// Matches the switch: imnum 0 never assigns czsmim, so this guard keeps the listener call
		// off a null field for the guide variant.
		if(imnum!=0){
			czsmim.setOnClickListener(new View.OnClickListener() {

				// A tap anywhere on the picture closes the image variants.
				public void onClick(View v) {
					//销毁弹出框
					dismiss();
				}
			});
		}
		
		// 设置弹出窗体的View
		this.setContentView(mMenuView);
		// 设置弹出窗体的宽
		this.setWidth(LayoutParams.MATCH_PARENT);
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

			// Consumes touches that reach the content root without being handled by a child view.
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});

	}
}
