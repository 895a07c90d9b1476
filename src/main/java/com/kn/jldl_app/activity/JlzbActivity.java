/*
 * Shows one company's details for the company named by the "cjuid" extra: a slideshow of images, a
 * phone number and HTML content in a WebView. onCreate shows the progress dialog, configures the
 * WebView and requests the company via HomeAPI.getCompany. onSuccess uses the static
 * HomeAPI.isZbnull flag to choose which result type obj is cast to. The dial button reads the
 * phone number back from telstr. The chrome client swaps the WebView with a custom full-screen
 * view and back.
 */
package com.kn.jldl_app.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.Utils;
import com.kn.jldl_app.json.bean.CompayRslt;
import com.kn.jldl_app.json.bean.CompayRsltNull;
import com.kn.jldl_app.myviewlyt.CustomProgressDialog;
import com.kn.jldl_app.myviewlyt.SlideShowView;
import com.kn.jldl_app.ui.R;

@SuppressLint({ "SetJavaScriptEnabled", "ResourceAsColor" })
public class JlzbActivity extends Activity implements
		View.OnClickListener,  ApiAsyncTask.ApiRequestListener {

	private WebView jlzbwv;
	private ImageView  zbfgc, jlzbback;
	private SlideShowView ssv;
	private TextView telstr,telbtn;
	private CustomProgressDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_jlzb);
		if (dialog == null) {
			dialog = CustomProgressDialog
					.createDialog(this);
			dialog.setMessage("加载中,请稍后...");
		}
		// Shown before the network check. onPageFinished, onError, the no-network branch and the
		// result branches that load no page dismiss it.
		dialog.show();
		initObject();
		initSettings();
		if (Utils.isNetworkAvailable(this)) {
			// 请求网络
			HomeAPI.getCompany(this, this,
					getIntent().getStringExtra("cjuid"));
		} else {
			dialog.dismiss();
			android.widget.Toast.makeText(JlzbActivity.this,
					"请检查网络！", android.widget.Toast.LENGTH_SHORT).show();
		}
	}

	// zbfgc starts visible and is hidden only when a company result with data arrives.
	private void initObject() {
		zbfgc = (ImageView) findViewById(R.id.zbfgc);
		zbfgc.setVisibility(View.VISIBLE);
		ssv = (SlideShowView) findViewById(R.id.slideshowView);
		jlzbback = (ImageView) findViewById(R.id.jlzbback);
		jlzbback.setOnClickListener(this);
		telbtn = (TextView) findViewById(R.id.telbtn);
		telbtn.setOnClickListener(this);
		telstr = (TextView) findViewById(R.id.telstr);
	}

	// Runs before the request, so both clients are attached by the time onSuccess loads HTML.
	@JavascriptInterface
	private void initSettings() {
		jlzbwv = (WebView) findViewById(R.id.jlzbwv);
		WebSettings webSettings = jlzbwv.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings
				.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webSettings.setBlockNetworkImage(false);
		// Modify the app cache file storage directory for storage of the HTML5
		// application
		webSettings.setAppCacheEnabled(true);
		// The app cache goes in the app's private "cache" directory.
		String appCachePath = getApplicationContext().getDir(
				"cache", Context.MODE_PRIVATE).getPath();
		webSettings.setAppCachePath(appCachePath);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		// 1024 * 1024 * 10 = 10,485,760 bytes.
		webSettings.setAppCacheMaxSize(1024 * 1024 * 10);
		webSettings.setAllowFileAccess(true);
		webSettings.setDatabaseEnabled(true);
		// The same private "database" directory holds both the web database and the geolocation
		// database.
		String dir = getApplicationContext().getDir(
				"database", Context.MODE_PRIVATE).getPath();
		webSettings.setDatabasePath(dir);
		webSettings.setGeolocationEnabled(true);
		webSettings.setGeolocationDatabasePath(dir);
		webSettings.setPluginState(WebSettings.PluginState.ON);
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		jlzbwv.setWebChromeClient(mChromeClient);
		jlzbwv.setWebViewClient(mWebViewClient);
	}

	// onPageFinished dismisses the dialog after a page has loaded.
	private WebViewClient mWebViewClient = new WebViewClient() {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			dialog.dismiss();
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			jlzbwv.loadUrl(url);
			return true;
		}

	};
	private WebChromeClient mChromeClient = new WebChromeClient() {
		private View myView = null;
		private CustomViewCallback myCallback = null;

		@Override
		public void onExceededDatabaseQuota(String url,
				String databaseIdentifier, long currentQuota,
				long estimatedSize, long totalUsedQuota,
				WebStorage.QuotaUpdater quotaUpdater) {
			// The quota is set to twice the estimate, e.g. an estimate of 5 MB grants 10 MB.
			quotaUpdater.updateQuota(estimatedSize * 2);
		}

		@Override
		public void onReachedMaxAppCacheSize(long spaceNeeded,
				long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
			quotaUpdater.updateQuota(spaceNeeded * 2);
		}

		@Override
		public void onShowCustomView(View view, CustomViewCallback callback) {
			// If a callback is already held, that stored callback is told its view is hidden and
			// cleared, and the new view is not shown.
			if (myCallback != null) {
				myCallback.onCustomViewHidden();
				myCallback = null;
				return;
			}
			// The custom view takes the WebView's place in the same parent; onHideCustomView
			// reverses the swap.
			ViewGroup parent = (ViewGroup) jlzbwv.getParent();
			parent.removeView(jlzbwv);
			parent.addView(view);
			myView = view;
			myCallback = callback;
			mChromeClient = this;
		}

		@Override
		public void onHideCustomView() {
			// myView is checked, not myCallback, so the swap back also happens after the
			// early-return path in onShowCustomView has cleared the callback.
			if (myView != null) {
				if (myCallback != null) {
					myCallback.onCustomViewHidden();
					myCallback = null;
				}
				ViewGroup parent = (ViewGroup) myView.getParent();
				parent.removeView(myView);
				parent.addView(jlzbwv);
				myView = null;
			}
		}

	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jlzbback:
			finish();
			break;
		case R.id.telbtn:
					// ACTION_DIAL opens the dialer with the number filled in but places no call.
					// An empty telstr gives the bare URI "tel:".
					Uri telUri = Uri
							.parse("tel:" + telstr.getText().toString());
					Intent intent = new Intent(Intent.ACTION_DIAL, telUri);
					startActivity(intent);
					break;
		default:
			break;
		}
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
		CompayRsltNull comjj1;
		CompayRslt comjj;
		switch (method) {
		case 36: {
			// With isZbnull 0, obj is read as CompayRsltNull and the placeholder stays visible; a
			// "no information" toast appears only when errcode is 0.
			if (HomeAPI.isZbnull == 0) {
					dialog.dismiss();
					zbfgc.setVisibility(View.VISIBLE);
					comjj1 = (CompayRsltNull) obj;
					if (comjj1.getErrcode() == 0) {
						android.widget.Toast.makeText(JlzbActivity.this,
								"暂无信息!",
								android.widget.Toast.LENGTH_LONG).show();
					}
				
			} else {
				zbfgc.setVisibility(View.GONE);
				comjj = (CompayRslt) obj;
				// When HTML content is loaded, onPageFinished dismisses the dialog. Otherwise this
				// path dismisses it.
				if (comjj.getErrcode() == 0) {
						// A success reply with no message body has nothing to load, so the dialog
						// is dismissed here.
						if (comjj.getMsg() == null) {
							Log.v("kkk=", "123");
							dialog.dismiss();
						} else {
							// Images go to the slideshow and the phone number to telstr. The HTML
							// loads with no base URL, so relative links in it have no origin to
							// resolve against.
							ssv.initUI(JlzbActivity.this, comjj
									.getMsg().getTupian());
							telstr.setText(comjj.getMsg().getDianhua());
							jlzbwv.loadDataWithBaseURL(null, comjj
									.getMsg().getContent(), "text/html",
									"utf-8", null);
						}
				} else {
					dialog.dismiss();
				}
			}
			break;
		}
		default:
			break;
		}
	}

	@Override
	public void onError(int method, int statusCode) {
		// Status 600 shows the timeout toast; any other status shows the generic network error
		// toast.
		dialog.dismiss();
		if (statusCode == 600) {
			android.widget.Toast.makeText(JlzbActivity.this, "网络超时！",
					android.widget.Toast.LENGTH_SHORT).show();
		} else {
			android.widget.Toast.makeText(JlzbActivity.this, "网络异常！",
					android.widget.Toast.LENGTH_SHORT).show();
		}
	}
}
