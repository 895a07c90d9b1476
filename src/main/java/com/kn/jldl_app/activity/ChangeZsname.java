/*
 * Edits the user's real name. Submitting a non-empty trimmed name shows a progress dialog and
 * sends the name with the stored user id through HomeAPI.getChangeZsName. On a reply with error
 * code 0, onSuccess saves the name to preferences, updates the name label held by
 * FiveViewFragment's static instance and closes the screen; the server's message is toasted either
 * way. The progress dialog opened in onClick is dismissed in both onSuccess and onError, so it
 * closes whichever callback arrives.
 */
package com.kn.jldl_app.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.common.utils.Utils;
import com.kn.jldl_app.fragment.FiveViewFragment;
import com.kn.jldl_app.json.bean.ErrorMsg;
import com.kn.jldl_app.ui.R;

/**
 * 修改账户姓名类
 *
 */

public class ChangeZsname extends Activity implements View.OnClickListener,
		ApiAsyncTask.ApiRequestListener {
	private ImageView zsnameback;
	private EditText zs_name;
	private Button commit_zsname;
	/**
	 * Holds the submitted name so that onSuccess stores exactly the value that was sent, not the
	 * field's current text.
	 */
	private String zsnameStr;
	private ProgressDialog dialogxgxm;
	private SharePreferenceUtil spf;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_change_name);
		spf = new SharePreferenceUtil(getApplicationContext(),
				"saveUserMsg");
		initObject();
	}

	private void initObject() {
		zsnameback = (ImageView) findViewById(R.id.zsnameback);
		zsnameback.setOnClickListener(this);
		zs_name = (EditText) findViewById(R.id.zs_name);
		commit_zsname = (Button) findViewById(R.id.commit_zsname);
		commit_zsname.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.zsnameback:
			finish();
			break;
		case R.id.commit_zsname:
			zsnameStr = zs_name.getText().toString().trim();
			if (zsnameStr.equals("")) {
				Toast.makeText(this, "姓名不能为空!", Toast.LENGTH_SHORT).show();
			} else {
				if (Utils.isNetworkAvailable(this)) {
					// The dialog is created only when a request is actually sent.
					dialogxgxm = ProgressDialog.show(this, "", "正在修改...");
					HomeAPI.getChangeZsName(getApplicationContext(), this,
							spf.getUserId(), zsnameStr);
				} else {
					Toast.makeText(this, "请检查网络！", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean bol_i;
		// When a view has focus, the touch hides the soft keyboard rather than being passed to the
		// default handling.
		if (this.getCurrentFocus() != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			bol_i = mInputMethodManager.hideSoftInputFromWindow(this
					.getCurrentFocus().getWindowToken(), 0);
		} else {
			bol_i = super.onTouchEvent(event);
		}
		return bol_i;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		case 55:
			dialogxgxm.dismiss();
			ErrorMsg xgxmmsg = (ErrorMsg) obj;
			if (xgxmmsg.getErrcode() == 0) {
				// Preferences and the visible label change only after the server reports error
				// code 0.
				spf.setXingming(zsnameStr);
				FiveViewFragment.fivefrgcon.usermctxt
						.setText(zsnameStr);
				finish();
			}
			// The reply's message is toasted on success and on failure alike; on success this runs
			// after finish().
			Toast.makeText(this, xgxmmsg.getMsg(), Toast.LENGTH_SHORT).show();
			break;
		}
	}

	@Override
	public void onError(int method, int statusCode) {
		dialogxgxm.dismiss();
		if (statusCode == 600) {
			Toast.makeText(this, "网络超时！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, "网络异常！", Toast.LENGTH_SHORT).show();
		}

	}

}
