package com.ixvetro.swipeview;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 *@Description 侧滑菜单：一行的菜单项</br>
 *
 */
public class SwipeMenu {
	private List<SwipeMenuItem> mItems = new ArrayList<SwipeMenuItem>();

	public void addMenuItem(SwipeMenuItem item) {
		mItems.add(item);
	}

	public List<SwipeMenuItem> getMenuItems() {
		return mItems;
	}
}
