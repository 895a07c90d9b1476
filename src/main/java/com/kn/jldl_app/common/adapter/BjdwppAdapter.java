/*
 * Shows a list of strings as rows, each row a clickable layout holding one text view. A click on a
 * row passes that row's position and string to the callback set through setonTouchBjdwItem.
 * getView reuses row views through a MyViewHolder kept as the view's tag, and it attaches a new
 * listener bound to the position on every bind. The callback must be set before any row is
 * clicked.
 */
package com.kn.jldl_app.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kn.jldl_app.common.utils.MyViewHolder;
import com.kn.jldl_app.ui.R;

import java.util.List;

/**
 * 比较单位中品牌，
 *
 */
public class BjdwppAdapter extends BaseAdapter{
    private LayoutInflater mInflater=null;
    /**
     * This holds the caller's list by reference, so clear() empties that same list object and then
     * redraws the rows.
     */
    private List<String> mList;
    public onTouchBjdwItem bjswitemlistener;
    public BjdwppAdapter(Context context,List<String> _mlist){
        mInflater=LayoutInflater.from(context);  
        this.mList = _mlist;
    }
    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        return mList.size();
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
    public void clear(){
         mList.clear();
         notifyDataSetChanged();
     }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyViewHolder holder=new MyViewHolder();
        // A new row inflates the layout and caches its two views in the holder. A recycled row
        // reads the holder back from its tag, so the holder created just above is dropped in that
        // case.
        if(convertView==null){
            convertView=mInflater.inflate(R.layout.list_main_bjdwpp_item, null);
            holder.djpp_rlyt = (RelativeLayout) convertView.findViewById(R.id.bjdwdjpp_rlyt);
            holder.ppname = (TextView) convertView.findViewById(R.id.bjdwppstr);
            convertView.setTag(holder);
        }else{
            holder=(MyViewHolder) convertView.getTag();
        }
        holder.ppname.setText(mList.get(position));
        // A new listener on each bind ties the click to this row's current position, even when the
        // view was recycled from another row.
        bjdwppItemListener bjdwClick = new bjdwppItemListener(position);
        holder.djpp_rlyt.setOnClickListener(bjdwClick);
    return convertView;
}
private class bjdwppItemListener implements OnClickListener {
    //bjdwppAdapter item的位置
    private int bjdwm_position;
    /**
     * 一个item的点击都有自己的id     

    */
    bjdwppItemListener(int pos){
        this.bjdwm_position = pos; 
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
        
        case R.id.bjdwdjpp_rlyt:
            // The string is read from the list at click time, so it reflects the list's contents
            // when the row is clicked, not when it was bound.
            bjswitemlistener.getBjswItemnum(bjdwm_position, mList.get(bjdwm_position));
        default:
            break;
        }
    }

}
public interface onTouchBjdwItem
{
    public void getBjswItemnum(int bjdwid,String str);
    
    
}
/**
 * Only one callback is held, and setting a new one replaces the earlier one.
 */
public void setonTouchBjdwItem(onTouchBjdwItem ontouchbjdwitem){
    this.bjswitemlistener = ontouchbjdwitem;
}
}
