/*
 * Shows whatever address the launching intent carries under the "url" extra in a zoomable WebView
 * titled for authenticity checks. FangweiActivity opens it with the message from a successful
 * lookup, and the back image closes it.
 */
package com.kn.jldl_app.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

public class AgentList2Activity extends Activity implements View.OnClickListener {
	private ImageView back;
	private ProgressDialog dialog; 
	private WebView webView;
	/**
	 * Static, so every instance shares it and each onCreate overwrites it with the latest address
	 * opened.
	 */
	public static String urlString ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_agent_list);
		Intent intent =getIntent();
		// Without a "url" extra, getStringExtra yields null, and that null is what loadUrl
		// receives.
		urlString = intent.getStringExtra("url");
		back = (ImageView) findViewById(R.id.back);
		TextView title = (TextView) findViewById(R.id.titleText);
		title.setText("查询真伪");
		back.setOnClickListener(this);
		webView =(WebView) findViewById(R.id.webViewzz);
		 WebSettings ws = webView.getSettings();  
		 ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);  
		 ws.setLoadWithOverviewMode(true);  
	     ws.setBuiltInZoomControls(true);  
	     webView.loadUrl(urlString);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				finish();
				break;
			default :
				break;
		}
	}


}
