/*
 * Maps a gravity value to the slide animation resource for showing or hiding a picker view.
 */
package com.nordaza.utils;

import android.view.Gravity;

import com.kn.jldl_app.ui.R;

public class PickerViewAnimateUtil {
    private static final int INVALID = -1;

    /**
     * 
     *@Description 获取动画</br>
     *@param gravity 方向
     *@param isInAnimation 展示
     *@return 动画资源ID，不支持的方向返回INVALID</br>
     */
    public static int getAnimationResource(int gravity, boolean isInAnimation) {
        // Only Gravity.BOTTOM has animations; any other gravity falls through to INVALID (-1),
        // which callers must check for.
        switch (gravity) {
            case Gravity.BOTTOM:
                return isInAnimation ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;
        }

        return INVALID;
    }
}
