package com.kn.jldl_app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.kn.jldl_app.ui.R;

/**
 * The anti-counterfeit result page whose address FwcxActivity passes as "url".
 */
public class FwcxCxWeb extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_fwcxcxweb);
		findViewById(R.id.fwcxwebback).setOnClickListener(this);
		((WebView) findViewById(R.id.fwcxwebwv)).loadUrl(getIntent().getStringExtra("url"));
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
