/*
 * Shows a price list for the type chosen in a spinner, with a horizontal grid of model names and
 * three header labels above the list. onCreateView requests the type list, and onSuccess case 6
 * fills the spinner and its parallel name, voltage and id lists. Each spinner selection then
 * requests the models (case 7) and prices (case 8) for the id at that position. Without a network,
 * the same views are rebuilt from JSON strings in an ACache under a per-user directory, through
 * getProduct_Type, getProduct_xinghao and getProduct_price. PriceAdapter is built with whatever
 * xinghao_List holds at that moment, so the model data is expected to arrive first.
 */
package com.kn.jldl_app.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.kn.jldl_app.common.adapter.PriceAdapter;
import com.kn.jldl_app.common.adapter.Price_RightAdapter;
import com.kn.jldl_app.common.adapter.Price_TopAdapter;
import com.kn.jldl_app.common.menu.SlidingMenu;
import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.ACache;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.common.utils.Utils;
import com.kn.jldl_app.json.bean.CommonType;
import com.kn.jldl_app.json.bean.CommonTypeResult;
import com.kn.jldl_app.json.bean.ProductInfor;
import com.kn.jldl_app.json.bean.ProductInfor_data;
import com.kn.jldl_app.json.bean.ProductPrice;
import com.kn.jldl_app.json.bean.ProductPrice_data;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own ApiRequestListener, so every HomeAPI call made here reports back through
 * onSuccess or onError, keyed by an int method code.
 */
public class PriceFragment extends Fragment implements View.OnClickListener, ApiAsyncTask.ApiRequestListener,AdapterView.OnItemClickListener{
	private ListView lv,right_lv;
	private GridView listview;
	private TextView text1,text2,text3;
	private PriceAdapter adapter;
	private ArrayAdapter adapter_co;

	private SlidingMenu mMenu;
	private Price_TopAdapter mAdapter;
	private Price_RightAdapter right_adapter;
	/**
	 * xinghao_List holds every model name of the current type in response order. xinghao_List3
	 * holds the up to three names shown in text1 to text3, with its first entry shown in text1.
	 * co_List, voltage_List and id_list share one index per spinner position.
	 */
	private ArrayList<String> co_List,xinghao_List,xinghao_List3,voltage_List;
	private PopupWindow popupWindow;
	private List<CommonTypeResult> mList;
	private Spinner cehua;
	/**
	 * Voltage string of the selected spinner entry, set before any price load and handed to
	 * PriceAdapter.
	 */
	private String dianya;
	private ArrayList<String> id_list;//存电压的id
	private SharePreferenceUtil sharePreferenceUtil;
	private int selectItem = 0;
	private ACache mCache = null;
	@Override
	@SuppressLint("ResourceAsColor")
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View rootView = inflater.inflate(R.layout.main_price1, container, false);
		// The stored id from this preferences file names the cache directory and is sent with the
		// price request.
		sharePreferenceUtil = new SharePreferenceUtil(getActivity().getApplicationContext(), "saveUserTeacher");
		sharePreferenceUtil.setIsFirstIn("no");

		text1 = (TextView) rootView.findViewById(R.id.text1);
		text2 = (TextView) rootView.findViewById(R.id.text2);
		text3 = (TextView) rootView.findViewById(R.id.text3);
		cehua = (Spinner) rootView.findViewById(R.id.cehua);
		lv = (ListView) rootView.findViewById(R.id.price_lv);
		listview = (GridView) rootView.findViewById(R.id.listview);
		// Tapping a model in the grid brings it into the first header slot and reorders the price
		// adapter's model list to match.
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				mAdapter.setSelectItem(position);
				mAdapter.notifyDataSetChanged();
				// A model already in the headers is only moved when it is not first, and the
				// others shift right, e.g. [A,B,C] with C tapped becomes [C,A,B].
				if(xinghao_List3.contains(xinghao_List.get(position))){
					int index = xinghao_List3.indexOf(xinghao_List.get(position));
					if(index != 0){
						xinghao_List3.remove(index);
						xinghao_List3.add(0,xinghao_List.get(position));
						// Relies on a price response or cache load having already created adapter.
						adapter.refresh(xinghao_List3);
						text1.setText(xinghao_List3.get(0));
						// index is at least 1 here, so the list has at least two entries and
						// get(1) is in range.
						text2.setText(xinghao_List3.get(1));
						if(xinghao_List3.size() > 2){
							text3.setText(xinghao_List3.get(2));
						}
					}
				}else{
					// A model not in the headers pushes out the third slot and becomes first, e.g.
					// [A,B,C] with D tapped becomes [D,A,B]. This branch relies on xinghao_List3
					// holding three entries.
					xinghao_List3.remove(2);
					xinghao_List3.add(0,xinghao_List.get(position));
					adapter.refresh(xinghao_List3);
					text1.setText(xinghao_List3.get(0));
					text2.setText(xinghao_List3.get(1));
					text3.setText(xinghao_List3.get(2));
				}

			}
		});

		// Cache path is <user id>/ProductInforActivity/ProductInfor under the disk cache
		// directory, so each user reads their own cached data.
		File cacheDir = Utils.getDiskCacheDir(getActivity().getApplicationContext(), sharePreferenceUtil.getId()+"/"+"ProductInforActivity"+"/"+"ProductInfor");
		if (!cacheDir.exists()) {//如果不存在目录，创建一个缓存目录
			cacheDir.mkdirs();
		}
		// Every offline loader reads mCache, so it has to be set up here before any spinner
		// selection fires.
		mCache = ACache.get(cacheDir, 1000 * 1000, Integer.MAX_VALUE);
		// The reply arrives in onSuccess as method 6.
		HomeAPI.getAllCommonType(getActivity().getApplicationContext(),this);

		cehua.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes voltage_List and id_list, which stay aligned with the spinner
				// because all three are rebuilt together with its adapter.
				dianya = voltage_List.get(position);
				if(Utils.isNetworkAvailable(getActivity())) {
					HomeAPI.getProduct_Xinghao(getActivity().getApplicationContext(),PriceFragment.this,id_list.get(position));//传id
					HomeAPI.getProduct_price(getActivity().getApplicationContext(), PriceFragment.this, id_list.get(position), sharePreferenceUtil.getId());//传id

				}else{
					Toast.makeText(getActivity().getApplicationContext(), "无网络连接，使用缓存数据，上次缓存时间：" + sharePreferenceUtil.getPrice_data(), Toast.LENGTH_SHORT).show();
					// Offline, models are loaded before prices so that the rebuilt PriceAdapter
					// gets the current xinghao_List.
					getProduct_xinghao(position);
					getProduct_price(position) ;
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

		});



		return rootView;
	}

	/**
	 * Offline twin of onSuccess case 8, reading the cached price JSON and building the list
	 * adapter for the type at position.
	 */
	protected void getProduct_price(int position) {
		String content1 = mCache.getAsString("ACTION_GET_PRODUCT_PRICE");
		if(!TextUtils.isEmpty(content1)) {

			Gson gson = new Gson();
			ProductPrice_data price = gson.fromJson(content1.toString(), ProductPrice_data.class);
			// An empty id list is refilled from the cached types before it is indexed.
			if(id_list.size()== 0 || id_list == null){
				getProduct_Type();
			}
			// The cached result is looked up by type id string, so it holds one ProductPrice per
			// type.
			ProductPrice po = price.getResult().get(id_list.get(position));
			// An error value of "1" marks a failed reply, and its message is shown instead of
			// data.
			if(!"1".equals(po.getError())){
				if (po.getResult() ==null || po.getResult().size() == 0) {
					Toast.makeText(getActivity().getApplicationContext(), "抱歉，无数据", Toast.LENGTH_SHORT).show();
				} else {
					adapter = new PriceAdapter(getActivity(),this, po.getResult(),xinghao_List,dianya);
					lv.setAdapter(adapter);
				}
			}else{
				Toast.makeText(getActivity().getApplicationContext(), po.getMsg(), Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Offline twin of onSuccess case 7: it rebuilds both model lists, the grid and the header
	 * labels from the cached model JSON for the type at position.
	 */
	protected void getProduct_xinghao(int position) {
		String content1 = mCache.getAsString("ACTION_GET_PRODUCT_XINGHAO");
		if(!TextUtils.isEmpty(content1)) {

			Gson gson = new Gson();
			ProductInfor_data price = gson.fromJson(content1.toString(), ProductInfor_data.class);
			if(id_list.size()== 0 || id_list == null){
				getProduct_Type();
			}
			String id = id_list.get(position);
			ProductInfor info = price.getResult().get(id);

			if(!"1".equals(info.getError())){

				if (info.getResult() == null || info.getResult().size() == 0) {
					Toast.makeText(getActivity().getApplicationContext(), "抱歉，无数据", Toast.LENGTH_SHORT).show();
				}else {
					xinghao_List = new ArrayList<String>();
					xinghao_List3 = new ArrayList<String>();
					int size = info.getResult().size();
					int length = 110;
					DisplayMetrics dm = new DisplayMetrics();
					getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
					float density = dm.density;
					// The grid is made exactly one row wide. With 5 models at density 2.0 it gets
					// 5*114*2 = 1140 px and columns of 110*2 = 220 px, and the extra 4 dp per
					// model leaves spacing between columns.
					int gridviewWidth = (int) (size * (114) * density);
					int itemWidth = (int) (length * density);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
					listview.setLayoutParams(params); // 重点
					listview.setColumnWidth(itemWidth); // 重点
					// With no stretching and one column per model, all models sit side by side in
					// a single row.
					listview.setStretchMode(GridView.NO_STRETCH);
					listview.setNumColumns(size); // 重点

					mAdapter = new Price_TopAdapter(getActivity(),this,info.getResult());
					listview.setAdapter(mAdapter);

					// The first three model names go to text1 to text3 and xinghao_List3, and
					// every name goes to xinghao_List. With fewer than three models, the unused
					// labels keep their old text.
					for(int i=0;i<info.getResult().size();i++){
						switch(i){
							case 0:
								text1.setText(info.getResult().get(0).getProductType());
								break;
							case 1:
								text2.setText(info.getResult().get(1).getProductType());
								break;
							case 2:
								text3.setText(info.getResult().get(2).getProductType());
								break;
							default:
								break;
						}
						if(i<=2){
							xinghao_List3.add(info.getResult().get(i).getProductType());
						}
						xinghao_List.add(info.getResult().get(i).getProductType());
					}
				}
			}else{
				Toast.makeText(getActivity().getApplicationContext(), info.getMsg(), Toast.LENGTH_SHORT).show();
			}

		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			// A click on the spinner view opens the type popup under it.
			case R.id.cehua:
				getPopupWindow();
				popupWindow.showAsDropDown(v,0,0);
				break;
		}
	}

	/**
	 * An existing popup is dismissed and not cleared, so onClick shows that same window again.
	 * Only when none exists is a new one built.
	 */
	private void getPopupWindow() {
		if(null != popupWindow){
			popupWindow.dismiss();
		}else{
			initPopuptWindow() ;
		}
	}

	protected void initPopuptWindow() {
		LayoutInflater layoutInflater = getActivity().getLayoutInflater();
		View popupWindow_view = layoutInflater.inflate(R.layout.main_price_right , null, false );
		right_lv = (ListView) popupWindow_view.findViewById(R.id.price_right_lv);
		right_adapter = new Price_RightAdapter(getActivity(),this,mList);
		right_lv.setAdapter(right_adapter);
		int screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
		int screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
		// The popup is focusable and takes half the screen's width and height, and it lists the
		// type objects in mList.
		popupWindow = new PopupWindow(popupWindow_view, screenWidth/2, screenHeight/2, true);

		popupWindow.setAnimationStyle(R.style.AnimationFade);

		popupWindow_view.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// A touch on the popup content dismisses it and clears the field, so the next
				// click rebuilds it from the current mList.
				if (popupWindow != null && popupWindow.isShowing()) {
					popupWindow.dismiss();
					popupWindow = null;
				}
				return false;
			}
		});

	}

	@SuppressLint("ShowToast")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only shows a toast with the clicked position.
		Toast.makeText(getActivity().getApplicationContext(), position+"很遗憾", Toast.LENGTH_SHORT).show();
	}

	/**
	 * selectItem is only read and written through these accessors here.
	 */
	public int getSelectItem() {
		return selectItem;
	}

	public void setSelectItem(int selectItem) {
		this.selectItem = selectItem;
	}

	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
			// Online counterpart of getProduct_Type, except that the spinner shows type names here
			// rather than voltages.
			case 6: // all common types
				CommonType price= (CommonType)obj;
				if(!"1".equals(price.getError())){
					if (price.getResult() ==null || price.getResult().size() == 0) {
						Toast.makeText(getActivity().getApplicationContext(), "抱歉，无数据", Toast.LENGTH_SHORT).show();
					} else {
						mList = new ArrayList<CommonTypeResult>();
						// mList holds the type objects that the popup list shows.
						mList = price.getResult();
						co_List = new ArrayList<String>();
						voltage_List = new ArrayList<String>();
						id_list = new ArrayList<String>();
						for(int i=0;i<price.getResult().size();i++){
							co_List.add(price.getResult().get(i).getName());
							voltage_List.add(price.getResult().get(i).getVoltage());
							id_list.add(price.getResult().get(i).getId());
						}

						adapter_co = new ArrayAdapter(getActivity(), R.layout.simple_spinner_item,co_List);
						adapter_co.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						cehua.setAdapter(adapter_co);
					}
				}else{
					Toast.makeText(getActivity().getApplicationContext(), price.getMsg(), Toast.LENGTH_SHORT).show();
				}
				break;
			case 7: // product models
				// Same list, grid and label rebuild as getProduct_xinghao, driven by the network
				// reply.
				ProductInfor info = (ProductInfor)obj;
				if(!"1".equals(info.getError())){
					if (info.getResult() ==null || info.getResult().size() == 0) {
						Toast.makeText(getActivity().getApplicationContext(), "抱歉，无数据", Toast.LENGTH_SHORT).show();
					} else {
						xinghao_List = new ArrayList<String>();
						xinghao_List3 = new ArrayList<String>();
						int size = info.getResult().size();
						int length = 110;
						DisplayMetrics dm = new DisplayMetrics();
						getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
						float density = dm.density;
						// Uses 115 dp per column slot where the cached path uses 114, so the
						// online grid is slightly wider.
						int gridviewWidth = (int) (size * (115) * density);
						int itemWidth = (int) (length * density);


						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
						listview.setLayoutParams(params); // 重点
						listview.setColumnWidth(itemWidth); // 重点
						listview.setStretchMode(GridView.NO_STRETCH);
						listview.setNumColumns(size); // 重点

						mAdapter = new Price_TopAdapter(getActivity(),this,info.getResult());
						listview.setAdapter(mAdapter);

						for(int i=0;i<info.getResult().size();i++){
							switch(i){
								case 0:
									text1.setText(info.getResult().get(0).getProductType());
									break;
								case 1:
									text2.setText(info.getResult().get(1).getProductType());
									break;
								case 2:
									text3.setText(info.getResult().get(2).getProductType());
									break;
								default:
									break;
							}
							if(i<=2){
								xinghao_List3.add(info.getResult().get(i).getProductType());
							}
							xinghao_List.add(info.getResult().get(i).getProductType());
						}
					}
				}else{
					Toast.makeText(getActivity().getApplicationContext(), info.getMsg(), Toast.LENGTH_SHORT).show();
				}
				break;
			case 8: // product prices
				ProductPrice po = (ProductPrice)obj;
				if(!"1".equals(po.getError())){
					if (po.getResult() ==null || po.getResult().size() == 0) {
						Toast.makeText(getActivity().getApplicationContext(), "抱歉，无数据", Toast.LENGTH_SHORT).show();
					} else {
						// A new adapter is built for each reply, using the current model list and
						// selected voltage.
						adapter = new PriceAdapter(getActivity(),this, po.getResult(),xinghao_List,dianya);
						lv.setAdapter(adapter);
					}
				}else{
					Toast.makeText(getActivity().getApplicationContext(), po.getMsg(), Toast.LENGTH_SHORT).show();
				}
				break;
		}
	}

	@Override
	public void onError(int method, int httpStatusCode) {

	}

	@Override
	public void onResume() {
		super.onResume();
		// When offline on resume, the spinner and type lists are refilled from the cached types,
		// since a network reply cannot fill them.
		if(!Utils.isNetworkAvailable(getActivity().getApplicationContext())){
			getProduct_Type();
		}
	}

	/**
	 * Rebuilds mList, co_List, voltage_List and id_list and the spinner from the cached common types. Here the
	 * spinner shows voltages, not names.
	 */
	private void getProduct_Type() {
		String content1 = mCache.getAsString("ACTION_GET_ALL_COMMON_TYPE");
		if(!TextUtils.isEmpty(content1)) {

			Gson gson = new Gson();
			CommonType price = gson.fromJson(content1.toString(), CommonType.class);
			if(!"1".equals(price.getError())){
				if (price.getResult() ==null || price.getResult().size() == 0) {
					Toast.makeText(getActivity().getApplicationContext(), "抱歉，无数据", Toast.LENGTH_SHORT).show();
				} else {
					mList = new ArrayList<CommonTypeResult>();
					mList = price.getResult();
					co_List = new ArrayList<String>();
					voltage_List = new ArrayList<String>();
					id_list = new ArrayList<String>();
					for(int i=0;i<price.getResult().size();i++){
						co_List.add(price.getResult().get(i).getVoltage());
						voltage_List.add(price.getResult().get(i).getVoltage());
						id_list.add(price.getResult().get(i).getId());
					}

					adapter_co = new ArrayAdapter(getActivity(), R.layout.simple_spinner_item,co_List);
					adapter_co.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					cehua.setAdapter(adapter_co);
				}
			}else{
				Toast.makeText(getActivity().getApplicationContext(), price.getMsg(), Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

}
