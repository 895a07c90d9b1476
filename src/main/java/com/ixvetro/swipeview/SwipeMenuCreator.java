package com.ixvetro.swipeview;

/**
 * 
 *@Description 侧滑菜单创建对象</br>
 *
 */
public interface SwipeMenuCreator {
    /**
     * 
     *@Description 创建侧滑菜单</br>
     *@param menu</br>
     */
    void create(SwipeMenu menu);
}
