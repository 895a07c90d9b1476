/*
 * Shows the web page at index 25 of HomeAPI.API_URLS in a zoomable WebView under the honors title,
 * with a back image that finishes the screen. Its API callbacks for method 25 read an AgentList
 * reply and only toast or log, since onCreate starts no request of its own.
 */
package com.kn.jldl_app.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.json.bean.AgentList;

public class AgentListActivity extends Activity implements ApiAsyncTask.ApiRequestListener, View.OnClickListener {
	private ImageView back;
	private SharePreferenceUtil sharePreferenceUtil;
	private ProgressDialog dialog;
	private WebView webView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_agent_list);
		// Opens the "saveUserTeacher" preferences and sets the first-run flag to "no" before any
		// views are wired.
		sharePreferenceUtil = new SharePreferenceUtil(getApplicationContext(), "saveUserTeacher");
		sharePreferenceUtil.setIsFirstIn("no");
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);
		TextView title = (TextView) findViewById(R.id.titleText);
		title.setText("荣誉资质");
		webView =(WebView) findViewById(R.id.webViewzz);
		 // Single-column layout plus overview mode shrinks the page to the screen width; built-in
		 // zoom lets the user enlarge parts of it.
		 WebSettings ws = webView.getSettings();  
		 ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);  
		 ws.setLoadWithOverviewMode(true);  
	     ws.setBuiltInZoomControls(true);  
	     webView.loadUrl(HomeAPI.API_URLS[25]);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onSuccess(int method, Object obj) {
		// Error flag "1" shows the server message; with no error, an empty result toasts a no-data
		// notice and a non-empty one only writes a verbose log entry.
		switch (method) {
		case 25:
			AgentList zzList = (AgentList) obj;
			if ("1".equals(zzList.getError())) {
				Toast.makeText(getApplicationContext(), zzList.getMsg(), Toast.LENGTH_SHORT).show();
			} else {
				if (zzList.getResult().size() == 0) {
					Toast.makeText(getApplicationContext(), "没有数据", Toast.LENGTH_SHORT).show();
				} else {
					Log.v("资质请求成功", "999");
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onError(int method, int statusCode) {
		// A method 25 failure dismisses the progress dialog and prompts the user to check the
		// network; all other methods are ignored.
		switch (method) {
		case 25:
			dialog.dismiss();
			Toast.makeText(getApplicationContext(), "请检查网络。。。", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}

}
