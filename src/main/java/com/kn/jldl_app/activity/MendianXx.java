/*
 * Shows and edits one store's name and address, along with its read-only area name. On creation it
 * loads the current record using the CjUid, area id and user id from the "saveUserMsg"
 * preferences. The submit button sends the edited name and address back through HomeAPI. Both
 * requests answer through onSuccess, with id 61 for the load and 62 for the save, or through
 * onError. A single CustomProgressDialog is shown before each request and dismissed in every
 * callback path.
 */
package com.kn.jldl_app.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.common.utils.Utils;
import com.kn.jldl_app.json.bean.ErrorMsg;
import com.kn.jldl_app.json.bean.MdmsgRslt;
import com.kn.jldl_app.myviewlyt.CustomProgressDialog;
import com.kn.jldl_app.ui.R;

/**
 * 门店信息
 * */
public class MendianXx extends Activity implements View.OnClickListener,
		ApiAsyncTask.ApiRequestListener {
	private ImageView mdxxback;
	private TextView mdxx_szss;
	private EditText mdxx_mc, mdxx_dz;
	private Button commit_mdxx;
	private SharePreferenceUtil spf;
	private String mdmcStr, mddzStr;
	private CustomProgressDialog dialogxgxm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_mendianxx);
		spf = new SharePreferenceUtil(getApplicationContext(),
				"saveUserMsg");
		// One dialog is built here and reused for both requests; only its message changes.
		if (dialogxgxm == null) {
			dialogxgxm = CustomProgressDialog.createDialog(MendianXx.this);
			dialogxgxm.setMessage("加载中...");
		}
		initObject();
		if (Utils.isNetworkAvailable(MendianXx.this)) {
			dialogxgxm.show();
			// This load answers as method 61 in onSuccess.
			HomeAPI.getFwsMD(MendianXx.this, MendianXx.this, spf.getCjUid(),
					spf.getAreaId(), spf.getUserId());
		} else {
			Toast.makeText(this, "请检查网络！", Toast.LENGTH_SHORT).show();
		}
	}

	private void initObject() {
		mdxxback = (ImageView)findViewById(R.id.mdxxback);
		mdxxback.setOnClickListener(this);
		mdxx_mc = (EditText) findViewById(R.id.mdxx_mc);
		mdxx_szss = (TextView) findViewById(R.id.mdxx_szss);
		mdxx_dz = (EditText) findViewById(R.id.mdxx_dz);
		commit_mdxx = (Button) findViewById(R.id.commit_mdxx);
		commit_mdxx.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mdxxback:
			finish();
			break;
		case R.id.commit_mdxx:
			// Trimming makes whitespace-only input count as empty. The name is checked before the
			// address, so only one prompt appears at a time.
			mdmcStr = mdxx_mc.getText().toString().trim();
			mddzStr = mdxx_dz.getText().toString().trim();
			if (mdmcStr.equals("")) {
				Toast.makeText(MendianXx.this, "请填写门店名称!", Toast.LENGTH_SHORT)
						.show();
			} else {
				if (mddzStr.equals("")) {
					Toast.makeText(MendianXx.this, "请填写门店详细地址!",
							Toast.LENGTH_SHORT).show();
				} else {
					Log.v("门店名称 = ", "=" + mdmcStr);
					Log.v("门店地址 = ", "=" + mddzStr);
					if (Utils.isNetworkAvailable(MendianXx.this)) {
						// The message is reset because the same dialog was first shown for
						// loading.
						dialogxgxm.setMessage("提交中...");
						dialogxgxm.show();
						HomeAPI.getFwsXGmd(MendianXx.this, MendianXx.this,
								spf.getCjUid(), spf.getAreaId(),
								spf.getUserId(), mdmcStr, mddzStr);
					} else {
						Toast.makeText(this, "请检查网络！", Toast.LENGTH_SHORT).show();
					}
				}
			}
			break;
		default:
			break;
		}
	}

	// 点击EditText外其他控件 隐藏键盘的操作
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = false;
		// Touches that no child view consumes land here. If a view has focus, the keyboard is
		// hidden from its window and that call's result replaces the default touch handling.
		if (this.getCurrentFocus() != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			handled = mInputMethodManager.hideSoftInputFromWindow(this
					.getCurrentFocus().getWindowToken(), 0);
		} else {
			handled = super.onTouchEvent(event);
		}
		return handled;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		case 61:
			// The fields are filled only when errcode is 0. Otherwise the form stays blank, no
			// message is shown, and the dialog still closes.
			MdmsgRslt mdjg = (MdmsgRslt) obj;
			if (mdjg.getErrcode() == 0) {
				mdxx_szss.setText(mdjg.getMsg().getArea_name());
				mdxx_mc.setText(mdjg.getMsg().getStore_name());
				mdxx_dz.setText(mdjg.getMsg().getStore_address());
			}
			dialogxgxm.dismiss();
			break;
		case 62:
			// A save with errcode 0 closes the screen. Otherwise the server's msg is shown and the
			// user can edit and submit again.
			ErrorMsg xgjg=(ErrorMsg)obj;
			if (xgjg.getErrcode()==0) {
				Toast.makeText(MendianXx.this, "提交成功！", Toast.LENGTH_SHORT).show();
				finish();
			}else {
				Toast.makeText(MendianXx.this, xgjg.getMsg(), Toast.LENGTH_SHORT).show();
			}
			dialogxgxm.dismiss();
			break;
		default:
			break;
		}
	}

	@Override
	public void onError(int method, int statusCode) {
		dialogxgxm.dismiss();
		// Status 600 gets the timeout message, and every other status gets the general network
		// message.
		if (statusCode == 600) {
			Toast.makeText(MendianXx.this, "网络超时！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(MendianXx.this, "网络异常！", Toast.LENGTH_SHORT).show();
		}

	}

}
