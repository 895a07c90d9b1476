/*
 * Shows prices for a chosen voltage type. A spinner lists the types, a horizontal strip lists that
 * type's models, and a list shows their prices through Price2Adapter. onCreateView asks HomeAPI
 * for the types, and each answer comes back through onSuccess under a numeric method code. Those
 * answers fill the shared lists co_List, id_list, xinghao_List and xinghao_List3. Picking a
 * spinner entry requests models and prices for the matching id; without a network, the same
 * answers are read from the per-user ACache and parsed with Gson.
 */
package com.kn.jldl_app.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.GestureDetector.OnGestureListener;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.kn.jldl_app.common.adapter.Price2Adapter;
import com.kn.jldl_app.common.adapter.Price2_RightAdapter;
import com.kn.jldl_app.common.adapter.Price2_TopAdapter;
import com.kn.jldl_app.common.menu.HorizontalListView;
import com.kn.jldl_app.common.menu.SlidingMenu;
import com.kn.jldl_app.common.net.ApiAsyncTask.ApiRequestListener;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.ACache;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.common.utils.Utils;
import com.kn.jldl_app.json.bean.CommonType;
import com.kn.jldl_app.json.bean.CommonTypeResult;
import com.kn.jldl_app.json.bean.ProductGuige;
import com.kn.jldl_app.json.bean.ProductGuigeResult;
import com.kn.jldl_app.json.bean.ProductInfor;
import com.kn.jldl_app.json.bean.ProductInforResult;
import com.kn.jldl_app.json.bean.ProductInfor_data;
import com.kn.jldl_app.json.bean.ProductPrice;
import com.kn.jldl_app.json.bean.ProductPrice_data;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Price2Fragment extends Fragment implements OnClickListener,
		ApiRequestListener, OnItemClickListener, OnGestureListener {

	/**
	 * text1 to text3 show the first three model names, in the same order as xinghao_List3.
	 */
	private TextView text1, text2, text3;
	private Spinner cehua;
	private Price2_TopAdapter mAdapter;
	/**
	 * selectItem is only read and written through getSelectItem and setSelectItem.
	 */
	private int selectItem = 0;
	private SlidingMenu mMenu;
	private ListView lv;
	/**
	 * Holds every model name of the selected type, in result order, so a position in the
	 * horizontal strip indexes this list too.
	 */
	private ArrayList<String> xinghao_List;
	/**
	 * Holds the three models shown in text1 to text3 and handed to adapter.refresh, or fewer when
	 * the type has fewer models; it is rebuilt each time models load.
	 */
	private ArrayList<String> xinghao_List3;
	private HorizontalListView listview;
	/**
	 * Holds the type records from the server or cache; the popup list shows them.
	 */
	private List<CommonTypeResult> mList;
	/**
	 * co_List holds the spinner's voltage labels, and id_list holds the type id at the same index,
	 * so spinner position i shows co_List.get(i) and requests id_list.get(i).
	 */
	private ArrayList<String> co_List;
	private ArrayList<String> id_list;
	private ArrayAdapter adapter_co;// 电压等级适配器
	/**
	 * Holds the voltage label of the current spinner choice; every new Price2Adapter receives it.
	 */
	private String dianya;
	private ListView right_lv;
	private PopupWindow popupWindow;
	private Price2_RightAdapter right_adapter;
	private Price2Adapter adapter;
	private SharePreferenceUtil sharePreferenceUtil;
	/**
	 * Holds the spec names gathered from a method 21 answer.
	 */
	private List<String> idlist;
	/**
	 * Created in onCreateView; every cache read in this class goes through it.
	 */
	private ACache mCache = null;

	@SuppressLint("ResourceAsColor")
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.main_price2, container, false);
		// The "saveUserTeacher" preferences supply the user id, which is used for the cache folder
		// and the price request; the first-in flag is set to "no" here.
		sharePreferenceUtil = new SharePreferenceUtil(getActivity()
				.getApplicationContext(), "saveUserTeacher");
		sharePreferenceUtil.setIsFirstIn("no");
		text1 = (TextView) rootView.findViewById(R.id.text1);
		text2 = (TextView) rootView.findViewById(R.id.text2);
		text3 = (TextView) rootView.findViewById(R.id.text3);
		cehua = (Spinner) rootView.findViewById(R.id.cehua);
		lv = (ListView) rootView.findViewById(R.id.price_lv);
		listview = (HorizontalListView) rootView.findViewById(R.id.listview);
		listview.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// The position indexes both mAdapter and xinghao_List, because both are built from
				// the same result list.
				mAdapter.setSelectItem(position);
				mAdapter.notifyDataSetChanged();
				// Tapping a model moves it to the front of xinghao_List3, the three models shown
				// in text1 to text3 and passed to adapter. A model already in front changes
				// nothing. xinghao_List3 holds the first three models, or all of them when there
				// are fewer, so the else branch only runs with three entries.
				if (xinghao_List3.contains(xinghao_List.get(position))) {
					// Example: with [A,B,C], tapping C gives a = 2 and the list becomes [C,A,B];
					// tapping A gives a = 0 and nothing changes.
					int a = xinghao_List3.indexOf(xinghao_List.get(position));
					if (0 != a) {
						xinghao_List3.remove(a);
						xinghao_List3.add(0, xinghao_List.get(position));
						if (adapter != null)
							adapter.refresh(xinghao_List3);
						text1.setText(xinghao_List3.get(0));
						text2.setText(xinghao_List3.get(1));
						// With only two models, tapping B turns [A,B] into [B,A], and text3 keeps
						// whatever text it had.
						if (xinghao_List3.size() > 2)
							text3.setText(xinghao_List3.get(2));
					}
				} else {
					// Dropping index 2 and inserting at 0 keeps three entries: with [A,B,C] and a
					// tap on D, the list becomes [D,A,B].
					xinghao_List3.remove(2);
					xinghao_List3.add(0, xinghao_List.get(position));
					if (adapter != null)
						adapter.refresh(xinghao_List3);
					text1.setText(xinghao_List3.get(0));
					text2.setText(xinghao_List3.get(1));
					text3.setText(xinghao_List3.get(2));
				}
			}
		});
		// Cached answers live under a folder named after the stored user id, so each user reads
		// only their own cached data.
		File cacheDir = Utils.getDiskCacheDir(getActivity()
				.getApplicationContext(), sharePreferenceUtil.getId() + "/"
				+ "ProductInforActivity"
				+ "/ProductInfor");
		if (!cacheDir.exists())
			cacheDir.mkdirs();
		// The cache gets a size limit of 1000 * 1000 and a count limit of Integer.MAX_VALUE.
		mCache = ACache.get(cacheDir, 1000 * 1000L, Integer.MAX_VALUE);
		// The answer is handled in onSuccess, where the CommonType branch fills the spinner.
		HomeAPI.getAllCommonType(getActivity().getApplicationContext(), this);
		cehua.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {
				// dianya is set before any request, so the price adapter built afterwards gets the
				// label of this choice.
				dianya = co_List.get(position);
				if (Utils.isNetworkAvailable(getActivity())) {
					// Both requests go out together and may answer in either order, which is why
					// the model branch of onSuccess refreshes an existing price adapter.
					HomeAPI.getProduct_Xinghao(getActivity()
							.getApplicationContext(), Price2Fragment.this, id_list
							.get(position));
					HomeAPI.getProduct_price(getActivity()
							.getApplicationContext(), Price2Fragment.this, id_list
							.get(position), sharePreferenceUtil.getId());
				} else {
					// The toast shows the last cache time, stored in the preferences as
					// price_data.
					Toast.makeText(getActivity().getApplicationContext(),
							"无网络连接，使用缓存数据，上次缓存时间："
									+ sharePreferenceUtil.getPrice_data(),
							Toast.LENGTH_SHORT).show();
					// Models load first, so getProduct_price hands the freshly built xinghao_List
					// to Price2Adapter.
					getProduct_xinghao(position);
					getProduct_price(position);

				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		return rootView;
	}

	/**
	 * Rebuilds the price list from the cached price answer, whose result maps type ids to
	 * ProductPrice entries, so position is turned into a key through id_list. An empty cache entry
	 * leaves the screen untouched.
	 */
	protected void getProduct_price(int position) {
		String content1 = mCache
				.getAsString("ACTION_GET_PRODUCT_PRICE");
		if (!TextUtils.isEmpty(content1)) {
			Gson gson = new Gson();
			ProductPrice_data price = gson.fromJson(content1.toString(),
					ProductPrice_data.class);
			// When id_list is empty, the type lists are reloaded from the cached type answer
			// before indexing.
			if (id_list.size() == 0 || id_list == null)
				getProduct_Type();
			ProductPrice po = price.getResult().get(id_list.get(position));
			// An error value of "1" marks a failed answer, and its message is shown instead of
			// data.
			if (!"1".equals(po.getError())) {
				if (po.getResult() == null
						|| po.getResult().size() == 0) {
					Toast.makeText(getActivity().getApplicationContext(),
							"抱歉，无数据", Toast.LENGTH_SHORT).show();
				} else {
					adapter = new Price2Adapter(getActivity(), this,
							po.getResult(), xinghao_List, dianya);
					lv.setAdapter(adapter);
				}
			} else {
				Toast.makeText(getActivity().getApplicationContext(),
						po.getMsg(), Toast.LENGTH_SHORT).show();
			}
		}

	}

	/**
	 * Rebuilds the model strip and text1 to text3 from the cached model answer for the type at
	 * position. Example: five models A to E give xinghao_List [A,B,C,D,E], xinghao_List3 [A,B,C]
	 * and text views showing A, B and C.
	 */
	protected void getProduct_xinghao(int position) {
		String content1 = mCache
				.getAsString("ACTION_GET_PRODUCT_XINGHAO");
		if (!TextUtils.isEmpty(content1)) {
			Gson gson = new Gson();
			ProductInfor_data price = gson.fromJson(content1.toString(),
					ProductInfor_data.class);
			if (id_list.size() == 0 || id_list == null)
				getProduct_Type();
			String a = id_list.get(position);
			ProductInfor info = price.getResult().get(a);
			if (!"1".equals(info.getError())) {
				if (info.getResult() == null
						|| info.getResult().size() == 0) {
					Toast.makeText(getActivity().getApplicationContext(),
							"抱歉，无数据", Toast.LENGTH_SHORT).show();
				} else {
					xinghao_List = new ArrayList<String>();
					xinghao_List3 = new ArrayList<String>();
					for (int i = 0; i < info.getResult().size(); i++) {
						switch (i) {
							case 0:
								text1.setText(info.getResult().get(0)
										.getProductType());
								break;
							case 1:
								text2.setText(info.getResult().get(1)
										.getProductType());
								break;
							case 2:
								text3.setText(info.getResult().get(2)
										.getProductType());
								break;
						}
						// Only indexes 0, 1 and 2 pass, so xinghao_List3 never exceeds three
						// entries; with fewer models, the remaining text views keep their old
						// text.
						if (i <= 2) {
							xinghao_List3.add(info.getResult().get(i)
									.getProductType());
						}
						xinghao_List.add(info.getResult().get(i)
								.getProductType());
					}
					mAdapter = new Price2_TopAdapter(getActivity(), this, info
							.getResult());
					listview.setAdapter(mAdapter);
				}
			} else {
				Toast.makeText(getActivity().getApplicationContext(),
						info.getMsg(), Toast.LENGTH_SHORT).show();
			}
		}

	}

	/**
	 * Only the cehua view is handled: getPopupWindow prepares the window, and showAsDropDown then
	 * places it under the tapped view.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.cehua:
				getPopupWindow();
				popupWindow.showAsDropDown(v, 0, 0);
				break;
		}
	}

	/**
	 * An existing window is dismissed but kept, so onClick shows that same instance again;
	 * otherwise a new one is built.
	 */
	private void getPopupWindow() {
		if (null != popupWindow) {
			popupWindow.dismiss();
			return;
		} else {
			initPopuptWindow();
		}
	}

	protected void initPopuptWindow() {
		View popupWindow_view = getActivity().getLayoutInflater().inflate(
				R.layout.main_price_right, null, false);
		right_lv = (ListView) popupWindow_view
				.findViewById(R.id.price_right_lv);
		// The popup lists mList, so it shows whatever type list was loaded last.
		right_adapter = new Price2_RightAdapter(getActivity(), this, mList);
		right_lv.setAdapter(right_adapter);
		WindowManager manager = getActivity().getWindowManager();
		int screenWidth = manager.getDefaultDisplay().getWidth();
		int screenHeight = manager.getDefaultDisplay().getHeight();
		// The popup is half the screen in each direction, for example 540 x 960 on a 1080 x 1920
		// display; true makes it focusable.
		popupWindow = new PopupWindow(popupWindow_view, screenWidth / 2,
				screenHeight / 2, true);
		popupWindow.setAnimationStyle(R.style.AnimationFade);
		// Any touch on the popup content dismisses it and clears the field, so the next cehua
		// click builds a fresh window; returning false leaves the event unconsumed.
		popupWindow_view.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (popupWindow != null && popupWindow.isShowing()) {
					popupWindow.dismiss();
					popupWindow = null;
				}
				return false;
			}
		});
	}

	@SuppressLint("ShowToast")
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		Toast.makeText(getActivity().getApplicationContext(), arg2 + "很遗憾",
				Toast.LENGTH_SHORT).show();
	}

	public int getSelectItem() {
		return selectItem;
	}

	public void setSelectItem(int selectItem) {
		this.selectItem = selectItem;
	}

	/**
	 * Dispatches on the request code: 8 carries prices, 7 models, 6 types and 21 spec names, as
	 * the casts show. Each branch treats error "1" as failure and an empty result as no data
	 * before using the answer.
	 */
	public void onSuccess(int method, Object obj) {
		switch (method) {
			case 8:
				ProductPrice po = (ProductPrice) obj;
				if (!"1".equals(po.getError())) {
				if (po.getResult() == null
						|| po.getResult().size() == 0) {
					Toast.makeText(getActivity().getApplicationContext(),
							"抱歉，无数据", Toast.LENGTH_SHORT).show();
				} else {
					// The adapter gets whatever xinghao_List holds when prices arrive; the model
					// branch refreshes it once models come in.
					adapter = new Price2Adapter(getActivity(), this, po
							.getResult(), xinghao_List, dianya);
					lv.setAdapter(adapter);
				}
				} else {
					Toast.makeText(getActivity().getApplicationContext(),
							po.getMsg(), Toast.LENGTH_SHORT).show();
				}
				break;
			case 7:
				ProductInfor info = (ProductInfor) obj;
				if (!"1".equals(info.getError())) {
					if (info.getResult() == null
							|| info.getResult().size() == 0) {
						Toast.makeText(getActivity().getApplicationContext(),
								"抱歉，无数据", Toast.LENGTH_SHORT).show();
					} else {
						xinghao_List = new ArrayList<String>();
						xinghao_List3 = new ArrayList<String>();
						mAdapter = new Price2_TopAdapter(getActivity(), this,
								info.getResult());
						listview.setAdapter(mAdapter);
						for (int i = 0; i < info.getResult().size(); i++) {
							switch (i) {
								case 0:
									text1.setText(info.getResult().get(0)
											.getProductType());
									break;
								case 1:
									text2.setText(info.getResult().get(1)
											.getProductType());
									break;
								case 2:
									text3.setText(info.getResult().get(2)
											.getProductType());
									break;
							}
							if (i <= 2) {
								xinghao_List3.add(info.getResult().get(i)
										.getProductType());
							}
							xinghao_List.add(info.getResult().get(i)
									.getProductType());
						}
						// When prices arrived first, the existing price adapter gets the new three
						// models here.
						if (adapter != null)
							adapter.refresh(xinghao_List3);
					}
				} else {
					Toast.makeText(getActivity().getApplicationContext(),
							info.getMsg(), Toast.LENGTH_SHORT).show();
				}
				break;
			case 6:
				CommonType price = (CommonType) obj;
				if (!"1".equals(price.getError())) {
					if (price.getResult() == null
							|| price.getResult().size() == 0) {
						Toast.makeText(getActivity().getApplicationContext(),
								"抱歉，无数据", Toast.LENGTH_SHORT).show();
					} else {
						// The spinner labels come from getVoltage here, as in the cached path in
						// getProduct_Type.
						mList = new ArrayList<CommonTypeResult>();
						mList = price.getResult();
						co_List = new ArrayList<String>();
						id_list = new ArrayList<String>();
						for (int i = 0; i < price.getResult().size(); i++) {
							co_List.add(price.getResult().get(i).getVoltage());
							id_list.add(price.getResult().get(i).getId());
						}
						// co_List and id_list are filled in the same loop, so their positions line
						// up as onItemSelected expects.
						adapter_co = new ArrayAdapter<String>(getActivity(),
								R.layout.simple_spinner_item, co_List);
						adapter_co
								.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						cehua.setAdapter(adapter_co);
					}
				} else {
					Toast.makeText(getActivity().getApplicationContext(),
							price.getMsg(), Toast.LENGTH_SHORT).show();
				}
				break;
			case 21:
				ProductGuige pg = (ProductGuige) obj;
				if (!"1".equals(pg.getError())) {
					if (pg.getResult() == null
							|| pg.getResult().size() == 0) {
						Toast.makeText(getActivity().getApplicationContext(),
								"抱歉，无数据", Toast.LENGTH_SHORT).show();
					} else {
						idlist = new ArrayList<String>();
						for (int a = 0; a < pg.getResult().size(); a++) {
							idlist.add(pg.getResult().get(a).getSpecName());
						}
						// This break leaves the switch once idlist is built.
						break;
					}
				} else {
					Toast.makeText(getActivity().getApplicationContext(),
							pg.getMsg(), Toast.LENGTH_SHORT).show();
				}
				break;
		}
	}

	/**
	 * Failed requests are ignored, and the views keep their last content.
	 */
	public void onError(int method, int statusCode) {

	}

	@Override
	public void onResume() {
		super.onResume();
		if (!Utils.isNetworkAvailable(getActivity().getApplicationContext())) {
			getProduct_Type();
		}
	}

	/**
	 * Parses the JSON cached under ACTION_GET_ALL_COMMON_TYPE the same way the method 6 branch of
	 * onSuccess parses a live answer.
	 */
	private void getProduct_Type() {
		String content1 = mCache
				.getAsString("ACTION_GET_ALL_COMMON_TYPE");
		if (!TextUtils.isEmpty(content1)) {
			Gson gson = new Gson();
			CommonType price = gson.fromJson(content1.toString(),
					CommonType.class);
			if (!"1".equals(price.getError())) {
				if (price.getResult() == null
						|| price.getResult().size() == 0) {
					Toast.makeText(getActivity().getApplicationContext(),
							"抱歉，无数据", Toast.LENGTH_SHORT).show();
				} else {
					mList = new ArrayList<CommonTypeResult>();
					mList = price.getResult();
					co_List = new ArrayList<String>();
					id_list = new ArrayList<String>();
					for (int i = 0; i < price.getResult().size(); i++) {
						co_List.add(price.getResult().get(i).getVoltage());
						id_list.add(price.getResult().get(i).getId());
					}
					adapter_co = new ArrayAdapter<String>(getActivity(),
							R.layout.simple_spinner_item, co_List);
					adapter_co
							.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					cehua.setAdapter(adapter_co);
				}
			} else {
				Toast.makeText(getActivity().getApplicationContext(),
						price.getMsg(), Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Every gesture callback either returns false or does nothing, so no gesture is consumed here.
	 */
	public boolean onDown(MotionEvent arg0) {
		return false;
	}

	public boolean onFling(MotionEvent arg0, MotionEvent arg1, float arg2,
						   float arg3) {
		return false;
	}

	public void onLongPress(MotionEvent arg0) {
	}

	public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2,
							float arg3) {
		return false;
	}

	public void onShowPress(MotionEvent arg0) {

	}

	public boolean onSingleTapUp(MotionEvent arg0) {
		return false;
	}
}
