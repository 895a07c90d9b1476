/*
 * Feeds a list with one row per CommonBjXl1 entry, showing its name and recycling rows through the
 * holder stored in the view tag. The row at the index last given to setSelectItem, 0 at first,
 * gets one colour resource as its background and every other row gets the other; setSelectItem
 * does not notify the list itself.
 */
package com.kn.jldl_app.common.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.kn.jldl_app.common.utils.MyViewHolder;
import com.kn.jldl_app.json.bean.CommonBjXl1;
import com.kn.jldl_app.ui.R;

import java.util.List;

/**
 * Model names over the price table. The selected cell is marked by its background colour.
 */
@SuppressLint("ResourceAsColor")
public class Price_TopAdapter extends BaseAdapter{
	private LayoutInflater mInflater=null;
	private Activity mContext;
	private List<CommonBjXl1> mList;
	private MyViewHolder holder;
	private int selectItem=0;
	public Price_TopAdapter(Context context, Activity mAty,List<CommonBjXl1> mList)
	{
		this.mInflater=LayoutInflater.from(context);
		mContext=mAty;
		this.mList=mList;
	}
	public int getCount() {
		return mList.size();
	}
	public Object getItem(int position) {
		return null;
	}
	public long getItemId(int position) {
		return position;
	}
	/**
	 * Empties the caller's list as well, since it is held by reference, then redraws.
	 */
	public void clear() {
		mList.clear();
		notifyDataSetChanged();
	}
	public View getView(int position, View convertView, ViewGroup parent) {
		holder =new  MyViewHolder();
		if(convertView==null)
		{
			convertView= mInflater.inflate(R.layout.list_main_price_top_item, null);
			holder.price_right_gg =(TextView)convertView.findViewById(R.id.price_right_gg);
			convertView.setTag(holder);
		}
		else
		{
			holder=(MyViewHolder) convertView.getTag();
		}
		holder.price_right_gg.setText(mList.get(position).getName());
	    // Both branches set a background so that a recycled row that was highlighted before is
	    // repainted when bound to another position.
	    if(position == selectItem ){
	    	convertView.setBackgroundResource(R.color.price_top_text1);
	    	}else
	    	{
	    		convertView.setBackgroundResource(R.color.price_top_bg);
	    	}
	    	// Logs every bound position at verbose level, once per getView call.
	    	Log.v("positionposition", position+"");
	    
		return convertView;
	}
	public void setSelectItem(int selectItem){
		this.selectItem = selectItem;
	}
}
