/*
 * Shows a list of product rows and keeps two caller-supplied TextViews showing the grand total
 * price and grand total weight. Each row has a name, unit, unit price, editable quantity,
 * subtotal, stock and brand. The constructor first groups the items by brand into the shared
 * SyeViewone.ppflall list. It then fills the per-row lists price1 and weight1 and sums them into
 * the totals. Each quantity edit writes the new count to mList and SyeViewone.bxcplist at the same
 * position, replaces that row's entries in price1 and weight1, and re-sums every row, so both
 * lists must line up with mList.
 */
package com.kn.jldl_app.common.adapter;

import android.annotation.SuppressLint;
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
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.kn.jldl_app.activity.KucunCx;
import com.kn.jldl_app.fragment.SyeViewone;
import com.kn.jldl_app.json.bean.BxcpItem;
import com.kn.jldl_app.myviewlyt.SliderView;
import com.kn.jldl_app.ui.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressLint("NewApi")
public class BxcpAdapter extends BaseAdapter {

	private LayoutInflater mInflater = null;
	@SuppressWarnings("unused")
	private Context mcontext;
	private List<BxcpItem> mList;
	private SyeViewone mcxt;
	private TextView text_price;//总金额
	private TextView text_weight;//总克重
	private double all_price;
    private double all_weight;
    /**
     * Subtotal of the row being edited, shared by all rows; afterTextChanged first seeds it from
     * that row's price1 entry.
     */
    private double xj_price;
    /**
     * Entry n holds row n's subtotal as a parseable string; the totals loops call price1.get(e)
     * for every e below mList.size(), so there must be one entry per row.
     */
    private List<String> price1 = new ArrayList<String>();//单个小计 金额
    private List<String> weight1= new ArrayList<String>();//单个小计 克重
    /**
     * US symbols keep "." as the decimal separator, so Double.parseDouble can read the output
     * back; the "0.0" pattern gives at least one fraction digit, e.g. 12 becomes "12.0".
     */
    private DecimalFormat    decimalFormat=new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));//小数不足1位时以0补足
    private int mm_position;

	/**
	 * 构造
	 * @param context 
	 * @param list
	 */
	public BxcpAdapter(Context context,SyeViewone cc,List<BxcpItem> list ,TextView zj,TextView zl) {
		mInflater = LayoutInflater.from(context);
		mList = list;
		mcontext = context;
		mcxt = cc;
		text_price = zj;
		text_weight = zl;
		// Allowing up to 18 fraction digits keeps subtotals close to unrounded, while the minimum
		// of one still turns 5 into "5.0".
		decimalFormat.setMaximumFractionDigits(18);  //保留18位小数
		// Clearing the shared static group list first makes each new adapter replace, not extend,
		// the brand groups left by an earlier one.
		SyeViewone.ppflall.clear();
		// Grouping works on this copy because it removes items, and mList must stay whole for rows
		// and totals.
		for (int jl = 0; jl < mList.size(); jl++) {
			jlmList.add(mList.get(jl));
		}
		
		// 按品牌分组
		for (int jj = 0; jj < jlmList.size(); jj++) {
			jlstr = "";
			jlstr = jlmList.get(jj).getCppinpai();
			List<BxcpItem> jlsz = new ArrayList<BxcpItem>();
			jlsz.add(jlmList.get(jj));
			
			for (int jk = jj+1; jk < jlmList.size(); jk++) {
				if (jlstr.equals(jlmList.get(jk).getCppinpai())) {
					jlsz.add(jlmList.get(jk));
					jlmList.remove(jlmList.get(jk));
					jk--;
				}
			}
			alljlsz.add(jlsz);
			SyeViewone.ppflall.add(jlsz);
		}
		
		// "".endsWith(x) is true only when x is empty, so an empty quantity counts as zero;
		// otherwise price "12.5" with quantity "4" yields "50.0", and weight is computed the same
		// way. add(n, …) appends because each list has exactly n entries at this point.
		for(int n=0;n<mList.size();n++)
        {
			if ("".endsWith(mList.get(n).getCpnum())) {
				double yq_price = Double.parseDouble(mList.get(n).getCpprice())*Double.parseDouble("0");
				price1.add(n,decimalFormat.format(yq_price));
				all_price += Double.parseDouble(price1.get(n));
				
				double kz_weight = Double.parseDouble(mList.get(n).getCpzliang())*Double.parseDouble("0");
				weight1.add(n,decimalFormat.format(kz_weight));
		    	all_weight += Double.parseDouble(weight1.get(n));
			}else{
			 double yq_price = Double.parseDouble(mList.get(n).getCpprice())*Double.parseDouble(mList.get(n).getCpnum());
			 price1.add(n,decimalFormat.format(yq_price));
			 all_price += Double.parseDouble(price1.get(n));
			 
			 double kz_weight = Double.parseDouble(mList.get(n).getCpzliang())*Double.parseDouble(mList.get(n).getCpnum());
				weight1.add(n,decimalFormat.format(kz_weight));
		    	all_weight += Double.parseDouble(weight1.get(n));
			}
		 }
		 String all_prices = decimalFormat.format(all_price);
		 if (".0".equals(all_prices) || "0".equals(all_prices)){
			 text_price.setText("0.0");
		 }else{
			 text_price.setText(all_prices);
		 }
		 
		 String all_weights = decimalFormat.format(all_weight);
		 if (".0".equals(all_weights) || "0".equals(all_weights)){
			 text_weight.setText("0.0");
			 }else{
				 text_weight.setText(all_weights);
			 }
	}
    //获取数据总数量
	@Override
	public int getCount() {
		return mList.size();
	}
	@Override
	public Object getItem(int position) {
		// Returns the position, not the BxcpItem, so callers read item data from their own list.
		return position;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}

	public void clear() {

	}

	//界面加载
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final SliderView slideView;
		final ViewHolder holder;
		// A new row wraps the inflated layout in a SliderView and keeps the holder in its tag, so
		// recycled rows skip the findViewById lookups.
		if (convertView == null) {
			View itemView = mInflater.inflate(R.layout.list_main_bxcp_item,
			        null);
			slideView = new SliderView(mcontext);
			slideView.setContentView(itemView);
			holder = new ViewHolder(slideView);
			slideView.setTag(holder);
		} else {
			slideView = (SliderView) convertView;
			holder = (ViewHolder) slideView.getTag();
		}
		slideView.shrink();
		holder.cpname.setText(mList.get(position).getCpname());
		holder.cpdw.setText(mList.get(position).getCpdw());
		holder.cpprice.setText(mList.get(position).getCpprice());
		// An empty or "0" quantity shows a blank field with subtotal "0.0"; any other quantity
		// shows the stored cpnum and cpxiaoji.
		if ("".equals(mList.get(position).getCpnum()) || "0".equals(mList.get(position).getCpnum())) {
			holder.cpnum.setText("");
			holder.cpxiaoji.setText("0.0");
		}else{
			holder.cpnum.setText(mList.get(position).getCpnum());
			holder.cpxiaoji.setText(mList.get(position).getCpxiaoji());
		}
		
		
		holder.cpkucun.setText(mList.get(position).getCpkucun());
		holder.cppinpai.setText(mList.get(position).getCppinpai());
		
		
		// Clearing on focus also fires afterTextChanged with empty text, which resets this row's
		// quantity to "0" and its subtotal to 0.0 in both lists.
		holder.cpnum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					holder.cpnum.setText("");
				}
			}
		});
		holder.cpnum.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// A bare "0" is blanked, so a typed zero ends up on the empty-quantity path below.
				if ("0".equals(holder.cpnum.getText().toString().trim())) {
					holder.cpnum.setText("");
				}
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if (!TextUtils.isEmpty(s.toString().trim())){
					xj_price = Double.parseDouble(price1.get(position));
					if (!TextUtils.isEmpty(holder.cpnum.getText().toString().trim())) {
						// Keeping the text under 18 digits keeps Long.parseLong within long range;
						// parsing also drops leading zeros, so "007" is stored as "7".
						if(holder.cpnum.getText().toString().trim().length() < 18){
								mList.get(position).setCpnum(""+Long.parseLong(holder.cpnum.getText().toString().trim()));
								SyeViewone.bxcplist.get(position).setCpnum(""+Long.parseLong(holder.cpnum.getText().toString().trim()));
                                // The subtotal is the shown price times the quantity, e.g. "12.5"
                                // × "4" = 50.0 → "50.0", and it is written to both cpxiaoji and
                                // cpsumprice of the shared entry.
                                xj_price = Double.parseDouble(holder.cpprice.getText().toString())*Double.parseDouble(holder.cpnum.getText().toString().trim());
                                String str = decimalFormat.format(xj_price);
                                if(!str.equals(".0")){
                                	holder.cpxiaoji.setText(str);
                                	SyeViewone.bxcplist.get(position).setCpxiaoji(str);
                                	SyeViewone.bxcplist.get(position).setCpsumprice(str);
                                }else{
                                	holder.cpxiaoji.setText("0.0");
                                	SyeViewone.bxcplist.get(position).setCpxiaoji("0.0");
                                	SyeViewone.bxcplist.get(position).setCpsumprice("0.0");
                                }
					    }
						
				    }else{
				    	holder.cpxiaoji.setText("0.0");
				    }
					// Remove-then-add at the same index replaces this row's entry and keeps one
					// entry per row. When the text was 18 digits or longer, xj_price still holds
					// the old price1 value, so the total does not change.
					if(price1.size() >= position+1){
						price1.remove(position);
		            }
					price1.add(position,Double.toString(xj_price));
		            all_price= 0;
		            for(int e=0;e<mList.size();e++){
		                all_price+= Double.parseDouble(price1.get(e));
		            }
		            String all_prices = decimalFormat.format(all_price);
		            if(!".0".equals(all_prices) && !"0".equals(all_prices)){
		            	text_price.setText(all_prices);
		            }else{
		            	text_price.setText("0.0");
		            	
		            }	
		            
		            // Row weight is cpzliang times the quantity, e.g. "3.2" × 5 = 16.0; it
		            // replaces this row's weight1 entry before all rows are summed again.
		            if (!TextUtils.isEmpty(holder.cpnum.getText().toString().trim())) {
		            	double kz_weight = Double.parseDouble(mList.get(position).getCpzliang())*Double.parseDouble(holder.cpnum.getText().toString().trim());
					    if(weight1.size() >= position+1){
							weight1.remove(position);
			            }
					    
					    weight1.add(position,Double.toString(kz_weight));
			            all_weight= 0;
			            for(int e=0;e<mList.size();e++){
			                all_weight+= Double.parseDouble(weight1.get(e));
			            }
					}else{
						all_weight= 0;
					}
					
		            String all_weights = decimalFormat.format(all_weight);
		            if(!".0".equals(all_weights) && !"0".equals(all_weights)){
		            	text_weight.setText(all_weights);
		            }else{
		            	text_weight.setText("0.0");
		            }		
				}else{
					// An empty quantity is stored as "0" and the row's price and weight entries
					// become 0.0 before re-summing, so the totals lose that row's share.
					mList.get(position).setCpnum("0");
					SyeViewone.bxcplist.get(position).setCpnum("0");
					SyeViewone.bxcplist.get(position).setCpxiaoji("0.0");
					SyeViewone.bxcplist.get(position).setCpsumprice("0.0");
                    holder.cpxiaoji.setText("0.0");
					
					if(price1.size() >= position+1){
						price1.remove(position);
		            }
					price1.add(position,Double.toString(0.0));
		            all_price= 0;
		            for(int e=0;e<mList.size();e++){
		                all_price+= Double.parseDouble(price1.get(e));
		            }
		            String all_prices = decimalFormat.format(all_price);
		            if(!".0".equals(all_prices) && !"0".equals(all_prices)){
		            	text_price.setText(all_prices);
		            }else{
		            	text_price.setText("0.0");
		            }	
		            
		            if(weight1.size() >= position+1){
						weight1.remove(position);
		            }
				    
				    weight1.add(position,Double.toString(0.0));
		            all_weight= 0;
		            for(int e=0;e<mList.size();e++){
		                all_weight+= Double.parseDouble(weight1.get(e));
		            }
		            String all_weights = decimalFormat.format(all_weight);
		            if(!".0".equals(all_weights) && !"0".equals(all_weights)){
		            	text_weight.setText(all_weights);
		            }else{
		            	text_weight.setText("0.0");
		            }	
					
				}
				
				
			}
		});		
		
		// New listeners are made on every bind and capture the current position, so a recycled
		// view reports the row it now shows.
		kcItemListener kc_itemcl = new kcItemListener(position);
		holder.cpkucun.setOnClickListener(kc_itemcl);//转入库存查询
		ItemListener itemcl = new ItemListener(position);
		holder.deleteHolder.setOnClickListener(itemcl);//删除
		holder.cppinpai.setOnClickListener(itemcl);//点击品牌字段

		return slideView;
	}

	/**
	 * Gets delete and brand clicks; ItemListener calls it without a null check, so it must be set
	 * before either can be clicked.
	 */
	public onTouchDeleItem deleitemlistener;
	public void setTouchDeleItem(onTouchDeleItem ontouchaaa) {
		this.deleitemlistener = ontouchaaa;
	}
	
	/**
	 * getDeleItemnum gets the row chosen for deletion once the dialog is confirmed; getPpItemnum
	 * gets the row and its getSjhao value when the brand is tapped.
	 */
	public interface onTouchDeleItem {
		public abstract void getDeleItemnum(int _int);
		public abstract void getPpItemnum(int _int,String dingsjh);
	}
	private static class ViewHolder {
		public TextView cpname;
		public TextView cpdw;
		public TextView cpprice;
		public EditText cpnum;
		public TextView cpxiaoji;
		public TextView cpkucun;
		public TextView cppinpai;
		public ViewGroup deleteHolder;

		ViewHolder(View view) {
			cpname = (TextView) view.findViewById(R.id.cpnametxt);
			cpdw= (TextView) view.findViewById(R.id.dw);
			cpprice = (TextView) view.findViewById(R.id.cppricetxt);
			cpnum = (EditText) view.findViewById(R.id.cpnumtxt);
			cpxiaoji = (TextView) view.findViewById(R.id.cpxiaojitxt);
			cpkucun = (TextView) view.findViewById(R.id.cpkucuntxt);
			cppinpai = (TextView) view.findViewById(R.id.cppinpaitxt);
			deleteHolder = (ViewGroup) view.findViewById(R.id.holder);
		}
	}
	
	class ItemListener implements View.OnClickListener {
		private int m_position;

		ItemListener(int pos) {
			m_position = pos;
		}

		@Override
		public void onClick(View v) {
			// The delete area asks for confirmation before notifying the listener, while a brand
			// tap notifies it at once.
			switch (v.getId()) {
			case R.id.holder:
				new AlertDialog.Builder(mcontext, AlertDialog.THEME_HOLO_LIGHT)
						.setMessage("确定删除吗？")
						.setPositiveButton("是",
								new DialogInterface.OnClickListener() {
                                    @Override
									public void onClick(DialogInterface dia, int which) {
										mm_position = m_position;
										Toast.makeText(mcontext, "删除成功"+m_position,
												Toast.LENGTH_SHORT).show();
										Log.v("m_position ", "= " + m_position);
										deleitemlistener.getDeleItemnum(m_position);

										}
									}).setNegativeButton("否", new DialogInterface.OnClickListener() {
                                        @Override
										public void onClick(DialogInterface dia, int which) {
											dia.cancel();
										}
									}).show();
				break;
			case R.id.cppinpaitxt:
				deleitemlistener.getPpItemnum(m_position,mList.get(m_position).getSjhao());
			}

		}

	}
	
	private class kcItemListener implements View.OnClickListener{
		private int kcm_position;

		kcItemListener(int pos) {
			kcm_position = pos;
		}

		@Override
		public void onClick(View v) {
			// Only a tap on cpkucuntxt starts KucunCx, with tznum and istype set to 0 and the
			// row's ids, price fields, weight, brand and getSjhao value under fixed keys; it is
			// started through the fragment mcxt.
			Intent tt = new Intent();
			switch (v.getId()) {
			case R.id.cpkucuntxt:							
				tt = new Intent(mcontext, KucunCx.class);
				tt.putExtra("tznum", 0);
				tt.putExtra("istype", 0);
			    tt.putExtra("cjiaid", mList.get(kcm_position).getCpppuid());
			    tt.putExtra("fenleiid", mList.get(kcm_position).getCpgg());
			    tt.putExtra("danjia", mList.get(kcm_position).getCpprice());
			    tt.putExtra("tongyijia", mList.get(kcm_position).getTyprice());
			    tt.putExtra("baijinjia", mList.get(kcm_position).getBjinxsprice());
			    tt.putExtra("huangjinjia", mList.get(kcm_position).getHjinxsprice());
			    tt.putExtra("jinpaifwsjia", mList.get(kcm_position).getJpfwsprice());
			    tt.putExtra("zliang", mList.get(kcm_position).getCpzliang());
			    tt.putExtra("pinpai", mList.get(kcm_position).getCppinpai());
			    tt.putExtra("sjhma", mList.get(kcm_position).getSjhao());
				mcxt.startActivity(tt);
			break;
			}
		}
	}


	
	/**
	 * After the constructor it holds only the first item of each distinct brand; alljlsz holds the
	 * same groups in the same order as ppflall.
	 */
	List<BxcpItem> jlmList = new ArrayList<BxcpItem>();
	List<List<BxcpItem>> alljlsz = new ArrayList<List<BxcpItem>>();
	private String jlstr;

}
