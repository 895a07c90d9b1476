/*
 * Sets up a price query screen. When the view is created it opens the "saveUserTeacher"
 * preferences, writes "no" to the first-run flag and fills three PickerView wheels with fixed
 * string lists. getUserPrice gathers model, specification and voltage into one
 * HomeAPI.getUserPrice request. onSuccess takes the asynchronous replies: a voltage-list reply
 * (type 4) becomes spinner entries in co_List, and a price reply (type 5) is checked for a missing
 * spec id. The voltage string dianya is shared by the spinner listener, getUserPrice and the type
 * 4 handler, so a query passes the empty check only once a voltage has been set.
 */
package com.kn.jldl_app.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.kn.jldl_app.R;
import com.kn.jldl_app.common.adapter.ProductInforAdapter;
import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.MyViewHolder;
import com.kn.jldl_app.common.utils.PickerView;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.json.bean.AllVoltage;
import com.kn.jldl_app.json.bean.ProductInforResult;
import com.kn.jldl_app.json.bean.UserPrice;
import com.kn.jldl_app.json.bean.UserPriceResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取查询产品信息
 * 
 * 
 */
public class ProductInfor1Fragment extends Fragment implements View.OnClickListener,ApiAsyncTask.ApiRequestListener {

	private MyViewHolder holder;
	private ListView lv;
	private List<ProductInforResult> list = null;
	private TextView text_price;
	private Button chaxun_button;
	private EditText edit_guige,edit_xinghao;
	private ArrayAdapter adapter_co;
	/**
	 * Voltage sent with the price request. It is null until it is set from co_List or by the
	 * spinner listener, and a null or empty value stops the request.
	 */
	private String dianya;
	private Spinner edit_dianya;
	
	private SharePreferenceUtil  sharePreferenceUtil;
	
	private ProductInforAdapter adapter;
	/**
	 * Voltage labels from the last non-empty type 4 reply, in server order. Positions match the
	 * spinner's, which is how the listener maps a position back to a label.
	 */
	private ArrayList<String>  co_List;
	
	private List<UserPriceResult> addList = new ArrayList<UserPriceResult>();
	
	PickerView text_dianya1,text_guige1,text_xinghao1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.main_pro_infor1, container, false);
		// Same preference file name as the other screens here, so the user id read in getUserPrice
		// comes from this shared store.
		sharePreferenceUtil = new SharePreferenceUtil(getActivity()
				.getApplicationContext(), "saveUserTeacher");
		sharePreferenceUtil.setIsFirstIn("no");
		text_price = (TextView) rootView.findViewById(R.id.text_price);
		chaxun_button = (Button) rootView.findViewById(R.id.chaxun_button);
		chaxun_button.setOnClickListener(this);
		
		text_xinghao1 = (PickerView) rootView.findViewById(R.id.text_xinghao1);
		text_guige1 = (PickerView) rootView.findViewById(R.id.text_guige1);
		text_dianya1 = (PickerView) rootView.findViewById(R.id.text_dianya1);
		setValue();
		
		lv = (ListView) rootView.findViewById(R.id.lv);
		
		

		return rootView;
	}
	
	/**
	 * Builds three new lists on each call, with 8, 5 and 5 entries, and hands each list to its
	 * wheel through setData.
	 */
	private void setValue(){
		List<String> xinghao = new ArrayList<>();
		List<String> guige = new ArrayList<>();
		List<String> dianya = new ArrayList<>();
		
		xinghao.add("YJV22");
		xinghao.add("YJV22(A)");
		xinghao.add("YJV22(AA)");
		xinghao.add("ZN-YJLV22");
		xinghao.add("YJLV22");
		xinghao.add("YJLV22(A)");
		xinghao.add("YJLV22(AA)");
		xinghao.add("ZN-YJV22");
		
		guige.add("3*300");
		guige.add("3*35");
		guige.add("3*50");
		guige.add("3*70");
		guige.add("3*95");
		
		dianya.add("8.7/15KV");
		dianya.add("26/35KV");
		dianya.add("0.6/1KV");
		dianya.add("0.7/1KV");
		dianya.add("0.8/1KV");
		
		
		text_xinghao1.setData(xinghao);
		text_guige1.setData(guige);
		text_dianya1.setData(dianya);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.chaxun_button:
			break;

		default:
			break;
		}

	}
	
	private void getUserPrice() {
		String xinghao = edit_xinghao.getText().toString().trim();
		String guige = edit_guige.getText().toString().trim();
		// Defaults to the first voltage, so a query can go out even if the spinner is never
		// touched. With an empty list, dianya keeps its earlier value.
		if(co_List.size() != 0){
			dianya = co_List.get(0);
		}
		
		// A new listener is installed on each call and replaces the previous one. It only affects
		// later selections, because this call has already fixed its voltage above.
		edit_dianya
		.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView,
					View view, int position, long id) {
				dianya = co_List.get(position);

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		
		// Example: model "YJV22", spec "3*35" and voltage "8.7/15KV" are all non-empty, so the
		// request goes out with the stored user id. If any value is blank, a toast is shown
		// instead, with the current voltage appended.
		if (!TextUtils.isEmpty(xinghao) && !TextUtils.isEmpty(guige)
				&& !TextUtils.isEmpty(dianya)) {
			HomeAPI.getUserPrice(getActivity().getApplicationContext(),
					this,sharePreferenceUtil.getId(),
					xinghao, guige,
					dianya);

		} else {
			Toast.makeText(getActivity().getApplicationContext(),
					"不能有空选项" + dianya, Toast.LENGTH_SHORT).show();
		}
	}
	
	
	@Override
	public void onSuccess(int requestType, Object data) {
	
		switch (requestType) {
		case 4: // 电压列表
			AllVoltage allVoltage = (AllVoltage) data;
			// Any error value other than "1", including null, is handled as a success. The
			// server's msg is shown only for "1".
			if (!"1".equals(allVoltage.getError())) {
				if (allVoltage.getResult() != null&&allVoltage.getResult().size() != 0) {

					// A fresh list and adapter replace the previous ones, so a repeated reply does
					// not double the spinner entries.
					co_List = new ArrayList<String>();
					for(int i= 0;i<allVoltage.getResult().size();i++){
						co_List.add(allVoltage.getResult().get(i).getSupportVoltage());
					}
					
					adapter_co = new ArrayAdapter<String>(
							getActivity(),
							R.layout.simple_spinner_item,
							co_List);
					adapter_co
							.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					edit_dianya.setAdapter(adapter_co);
				} else {
					Toast.makeText(getActivity().getApplicationContext(),
							"抱歉，无数据", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(getActivity().getApplicationContext(),
						allVoltage.getMsg(), Toast.LENGTH_SHORT).show();
			}
			break;
		case 5: // 用户价格
			UserPrice userPrice = (UserPrice) data;
			if (!"1".equals(userPrice.getError())) {
				
					// A null spec id in the result produces the no-data toast.
					if(userPrice.getResult().getSpecId() == null){
						Toast.makeText(getActivity().getApplicationContext(),
								"抱歉，无数据", Toast.LENGTH_SHORT).show();
					}
			} else {
				Toast.makeText(getActivity().getApplicationContext(),
						userPrice.getMsg(), Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onError(int requestType, int errCode) {
		
	}

	

}
