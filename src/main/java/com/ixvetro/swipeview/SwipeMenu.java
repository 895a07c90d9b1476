package com.ixvetro.swipeview;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;

/**
 * 
 *@Description 侧滑菜单：一行的菜单项</br>
 *
 */
public class SwipeMenu {
	private Context mContext;
	private List<SwipeMenuItem> mItems = new ArrayList<SwipeMenuItem>();

	public SwipeMenu(Context context) {
		mContext = context;
	}

	public Context getContext() {
		return mContext;
	}

	public void addMenuItem(SwipeMenuItem item) {
		mItems.add(item);
	}

	public List<SwipeMenuItem> getMenuItems() {
		return mItems;
	}
}
