/*
 * Shows the profile screen and runs a chained download that fills an offline cache. Tapping the
 * data row requests all common types. onSuccess then walks id_list one id at a time, first for
 * product info (code 7) and then for prices (code 8), and ends with all user prices (code 22).
 * Each stage is written to mCache as JSON under a fixed key. currentIndex is the shared cursor,
 * reset to 0 between stages, and each request is sent only from the previous response, so the
 * stages run strictly in order. The logout row clears the saved phone and password and returns to
 * LoginActivity.
 */
package com.kn.jldl_app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.ACache;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.common.utils.Utils;
import com.kn.jldl_app.json.bean.AllUserPrice;
import com.kn.jldl_app.json.bean.CommonType;
import com.kn.jldl_app.json.bean.CommonTypeResult;
import com.kn.jldl_app.json.bean.ProductInfor;
import com.kn.jldl_app.json.bean.ProductPrice;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class PersonCenterFragment extends Fragment implements View.OnClickListener,ApiAsyncTask.ApiRequestListener {

	private RelativeLayout personal_center_indent; // 我的订单
	private RelativeLayout personal_center_pwd; // 密码修改
	private RelativeLayout personal_center_out; // 安全退出
	private RelativeLayout personal_center_data; // 数据缓存
	private TextView personal_phone; // 用户名
	private SharePreferenceUtil sharePreferenceUtil;
	private TextView date;

	private ACache mCache = null;
	private ArrayList<String> id_list;
	private JSONArray array = new JSONArray();
	/**
	 * Results per type id, kept across cache runs for the life of the view; a repeat run
	 * overwrites entries that have the same id.
	 */
	private Map<String, ProductInfor> aa_infor;
	private Map<String, ProductPrice> aa_price;

	/**
	 * Index in id_list of the request in flight; its callback stores the response under
	 * id_list.get(currentIndex), so the index must not change before that response arrives.
	 */
	private int currentIndex = 0;
	
	@Override
	public View onCreateView(LayoutInflater
			inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.main_person_center, container, false);
		sharePreferenceUtil = new SharePreferenceUtil(getActivity().getApplicationContext(),"saveUserTeacher");
		// Marks the first-run flag as done each time the view is built.
		sharePreferenceUtil.setIsFirstIn("no");
		date = (TextView)view.findViewById(R.id.date);
		personal_phone = (TextView)view.findViewById(R.id.personal_phone);
		personal_center_indent = (RelativeLayout)view.findViewById(R.id.personal_center_indent);
		personal_center_pwd = (RelativeLayout)view.findViewById(R.id.personal_center_pwd);
		personal_center_out = (RelativeLayout)view.findViewById(R.id.personal_center_out);
		personal_center_data = (RelativeLayout)view.findViewById(R.id.personal_center_data);
		personal_center_indent.setOnClickListener(this);
		personal_center_pwd.setOnClickListener(this);
		personal_center_out.setOnClickListener(this);
		personal_center_data.setOnClickListener(this);
		
		personal_phone.setText(sharePreferenceUtil.getPhone());

		//缓存
		id_list = new ArrayList<String>();
		aa_infor = new HashMap<String, ProductInfor>();
		aa_price = new HashMap<String, ProductPrice>();
		// The cache directory path includes the stored user id, so each user's cached data is kept
		// apart.
		File cacheDir = Utils.getDiskCacheDir(getActivity().getApplicationContext(),
				sharePreferenceUtil.getId() + "/" + "ProductInforActivity"+ "/" + "ProductInfor");
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		mCache = ACache.get(cacheDir, 1000*1000, Integer.MAX_VALUE);
		// The timestamp label is filled only when an earlier run saved a time.
		if (!"".equals(sharePreferenceUtil.getPrice_data()) && sharePreferenceUtil.getPrice_data() != null) {
			date.setText("缓存时间：" + sharePreferenceUtil.getPrice_data());
		}
		return view;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.personal_center_indent:
			Intent intent = new Intent();
			intent = new Intent(getActivity(),
					OrderListActivity.class);
			startActivity(intent);
			break;
		case R.id.personal_center_data:
			Toast.makeText(getActivity(), "开始数据缓存", Toast.LENGTH_SHORT).show();
			// Starts the chain; every later request is sent from onSuccess.
			HomeAPI.getAllCommonType(getActivity().getApplicationContext(), this);
			break;
		case R.id.personal_center_pwd:
			intent = new Intent();
			intent = new Intent(getActivity(),
					ChangePwdActivity.class);
			startActivity(intent);
			break;
		case R.id.personal_center_out:
			// 弹出提示框
			// 创建退出对话框
			AlertDialog isExit = new AlertDialog.Builder(getActivity()).create();
			// 设置对话框标题
			isExit.setTitle("删除");
			// 设置对话框消息
			isExit.setMessage("确定退出吗？");
			// 添加选择按钮并注册监听
			isExit.setButton(DialogInterface.BUTTON_POSITIVE, "是",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							// Clears the stored phone and password before opening LoginActivity,
							// then finishes the host activity so the user cannot return to it.
							sharePreferenceUtil.setPhone("");
							sharePreferenceUtil.setPwd("");
							Intent intent = new Intent();
							intent = new Intent(getActivity(),
									LoginActivity.class);
							startActivity(intent);
							getActivity().finish();
						}
					});
			isExit.setButton(DialogInterface.BUTTON_NEGATIVE, "否",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});
			// 显示对话框
			isExit.show();
			break;
		}
		
	}
	
	
	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		// Collects every type id in response order, caches the whole response and starts the
		// product-info stage at index 0. A null or empty list ends the chain with a toast.
		case 6:
			CommonType price = (CommonType) obj;
			if (price.getResult() != null && price.getResult().size() != 0) {
				id_list = new ArrayList<String>();
				for (int i = 0; i < price.getResult().size(); i++) {
					id_list.add(((CommonTypeResult) price.getResult().get(i)).getId());
				}
				Gson gson = new Gson();
				String strJson = gson.toJson(obj);
				mCache.put("ACTION_GET_ALL_COMMON_TYPE", strJson);
				currentIndex = 0;
				HomeAPI.getProduct_Xinghao(getActivity().getApplicationContext(), this,
						id_list.get(0));
			} else {
				Toast.makeText(getActivity().getApplicationContext(), "抱歉，无数据", Toast.LENGTH_SHORT).show();
			}
			break;
		case 7:
			ProductInfor price_xinghao = (ProductInfor) obj;
			// Stores this response under the id it was requested for. It then requests the next id
			// or, after the last one, caches the map wrapped as {"result": map} and starts the
			// price stage at index 0. With three ids, indexes 0, 1 and 2 are fetched, and prices
			// start once index 2 arrives.
			aa_infor.put(id_list.get(currentIndex), price_xinghao);
			if (currentIndex < id_list.size() - 1) {
				currentIndex++;
				HomeAPI.getProduct_Xinghao(getActivity().getApplicationContext(), this,
						id_list.get(currentIndex));
			} else {
				currentIndex = 0;
				Gson gson = new Gson();
				// The capacity is only a sizing hint; the map holds a single entry.
				HashMap<String, Object> params = new HashMap<String, Object>(6);
				params.put("result", aa_infor);
				String strJson = gson.toJson(params);
				mCache.put("ACTION_GET_PRODUCT_XINGHAO", strJson);
				HomeAPI.getProduct_price(getActivity().getApplicationContext(), this,
						id_list.get(currentIndex), sharePreferenceUtil.getId());
			}
			break;
		case 8:
			ProductPrice price_data = (ProductPrice) obj;
			// Walks the ids the same way as the info stage. After the last id the price map is
			// cached and the final all-user-price request is sent.
			aa_price.put(id_list.get(currentIndex), price_data);
			if (currentIndex < id_list.size() - 1) {
				currentIndex++;
				HomeAPI.getProduct_price(getActivity().getApplicationContext(), this,
						id_list.get(currentIndex), sharePreferenceUtil.getId());
			} else {
				currentIndex = 0;
				Gson gson = new Gson();
				HashMap<String, Object> params = new HashMap<String, Object>(6);
				params.put("result", aa_price);
				String strJson1 = gson.toJson(params);
				mCache.put("ACTION_GET_PRODUCT_PRICE", strJson1);
				HomeAPI.getAll_UserPrice(getActivity().getApplicationContext(), this,
						sharePreferenceUtil.getId());
			}
			break;
		case 22:
			// Final stage: caches the response, saves the current time in the default locale's
			// date-time style and shows it in the label.
			AllUserPrice price_all = (AllUserPrice) obj;
			Gson gson1 = new Gson();
			String strJson11 = gson1.toJson(obj);
			Log.i("缓存完后", strJson11.toString());
			mCache.put("ACTION_GET_ALLUSERPRICE", strJson11);
			Date now = new Date();
			DateFormat d2 = DateFormat.getDateTimeInstance();
			String str2 = d2.format(now);
			sharePreferenceUtil.setPrice_data(str2);
			date.setText("缓存时间：" + sharePreferenceUtil.getPrice_data());
			Toast.makeText(getActivity().getApplicationContext(), "缓存数据完成", Toast.LENGTH_SHORT).show();
			break;
		}
	}

	/**
	 * Errors are ignored, so a failed request stops the chain at its current stage with no
	 * message, and stages already written stay in the cache.
	 */
	@Override
	public void onError(int method, int statusCode) {
	}
}
