package com.kn.jldl_app.myviewlyt;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.kn.jldl_app.ui.R;

/**
 * The guide of the help popup: the ten help pictures that CzsmPop shows one by one, here as pages
 * to swipe through.
 */
public class CzsmSSView extends ViewPager {

	private static final int[] PICS = { R.drawable.smpopzc, R.drawable.smpopmli,
			R.drawable.smpopbjd, R.drawable.smpopcjbj, R.drawable.smpopgrzx, R.drawable.smpophh,
			R.drawable.smpopppcj, R.drawable.smpopppzs, R.drawable.smpopzhgl, R.drawable.smpopwddd };

	public CzsmSSView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return PICS.length;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView iv = new ImageView(container.getContext());
				iv.setImageResource(PICS[position]);
				container.addView(iv);
				return iv;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
	}
}
