/*
 * Backs a four-page FragmentPagerAdapter, creating a new fragment for each requested position:
 * ProductInfor2Fragment, PriceFragment, PersonCenterFragment and TouchUsFragment for positions 0
 * to 3.
 */
package com.kn.jldl_app.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class FragmentAdapter extends FragmentPagerAdapter {
	/**
	 * Must stay equal to the number of cases in getItem; any position outside 0 to 3 yields null.
	 */
	public static final int TAB_COUNT = 4;

	public FragmentAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int id) {
		Fragment fragment = null;
		switch (id) {
		case 0:
			fragment = new ProductInfor2Fragment();
			break;

		case 1:
			PriceFragment categoryFragment = new PriceFragment();
			fragment = categoryFragment;
			break;
			
		case 2:
			fragment = new PersonCenterFragment();
			break;
			
		case 3:
			TouchUsFragment touchusFragment = new TouchUsFragment();
			fragment = touchusFragment;
			break;
		
		
		default:
			break;

		}
		return fragment;
	}

	@Override
	public int getCount() {
		return TAB_COUNT;

	}

}
