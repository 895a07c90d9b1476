/*
 * Shows a web page whose address arrives in the launching intent's "url" extra. The page loads in
 * a WebView, and a back button closes the screen.
 */
package com.kn.jldl_app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.kn.jldl_app.ui.R;

public class AgentList2Activity extends Activity implements View.OnClickListener{
	
	private ImageView fwjgback;
	private WebView zzwebv;
	/**
	 * Public and static, so the address stays readable from other classes after this screen
	 * closes, and each new launch replaces it.
	 */
	public static String urlString;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_scanresult);
		urlString = getIntent().getStringExtra("url");
		fwjgback = (ImageView) findViewById(R.id.fwjgback);
		TextView fwjgText = (TextView) findViewById(R.id.fwjgText);
		fwjgText.setText("查询结果");
		fwjgback.setOnClickListener(this);
		zzwebv = (WebView) findViewById(R.id.webViewzz);
		// Single-column layout and overview mode fit the page to the screen width, and the
		// built-in zoom controls let the user enlarge it.
		zzwebv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		zzwebv.getSettings().setLoadWithOverviewMode(true);
		zzwebv.getSettings().setBuiltInZoomControls(true);
		zzwebv.loadUrl(urlString);
		
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fwjgback:
			finish();
			break;
		}
	}
	
	
}
