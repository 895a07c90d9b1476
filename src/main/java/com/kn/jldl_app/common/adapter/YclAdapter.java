/*
 * Shows YclItem rows as sliding list rows with an editable quantity, keeping each row's subtotal
 * and a grand total that is written to text_price. The constructor groups the items by brand into
 * the shared static SyeViewtwo.yclppflall. It also formats a starting subtotal for every row into
 * price1 and sums them. In getView, typing a quantity updates the item at that position in both
 * mList and the static SyeViewtwo.ycllist, so the two lists must hold the same rows in the same
 * order. It then rewrites the row's price1 entry and recomputes the total. Delete and brand clicks
 * go to the onTouchYclDeleItem callback.
 */
package com.kn.jldl_app.common.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.kn.jldl_app.fragment.SyeViewtwo;
import com.kn.jldl_app.json.bean.YclItem;
import com.kn.jldl_app.myviewlyt.SliderView;
import com.kn.jldl_app.ui.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class YclAdapter extends BaseAdapter {
	private android.content.Context mcontext;
	private SyeViewtwo mcxt;
	private LayoutInflater mInflater = null;
	private List<YclItem> mList;
	/**
	 * Subtotal strings, where index i belongs to mList row i. The quantity watcher replaces the
	 * entry at its position, and the total sums the first mList.size() entries.
	 */
	private List<String> price1 = new ArrayList<String>();	

	/**
	 * Shared by every row's watcher; it holds the subtotal most recently computed by whichever row
	 * changed.
	 */
	private double xj_price;
	private TextView text_price;

	private double all_price;
	/**
	 * The ".0" pattern has no minimum integer digits, so zero formats as ".0" and 0.5 as ".5",
	 * which is why results are compared against ".0" below.
	 */
	private DecimalFormat decimalFormat=new DecimalFormat(".0", new DecimalFormatSymbols(Locale.US));
	private String jlstr;
	/**
	 * Working copy that shrinks while grouping, so the caller's list is left unchanged.
	 */
	List<YclItem> jlmList = new ArrayList<YclItem>();
	List<List<YclItem>> alljlsz = new ArrayList<List<YclItem>>();

	public onTouchYclDeleItem deleitemlistener;

	/**
	 * Must be called before any delete or brand click, because ItemListener calls deleitemlistener
	 * directly.
	 */
	public void setTouchYclDeleItem(onTouchYclDeleItem ontouchycl) {
		deleitemlistener=ontouchycl;
	}

	public YclAdapter(Context context, SyeViewtwo syeView, List<YclItem> _mList, 
			TextView _text_price) {
		mInflater = LayoutInflater.from(context);
		mList = _mList;
		this.mcontext = context;
		this.mcxt = syeView;
	
		text_price = _text_price;
	
		// Raises the fraction limit from the pattern's one digit so subtotals keep their
		// precision: 0.333 × 3 gives ".999", not "1.0".
		decimalFormat.setMaximumFractionDigits(18);//设置会出现多少位小数点后面
		
		// Cleared first so building a new adapter replaces the earlier groups instead of appending
		// to them.
		SyeViewtwo.yclppflall.clear();//存放总的
		int _lenght = _mList.size(); 
		for (int k = 0; k < _lenght; k++){
			jlmList.add(_mList.get(k));
		}
		// Brands A, B, A give: l=0 collects [A1, A3] and removes A3, then l=1 collects [B2], so
		// groups come out in order of first appearance.
		for (int l = 0; l < jlmList.size(); l++) {
			jlstr = jlmList.get(l).getCppinpai();
			List<YclItem> jlsz = new ArrayList<YclItem>();
			jlsz.add(jlmList.get(l));
			for (int m = l; m < jlmList.size(); m++) {
				if(m!=l){
					if (jlstr.equals(jlmList.get(m).getCppinpai())) {
						jlsz.add(jlmList.get(m));
						jlmList.remove(jlmList.get(m));
						// Removing shifts the next item into index m, so m is stepped back to test
						// it.
						m--;

					}
				}		
			}
			alljlsz.add(jlsz);
			SyeViewtwo.yclppflall.add(jlsz);//添加jlsz到SyeViewtwo的yclppflall集合中
		}
		
		int leng = _mList.size();
		for (int i = 0; i < leng; i++) {
			// "".endsWith(x) is true only when x is empty, so an empty quantity gives a subtotal
			// of 0; the price string must still parse.
			if("".endsWith(_mList.get(i).getCpnum())){
				
				double g=Double.parseDouble(_mList.get(i).getCpprice())*Double.parseDouble("0");
				price1.add(i,decimalFormat.format(g));
				all_price += Double.parseDouble(price1.get(i));
			}else {
				
			
				// Price "2.5" with quantity "4" gives 10.0, stored as "10.0".
				double g=Double.parseDouble(_mList.get(i).getCpprice())*Double.parseDouble(_mList.get(i).getCpnum());
			 
				price1.add(i,decimalFormat.format(g));
				
				all_price += Double.parseDouble(price1.get(i));
			}
		}
		String pr = decimalFormat.format(all_price);
		// A zero total formats as ".0" and is shown as "0.0" instead.
		if(".0".equals(pr) || "0".equals(pr)){
			 text_price.setText("0.0");
		}else {

			 text_price.setText(pr);
		}
	
		
	}



	@Override
	public int getCount() {
		return mList.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		SliderView slideView = (SliderView) convertView;
		final ViewHolderYcl holdera;
		if (slideView == null) {

			View itemView = mInflater.inflate(R.layout.list_main_bxcp_item, null);
			slideView = new SliderView(mcontext);
			slideView.setContentView(itemView);

			holdera = new ViewHolderYcl(slideView);
			slideView.setTag(holdera);
		} else {
			holdera = (ViewHolderYcl) slideView.getTag();
		}

		// A recycled SliderView may be left slid open from another row, so it is closed before
		// rebinding.
		slideView.shrink();

		holdera.yclcpname.setText(mList.get(position).getCpname());
		holdera.yclcpdw.setText(mList.get(position).getCpdw());
		holdera.yclcpprice .setText(mList.get(position).getCpprice() );
		
		// Empty or "0" quantities show a blank field with a "0.0" subtotal rather than the stored
		// subtotal.
		if("".equals(mList.get(position).getCpnum()) || "0".equals(mList.get(position).getCpnum())){
			holdera.yclcpnum.setText("");
			holdera.yclcpxiaoji.setText("0.0");
			
		}else {
			holdera.yclcpnum.setText(mList.get(position).getCpnum());
			holdera.yclcpxiaoji.setText(mList.get(position).getCpxiaoji());
			
		}
		holdera.yclcpkucun.setText(mList.get(position).getCpkucun()); 
		holdera.yclcppinpai.setText(mList.get(position).getCppinpai());
		final ViewHolderYcl ycl = holdera;
		holdera.yclcpnum.
		setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Clearing on focus lets typed digits replace the old quantity instead of
				// appending to it.
				if(hasFocus) {
					ycl.yclcpnum.setText("");
				}
			}
		});
		holdera.yclcpnum.addTextChangedListener(new TextWatcher() {

			public void afterTextChanged(Editable s) {

				if(!TextUtils.isEmpty(s.toString().trim())){

					if(!TextUtils.isEmpty(ycl.yclcpnum.getText().toString().trim())){
						// Preloaded with the stored subtotal so that input of 18 or more
						// characters writes the old value back unchanged.
						xj_price = Double.parseDouble(price1.get(position));
						// Fewer than 18 characters keeps the number within long range. Text that
						// is not all digits makes Long.parseLong throw NumberFormatException.
						if(ycl.yclcpnum.getText().toString().trim().length()<18){
							mList.get(position).setCpnum(Long.parseLong(ycl.yclcpnum.getText().toString().trim())+"");
							SyeViewtwo.ycllist.get(position).setCpnum(Long.parseLong(ycl.yclcpnum.getText().toString().trim())+"");
							// Uses the price shown in the row times the typed quantity, and stores
							// it as the subtotal for both the view and SyeViewtwo.ycllist.
							xj_price =Double.parseDouble( ycl.yclcpprice.getText().toString()) *Double.parseDouble(ycl.yclcpnum.getText().toString().trim());
							//计算小计值
							String st=decimalFormat.format(xj_price);
							
							if(!st.equals(".0")){
								ycl.yclcpxiaoji.setText(st);
								SyeViewtwo.ycllist.get(position).setCpxiaoji(st);
							}else {
								ycl.yclcpxiaoji.setText("0.0");
								SyeViewtwo.ycllist.get(position).setCpxiaoji("0.0");
							}
						}
						
						
					}
					
					else{
						ycl.yclcpxiaoji.setText("0.0");
					}

				
					// Replaces the row's entry in place so the other rows keep their indices.
					if(price1.size()>=position+1){
						price1.remove(position);
					}
				
					price1.add(position,Double.toString(xj_price));
					all_price=0;
					// The whole total is resummed rather than adjusted, so it always matches the
					// current price1 entries.
					for(int ibb=0;ibb<mList.size();ibb++){
						all_price+=Double.parseDouble(price1.get(ibb));
					}
					String sb=decimalFormat.format(all_price);
					if(".0".equals(sb) || "0".equals(sb)){
						
						text_price.setText("0.0");
					}else {
						text_price.setText(sb);
						
					}
				}
				else{
					// An emptied field stores quantity "0" and a "0.0" subtotal, so this row adds
					// nothing to the total.
					mList.get(position).setCpnum("0");
					SyeViewtwo.ycllist.get(position).setCpnum("0");
					SyeViewtwo.ycllist.get(position).setCpxiaoji("0.0");
					ycl.yclcpxiaoji.setText("0.0");
				
					if(price1.size()>=position+1){
						price1.remove(position);
					}
					
					price1.add(position,Double.toString(0.0));
					
					all_price=0;
					for(int ibb=0;ibb<mList.size();ibb++){
						all_price+=Double.parseDouble(price1.get(ibb));
					}
					String sb=decimalFormat.format(all_price);
					if(".0".equals(sb) || "0".equals(sb)){
						text_price.setText("0.0");

					}else {
						text_price.setText(sb);
						
					}
	
				}
				
		
	          }
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {


			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// A lone "0" is cleared here, so a zero quantity goes down the empty-field path in
				// afterTextChanged.
				String m=holdera.yclcpnum.getText().toString().trim();
				if("0".equals(m)){
					ycl.yclcpnum.setText("");
				}
			
			}

		});
		
		
		// One listener, bound to this row's position, serves three views; onClick decides the
		// action by view id.
		ItemListener deleteClick = new ItemListener(position);
		holdera.ycldeleteHolder.setOnClickListener(deleteClick);
		holdera.yclcpkucun.setOnClickListener(deleteClick);
		holdera.yclcppinpai.setOnClickListener(deleteClick);
		return slideView;
	}

	/**
	 * Caches the row's child views on the SliderView tag so recycled rows skip findViewById.
	 */
	private static class ViewHolderYcl {
		public TextView yclcpname;
		public TextView yclcpdw; 
		public TextView yclcpprice;
		public EditText yclcpnum;
		public TextView yclcpxiaoji;
		public TextView yclcpkucun;
		public TextView yclcppinpai;
		public ViewGroup ycldeleteHolder;
	
		ViewHolderYcl(View view) {
			yclcpname = (TextView) view.findViewById(R.id.cpnametxt);
			yclcpdw = (TextView) view.findViewById(R.id.dw);
			yclcpprice = (TextView) view.findViewById(R.id.cppricetxt);
			yclcpnum = (EditText) view.findViewById(R.id.cpnumtxt);
			yclcpxiaoji = (TextView) view.findViewById(R.id.cpxiaojitxt);
			yclcpkucun = (TextView) view.findViewById(R.id.cpkucuntxt);
			yclcppinpai = (TextView) view.findViewById(R.id.cppinpaitxt);
			ycldeleteHolder = (ViewGroup) view.findViewById(R.id.holder);
		}
	}

	/**
	 * getYclPpItemnum receives a row position plus that item's yclsjhao string; getYclDeleItemnum
	 * receives the position of the row to delete.
	 */
	public interface onTouchYclDeleItem{
		public void getYclPpItemnum(int position,String snum);
		public void getYclDeleItemnum(int position);
	}
	private int mm_position;

	@SuppressLint("NewApi")
	class ItemListener implements View.OnClickListener {
		private int m_position;

		ItemListener(int pos) {
			m_position = pos;
		}
		@Override
		public void onClick(View v) {

			switch (v.getId()) {
			case R.id.holder:
				// Deletion waits for confirmation; only the positive button calls the callback,
				// and the adapter itself removes nothing.
				new AlertDialog.Builder(mcontext,AlertDialog.THEME_HOLO_LIGHT).setMessage("确定删除吗？")
				.setPositiveButton("是", new DialogInterface.OnClickListener() { 
					@Override
					public void onClick(DialogInterface dialog, int id) {
						mm_position = m_position;
						Toast.makeText(mcontext, "删除成功"+m_position,
								Toast.LENGTH_SHORT).show();
						Log.v("m_position ", "= "+m_position);
						deleitemlistener.getYclDeleItemnum(m_position);
					}
				})
				.setNegativeButton("否", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();

					}
				}).show();
				break;

			case R.id.cppinpaitxt:
				// A brand click passes the clicked item's yclsjhao to the callback. Clicks on the
				// stock view match no case and do nothing.
				deleitemlistener.getYclPpItemnum(m_position,mList.get(m_position).getYclsjhao());
				
				break;
			default:
				break;
			}
		}
	};
	

}
