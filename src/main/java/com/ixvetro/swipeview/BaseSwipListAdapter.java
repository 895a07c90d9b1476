package com.ixvetro.swipeview;

import android.widget.BaseAdapter;

/**
 * 
 *@Description 扩展列表适配器</br>
 *
 */
public abstract class BaseSwipListAdapter extends BaseAdapter {
	/**
	 * 
	 *@Description 指定位置是否允许侧滑，默认允许</br>
	 *@param position 列表位置
	 *@return boolean
	 */
	public boolean getSwipEnableByPosition(int position) {
		// Every row can be swiped unless a subclass overrides this for specific positions.
		return true;
	}
}
