package com.kn.jldl_app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.kn.jldl_app.ui.R;

/**
 * Location of a maker or store. The map is a renderer that is not here, so this screen stands in
 * for it with a plain TextView: the place name ("cjname", may be absent) and the coordinates
 * ("jingdu" = longitude, "weidu" = latitude, both Strings).
 */
public class MyMapsActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_mymaps);
		findViewById(R.id.mymapsback).setOnClickListener(this);
		String name = getIntent().getStringExtra("cjname");
		((TextView) findViewById(R.id.mymapstext)).setText((name == null ? "" : name + "\n")
				+ "经度：" + getIntent().getStringExtra("jingdu")
				+ "\n纬度：" + getIntent().getStringExtra("weidu"));
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
