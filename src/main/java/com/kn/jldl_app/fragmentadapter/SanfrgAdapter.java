package com.kn.jldl_app.fragmentadapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.kn.jldl_app.fragment.SanyeFrgone;
import com.kn.jldl_app.fragment.SanyeFrgtwo;

/**
 * Supplies the two inner pages shown by ThirdViewFragment's pager. Position 0 builds SanyeFrgtwo
 * and position 1 builds SanyeFrgone; any other position returns null.
 */
public class SanfrgAdapter extends FragmentPagerAdapter {

	/**
	 * Must match the two cases in getItem and the TXTAB indices used by ThirdViewFragment.
	 */
	public static final int TAB_TX_COUNT = 2;

	public SanfrgAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		switch (position) {
		case 0:
			fragment = new SanyeFrgtwo();
			break;
		case 1:
			fragment = new SanyeFrgone();
			break;
		}
		return fragment;
	}

	@Override
	public int getCount() {
		return TAB_TX_COUNT;
	}
}
