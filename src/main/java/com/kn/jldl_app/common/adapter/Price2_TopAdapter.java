/*
 * Feeds a list with one row per product entry, showing its product type in a single text view and
 * marking one row as selected. getView reuses a recycled row when given one, reading its holder
 * back from the view tag, and otherwise inflates the row layout and tags a new holder. The marked
 * row is the index last passed to setSelectItem, which starts at 0.
 */
package com.kn.jldl_app.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.kn.jldl_app.common.utils.MyViewHolder;
import com.kn.jldl_app.json.bean.ProductInforResult;
import com.kn.jldl_app.ui.Price2Fragment;
import com.kn.jldl_app.ui.R;

import java.util.List;

public class Price2_TopAdapter extends BaseAdapter{
	private LayoutInflater mInflater=null;
	private Price2Fragment mContext;
	private List<ProductInforResult> mList;
	private MyViewHolder holder;
	private int selectItem=0;	
	public Price2_TopAdapter(Context context, Price2Fragment mAty,List<ProductInforResult> mList)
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
	public void clear() {
		mList.clear();
		notifyDataSetChanged();
	}
	@SuppressLint("ResourceAsColor")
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
		holder.price_right_gg.setText(mList.get(position).getProductType());
	    // Selection is set or cleared on every bind, so a recycled row never keeps another row's
	    // highlight; setSelectItem does not notify the list, so a change shows only on the next
	    // redraw.
	    if(position == selectItem){
         convertView.setSelected(true);
        
     }else{  //其他项恢复原色
         convertView.setSelected(false);
     }
		return convertView;
	}
	public void setSelectItem(int selectItem){  
	    this.selectItem = selectItem;  
	}
}
