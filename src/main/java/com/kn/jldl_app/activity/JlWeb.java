package com.kn.jldl_app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.kn.jldl_app.ui.R;

/**
 * A maker's page from Jldlzizhi: "webnum" 0 = 产品展示, 1 = 荣誉资质, for the maker "cjuid".
 * ("isdznull" is passed too but not needed here.)
 */
public class JlWeb extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_jlweb);
		findViewById(R.id.jlwebback).setOnClickListener(this);
		boolean cpzs = getIntent().getIntExtra("webnum", 0) == 0;
		((TextView) findViewById(R.id.jlwebtitle)).setText(cpzs ? "产品展示" : "荣誉资质");
		((WebView) findViewById(R.id.jlwebwv)).loadUrl("http://www.api-host.example:9080/api/"
				+ (cpzs ? "get_chanpinzhanshi" : "get_zizhi") + "?changjia_user_id="
				+ getIntent().getStringExtra("cjuid"));
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
