/*
 * Shows a two-page switcher: tapping the left or right button selects page 0 or 1 of a
 * CustomViewPager, marks that button selected with white text and turns the other one's text blue.
 * onCreateView inflates the layout, stores this instance in the static thirdcon and wires the
 * views through initData. initData sets no pager adapter; initThreeFrg builds one. The reload
 * button calls initThreeFrg when the network is up and MainActivity.FRG_FOUR is still 0. A help
 * text opens a CzsmPop.
 */
package com.kn.jldl_app.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.kn.jldl_app.common.utils.CustomViewPager;
import com.kn.jldl_app.common.utils.Utils;
import com.kn.jldl_app.fragmentadapter.SanfrgAdapter;
import com.kn.jldl_app.myviewlyt.CzsmPop;
import com.kn.jldl_app.ui.MainActivity;
import com.kn.jldl_app.ui.R;

@SuppressLint("NewApi")
public class ThirdViewFragment extends Fragment implements View.OnClickListener {

	private RelativeLayout leftrlyt;// 左切换按钮
	private TextView lefttxt;// 左切换按钮文字
	private RelativeLayout rightrlyt;// 右切换按钮
	private TextView righttxt;// 右切换按钮文字
	private TextView czsmhhText;

	private TextView sanwifijzan;// 重新加载按钮
	private RelativeLayout sanwifirlyt;// 重新加载区域

	private CustomViewPager sancvp;// 左右切换页

	private CzsmPop czsmpopwindow;// 说明
	/**
	 * Holds the instance whose onCreateView ran last; being public static, it outlives that
	 * fragment's view.
	 */
	public static ThirdViewFragment thirdcon;

	public ThirdViewFragment() {

	}

	/**
	 * Page indices for sancvp, matching SanfrgAdapter positions: 0 builds SanyeFrgtwo and 1 builds
	 * SanyeFrgone.
	 */
	public static final int TXTAB_ONE = 0;
	public static final int TXTAB_TWO = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.main_sanye, container, false);
		thirdcon = this;
		initData(rootView);
		// In both branches the reload area stays hidden; only the offline branch adds a toast.
		if(Utils.isNetworkAvailable(getActivity())){
			sanwifirlyt.setVisibility(View.GONE);
		} else {
			sanwifirlyt.setVisibility(View.GONE);
			Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT).show();
		}
		return rootView;
	}

	public void initData(View view) {
		czsmhhText = (TextView) view.findViewById(R.id.czsmhhText);
		czsmhhText.setOnClickListener(this);

		sanwifirlyt = (RelativeLayout) view.findViewById(R.id.sanwifirlyt);
		sanwifirlyt.setVisibility(View.GONE);
		sanwifijzan = (TextView) view.findViewById(R.id.sanwifijzan);
		sanwifijzan.setOnClickListener(this);

		leftrlyt = (RelativeLayout) view.findViewById(R.id.leftrlyt);
		// The left button starts selected with white text, so the initial look matches page
		// TXTAB_ONE.
		leftrlyt.setSelected(true);
		leftrlyt.setOnClickListener(this);
		rightrlyt = (RelativeLayout) view.findViewById(R.id.rightrlyt);
		rightrlyt.setSelected(false);
		rightrlyt.setOnClickListener(this);
		lefttxt = (TextView) view.findViewById(R.id.lefttxt);
		lefttxt.setTextColor(getResources().getColor(R.color.white));
		righttxt = (TextView) view.findViewById(R.id.righttxt);
		righttxt.setTextColor(getResources().getColor(R.color.colorblue));

		sancvp = (CustomViewPager) view.findViewById(R.id.sanglvp);

		// A limit of 2 covers both pages of SanfrgAdapter, so neither is dropped while the user
		// switches between them.
		sancvp.setOffscreenPageLimit(2);
	}

	/**
	 * Resets the toggle to the left page and attaches a fresh SanfrgAdapter, which creates new
	 * page fragments through the activity's fragment manager.
	 */
	public void initThreeFrg() {
		leftrlyt.setSelected(true);
		rightrlyt.setSelected(false);
		lefttxt.setTextColor(getResources().getColor(R.color.white));
		righttxt.setTextColor(getResources().getColor(R.color.colorblue));
		SanfrgAdapter sanadapter = new SanfrgAdapter(getFragmentManager());
		sancvp.setCurrentItem(TXTAB_ONE);
		sancvp.setAdapter(sanadapter);
		sanwifirlyt.setVisibility(View.GONE);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.czsmhhText:// 帮助
			// Each tap builds a new popup with argument 6; its anchor is looked up in the host
			// activity's layout, not in this fragment's view.
			czsmpopwindow = new CzsmPop(getActivity(), 6);
			czsmpopwindow.showAtLocation(getActivity().findViewById(R.id.hhlyttou), Gravity.CENTER, 0, 0);
			break;
		case R.id.leftrlyt:
			leftrlyt.setSelected(true);
			rightrlyt.setSelected(false);
			lefttxt.setTextColor(getResources().getColor(R.color.white));
			righttxt.setTextColor(getResources().getColor(R.color.colorblue));
			sancvp.setCurrentItem(TXTAB_ONE);
			break;
		case R.id.rightrlyt:
			leftrlyt.setSelected(false);
			rightrlyt.setSelected(true);
			lefttxt.setTextColor(getResources().getColor(R.color.colorblue));
			righttxt.setTextColor(getResources().getColor(R.color.white));
			sancvp.setCurrentItem(TXTAB_TWO);
			break;
		case R.id.sanwifijzan:// 重新加载
			leftrlyt.setSelected(true);
			rightrlyt.setSelected(false);
			lefttxt.setTextColor(getResources().getColor(R.color.white));
			righttxt.setTextColor(getResources().getColor(R.color.colorblue));
			if(Utils.isNetworkAvailable(getActivity())){
				// FRG_FOUR works as a one-time guard: the adapter is built only while it is 0,
				// then it is set to 1, so later reload taps leave the pages as they are.
				if(MainActivity.FRG_FOUR == 0){
					initThreeFrg();
					MainActivity.FRG_FOUR = 1;
				}
				sanwifirlyt.setVisibility(View.GONE);
			} else {
				sanwifirlyt.setVisibility(View.GONE);
				Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}
	
	
}
