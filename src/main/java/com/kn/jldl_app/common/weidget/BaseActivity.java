/*
 * Base screen for the app's activities: it records the display size for subclasses, shows messages
 * through one reused Toast, and turns the back key into a press-twice-to-quit gesture that reads
 * MainActivity's static item and isfh fields. onResume and onPause forward to the analytics agent,
 * and onResume also resets the notifier held by HXSDKHelper.
 */
package com.kn.jldl_app.common.weidget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.commons.Constants;
import com.kn.jldl_app.fragment.FiveViewFragment;
import com.kn.jldl_app.ui.HXSDKHelper;
import com.kn.jldl_app.ui.MainActivity;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends FragmentActivity {
	private SharePreferenceUtil spf;
	protected int mScreenWidth;
	protected int mScreenHeight;
	Toast mToast;
	/**
	 * Static, so the two-second exit window is shared by every screen built on this class; it
	 * starts at 0, so the first back press always shows the prompt.
	 */
	private static long exitTime =0;

	/*
	 * Called when the activity is first created. 此方法是用来初始化一些资源
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		spf = new SharePreferenceUtil(getApplicationContext(),
				Constants.SAVE_USER);
		DisplayMetrics metric = new DisplayMetrics();// 调用这个类来获得窗口大小
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		mScreenWidth = metric.widthPixels; // 屏幕宽度（像素）
		mScreenHeight = metric.heightPixels; // 屏幕高度（像素）
	}

	/**
	 * 提示文字
	 * 
	 * @param text
	 */
	public void ShowToast(final String text) {
		// Null or empty text is ignored. Posting through runOnUiThread lets background threads
		// call this, and reusing mToast makes a new message replace the visible one instead of
		// queueing.
		if (!TextUtils.isEmpty(text)) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (mToast == null) {
						mToast = Toast.makeText(getApplicationContext(), text,
								Toast.LENGTH_LONG);
					} else {
						mToast.setText(text);
					}
					mToast.show();
				}
			});

		}
	}

	/**
	 * Toast提示文字
	 * 
	 * @param resId
	 */
	public void ShowToast(final int resId) {
		// Same reuse as the String overload, but with no empty check, so resId must name a string
		// resource.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mToast == null) {
					mToast = Toast.makeText(getApplicationContext(), resId,
							Toast.LENGTH_LONG);
				} else {
					mToast.setText(resId);
				}
				mToast.show();
			}
		});

	}

	public void startAnimActivity(Class<?> cla) {
		this.startActivity(new Intent(this, cla));
	}

	public void startAnimActivity(Intent intent) {
		this.startActivity(intent);
	}

	public void ShowLog(String msg) {
		Log.i("life", msg);
	}
	
	// 发送退出广播后关闭当前页面
	public void close() {	
		Intent i=new Intent();
		i.setAction(Constants.ACTION_MESSAGE);
		sendBroadcast(i);
		finish();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {

			// On tabs 3, 0 or -1 the gesture runs only while MainActivity.isfh is 0; otherwise the
			// press is swallowed and nothing happens.
			if (MainActivity.item == 3 || MainActivity.item == 0||MainActivity.item == -1) {
				if(MainActivity.isfh == 0){
					// Example: exitTime 8,500 and a press at 10,000 gives a gap of 1,500, within
					// 2000, so the app quits; a press at 11,000 instead gives 2,500, so the prompt
					// shows again and exitTime becomes 11,000.
					if (System.currentTimeMillis() - exitTime > 2000) {
						Toast.makeText(getApplicationContext(),"再按一次退出程序",0).show();
						exitTime = System.currentTimeMillis();
					} else {
						// Runs before System.exit ends the process, so its cleanup gets to finish;
						// fivefrgcon must already be set.
						FiveViewFragment.fivefrgcon.delpath();
						finish();
						System.exit(0);
					}
				}
				
			} else {
				if (System.currentTimeMillis() - exitTime > 2000) {
					Toast.makeText(getApplicationContext(),"再按一次退出程序",0).show();
					exitTime = System.currentTimeMillis();
					} else {
						FiveViewFragment.fivefrgcon.delpath();
						finish();
						System.exit(0);
					}						
				}
			// Every back-key down is consumed, so the default back navigation never runs from
			// here.
			return true;
		} else {			
			return super.onKeyDown(keyCode, event);	
		}
	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		HXSDKHelper.getInstance().getNotifier().reset();
		MobclickAgent.onResume(this);
	}

	/**
	 * Has the View-argument form that layout onClick attributes can bind to.
	 */
	public void back(View view) {
		finish();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Every id gets the same dialog; both listeners are empty, so either button only dismisses
		// it.
		return new AlertDialog.Builder(this)
				.setTitle("haha")
				.setPositiveButton("queding",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int whichButton) {
							}
						})
				.setNegativeButton("quxiao",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int whichButton) {
							}
						}).create();
	}
}
