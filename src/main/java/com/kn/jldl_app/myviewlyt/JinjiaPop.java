/*
 * Single-choice list popup of price labels whose entries depend on the level passed in. The
 * constructor picks the label array from jbnum (and from xsjbnum for level 9), gives it to a
 * built-in single-choice ArrayAdapter, and attaches the item listener only when istype is 0. It
 * then applies the usual focusable popup settings with a transparent background.
 */
package com.kn.jldl_app.myviewlyt;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.kn.jldl_app.ui.R;

public class JinjiaPop extends PopupWindow {

	
	private ListView jinjia_lv;
	private View mMenuView;
	private  int jsjbnum;
	private  int jsxsjbnum;
	/**
	 * Controls whether list taps are forwarded: only 0 attaches onitemlv.
	 */
	private int isType;
	/**
	 * Label array shown by the list. Each list position is an index into it.
	 */
	private String[] areasjj;
	public JinjiaPop(Activity  context, int istype,int jbnum, int xsjbnum,View.OnClickListener itemsOnClick,
			AdapterView.OnItemClickListener onitemlv) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.jinjia_alert, null);
		
		this.isType = istype;
		Log.v("级别是", "="+jbnum);
		this.jsjbnum = jbnum;
		this.jsxsjbnum = xsjbnum;
		// Level 3 gets two labels, 8 gets four, 9 gets two chosen by xsjbnum (0 or 1), and 10 gets
		// one. In every case the last label is the same market-price entry.
		switch (jsjbnum) {
		case 3:
			// The trailing spaces are part of the stored strings, and the adapter shows them as
			// they are.
			areasjj = new String[] { "金牌服务商供货单价               ", "市场统一销售单价                   " };
			break;
		case 8:
			areasjj = new String[] { "金牌服务商供货单价               ", "黄金销售供货单价                   ", "白金销售供货单价                   ",
					"市场统一销售单价                   " };
			break;
		case 9:
			if (jsxsjbnum == 0) {
				areasjj = new String[] { "黄金销售供货单价                   ", "市场统一销售单价                   " };
			} else if (jsxsjbnum == 1) {
				areasjj = new String[] { "白金销售供货单价                   ", "市场统一销售单价                   " };
			}
			break;
		case 10:
			areasjj = new String[] { "市场统一销售单价                   " };
			break;
		}
		
		jinjia_lv=(ListView)mMenuView.findViewById(R.id.jinjia_lv);
		// simple_list_item_single_choice draws a check mark on each row. With CHOICE_MODE_SINGLE,
		// the list keeps at most one row checked. For example, on level 8, position 3 is the
		// market-price label.
		ArrayAdapter arry1 = new ArrayAdapter(context,
				android.R.layout.simple_list_item_single_choice, areasjj);
		jinjia_lv.setAdapter(arry1);
		jinjia_lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// Only type 0 forwards taps. For any other value, rows can still be checked, but the
		// caller is not told.
		switch(isType)
		{
		case 0:
			jinjia_lv.setOnItemClickListener(onitemlv);
			break;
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

			// Swallows touches that reach the content root without being handled by a child view.
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});

	}
}
