/*
 * Shows read-only quote rows from one of two lists, chosen by typeAdp. When typeAdp is 0, the
 * BxcpItem list gives the count and the row text. Otherwise the count comes from the YclItem list,
 * but getView fills rows only when typeAdp is 1. isxspp set to 1 shows each item's brand, and 0
 * blanks it.
 */
package com.kn.jldl_app.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.kn.jldl_app.common.utils.MyViewHolder;
import com.kn.jldl_app.json.bean.BxcpItem;
import com.kn.jldl_app.json.bean.YclItem;
import com.kn.jldl_app.ui.R;

import java.util.List;

public class YouPpAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	private List<BxcpItem> mList;
	private List<YclItem> mList1;
	private int typeAdp,isxspp;
	
	public YouPpAdapter(Context context, int _type,int _xspp,
			List<BxcpItem> _mlist, List<YclItem> _mlist1) {
		mInflater = LayoutInflater.from(context);
		typeAdp=_type;
		isxspp=_xspp;
		mList = _mlist;
		mList1 = _mlist1;
		
	}

	@Override
	public int getCount() {
		// The count must come from the same list that getView reads, or positions would run past
		// the shorter list.
		if(typeAdp==0){
			
		
			return mList.size();
		}
		else{
			return mList1.size();
		}
		
		
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	

	public void clear() {
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh holder is filled only for a new view; for a recycled view it is replaced by the
		// holder stored in the tag.
		MyViewHolder holder = new MyViewHolder();

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_main_youpp_item, null);
			holder.bjdname  = (TextView) convertView.findViewById(R.id.bjdname);
			holder.bjddw  = (TextView) convertView.findViewById(R.id.bjddw);
		
			holder.bjdprice = (TextView) convertView.findViewById(R.id.bjdprice);
			holder.bjdnumsl = (TextView) convertView.findViewById(R.id.bjdnumsl);

			holder.bjdsumprice = (TextView) convertView.findViewById(R.id.bjdsumprice);
			holder.bjdpinpai = (TextView) convertView.findViewById(R.id.bjdpinpai);
		
			convertView.setTag(holder);
		} else {
			holder = (MyViewHolder) convertView.getTag();
		}
		switch (typeAdp) {
		case 0:
			holder.bjdname.setText(mList.get(position).getCpname()); 
			holder.bjddw.setText(mList.get(position).getCpdw()); 
			holder.bjdprice.setText(mList.get(position).getCpbjprice()); 
			holder.bjdnumsl.setText(mList.get(position).getCpnum()); 
			holder.bjdsumprice.setText(mList.get(position).getCpsumprice()); 
			// Any value other than 0 or 1 leaves the brand view with whatever text a recycled row
			// last held.
			switch (isxspp) {
			case 0:
				holder.bjdpinpai.setText("");
				break;
			case 1:
				holder.bjdpinpai.setText(mList.get(position).getCppinpai());
				break;
			default:
				break;
			}
		
		break;
		
		case 1:
			holder.bjdname.setText(mList1.get(position).getCpname()); 
			holder.bjddw.setText(mList1.get(position).getCpdw()); 
			holder.bjdprice.setText(mList1.get(position).getCpbjprice()); 
			holder.bjdnumsl.setText(mList1.get(position).getCpnum()); 
			holder.bjdsumprice.setText(mList1.get(position).getCpsumprice()); 
			switch (isxspp) {
			case 0:
				holder.bjdpinpai.setText("");
				break;
			case 1:
				holder.bjdpinpai.setText(mList1.get(position).getCppinpai());
				break;
			default:
				break;
			}
		
		break;

		default:
			break;
		}
		
		
		
		return convertView;
	}
}
