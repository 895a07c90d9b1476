/*
 * Supplies the five main tab pages, building a new fragment for each position. Position 2 maps to
 * FourthViewFragment and position 3 maps to ThirdViewFragment, so tab order does not follow the
 * class names. Any position outside 0 to 4 returns null.
 */
package com.kn.jldl_app.fragmentadapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.kn.jldl_app.fragment.FirstViewFragment;
import com.kn.jldl_app.fragment.FiveViewFragment;
import com.kn.jldl_app.fragment.FourthViewFragment;
import com.kn.jldl_app.fragment.SecondViewFragment;
import com.kn.jldl_app.fragment.ThirdViewFragment;

public class FragmentAdapter extends FragmentPagerAdapter {
	/**
	 * Must stay equal to the number of cases in getItem.
	 */
	public static final int TAB_COUNT = 5;

	public FragmentAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		switch (position) {
		case 0:
			fragment = new FirstViewFragment();
			break;
		case 1:
			fragment = new SecondViewFragment();
			break;
		case 2:
			fragment = new FourthViewFragment();
			break;
		case 3:
			fragment = new ThirdViewFragment();
			break;
		case 4:
			fragment = new FiveViewFragment();
			break;
		}
		return fragment;
	}

	@Override
	public int getCount() {
		return TAB_COUNT;
	}
}
