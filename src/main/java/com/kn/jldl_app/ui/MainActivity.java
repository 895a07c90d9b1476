/*
 * Runs the app's main screen: five RadioButtons act as tabs over a CustomViewPager whose pages
 * come from FragmentAdapter. Clicking a tab sets the requested orientation and moves the pager,
 * and for some tabs it also asks a fragment to load its content. Swiping moves the pager, and the
 * page listener then checks the matching button. The views, the progress dialog and the preference
 * helper sit in static fields that each onCreate overwrites. Living instances are tracked in
 * activityJLend from onCreate until onDestroy.
 */
package com.kn.jldl_app.ui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.utils.CustomViewPager;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.common.weidget.BaseActivity;
import com.kn.jldl_app.fragment.FourthViewFragment;
import com.kn.jldl_app.fragment.SecondViewFragment;
import com.kn.jldl_app.fragment.ThirdViewFragment;
import com.kn.jldl_app.fragmentadapter.FragmentAdapter;
import com.kn.jldl_app.myviewlyt.CustomProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the five tab pages in a ViewPager. The tab views are static fields, so they always point
 * at the views of the most recently created instance.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener,
		ApiAsyncTask.ApiRequestListener {

	public static final int TAB_ONE = 0;
	public static final int TAB_TWO = 1;
	public static final int TAB_THREE = 2;
	public static final int TAB_FOUR = 3;
	public static final int TAB_FIVE = 4;
	/** 当前页 */
	public static int item = -1;
	public static int isfh = 0;
	/**
	 * Set to 1 after the fourth tab first builds its pages; initView resets it to 0, so each new
	 * instance builds them again.
	 */
	public static int FRG_FOUR = 0;
	public static int tel_m = 0;
	/**
	 * Each instance adds itself in onCreate and removes itself in onDestroy.
	 */
	public static List<Activity> activityJLend = new ArrayList<Activity>();
	public static CustomProgressDialog dialog;
	public static SharePreferenceUtil spf;
	public static View grreddot;
	public static LinearLayout console_line_bottom;
	public static CustomViewPager viewPager;
	public static RadioButton main_tab_one;
	public static RadioButton main_tab_two;
	public static RadioButton main_tab_three;
	public static RadioButton main_tab_four;
	public static RadioButton main_tab_five;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragmentmain);
		activityJLend.add(this);
		initView();
	}

	@Override
	protected void onDestroy() {
		activityJLend.remove(this);
		super.onDestroy();
	}

	private void initView() {
		spf = new SharePreferenceUtil(this.getApplicationContext(),"saveUserMsg");
		dialog = CustomProgressDialog.createDialog(this);
		FRG_FOUR = 0;
		grreddot = findViewById(R.id.grreddot);
		console_line_bottom = (LinearLayout) findViewById(R.id.console_line_bottom);
		viewPager = (CustomViewPager) findViewById(R.id.viewpager);
		// Keeps all five pages alive, so switching tabs does not rebuild their fragments.
		viewPager.setOffscreenPageLimit(4);

		main_tab_one = (RadioButton) findViewById(R.id.main_tab_one);
		main_tab_two = (RadioButton) findViewById(R.id.main_tab_two);
		main_tab_three = (RadioButton) findViewById(R.id.main_tab_three);
		main_tab_four = (RadioButton) findViewById(R.id.main_tab_four);
		main_tab_five = (RadioButton) findViewById(R.id.main_tab_five);
		main_tab_one.setOnClickListener(this);
		main_tab_two.setOnClickListener(this);
		main_tab_three.setOnClickListener(this);
		main_tab_four.setOnClickListener(this);
		main_tab_five.setOnClickListener(this);
		// The page listener is attached before the starting page is set below, so that page's
		// button gets checked too.
		addListener();
		FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
		viewPager.setAdapter(adapter);
		// The "item" extra picks the starting page (TAB_ONE to TAB_FIVE). When it is absent, -1
		// leaves the pager on page 0.
		item = getIntent().getIntExtra("item", -1);
		if (item != -1) {
			viewPager.setCurrentItem(item);
		}
	}

	private void addListener() {
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int id) {

				// Page index maps straight onto the tab constants, 0 to 4.
				item = id;
				// Only the button is checked here. A swipe does not run the fragment loading that
				// onClick does, and setChecked does not fire the click listener.
				switch (id) {

				case 0:
					main_tab_one.setChecked(true);
					break;

				case 1:
					main_tab_two.setChecked(true);
					break;
				case 2:
					main_tab_three.setChecked(true);
					break;
				case 3:
					main_tab_four.setChecked(true);
					break;
				case 4:
					main_tab_five.setChecked(true);
					break;

				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	public void ping() {

		// Lets the user rotate the screen again, the same setting tab one uses.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
	}

	@Override
	public void onClick(View v) {
		// Tab one is the only tab that allows rotation; every other tab locks portrait before
		// switching, and onResume reapplies the same rule from the current page.
		switch (v.getId()) {
		case R.id.main_tab_one:
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

			viewPager.setCurrentItem(TAB_ONE);

			break;
		case R.id.main_tab_two:
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			viewPager.setCurrentItem(TAB_TWO);
			// The fragment is reached through its static field, which must already be set when the
			// tab is clicked; this load runs on every click.
			SecondViewFragment.secondcon.initTwoFrg();
			break;
		case R.id.main_tab_three:
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			viewPager.setCurrentItem(TAB_THREE);
			// Runs on every click, unlike tab four, which loads only once per instance.
			FourthViewFragment.fourcon.initFourFrg();
			break;
		case R.id.main_tab_four:
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			viewPager.setCurrentItem(TAB_FOUR);
			// The contacts tab builds its pages once, on its first showing
			if (FRG_FOUR == 0) {
				ThirdViewFragment.thirdcon.initThreeFrg();
				FRG_FOUR = 1;
			}
			break;
		case R.id.main_tab_five:
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			viewPager.setCurrentItem(TAB_FIVE);
			break;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Returning false leaves any touch that reaches the activity unconsumed.
		return false;
	}

	@Override
	protected void onResume() {
		// The orientation request is restored on each resume because page 0 is the only page shown
		// in any orientation; for example, returning on page 2 locks portrait.
		if (viewPager.getCurrentItem() == 0) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		super.onResume();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// The bottom tab bar is shown in portrait and removed from the layout in landscape; any
		// other orientation value leaves it as it is.
		if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			console_line_bottom.setVisibility(View.VISIBLE);
		}
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			console_line_bottom.setVisibility(View.GONE);
		}
	}

	/**
	 * No request is started here, and any response is ignored.
	 */
	@Override
	public void onSuccess(int method, Object obj) {
	}

	/**
	 * Errors are ignored.
	 */
	@Override
	public void onError(int method, int statusCode) {

	}
}
