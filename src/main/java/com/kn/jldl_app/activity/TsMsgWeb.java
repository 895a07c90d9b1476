package com.kn.jldl_app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.ui.R;

/**
 * One notice from TsMsgActivity ("webid", "webbiaoti"). Loading it marks it read on the server,
 * so a result Intent is always returned and the list reloads.
 */
public class TsMsgWeb extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_tsmsgweb);
		setResult(RESULT_OK, new Intent());
		findViewById(R.id.tsmsgwebback).setOnClickListener(this);
		((TextView) findViewById(R.id.tsmsgwebtitle)).setText(getIntent().getStringExtra("webbiaoti"));
		SharePreferenceUtil spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");
		((WebView) findViewById(R.id.tsmsgwebwv)).loadUrl(HomeAPI.API_HOST_NEW + "tsxx/detail?id="
				+ getIntent().getStringExtra("webid") + "&user_id=" + spf.getUserId());
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
