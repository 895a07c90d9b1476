/*
 * Backs an editable list of priced items in which each row shows an item's type, spec, voltage and
 * unit price, an editable length, a number and a subtotal, while the grand total goes into a
 * TextView supplied by the caller. Subtotals live as strings in price1 at the same index as their
 * items, and the total is their sum: the constructor and clear build every entry from the items,
 * while a row's text watcher or the delete dialog changes one entry and re-sums. Editing a length
 * writes the new meters back into the item itself. Each row's two icons open KuCunActivity for
 * that item or ask before deleting it.
 */
package com.kn.jldl_app.common.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.kn.jldl_app.common.utils.MyViewHolder;
import com.kn.jldl_app.json.bean.UserPriceResult;
import com.kn.jldl_app.ui.KuCunActivity;
import com.kn.jldl_app.ui.ProductInfor2Fragment;
import com.kn.jldl_app.ui.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProductInforAdapter extends BaseAdapter{
	private LayoutInflater mInflater=null;
	private ProductInfor2Fragment mContext;
	private List<UserPriceResult> mList;
	/**
	 * The caller's total view; the constructor, clear, each length edit and each deletion
	 * overwrite it.
	 */
	private TextView text_price;
	private float all_price;
	/**
	 * Row subtotals as strings, one per item at the same index; every total is the sum of these
	 * parsed back to floats.
	 */
	private List<String> price1 = new ArrayList<String>();
	private float all_one_price;
	/**
	 * Pattern .0 keeps one decimal and no leading zero, so 7.5 prints as 7.5 and 0.5 as .5, while
	 * zero prints .0, which is why .0 is checked and shown as 0.0; US symbols keep the decimal
	 * point that Float.parseFloat reads back whatever the device locale.
	 */
	private DecimalFormat decimalFormat=new DecimalFormat(".0", new DecimalFormatSymbols(Locale.US));
	private List<String> meters = new ArrayList<String>();
	public ProductInforAdapter(Context context, ProductInfor2Fragment mAty,List<UserPriceResult> mList,TextView text_price,List<String> meters)
	{
		this.mInflater=LayoutInflater.from(context);
		mContext=mAty;
		this.mList=mList;
		this.text_price=text_price;
		this.meters=meters;
		
		// 计算每项小计与总价
		for(int a = 0; a< mList.size();a++)
		{
			// Items with no length count as zero and get "0" written back, so later reads of their
			// meters are not null.
			if(mList.get(a).getMeters() == null){
				mList.get(a).setMeters("0");
			}
			// A price or length that Float.parseFloat cannot read throws here. Example: price 2.5
			// and meters 3 give 7.5, stored as "7.5".
			float one_price =Float.parseFloat(mList.get(a).getPrice())*Float.parseFloat(mList.get(a).getMeters());
			price1.add(a,decimalFormat.format(one_price));
			all_price=all_price+Float.parseFloat(price1.get(a));
		}
		String p1=decimalFormat.format(all_price);
		if(".0".equals(p1) || "0".equals(p1)){
			text_price.setText("0.0");
		}else
		{
			text_price.setText(p1);
		}
	}
	public int getCount() {
		return mList.size();
	}
	public Object getItem(int position) {
		return mList.get(position);
	}
	public long getItemId(int position) {
		return position;
	}
	/**
	 * Does not empty the items: it drops the subtotals and the total and rebuilds both from the
	 * current item list, as the constructor does.
	 */
	public void clear() {
		price1.clear();
		all_price=0;
		notifyDataSetChanged();
				for(int a = 0; a< mList.size();a++)
				{
					if(mList.get(a).getMeters() == null){
						mList.get(a).setMeters("0");
					}
					float one_price =Float.parseFloat(mList.get(a).getPrice())*Float.parseFloat(mList.get(a).getMeters());
					price1.add(a,decimalFormat.format(one_price));
					all_price=all_price+Float.parseFloat(price1.get(a));
				}
				String p1=decimalFormat.format(all_price);
				if(".0".equals(p1) || "0".equals(p1)){
					text_price.setText("0.0");
				}else
				{
					text_price.setText(p1);
				}
	}
	public View getView(final int position, View convertView, ViewGroup parent) {
		final MyViewHolder holder =new  MyViewHolder();
		// Inflates a fresh row on every call instead of reusing convertView, so each length field
		// carries only the watcher added below.
		convertView= mInflater.inflate(R.layout.list_main_pro_infor_item, null);
		holder.pro_infor_xh =(TextView)convertView.findViewById(R.id.pro_infor_xh);
		holder.pro_infor_gg =(TextView)convertView.findViewById(R.id.pro_infor_gg);
		holder.pro_infor_dy =(TextView)convertView.findViewById(R.id.pro_infor_dy);
		holder.pro_infor_dj =(TextView)convertView.findViewById(R.id.pro_infor_dj);
		holder.pro_infor_xj =(TextView)convertView.findViewById(R.id.pro_infor_xj);	
		holder.pro_infor_long =(EditText)convertView.findViewById(R.id.pro_infor_long);
		holder.pro_infor_bh =(TextView)convertView.findViewById(R.id.pro_infor_bh);
		holder.pro_infor_kc=(ImageView)convertView.findViewById(R.id.pro_infor_kc);	
		holder.pro_infor_qx =(ImageView)convertView.findViewById(R.id.pro_infor_qx);	
		holder.pro_infor_long.setTag(position);
		holder.pro_infor_xj.setTag(position);
		convertView.setTag(holder);
		holder.pro_infor_xh.setText(mList.get(position).getProductType());
		holder.pro_infor_gg.setText(mList.get(position).getSpecName());
		holder.pro_infor_dy.setText(mList.get(position).getSupportVoltage());
		holder.pro_infor_dj.setText(mList.get(position).getPrice());
		if(!(TextUtils.isEmpty(mList.get(position).getMeters())) && !"0".equals(mList.get(position).getMeters()))
		{
			holder.pro_infor_long.setText(mList.get(position).getMeters());
		}else
		{
			holder.pro_infor_long.setText("");
		}
		if(!(TextUtils.isEmpty(mList.get(position).getNumber())))
		{
			holder.pro_infor_bh.setText(mList.get(position).getNumber());
		}
		else
		{
			holder.pro_infor_bh.setText("");
		}
		// The subtotal uses the price and length as shown in the row; a blank length (meters empty
		// or "0") gives 0, shown as 0.0.
		if(TextUtils.isEmpty(holder.pro_infor_long.getText().toString().trim())){
			all_one_price=0;
		}else
		{
			all_one_price= Float.parseFloat(holder.pro_infor_dj.getText().toString().trim())*Float.parseFloat(holder.pro_infor_long.getText().toString().trim());
		}
		String p=decimalFormat.format(all_one_price);
		if(!p.equals(".0"))
		{
			holder.pro_infor_xj.setText(p);
		}else{
			holder.pro_infor_xj.setText("0.0");
		}
		
		holder.pro_infor_long.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
				// A lone 0 is cleared, so zero length shows as an empty field; the empty text then
				// takes the non-numeric branch below and stores meters "0".
				if("0".equals(holder.pro_infor_long.getText().toString().trim()))
				{
					holder.pro_infor_long.setText("");
				}
			}
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			public void afterTextChanged(Editable s) {
				// A numeric length blanks the row's number (to " ") on both the view and the
				// item, stores the meters and recomputes the subtotal.
				if(isNumber(s.toString().trim())){
					holder.pro_infor_bh.setText(" ");
					mList.get(position).setNumber(" ");
					mList.get(position).setMeters(holder.pro_infor_long.getText().toString().trim());
					// Only the exact text "0" takes this branch; 0.0 is parsed, formats to .0 and
					// is shown as 0.0.
					if("0".equals(holder.pro_infor_long.getText().toString().trim())){
						holder.pro_infor_xj.setText("0.0");
					}else{
						all_one_price= Float.parseFloat(holder.pro_infor_dj.getText().toString().trim())*Float.parseFloat(holder.pro_infor_long.getText().toString().trim());
						String p=decimalFormat.format(all_one_price);
						if(!p.equals(".0")){
							holder.pro_infor_xj.setText(p);
						}else{
							holder.pro_infor_xj.setText("0.0");
						}
					}
					// Replaces this row's entry in place, keeping price1 aligned with the items;
					// the new value is the unrounded float text, not the one-decimal form the
					// constructor stores.
					if(price1.size()>=(position+1)){
						price1.remove(position);
					}
					price1.add(position,Float.toString(all_one_price));
					all_price=0;
					// The total is re-summed over all rows, so it needs one price1 entry per item.
					for(int a = 0; a< mList.size();a++)
					{
						all_price=all_price+Float.parseFloat(price1.get(a));
					}
					String p1=decimalFormat.format(all_price);		
					if(".0".equals(p1) || "0".equals(p1)){
						text_price.setText("0.0");
					}else
					{
						text_price.setText(p1);
					}
				}else{
					// An emptied or non-numeric field counts as length "0" and a zero subtotal.
					mList.get(position).setMeters("0");
					holder.pro_infor_xj.setText("0.0");
					if(price1.size()>=(position+1)){
						price1.remove(position);
					}
					price1.add(position,Float.toString(0));
					all_price=0;
					for(int a = 0; a< mList.size();a++)
					{
						all_price=all_price+Float.parseFloat(price1.get(a));
					}
					String p1=decimalFormat.format(all_price);
					if(".0".equals(p1) || "0".equals(p1)){
						text_price.setText("0.0");
					}else
					{
						text_price.setText(p1);
					}
				}
			}
		});
		// The listener captures the row index at bind time; after a deletion notifyDataSetChanged
		// rebinds the rows, giving them current indices.
		ItemListener  itemListener=new ItemListener(position);
		holder.pro_infor_kc.setOnClickListener(itemListener);
		holder.pro_infor_qx.setOnClickListener(itemListener);
		return convertView;
	}
	class ItemListener implements OnClickListener {
		private int m_position;
		ItemListener(int pos) {
			m_position = pos;
		}
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.pro_infor_kc:
				Intent intent = new Intent();
				Intent myIntent = new Intent(mContext.getActivity(),
						KuCunActivity.class);
				myIntent.putExtra("productType", mList.get(m_position).getProductType());
				myIntent.putExtra("Voltage", mList.get(m_position).getSupportVoltage());
				myIntent.putExtra("specName",mList.get(m_position).getSpecName());
				mContext.getActivity().startActivity(myIntent);
				break;
			case R.id.pro_infor_qx:
				new AlertDialog.Builder(mContext.getActivity())
				.setTitle("删除")
				.setMessage("确定删除吗？")
				.setPositiveButton("是", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// The item and its subtotal are removed at the same index so the two lists
						// stay aligned before the total is re-summed.
						mList.remove(m_position);
						price1.remove(m_position);
						all_price=0;
						for(int a = 0; a< mList.size();a++)
						{
							all_price=all_price+Float.parseFloat(price1.get(a));
						}
						String p1=decimalFormat.format(all_price);
						if(".0".equals(p1) || "0".equals(p1)){
							text_price.setText("0.0");
						}else
						{
							text_price.setText(p1);
						}
						notifyDataSetChanged();
					}
				})
				.setNegativeButton("否", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				}).show();
				break;
			default:
				break;
			}
		}
		}
	/**
	 * True for any text Float.parseFloat accepts, such as 12.5 or 1e3; an empty string throws and
	 * gives false.
	 */
	private static boolean isNumber(String s) {
		try {
			Float.parseFloat(s);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
	private class OnFocusChangeListenerImpl implements View.OnFocusChangeListener {
		private int position;
		public OnFocusChangeListenerImpl(int position) {
			super();
			this.position = position;
		}
		/**
		 * Only loss of focus is acted on, by an error-level log entry; the cast assumes the
		 * listener sits on an EditText.
		 */
		public void onFocusChange(View arg0, boolean arg1) {
			EditText text = (EditText) arg0;
			if (!arg1) {
				Log.e("", "失去焦点");
			}	
		}
	}
}
