package com.kn.jldl_app.myviewlyt;

/**
 * Item点击Click监听.
 * 
 */
public interface  AbOnItemClickListener {

    /**
     * Item点击.
     * 
     * @param position
     */
    public abstract void onClick(int position);
}
