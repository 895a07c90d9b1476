package com.kn.jldl_app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.CustomViewPager;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.common.widget.BaseActivity;
import com.kn.jldl_app.json.bean.A_dengluList;
import com.kn.jldl_app.json.bean.A_duokaiList;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Hosts the four tab pages in a ViewPager. The tab views are static fields, so they always point
 * at the views of the most recently created instance.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener,
		ApiAsyncTask.ApiRequestListener {

	public static final int TAB_ONE = 0;
	public static final int TAB_TWO = 1;
	public static final int TAB_THREE = 2;
	public static final int TAB_FOUR = 3;
	private int item = -1;
	private int i = 0;

	private int TIME = 1000;
	Timer timer = new Timer();

	/**
	 * Runs on the Timer's own thread, so it only posts message 1. The request itself is started
	 * from the handler on the main thread.
	 */
	TimerTask task = new TimerTask() {
		@Override
		public void run() {
			handler.sendEmptyMessage(1);
		}
	};

	private void initTask() {
		// First run after 5 s, then every 5 s. A TimerTask can be scheduled only once, so a second
		// call on the same task throws IllegalStateException.
		timer.schedule(task, 5000, 5000);

	}

	// 接收定时器消息，定期发起 get_duokai 请求
	Handler handler = new Handler() {
		// Message 1 comes only from the timer task. It sends the stored id and IdNum.
		public void handleMessage(Message msg) {
			if (msg.what == 1) {

				HomeAPI.get_duokai(getApplicationContext(), MainActivity.this,
						sharePreferenceUtil.getId(),
						sharePreferenceUtil.getIdNum());
			}
			super.handleMessage(msg);
		}

		;
	};

	private SharePreferenceUtil sharePreferenceUtil;
	public static LinearLayout console_line_bottom;
	public static CustomViewPager viewPager;
	public static RadioButton main_tab_one;
	public static RadioButton main_tab_two;
	public static RadioButton main_tab_three;
	public static RadioButton main_tab_four;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragmentmain);
		initView();
		initTask();
	}

	private void initView() {
		sharePreferenceUtil = new SharePreferenceUtil(this.getApplicationContext(),"saveUserTeacher");
		console_line_bottom = (LinearLayout) findViewById(R.id.console_line_bottom);
		viewPager = (CustomViewPager) findViewById(R.id.viewpager);
		// Keeps all four pages alive, so switching tabs does not rebuild their fragments.
		viewPager.setOffscreenPageLimit(4);

		main_tab_one = (RadioButton) findViewById(R.id.main_tab_one);
		main_tab_two = (RadioButton) findViewById(R.id.main_tab_two);
		main_tab_three = (RadioButton) findViewById(R.id.main_tab_three);
		main_tab_four = (RadioButton) findViewById(R.id.main_tab_four);
		main_tab_one.setOnClickListener(this);
		main_tab_two.setOnClickListener(this);
		main_tab_three.setOnClickListener(this);
		main_tab_four.setOnClickListener(this);
		FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
		viewPager.setAdapter(adapter);
		// The "item" extra picks the starting page (TAB_ONE to TAB_FOUR). When it is absent, -1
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

				// Page index maps straight onto the tab constants, 0 to 3.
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

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
	}

	@Override
	public void onClick(View v) {
		// Only the first tab may rotate. The other tabs are locked to portrait, and onResume
		// applies the same rule.
		switch (v.getId()) {
		case R.id.main_tab_one:
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

			viewPager.setCurrentItem(TAB_ONE);

			break;
		case R.id.main_tab_two:
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			viewPager.setCurrentItem(TAB_TWO);
			break;
		case R.id.main_tab_three:
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			viewPager.setCurrentItem(TAB_THREE);
			break;
		case R.id.main_tab_four:
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			viewPager.setCurrentItem(TAB_FOUR);
			break;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Returning false leaves touches that no view handled unconsumed.
		return false;
	}

	@Override
	protected void onResume() {
		// Reapplies the onClick orientation rule for whichever page is showing.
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

		// The bottom bar is hidden only in landscape. Any other orientation value leaves its
		// visibility unchanged.
		if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			console_line_bottom.setVisibility(View.VISIBLE);
		}
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			console_line_bottom.setVisibility(View.GONE);
		}
	}

	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {

		case 28:

			// The reply's msg, not the stored IdNum, is sent as the last get_duokai argument.
			A_dengluList dengluList = (A_dengluList) obj;
			Log.e("TAG", dengluList.getMsg());
			HomeAPI.get_duokai(getApplicationContext(), MainActivity.this,
					sharePreferenceUtil.getId(), dengluList.getMsg());

			break;
		case 29:
			A_duokaiList duokaiList = (A_duokaiList) obj;

			// Any errorCode ending in "500" triggers the dialog, so "1500" matches too.
			if (duokaiList.getErrorCode().toString().endsWith("500")) {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						MainActivity.this);
				builder.setMessage(duokaiList.getMsg());
				builder.setTitle("提示");
				builder.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								Intent myIntent = new Intent();
								myIntent = new Intent(MainActivity.this,
										LoginActivity.class);
								startActivity(myIntent);
								finish();

							}
						});

				// The dialog cannot be cancelled, so its only way out leads to LoginActivity and
				// finishes this screen.
				builder.setCancelable(false);
				builder.show();

				// Cleared right after show, before the user taps, so the stored login is gone even
				// if the screen is closed some other way.
				sharePreferenceUtil.setPhone("");
				sharePreferenceUtil.setPwd("");
				sharePreferenceUtil.setIdNum("");

				Log.e("TAG", duokaiList.getMsg());
			}
			break;
		}

	}

	/**
	 * Errors are ignored. The timer still fires every 5 s.
	 */
	@Override
	public void onError(int method, int statusCode) {

	}
}
