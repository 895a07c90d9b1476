/*
 * Shows a price screen where a spinner of product types drives requests for that type's models and
 * prices, all answered through onSuccess by result code. Loading the view asks for every type
 * (code 6), and that response fills both mList and the spinner in the same order. Choosing a
 * spinner entry then sends a model request (code 7) and a price request (code 8) for the chosen
 * type's id. Model responses fill xinghao_List with every model and xinghao_List3 with the three
 * shown in text1 to text3, which the horizontal list's click handler reorders.
 */
package com.kn.jldl_app.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.kn.jldl_app.R;
import com.kn.jldl_app.common.adapter.PriceAdapter;
import com.kn.jldl_app.common.adapter.Price_RightAdapter;
import com.kn.jldl_app.common.adapter.Price_TopAdapter;
import com.kn.jldl_app.common.menu.HorizontalListView;
import com.kn.jldl_app.common.menu.SlidingMenu;
import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.json.bean.CommonType;
import com.kn.jldl_app.json.bean.CommonTypeResult;
import com.kn.jldl_app.json.bean.ProductInfor;
import com.kn.jldl_app.json.bean.ProductInforResult;
import com.kn.jldl_app.json.bean.ProductPrice;

import java.util.ArrayList;
import java.util.List;

public class Price1Fragment extends Fragment implements View.OnClickListener,
		ApiAsyncTask.ApiRequestListener, AdapterView.OnItemClickListener {
	private TextView text1,text2,text3;
	private PopupWindow popupWindow;
	private ListView lv,right_lv;
	private Spinner cehua;
	private Price_TopAdapter mAdapter;
	private ArrayAdapter adapter_co;
	private int selectItem = 0;
    private SlidingMenu mMenu;
	private Price_RightAdapter right_adapter;
    private List<CommonTypeResult> mList = new ArrayList<CommonTypeResult>();
	private ArrayList<String> co_List;
	private ArrayList<String> xinghao_List,xinghao_List3;
	private HorizontalListView listview;
	private PriceAdapter adapter;
	private SharePreferenceUtil sharePreferenceUtil;
	@SuppressLint("ResourceAsColor")
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(
				R.layout.main_price1/* 将要被渲染的xml布局文件 */, container, false);
		sharePreferenceUtil = new SharePreferenceUtil(getActivity()
				.getApplicationContext(), "saveUserTeacher");
		// Each time the view is created, the first-run flag in the "saveUserTeacher" preferences
		// is set to "no".
		sharePreferenceUtil.setIsFirstIn("no");
		text1 = (TextView) rootView.findViewById(R.id.text1);
		text2 = (TextView) rootView.findViewById(R.id.text2);
		text3 = (TextView) rootView.findViewById(R.id.text3);
		cehua = (Spinner) rootView.findViewById(R.id.cehua);

		lv = (ListView) rootView.findViewById(R.id.price_lv);
		listview = (HorizontalListView) rootView.findViewById(R.id.listview);
		listview.setOnItemClickListener(new  AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				mAdapter.setSelectItem(position);
				mAdapter.notifyDataSetChanged();
				// Put the selected model at the front of the shown models
				for(int i=0;i<3;i++){
					// xinghao_List3 always holds three entries here, padded with "" in the model
					// response, so get(i) and remove(2) stay in range. For example, with [A,B,C],
					// picking C matches at i=2 and gives [C,A,B], while picking D matches nothing,
					// drops C at i=2 and gives [D,A,B].
					if(xinghao_List.get(position).equals(xinghao_List3.get(i))){
						xinghao_List3.remove(i);
						xinghao_List3.add(0,xinghao_List.get(position));
						break;
					}else if(i==2){
						xinghao_List3.remove(2);
						xinghao_List3.add(0,xinghao_List.get(position));
					}

				}
				// The adapter and the three labels are refreshed from the reordered list, so text1
				// always shows the last picked model.
				adapter.refresh(xinghao_List3);
				text1.setText(xinghao_List3.get(0));
				text2.setText(xinghao_List3.get(1));
				text3.setText(xinghao_List3.get(2));
			}
		});
		// The reply comes back through onSuccess with code 6, which is the only place the spinner
		// gets its entries.
		HomeAPI.getAllCommonType(getActivity()
				.getApplicationContext(), Price1Fragment.this);

		cehua.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {
				// Spinner positions match mList indexes because both are built from the same
				// result in the same order. Both requests use the chosen type's id, and the price
				// request also sends the id stored in the preferences.
				HomeAPI.getProduct_Xinghao(getActivity()
						.getApplicationContext(), Price1Fragment.this, mList.get(position).getId());
				HomeAPI.getProduct_price(getActivity()
						.getApplicationContext(), Price1Fragment.this, mList.get(position).getId(),sharePreferenceUtil.getId());
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		return rootView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cehua:
			getPopupWindow();
			popupWindow.showAsDropDown(v, 0, 0);
			break;
		}
	}

	/**
	 * If a popup already exists it is only dismissed here and no new one is built. The field
	 * becomes null again only through the touch listener, which lets the next call build a fresh
	 * popup.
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

		View view = getActivity().getLayoutInflater().inflate(R.layout.main_price_right, null, false);
		right_lv = (ListView) view.findViewById(R.id.price_right_lv);
		right_lv.setAdapter(right_adapter);
		int screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
		int screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
		// The popup takes half the screen in each direction, e.g. 540 by 960 on a 1080 by 1920
		// display. The final true makes it focusable.
		popupWindow = new PopupWindow(view, screenWidth / 2, screenHeight / 2, true);
		popupWindow.setAnimationStyle(R.style.AnimationFade);
		view.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Any touch on the popup content closes it and clears the field. Returning false
				// leaves the event unconsumed.
				if (null != popupWindow && popupWindow.isShowing()) {
					popupWindow.dismiss();
					popupWindow = null;
				}
				return false;
			}
		});
	}

	@SuppressLint("ShowToast")
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// The toast shows the clicked position followed by a fixed message.
		Toast.makeText(getActivity().getApplicationContext(), arg2 + "很遗憾",
				Toast.LENGTH_SHORT).show();
	}

	public int getSelectItem() {
		return selectItem;
	}

	public void setSelectItem(int selectItem) {
		this.selectItem = selectItem;
	}

	@Override
	public void onSuccess(int method, Object obj) {
		switch(method){
			case 6: {
				CommonType price = (CommonType) obj;
				// An error value of "1" means failure and shows the server's message. Any other
				// value, including null, is handled as success, and an empty or null result only
				// shows a no-data toast.
				if (!"1".equals(price.getError())) {
					if (price.getResult() == null || price.getResult().size() == 0) {
						Toast.makeText(getActivity().getApplicationContext(),
								"抱歉，无数据", Toast.LENGTH_SHORT).show();
					} else {
						// mList is replaced here, so later spinner selections index into this type
						// list.
						mList = price.getResult();
						co_List = new ArrayList<String>();
						for (int i = 0; i < price.getResult().size(); i++) {
							// The spinner shows each type's voltage string as its label.
							co_List.add(price.getResult().get(i).getVoltage());
						}

						adapter_co = new ArrayAdapter(getActivity(), R.layout.simple_spinner_item, co_List);
						adapter_co.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						cehua.setAdapter(adapter_co);
					}
				} else {
					Toast.makeText(getActivity().getApplicationContext(),
							price.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}
				break;
			case 7:{
				ProductInfor info =(ProductInfor) obj;
				if (!"1".equals(info.getError())) {
					if (info.getResult() == null || info.getResult().size() == 0) {
						Toast.makeText(getActivity().getApplicationContext(), "抱歉，无数据", Toast.LENGTH_SHORT).show();
					} else {

						// Both lists are rebuilt for each model response, so models of a
						// previously chosen type are dropped.
						xinghao_List = new ArrayList<String>();
						xinghao_List3 = new ArrayList<String>();
						listview.setAdapter(mAdapter);
						// Only the first three models fill text1 to text3 and xinghao_List3. With
						// fewer models, the remaining labels are cleared. Every model goes into
						// xinghao_List.
						text1.setText("");
						text2.setText("");
						text3.setText("");
						for (int i = 0; i < info.getResult().size(); i++) {
							if (i < 3) {
								xinghao_List3.add(info.getResult().get(i).getProductType());
							}
							switch (i) {
								case 0:
									text1.setText(info.getResult().get(0).getProductType());
									break;
								case 1:
									text2.setText(info.getResult().get(1).getProductType());
									break;
								case 2:
									text3.setText(info.getResult().get(2).getProductType());
									break;
							}
							xinghao_List.add(info.getResult().get(i).getProductType());
						}
						// Pads the shown models to exactly three. For example, two models [A,B]
						// become [A,B,""] while text3 stays cleared.
						while (xinghao_List3.size() < 3) {
							xinghao_List3.add("");
						}
					}
				} else {
					Toast.makeText(getActivity().getApplicationContext(), info.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}
				break;
			case 8:{
				ProductPrice po =(ProductPrice) obj;
				if (!"1".equals(po.getError())) {
					if (po.getResult() == null || po.getResult().size() == 0) {
						Toast.makeText(getActivity().getApplicationContext(), "抱歉，无数据", Toast.LENGTH_SHORT).show();
					} else {
						// The price list gets its adapter only after a nonempty price response for
						// the chosen type.
						lv.setAdapter(adapter);
					}
				} else {
					Toast.makeText(getActivity().getApplicationContext(), po.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}
				break;

		}

	}

	@Override
	public void onError(int method, int statusCode) {
	}


}
