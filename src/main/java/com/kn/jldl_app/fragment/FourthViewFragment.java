/*
 * Brand grid: it fetches the manufacturer list for the user's area and shows each entry's name and
 * logo. initFourFrg sends the request through HomeAPI when a network is available, and onSuccess,
 * under method code 11, turns the PinpaiFactory reply into GridItems and installs a new adapter.
 * Tapping a cell opens Jldlzizhi with that entry's name and user id. onCreateView must run first,
 * since it sets spf, the grid list and the static fourcon handle.
 */
package com.kn.jldl_app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.kn.jldl_app.activity.Jldlzizhi;
import com.kn.jldl_app.common.adapter.GridItem;
import com.kn.jldl_app.common.adapter.GridViewAdapter;
import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.common.utils.Utils;
import com.kn.jldl_app.commons.Constants;
import com.kn.jldl_app.json.bean.PinpaiFactory;
import com.kn.jldl_app.myviewlyt.CzsmPop;
import com.kn.jldl_app.ui.R;

import java.util.ArrayList;

public class FourthViewFragment extends Fragment implements View.OnClickListener,
		ApiAsyncTask.ApiRequestListener {

	/**
	 * Static handle set in onCreateView so other code can reach this fragment, for instance to
	 * call initFourFrg; it is null until then.
	 */
	public static FourthViewFragment fourcon;

	private TextView czsmppzsText;
	private CzsmPop czsmpopwindow;

	private GridView GridViewId;
	private GridViewAdapter gridadp;
	private ArrayList<GridItem> mGridData = null;
	private SharePreferenceUtil spf;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.main_siye, container, false);

		fourcon = this;
		spf = new SharePreferenceUtil(getActivity(), Constants.SAVE_USER);

		initView(rootView);

		return rootView;
	}

	public void initView(View view) {

		czsmppzsText = (TextView) view.findViewById(R.id.czsmppzsText);
		czsmppzsText.setOnClickListener(this);

		GridViewId = (GridView) view.findViewById(R.id.GridViewId);
		mGridData = new ArrayList<GridItem>();
		GridViewId.setOnItemClickListener(new gridViewListener());

	}

	/**
	 * Without a network nothing is sent and the grid keeps its data. Example: area id 7 gives
	 * huoqushoujihao=1&area_id=7.
	 */
	public void initFourFrg() {
		if (Utils.isNetworkAvailable(getActivity().getApplicationContext())) {
			String strparam = "huoqushoujihao=" + 1 + "&area_id="
					+ spf.getAreaId();
			HomeAPI.getAgentTouch(getActivity().getApplicationContext(), this,
					strparam);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.czsmppzsText:
			czsmpopwindow = new CzsmPop(getActivity(),
					8);
			czsmpopwindow.showAtLocation(
					getActivity().findViewById(R.id.siyelyttou), Gravity.CENTER,
					0, 0);
			break;
		}
	}

	class gridViewListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			// arg2 is the tapped position; it indexes mGridData because the adapter is built from
			// that same list.
			Intent intentzz = new Intent(getActivity(), Jldlzizhi.class);
			intentzz.putExtra("cjmc", mGridData.get(arg2).getTitle());
			intentzz.putExtra("cjuserid",
					mGridData.get(arg2).getChangjia_user_id());
			startActivity(intentzz);
		}

	}

	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		// Only code 11 is handled; replies under other codes are ignored.
		case 11:
			PinpaiFactory ppcj = (PinpaiFactory) obj;
			if (ppcj.getErrcode() == 0 && ppcj.getMsg() != null
					&& !"0".equals(ppcj.getMsg().size())) {
				// Clearing first means each reply replaces the grid rather than adding to it; an
				// empty list leaves the grid empty.
				mGridData.clear();
				for (int i = 0; i < ppcj.getMsg().size(); i++) {

					GridItem item = new GridItem();
					item.setTitle(ppcj.getMsg().get(i).getMingcheng());
					item.setImage(ppcj.getMsg().get(i).getLogo());
					item.setChangjia_user_id(ppcj.getMsg().get(i)
							.getChangjia_user_id());
					mGridData.add(item);

				}

				gridadp = new GridViewAdapter(getActivity(), 0, mGridData);
				GridViewId.setAdapter(gridadp);

			}

			break;

		default:
			break;
		}

	}

	@Override
	public void onError(int method, int statusCode) {
		// Status 600 is shown as a timeout, and every other status gets the generic network
		// message.
		if (statusCode == 600) {
			Toast.makeText(getActivity(), "网络超时！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(getActivity(), "网络异常！", Toast.LENGTH_SHORT).show();
		}

	}

}
