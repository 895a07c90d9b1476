/*
 * Base screen for the app's activities. onCreate fetches the chat user manager, chat manager and
 * Session singletons and records the screen size in pixels, so a subclass must call super.onCreate
 * before it uses those fields. The helpers show one reusable toast from any thread, log under a
 * fixed tag, send the user to the login screen when the account is taken over, and query the
 * contact list. Back-key handling relies on a static timestamp shared by every instance, so two
 * presses within two seconds end the whole process.
 */
package com.kn.jldl_app.common.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import cn.bmob.im.BmobChatManager;
import cn.bmob.im.BmobUserManager;
import cn.bmob.im.bean.BmobChatUser;
import cn.bmob.v3.listener.FindListener;

import com.kn.jldl_app.common.Session;
import com.kn.jldl_app.common.utils.DialogTips;
import com.kn.jldl_app.ui.LoginActivity;

import java.util.List;

public class BaseActivity  extends FragmentActivity{
	public BmobUserManager userManager;
	public BmobChatManager manager;
	/**
	 * Set in onCreate from Session.getInstance() and null before then.
	 */
	Session mApplication;
	/**
	 * Single toast reused by both ShowToast overloads. It is created lazily on the UI thread, so
	 * later calls replace its text and show it again instead of stacking new toasts.
	 */
	Toast mToast;
	/*
	 * 当前屏幕的宽高（像素）
	 */
	protected int mScreenWidth;
	protected int mScreenHeight;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		userManager = BmobUserManager.getInstance(this);
		manager = BmobChatManager.getInstance(this);
		mApplication = Session.getInstance();
		// Width and height are read once here from the default display and are not refreshed
		// anywhere else in this class.
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		mScreenWidth = metric.widthPixels; 
		mScreenHeight = metric.heightPixels;
		
	}
	public void ShowToast(final String text) {
		// Null or empty text shows nothing; the resource-id overload has no such check.
		if (!TextUtils.isEmpty(text)) {
			// Posting to the UI thread lets any thread call this, while the toast itself is only
			// touched on the UI thread.
			runOnUiThread(new Runnable() {
				public void run() {
					if (mToast == null) {
						mToast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_LONG);
					} else {
						mToast.setText(text);
					}
					mToast.show();
				}
			});
		}
	}

	public void ShowToast(final int resId) {
		runOnUiThread(new Runnable() {
			public void run() {
				if (mToast == null) {
					mToast = Toast.makeText(getApplicationContext(), resId, Toast.LENGTH_LONG);
				} else {
					mToast.setText(resId);
				}
				mToast.show();
			}
		});
	}
	
	/* * 账号在其他设备登录时提示重新登录*/
	public void showOfflineDialog(final Context context) {
		final DialogTips dialog = new DialogTips(this, "您的账号已在其他设备上登录!", "重新登录");
		dialog.SetOnSuccessListener(new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				// Builds the login intent from the passed context, then finishes this activity so
				// that back does not return to it, and closes the dialog.
				startActivity(new Intent(context, LoginActivity.class));
				finish();
				dialogInterface.dismiss();
			}
		});
		dialog.show();
	}
	/**
	 * A plain startActivity with an explicit intent for cla; no transition is set here.
	 */
	public void startAnimActivity(Class<?> cla){
		startActivity(new Intent(this,cla));
	}
	public void startAnimActivity(Intent intent) {
		startActivity(intent);
	}
	public void ShowLog(String msg){
		// Every message goes to Log.i under the tag life.
		Log.i("life", msg);
	}
	
	/**
	 * 查询当前好友列表
	 */
	public void updateUserInfos(){
		// Asks the chat SDK for the current contact list. The list passed to onSuccess is not used
		// here, and errors only reach the log.
		userManager.queryCurrentContactList(new FindListener<BmobChatUser>() {
			@Override
			public void onError(int error, String arg1) {
				// Error code 1000 logs the SDK message as it is; any other code adds a failure
				// prefix.
				if(error==1000){
					ShowLog(arg1);
				}else{
					ShowLog("查询好友列表失败："+ arg1);
				}
			}
			@Override
			public void onSuccess(List<BmobChatUser> arg0) {
			}
		});
	}
	
	//双击两次返回键退出功能
	private static long exitTime = 0;
	/**
	 * Sends a broadcast with a fixed action and no extras before finishing this activity.
	 */
	public void close() {
		Intent i = new Intent();
		i.setAction("com.ruika.rkhome_parent.message");
		sendBroadcast(i);
		finish();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Only the down event of the back key is handled here; every other key goes to the default
	    // handling.
	    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
	        // exitTime starts at 0, so the first press always shows the hint. Example: a press at
	        // t=10000 sets exitTime to 10000. A press at 11500 (1500 ms later) exits, while a
	        // press at 12500 (2500 ms later) shows the hint again and restarts the window.
	        if ((System.currentTimeMillis() - exitTime) > 2000) {
	            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
	            exitTime = System.currentTimeMillis();
	        } else {
	            finish();
	            // System.exit(0) ends the whole process after finish, not just this activity.
	            System.exit(0);
	        }
	        // Returning true consumes the press, so the default back action does not also finish
	        // the activity.
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}
	
    @Override
    protected void onPause() {
        super.onPause(); 
    }
	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}
	
    @Override
    protected Dialog onCreateDialog(int id) {
        // Returns the same dialog for every id. Both buttons have empty click handlers, so
        // pressing either one only closes the dialog.
        return new AlertDialog.Builder(this)
                .setTitle("haha")
                .setPositiveButton("queding", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                })
                .setNegativeButton("quxiao", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                })
                .create();
    }
}
