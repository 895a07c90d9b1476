/*
 * Lets the user query a price by typing a model and a specification and picking a voltage from a
 * spinner filled by the server. onCreateView binds the views and immediately requests the voltage
 * list, and that reply (type 4) fills co_List and the spinner adapter. The query button runs
 * getUserPrice, which checks the three values and sends a price request. The price reply (type 5)
 * is written into text_price or answered with a no-data toast. Until the voltage list arrives,
 * co_List is null and queries stop at the empty-value check.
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
public class ProductInforFragment extends Fragment implements View.OnClickListener,ApiAsyncTask.ApiRequestListener {

	private MyViewHolder holder;
	private ListView lv;
	private List<ProductInforResult> list = null;
	private TextView text_price;
	private Button chaxun_button;
	private EditText edit_guige,edit_xinghao;
	private ArrayAdapter adapter_co;
	/**
	 * Voltage for the next request. It stays null until a query runs after the voltage list has
	 * loaded, or until the spinner reports a selection.
	 */
	private String dianya;
	private Spinner edit_dianya;
	
	private SharePreferenceUtil  sharePreferenceUtil;
	
	private ProductInforAdapter adapter;
	/**
	 * Null until the first non-empty type 4 reply, and indexed in step with the spinner's
	 * positions.
	 */
	private ArrayList<String>  co_List;
	
	private List<UserPriceResult> addList = new ArrayList<UserPriceResult>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.main_pro_infor, container, false);
		sharePreferenceUtil = new SharePreferenceUtil(getActivity()
				.getApplicationContext(), "saveUserTeacher");
		// Writes "no" to the first-run flag in the "saveUserTeacher" preferences each time the
		// view is created.
		sharePreferenceUtil.setIsFirstIn("no");
		text_price = (TextView) rootView.findViewById(R.id.text_price);
		chaxun_button = (Button) rootView.findViewById(R.id.chaxun_button);
		chaxun_button.setOnClickListener(this);
		
		edit_dianya = (Spinner) rootView.findViewById(R.id.edit_dianya);
		edit_xinghao = (EditText) rootView.findViewById(R.id.edit_xinghao);
		edit_guige = (EditText) rootView.findViewById(R.id.edit_guige);
		lv = (ListView) rootView.findViewById(R.id.lv);
		
		// This call is asynchronous: the reply comes back through onSuccess as type 4, so the
		// spinner is still empty when the view is first returned.
		HomeAPI.getAllVoltage(getActivity().getApplicationContext(),
				this);

		return rootView;
	}
	

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.chaxun_button:
			getUserPrice();
			break;

		default:
			break;
		}

	}
	
	private void getUserPrice() {
		String xinghao = edit_xinghao.getText().toString().trim();
		String guige = edit_guige.getText().toString().trim();
		// getSelectedItemPosition returns -1 when nothing is selected, and the clamp maps that, or
		// any out-of-range index, to the first voltage. Example: with 3 voltages and position 5,
		// index 0 is used.
		if(co_List != null && co_List.size() != 0){
			// 使用下拉框当前选中的电压
			int selected = edit_dianya.getSelectedItemPosition();
			dianya = co_List.get(selected >= 0 && selected < co_List.size() ? selected : 0);
		}
		
		// Each call installs a listener that replaces the last one. It keeps dianya in step with
		// later selections, while this call has already read the spinner directly.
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
		
		// All three values must be non-empty. Otherwise nothing is sent, and a toast shows the
		// current voltage. The user id comes from the preferences opened in onCreateView.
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
			// Any error value other than "1", including null, counts as a success. The server's
			// msg is toasted only for "1".
			if (!"1".equals(allVoltage.getError())) {
				if (allVoltage.getResult() != null&&allVoltage.getResult().size() != 0) {

					// Rebuilt from scratch on each reply, so the spinner never shows stale or
					// doubled entries.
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
				
					if(userPrice.getResult().getSpecId() == null){
						Toast.makeText(getActivity().getApplicationContext(),
								"抱歉，无数据", Toast.LENGTH_SHORT).show();
					} else {
						// The price string is shown exactly as the reply returns it, with no
						// formatting.
						text_price.setText(userPrice.getResult().getPrice());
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
