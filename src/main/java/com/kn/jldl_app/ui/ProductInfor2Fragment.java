/*
 * Shows a product picker made of five cascading WheelView columns and quotes a price for the
 * chosen combination, either online through HomeAPI or offline from disk caches. onCreateView
 * wires up views and caches and asks HomeAPI for the product tree. onSuccess then fills
 * text_xilie1 and calls updateDianya, which chains through updateXinshu, updateGuige and
 * updateXinghao to updatePrice, so each level is rebuilt from the selection above it. A finished
 * scroll on any wheel restarts that chain from the level below it. Clicking chaxun_button runs the
 * price lookup in add mode and appends the quoted item to the static addList; the other two
 * buttons check that list and flatten it into preferences before opening the next screen.
 */
package com.kn.jldl_app.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.kn.jldl_app.common.adapter.ProductInforAdapter;
import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.ACache;
import com.kn.jldl_app.common.utils.MyViewHolder;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.common.utils.Utils;
import com.kn.jldl_app.json.bean.AllUserPrice;
import com.kn.jldl_app.json.bean.AllVoltage;
import com.kn.jldl_app.json.bean.ProductInforResult;
import com.kn.jldl_app.json.bean.ProductMessage;
import com.kn.jldl_app.json.bean.ProductMessageDianya;
import com.kn.jldl_app.json.bean.ProductMessageGuige;
import com.kn.jldl_app.json.bean.ProductMessageResult;
import com.kn.jldl_app.json.bean.ProductMessageXinghao;
import com.kn.jldl_app.json.bean.ProductMessageXinshu;
import com.kn.jldl_app.json.bean.UserPrice;
import com.kn.jldl_app.json.bean.UserPriceResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

/**
 * Acts as its own listener for wheel changes, wheel scroll ends, button clicks and HomeAPI
 * responses, so every wheel and button reports here and is told apart by object identity or view
 * id.
 */
public class ProductInfor2Fragment extends Fragment implements OnWheelChangedListener,
		View.OnClickListener, ApiAsyncTask.ApiRequestListener,OnWheelScrollListener {

	private MyViewHolder holder;
	private List<ProductInforResult> list = null;
	/**
	 * The cascade runs from text_xilie1 through text_dianya1, text_xinshu1 and text_guige1 down to
	 * text_xinghao1.
	 */
	private WheelView text_xinshu1, text_dianya1, text_xinghao1, text_xilie1,
			text_guige1;
	/**
	 * Labels currently loaded into the matching wheel. Each wheel's getCurrentItem indexes its
	 * array to read the selected label, so an array is replaced every time its wheel's adapter is.
	 */
	private String[] text_xinshu11, text_dianya11, text_xinghao11, text_xilie11,
			text_guige11;
	private List<ProductMessageXinshu> children_xinshu;
	List<ProductMessageDianya> children_dianya;
	private List<ProductMessageGuige> children_guige;
	private List<ProductMessageXinghao> children_xinghao;
	/**
	 * Top level of the product tree, taken from the last product response or the cache. It must be
	 * set before any wheel scroll ends, because updateDianya indexes into it.
	 */
	List<ProductMessageResult> result;
	private Button chaxun_button;
	private TextView jiage,text_price,shengchengdingdan,jiangjia;
	/**
	 * Static, so the chosen items outlive this fragment instance, for example across an
	 * orientation change. ProductInforAdapter is built over this same list.
	 */
	public static List<UserPriceResult> addList = new ArrayList<UserPriceResult>();
	List<String> meters = new ArrayList<String>();
	private ListView lv;
	public static ProductInforAdapter adapter;
	/**
	 * 0 shows the quote in price_one and 1 adds the quoted item to addList. The value is read when
	 * the answer arrives, not when the request is sent.
	 */
	private int actionMode = 0;
	private SharePreferenceUtil sharePreferenceUtil;
	/**
	 * mCache sits in a directory shared by all users and holds the product tree; mCache1 sits
	 * under the user id and holds the offline price table.
	 */
	private ACache mCache = null, mCache1 = null;
	/**
	 * content_product and content_price hold cached JSON and are read from disk only while still
	 * empty. shangyige is the text_xinghao1 label last reached by scrolling.
	 */
	private String content_product,content_price,dianya,shangyige;
	private ArrayAdapter adapter_co;
	private ArrayList<String> co_List;
	private Spinner edit_dianya;
	private EditText edit_guige,edit_xinghao;
	/**
	 * Set by any wheel movement and cleared when a price answer or an offline lookup completes.
	 * While it is true, chaxun_button refuses to add, so an item can only be added once the quote
	 * for the current selection has come back.
	 */
	private boolean ischangewheel;
	/**
	 * Offline price table, parsed from content_price once and then reused.
	 */
	private AllUserPrice price = null;
	private TextView price_one;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.main_pro_infor2, container,
				false);
		sharePreferenceUtil = new SharePreferenceUtil(getActivity()
				.getApplicationContext(), "saveUserTeacher");
		sharePreferenceUtil.setIsFirstIn("no");
		File cacheDir = Utils.getDiskCacheDir(getActivity()
				.getApplicationContext(), "product/ProductInforActivity"
				+ "/ProductInfor");
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		if (cacheDir != null) {
			mCache = ACache.get(cacheDir, 1000000L, Integer.MAX_VALUE);
		}
		// Keyed by the user id, so each user's cached price table is stored apart from the others.
		File cacheDir1 = Utils.getDiskCacheDir(getActivity()
				.getApplicationContext(), sharePreferenceUtil.getId() + "/"
				+ "ProductInforActivity" + "/ProductInfor");
		if (!cacheDir1.exists()) {
			cacheDir1.mkdirs();
		}
		mCache1 = ACache.get(cacheDir1, 1000000L, Integer.MAX_VALUE);
		lv = (ListView) rootView.findViewById(R.id.lv);
		text_price = (TextView)rootView.findViewById(R.id.text_price);
		Configuration mConfiguration = this.getResources().getConfiguration(); 
		int ori = mConfiguration.orientation; 
		// Both branches attach the same adapter over the static addList; orientation only decides
		// whether MainActivity's bottom line is shown. Any other orientation value leaves lv
		// without an adapter at this point.
		if(ori == Configuration.ORIENTATION_LANDSCAPE){
			MainActivity.console_line_bottom.setVisibility(View.GONE);
			adapter = new ProductInforAdapter(getActivity(),this, addList, text_price,meters);
			lv.setAdapter(adapter);
		}else if(ori == Configuration.ORIENTATION_PORTRAIT){
			MainActivity.console_line_bottom.setVisibility(View.VISIBLE);
			adapter = new ProductInforAdapter(getActivity(),this, addList, text_price,meters);
			lv.setAdapter(adapter);
		}
		price_one = (TextView)rootView.findViewById(R.id.price_one);
		chaxun_button = (Button) rootView.findViewById(R.id.chaxun_button);
		jiangjia = (TextView) rootView.findViewById(R.id.jiangjia);
		shengchengdingdan = (TextView) rootView
				.findViewById(R.id.shengchengdingdan);
		chaxun_button.setOnClickListener(this);
		jiangjia.setOnClickListener(this);
		shengchengdingdan.setOnClickListener(this);
		// Empty lists, so the cascade methods find empty rather than null levels before any data
		// arrives.
		children_guige = new ArrayList<ProductMessageGuige>();
		children_xinghao = new ArrayList<ProductMessageXinghao>();
		children_dianya = new ArrayList<ProductMessageDianya>();
		children_xinshu = new ArrayList<ProductMessageXinshu>();
		text_xinghao1 = (WheelView) rootView.findViewById(R.id.text_xinghao1);
		text_guige1 = (WheelView) rootView.findViewById(R.id.text_guige1);
		text_dianya1 = (WheelView) rootView.findViewById(R.id.text_dianya1);
		text_xilie1 = (WheelView) rootView.findViewById(R.id.text_xilie1);
		text_xinshu1 = (WheelView) rootView.findViewById(R.id.text_xinshu1);
		jiage = (TextView)rootView.findViewById(R.id.LinearLayout_jiage);
		setValue();
		// Level "2" gets the tax-included price label. jiangjia is hidden in both branches.
		if("2".equals(sharePreferenceUtil.getLevel())){
			jiangjia.setVisibility(View.GONE);
			jiage.setText("价格(含税)");
		}else{
			jiage.setText("价格");
			jiangjia.setVisibility(View.GONE);
		}
		
		// Offline, nothing is requested here, and onResume fills the wheels from the cache
		// instead. The date that onSuccess stored is sent back with the request.
		if (Utils.isNetworkAvailable(getActivity().getApplicationContext())) {
			HomeAPI.getProductMessage(getActivity().getApplicationContext(),
					this, sharePreferenceUtil.getDataProduct());
		} 
		ischangewheel = false;
		return rootView;
	}
	/**
	 * 添加滑轮监听事件
	 */
	private void setValue() {
		// Registers this fragment for both listener types on all five wheels. Without the
		// scrolling listener, no cascade update would run.
		text_xilie1.addChangingListener(this);
		text_xilie1.addScrollingListener(this);
		text_dianya1.addChangingListener(this);
		text_dianya1.addScrollingListener(this);
		text_xinshu1.addChangingListener(this);
		text_xinshu1.addScrollingListener(this);
		text_guige1.addChangingListener(this);
		text_guige1.addScrollingListener(this);
		text_xinghao1.addChangingListener(this);
		text_xinghao1.addScrollingListener(this);
	}
	@Override
	public	 void onScrollingStarted(WheelView wheel) {
		if (wheel == text_xilie1) {
		} else if (wheel == text_dianya1) {
		} else if (wheel == text_xinshu1) {
		} else if (wheel == text_guige1) {
		}
	}
	@Override
	public	 void onScrollingFinished(WheelView wheel) {
		// Lower wheels are rebuilt only when a scroll finishes, so a wheel still in motion does
		// not trigger repeated lookups. text_xinghao1 has no level below it, so its branch records
		// the label for updateXinghao to reselect and then asks for a price.
		if (wheel == text_xilie1) {
			updateDianya();
		} else if (wheel == text_dianya1) {
			updateXinshu();
		} else if (wheel == text_xinshu1) {
			updateGuige();
		} else if (wheel == text_guige1) {
			updateXinghao();
		}else if(wheel == text_xinghao1){
			shangyige = text_xinghao11[text_xinghao1.getCurrentItem()];
			updatePrice();
		}
	}
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// Every branch sets the same flag, so movement of any wheel marks the shown quote as
		// outdated until the next price answer.
		if (wheel == text_xilie1) {
			ischangewheel = true;
		} else if (wheel == text_dianya1) {
			ischangewheel = true;
		} else if (wheel == text_xinshu1) {
			ischangewheel = true;
		} else if (wheel == text_guige1) {
			ischangewheel = true;
		}else if(wheel == text_xinghao1){
			ischangewheel = true;
		}
	}
	/**
	 * Rebuilds text_dianya1 from the children of the selected series entry, moves it to its first
	 * item and continues down the cascade.
	 */
	private void updateDianya() {
		int pCurrent1 = text_xilie1.getCurrentItem();
		children_dianya = result.get(pCurrent1).getChildren();
		// An empty level gets a single blank label, so the wheel still has an item and indexing
		// text_dianya11 by getCurrentItem stays in range.
		if (children_dianya == null || children_dianya.size() == 0) {
			text_dianya11 = new String[1];
			text_dianya11[0] = " ";
		} else {
			text_dianya11 = new String[children_dianya.size()];
			for (int i = 0; i < children_dianya.size(); i++) {
				text_dianya11[i] = children_dianya.get(i).getName();
			}
		}
		ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(
				getActivity(), text_dianya11);
		array.setTextSize(12);
		array.setTextColor(getResources().getColor(R.color.color666666));
		text_dianya1.setViewAdapter(array);
		// Reset to 0 because the old index may be past the end of the new list.
		text_dianya1.setCurrentItem(0);

		updateXinshu();
	}

	private void updateXinshu() {
		int pCurrent2 = text_dianya1.getCurrentItem();
		// Checks children_dianya rather than the wheel. A blank placeholder wheel therefore yields
		// a null child list, and the blank carries on to every lower level.
		if (children_dianya == null || children_dianya.size() == 0) {
			children_xinshu = null;
		} else {
			children_xinshu = children_dianya.get(pCurrent2).getChildren();
		}
		if (children_xinshu == null || children_xinshu.size() == 0) {
			text_xinshu11 = new String[1];
			text_xinshu11[0] = " ";
		} else {
			text_xinshu11 = new String[children_xinshu.size()];
			for (int i = 0; i < children_xinshu.size(); i++) {
				text_xinshu11[i] = children_xinshu.get(i).getName();
			}
		}
		ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(
				getActivity(), text_xinshu11);
		array.setTextSize(12);
		array.setTextColor(getResources().getColor(R.color.color666666));
		text_xinshu1.setViewAdapter(array);
		text_xinshu1.setCurrentItem(0);

		updateGuige();
	}

	private void updateGuige() {
		int pCurrent3 = text_xinshu1.getCurrentItem();
		// Same pattern one level down: the child list comes from the selected text_xinshu1 entry,
		// or is null when that level is empty.
		if (children_xinshu == null || children_xinshu.size() == 0) {
			children_guige = null;
		} else {
			children_guige = children_xinshu.get(pCurrent3).getChildren();
		}
		if (children_guige == null || children_guige.size() == 0) {
			text_guige11 = new String[1];
			text_guige11[0] = " ";
		} else {
			text_guige11 = new String[children_guige.size()];
			for (int i = 0; i < children_guige.size(); i++) {
				text_guige11[i] = children_guige.get(i).getName();
			}
		}
		ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(
				getActivity(), text_guige11);
		array.setTextSize(12);
		array.setTextColor(getResources().getColor(R.color.color666666));
		text_guige1.setViewAdapter(array);
		text_guige1.setCurrentItem(0);

		updateXinghao();
	}
	private int xinghaoitem = 0;
	private void updateXinghao() {
		int pCurrent4 = text_guige1.getCurrentItem();
		// Same pattern again, fed from the selected text_guige1 entry.
		if (children_guige == null || children_guige.size() == 0) {
			children_xinghao = null;
		} else {
			children_xinghao = children_guige.get(pCurrent4).getChildren();
		}
		if (children_xinghao == null || children_xinghao.size() == 0) {
			text_xinghao11 = new String[1];
			text_xinghao11[0] = " ";
		} else {
			text_xinghao11 = new String[children_xinghao.size()];
			for (int i = 0; i < children_xinghao.size(); i++) {
				text_xinghao11[i] = children_xinghao.get(i).getName();
			}
		}
		ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(
				getActivity(), text_xinghao11);
		array.setTextSize(12);
		array.setTextColor(getResources().getColor(R.color.color666666));
		text_xinghao1.setViewAdapter(array);
		// 保留上一次选中的型号
		for(int i =0;i<text_xinghao11.length;i++){
			if(text_xinghao11[i].equals(shangyige)){
				xinghaoitem = i;
				break;
			}else{
				xinghaoitem = 0;
			}
		}
		text_xinghao1.setCurrentItem(xinghaoitem);
		
		updatePrice();
	}


	/**
	 * The cascade always quotes in display mode, so rebuilding the wheels never adds anything to
	 * addList.
	 */
	private void updatePrice() {
		actionMode = 0;
		getUserPrice();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.chaxun_button:
			// A quote for the current selection must have arrived first; otherwise a toast says
			// quoting is still in progress.
			if(ischangewheel==false){
				actionMode = 1;
				getUserPrice();
			}else{
				Toast.makeText(getActivity().getApplicationContext(), "报价中", Toast.LENGTH_SHORT).show();
			}
			
			break;
		case R.id.jiangjia:
			// Needs at least one item, and every item's meters must be neither null nor "0". The
			// scan stops at the first item that fails.
			if(addList!=null&&addList.size()!=0){
				boolean p = true;
				for(int i=0;i<addList.size();i++){
					if("0".equals(addList.get(i).getMeters())||addList.get(i).getMeters()==null){
						p = false;
						break;
					}
				}
				if(p==true){
					saveDate();
					Intent myIntent1 = new Intent();
					myIntent1 = new Intent(getActivity(), DepreciateActivity.class);
					startActivity(myIntent1);
				}else if(p==false){
					Toast.makeText(getActivity().getApplicationContext(), "产品米数不能为0", Toast.LENGTH_SHORT).show();
				}
			}else{
				Toast.makeText(getActivity().getApplicationContext(), "你还没有添加备选", Toast.LENGTH_SHORT).show();
			}
			
			break;
		case R.id.shengchengdingdan:
			// Same check as jiangjia. On success it also passes the current total from text_price
			// and sets Order_IsYouhui to "0" before opening Order_AddActivity.
			if(addList!=null&&addList.size()!=0){
				boolean p = true;
				for(int i=0;i<addList.size();i++){
					if("0".equals(addList.get(i).getMeters())||addList.get(i).getMeters()==null){
						p = false;
						break;
					}
				}
				if(p==true){
					saveDate();
					Intent myIntent2 = new Intent();
					myIntent2 = new Intent(getActivity(), Order_AddActivity.class);
					myIntent2.putExtra("price", text_price.getText().toString());
					sharePreferenceUtil.setOrder_IsYouhui("0");
					startActivity(myIntent2);
				}else if(p==false){
					Toast.makeText(getActivity().getApplicationContext(), "产品米数不能为0", Toast.LENGTH_SHORT).show();
				}
			}else{
				Toast.makeText(getActivity().getApplicationContext(), "你还没有添加备选", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	/**
	 * Flattens addList, in list order, into four comma-separated strings stored in preferences,
	 * writing "0" for any null meters, series number or number. For example, two items with
	 * specIds 7 and 9 and meters "10" and null give specId "7,9" and meter "10,0".
	 */
	private void saveDate() {
		String specId = "";
		String meter = "";
		String stockId = "";
		String productSeriesNo = "";
		for(int i=0;i<addList.size();i++){
			if(i<addList.size()-1){
				specId = specId+addList.get(i).getSpecId()+",";
				if(addList.get(i).getMeters()!=null){
					meter = meter+addList.get(i).getMeters()+",";
				}else{
					meter = meter+"0"+",";
				}
				// The Order_StockId string is built from getProductSeriesNo, and the
				// Order_ProductSeriesNo string from getNumber.
				if(addList.get(i).getProductSeriesNo()!=null){
					stockId = stockId+addList.get(i).getProductSeriesNo()+",";
				}else{
					stockId = stockId+"0"+",";
				}
				if(addList.get(i).getNumber()!=null){
					productSeriesNo = productSeriesNo+addList.get(i).getNumber()+",";
				}else{
					productSeriesNo = productSeriesNo+"0"+",";
				}
			}else{
				specId = specId+addList.get(i).getSpecId();
				if(addList.get(i).getMeters()!=null){
					meter = meter+addList.get(i).getMeters();
				}else{
					meter = meter+"0";
				}
				if(addList.get(i).getProductSeriesNo()!=null){
					stockId = stockId+addList.get(i).getProductSeriesNo();
				}else{
					stockId = stockId+"0";
				}
				if(addList.get(i).getNumber()!=null){
					productSeriesNo = productSeriesNo+addList.get(i).getNumber();
				}else{
					productSeriesNo = productSeriesNo+"0";
				}
			}
		}
		sharePreferenceUtil.setOrder_Meters(meter);
		sharePreferenceUtil.setOrder_ProductSeriesNo(productSeriesNo);
		sharePreferenceUtil.setOrder_SpecId(specId);
		sharePreferenceUtil.setOrder_StockId(stockId);
	}

	
	// 获取报价
	private void getUserPrice() {
		// The label arrays exist only after the cascade has run, so before any product data
		// arrives this shows a toast instead of querying.
		if (text_xinghao1 == null || text_guige1 == null
				|| text_dianya1 == null || text_xinghao11 == null
				|| text_guige11 == null || text_dianya1 == null) {
			Toast.makeText(getActivity().getApplicationContext(), "无数据不能加入备选", Toast.LENGTH_SHORT).show();
		} else {
			// The text_xinghao1 label is sent as guige and the text_guige1 label as xinghao.
			// getPriceFromSD reads them in the same crossed way, so the online and offline lookups
			// agree.
			String guige = text_xinghao11[text_xinghao1.getCurrentItem()];
			String xinghao = text_guige11[text_guige1.getCurrentItem()];
			dianya = text_dianya11[text_dianya1.getCurrentItem()];
			// Offline, the cached table answers at once, so the flag is cleared right after the
			// lookup.
			if (Utils.isNetworkAvailable(getActivity().getApplicationContext())) {
				HomeAPI.getUserPrice(getActivity().getApplicationContext(),
						this, sharePreferenceUtil.getId(), xinghao, guige,
						dianya);
			}else{
				getPriceFromSD();
				ischangewheel = false;
			}
			
		}
	}

	@Override
	public void onSuccess(int method, Object obj) {
		// method tells the response types apart, and each case casts obj to its matching bean.
		switch (method) {
		case 19:
			ProductMessage p = (ProductMessage) obj;
			// When getIsOld is "1", the fresh response is cached as JSON. When it is "0", the
			// cached copy replaces the response; with an empty cache, the response is used as
			// received.
			if("1".equals(p.getIsOld())){
				Gson gson = new Gson();
				String strJson = gson.toJson(obj);
				// 缓存一份
				mCache.put("ACTION_GET_PRODUCT_MESSAGE", strJson);
			}else if("0".equals(p.getIsOld())){
				
				String content = mCache.getAsString("ACTION_GET_PRODUCT_MESSAGE");
				if(!TextUtils.isEmpty(content)){
					Gson gson = new Gson();
					p 		   = gson.fromJson(content.toString(), ProductMessage.class);
				}
			}
			// This stored date is what onCreateView sends with the next product request.
			sharePreferenceUtil.setDataProduct(p.getDate());
			result = new ArrayList<ProductMessageResult>();

			result = p.getResult();
			// Fills the top wheel and, through updateDianya, every lower wheel, and then requests
			// a display-mode quote.
			text_xilie11 = new String[result.size()];
			for (int i = 0; i < result.size(); i++) {
				text_xilie11[i] = result.get(i).getName();
			}
			ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(
					getActivity(), text_xilie11);
			array.setTextSize(12);
			array.setTextColor(getResources()
					.getColor(R.color.color666666));
			text_xilie1.setViewAdapter(array);
			updateDianya();
			break;
		case 4:
			// Fills the edit_dianya spinner with each supportVoltage in order. An error flag of
			// "1" shows the server message instead.
			AllVoltage voltage = (AllVoltage) obj;
			if ("1".equals(voltage.getError())) {
				Toast.makeText(getActivity().getApplicationContext(),
						voltage.getMsg(), Toast.LENGTH_SHORT).show();
			} else {
				if (voltage.getResult() != null
						&& voltage.getResult().size() != 0) {
					co_List = new ArrayList<String>();
					for (int i = 0; i < voltage.getResult().size(); i++) {
						co_List.add(voltage.getResult().get(i)
								.getSupportVoltage());
					}
					adapter_co = new ArrayAdapter(getActivity(),
							R.layout.simple_spinner_item, co_List);
					adapter_co
							.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					edit_dianya.setAdapter(adapter_co);
				} else {
					Toast.makeText(getActivity().getApplicationContext(),
							"抱歉，无数据", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		case 5:
			// An error flag of "1" shows the server message and clears the flag. A result without
			// a specId means there is no price: display mode shows the no-price text and add mode
			// refuses. Otherwise, display mode shows the price and add mode appends the result.
			UserPrice price = (UserPrice) obj;
			if ("1".equals(price.getError())) {
				Toast.makeText(getActivity().getApplicationContext(),
						price.getMsg(), Toast.LENGTH_SHORT).show();
				ischangewheel = false;
			} else {

				if (price.getResult().getSpecId() == null) {
					if (this.actionMode == 0) {
						price_one.setText("暂无价格");
					} else if (this.actionMode == 1) {
						Toast.makeText(getActivity()
								.getApplicationContext(),
								"抱歉，不能加入备选", Toast.LENGTH_SHORT).show();
					}
					ischangewheel = false;
				} else {
					if (this.actionMode == 0) {
						price_one.setText(price.getResult().getPrice());
						ischangewheel = false;
					} else if (this.actionMode == 1) {
						Toast.makeText(getActivity().getApplicationContext(),
								"成功加入备选", Toast.LENGTH_SHORT).show();
						// The result object itself goes into the static list the adapter is built
						// over; an adapter is created only if none exists yet.
						addList.add(price.getResult());
						if (adapter == null) {
							adapter = new ProductInforAdapter(
									getActivity(),this, addList,
									text_price,	meters);
							// 绑定Adapter到ListView上
							lv.setAdapter(adapter);
						} else {
							adapter.clear();

						}
					}
				}
			}
			break;
		}
	}

	/**
	 * Does nothing, so a failed request leaves ischangewheel and price_one as they were.
	 */
	@Override
	public void onError(int method, int statusCode) {

	}

	@Override
	public void onResume() {
		super.onResume();
		// Offline, the wheels are refilled from the cached product tree on every resume; online,
		// the request made in onCreateView fills them.
		if (!Utils.isNetworkAvailable(getActivity().getApplicationContext())) {
			getProduct_message();
		}
	}

	private void getProduct_message() {
		// The cached tree is read from disk only while content_product is empty, and then reused.
		if (TextUtils.isEmpty(content_product)) {
			content_product = mCache.getAsString("ACTION_GET_PRODUCT_MESSAGE");
		}
		if (!TextUtils.isEmpty(content_product)) {
			Gson gson = new Gson();
			ProductMessage p = gson.fromJson(content_product.toString(),
					ProductMessage.class);
			if (p.getResult() == null || p.getResult().size() == 0) {
				Toast.makeText(getActivity().getApplicationContext(), "抱歉，无数据",
						0).show();
			} else {
				result = new ArrayList<ProductMessageResult>();

				result = p.getResult();
				text_xilie11 = new String[result.size()];
				for (int i = 0; i < result.size(); i++) {
					text_xilie11[i] = result.get(i).getName();
				}
				// Unlike onSuccess, this path leaves the wheel adapter at its default text size
				// and colour.
				ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(
						getActivity(), text_xilie11);
				text_xilie1.setViewAdapter(array);
				updateDianya();
			}
		}
	}
	/**
	 * Answers a quote offline from the nested price table in mCache1 and honours actionMode just
	 * as onSuccess does for online answers. With no cached table, price_one shows the no-cache
	 * text.
	 */
	private void getPriceFromSD() {
		if (TextUtils.isEmpty(content_price)) {
			content_price = mCache1.getAsString("ACTION_GET_ALLUSERPRICE");
		}
		if (!TextUtils.isEmpty(content_price)) {
			if(price==null){
				Gson gson = new Gson();
				price = gson.fromJson(content_price.toString(),
						AllUserPrice.class);
			}
			if ("1".equals(price.getError())) {
				Toast.makeText(getActivity().getApplicationContext(),
						price.getMsg(), Toast.LENGTH_SHORT).show();
			} else {
				// The table is keyed first by the dianya label, then by the label sent as xinghao,
				// then by the label sent as guige.
				String dianyaa =  text_dianya11[text_dianya1.getCurrentItem()];
				String guige = text_xinghao11[text_xinghao1.getCurrentItem()];
				String xinghao =  text_guige11[text_guige1.getCurrentItem()];
				// The table is keyed dianya, then xinghao, then guige. Each level is checked for
				// null before it is read.
				if (price.getResult().get(dianyaa) == null || price.getResult().get(dianyaa).get(xinghao) == null || price.getResult().get(dianyaa).get(xinghao).get(guige)==null
						|| TextUtils.isEmpty(price.getResult().get(dianyaa).get(xinghao).get(guige))) {
					// A missing entry clears price_one in display mode; in add mode nothing
					// happens.
					if (this.actionMode == 0) {
						price_one.setText("");
					}
				} else {
					// 缓存的价格格式为 “价格|规格ID”
					String price_s = price.getResult().get(dianyaa).get(xinghao).get(guige);
					// For an entry "12.5|3456", aaa is 4 and pp is "12.5". id runs from index 5 up
					// to length-1, which gives "345" because the last character is left out.
					int aaa = price_s.indexOf("|");
					String pp = price_s.substring(0, aaa);
					String id = price_s.substring(aaa + 1, price_s.length()-1);
					if (this.actionMode == 0) {
						price_one.setText(pp);
					} else if (this.actionMode == 1) {
						// Builds the list item from the cached price and the three wheel labels,
						// since no server result object exists offline.
						UserPriceResult i = new UserPriceResult();
						i.setSpecId(id);
						i.setPrice(pp);
						i.setProductType(xinghao);
						i.setSupportVoltage(dianyaa);
						i.setSpecName(guige);
						addList.add(i);
						if (adapter == null) {
							adapter = new ProductInforAdapter(
									getActivity(),this, addList,
									text_price,	meters);
							// 绑定Adapter到ListView上
							lv.setAdapter(adapter);
						} else {
							adapter.clear();

						}
					}
				}
			}
		}else{
			price_one.setText("无缓存");
		}
	}
	@Override
	public void onHiddenChanged(boolean hidd) {
	}
}
