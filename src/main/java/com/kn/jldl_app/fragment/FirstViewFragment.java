/*
 * Home tab: it hosts a two-page pager fed by ShouyeFrgAdp and a slide switch that moves between
 * the pages. Tapping qhsyeidText flips the Syeid value stored in MainActivity.spf between 0 and 1,
 * shows MainActivity.dialog, and installs a fresh adapter so the pages are rebuilt. The other text
 * opens a CzsmPop centered on the activity. MainActivity's static spf and dialog must be set
 * before the first tap.
 */
package com.kn.jldl_app.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kn.jldl_app.common.utils.CustomViewPager;
import com.kn.jldl_app.fragmentadapter.ShouyeFrgAdp;
import com.kn.jldl_app.myviewlyt.CzsmPop;
import com.kn.jldl_app.ui.MainActivity;
import com.kn.jldl_app.ui.R;
import com.leaking.slideswitch.SlideSwitch;

@SuppressLint("NewApi")
public class FirstViewFragment extends Fragment implements View.OnClickListener,
		SlideSwitch.SlideListener {

	/**
	 * Page indexes; the same two values are written as the stored Syeid.
	 */
	public static final int SYTAB_ONE = 0;
	public static final int SYTAB_TWO = 1;

	SlideSwitch slide;
	private TextView qhsyeidText;
	private TextView czsmText;
	private CzsmPop czsmpopwindow;
	
	private CustomViewPager cvp;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.main_shouye, container,
				false);

		initView(rootView);
		return rootView;
	}

	public void initView(View view) {

		qhsyeidText = (TextView) view.findViewById(R.id.qhsyeidText);
		qhsyeidText.setOnClickListener(this);

		czsmText = (TextView) view.findViewById(R.id.czsmText);
		czsmText.setOnClickListener(this);

		slide = (SlideSwitch) view.findViewById(R.id.swit);
		slide.setState(false);
		slide.setSlideListener(this);

		cvp = (CustomViewPager) view.findViewById(R.id.firstviewpager);
		// Keeps pages within two of the current one alive, so switching between the two pages does
		// not rebuild them.
		cvp.setOffscreenPageLimit(2);
		ShouyeFrgAdp syadapter = new ShouyeFrgAdp(getFragmentManager());
		cvp.setCurrentItem(FirstViewFragment.SYTAB_ONE);
		cvp.setAdapter(syadapter);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.qhsyeidText:
			// A stored 0 becomes 1 and any other value becomes 0; the pager returns to page 0 and
			// the switch is forced off to match.
			if (MainActivity.spf.getSyeid() == FirstViewFragment.SYTAB_ONE) {
				MainActivity.spf.setSyeid(FirstViewFragment.SYTAB_TWO);
			} else {
				MainActivity.spf.setSyeid(FirstViewFragment.SYTAB_ONE);
			}

			MainActivity.dialog.show();

			ShouyeFrgAdp syadapter = new ShouyeFrgAdp(getFragmentManager());
			cvp.setCurrentItem(SYTAB_ONE);
			cvp.setAdapter(syadapter);
			slide.setState(false);
			slide.txtstr = "电缆产品";
			break;
		case R.id.czsmText:
			czsmpopwindow = new CzsmPop(getActivity(),
					0);
			czsmpopwindow.showAtLocation(
					getActivity().findViewById(R.id.symainlyt), Gravity.CENTER,
					0, 0);
			break;
		}

	}

	@Override
	public void open() {
		cvp.setCurrentItem(SYTAB_TWO);
	}

	@Override
	public void close() {
		cvp.setCurrentItem(SYTAB_ONE);
	}

}
