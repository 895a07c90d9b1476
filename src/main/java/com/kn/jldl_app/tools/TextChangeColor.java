/*
 * Highlights one TextView in a list by index: the view at position num gets the highlight color
 * and every other view gets the base color, either white over darkwhite or colorblue over black.
 */
package com.kn.jldl_app.tools;

import android.content.Context;
import android.widget.TextView;

import com.kn.jldl_app.ui.R;

import java.util.List;

public class TextChangeColor {
	public static void changeTextColor(List<TextView> tViewList, int num, Context context){
		for (int i = 0; i < tViewList.size(); i++) {
			// A num outside 0..size-1 matches no index, so every view gets the base color.
			if (num == i) {
				tViewList.get(i).setTextColor(
						context.getResources().getColor(R.color.white));
			} else {
				tViewList.get(i).setTextColor(
						context.getResources().getColor(R.color.darkwhite));
			}
		}
	}
	
	public static void changeTextBlueColor(List<TextView> tViewList, int num, Context context){
		for (int i = 0; i < tViewList.size(); i++) {
			if (num == i) {
				tViewList.get(i).setTextColor(
						context.getResources().getColor(R.color.colorblue));
			} else {
				tViewList.get(i).setTextColor(
						context.getResources().getColor(R.color.black));
			}
		}
	}
}
