package com.kn.jldl_app.myviewlyt;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.kn.jldl_app.tools.ImgDealTool;

import java.util.ArrayList;
import java.util.List;

/**
 * Slide show of pictures given by url: one page each, turning to the next every 4 seconds.
 */
public class SlideShowView extends ViewPager {

	private List<ImageView> imageViews = new ArrayList<ImageView>();

	public SlideShowView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private Runnable nextPage = new Runnable() {
		public void run() {
			if (imageViews.size() > 1) {
				setCurrentItem((getCurrentItem() + 1) % imageViews.size());
			}
			postDelayed(this, 4000);
		}
	};

	public void initUI(Context context, List<String> imageUrls) {
		imageViews.clear();
		if (imageUrls != null) {
			for (String url : imageUrls) {
				ImageView iv = new ImageView(context);
				iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
				ImgDealTool.showUrlImage(iv, url);
				imageViews.add(iv);
			}
		}
		setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return imageViews.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				container.addView(imageViews.get(position));
				return imageViews.get(position);
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		removeCallbacks(nextPage);
		postDelayed(nextPage, 4000);
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(nextPage);
		super.onDetachedFromWindow();
	}
}
