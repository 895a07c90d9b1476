package com.kn.jldl_app.fragmentadapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.kn.jldl_app.fragment.SyeViewone;
import com.kn.jldl_app.fragment.SyeViewtwo;

public class ShouyeFrgAdp extends FragmentPagerAdapter {
	public static final int TAB_COUNT = 2;

	public ShouyeFrgAdp(FragmentManager fm) {
		super(fm);
	}

	/**
	 * FragmentPagerAdapter calls this only when no fragment exists yet for the position. A new
	 * instance is created on each such call.
	 */
	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		switch (position) {
		case 0:
			fragment = new SyeViewone();
			break;
		case 1:
			fragment = new SyeViewtwo();
			break;
		}
		return fragment;
	}

	@Override
	public int getCount() {
		// Must equal the number of cases. Any other position returns null.
		return TAB_COUNT;
	}

	/**
	 * The home tab's pager fills while the main pager adds the tab (support-v4 r7 measures a page
	 * as it adds it), inside the main pager's fragment transaction: its own pages are added just
	 * after, or the fragment manager refuses the nested run.
	 */
	@Override
	public void finishUpdate(final ViewGroup container) {
		container.post(new Runnable() {
			public void run() {
				ShouyeFrgAdp.super.finishUpdate(container);
			}
		});
	}

	private void clearFrg() {
	 
	}
}
