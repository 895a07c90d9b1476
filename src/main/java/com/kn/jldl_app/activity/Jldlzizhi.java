/*
 * Shows a company's qualification menu for the company named by the "cjuserid" intent extra, with
 * a pair of image views for each section, and forwards the user to the map, web, service and
 * detail screens. onCreate shows a progress dialog and, if the network is up, asks HomeAPI for the
 * company location; onSuccess then fills longitude, latitude and jldzisnull. onClick reads those
 * fields when the user taps, so a tap before the reply arrives sends the default coordinates and a
 * jldzisnull of 0.
 */
package com.kn.jldl_app.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.Utils;
import com.kn.jldl_app.json.bean.ErrorMsg;
import com.kn.jldl_app.myviewlyt.CustomProgressDialog;
import com.kn.jldl_app.ui.R;

@SuppressLint({ "HandlerLeak", "ResourceAsColor",
		"UseValueOf" })
public class Jldlzizhi extends Activity implements
		View.OnClickListener, ApiAsyncTask.ApiRequestListener {

	// Created once in onCreate and shown only when the location request starts; onSuccess (method
	// 37) and onError dismiss it.
	private CustomProgressDialog dialog;

	private ImageView cpzs_str, cpzs_btn, dzhi_str,
			dzhi_btn,fwxx_str, fwxx_btn, ryzz_str,ryzz_btn,
			jlzb_str, jlzb_btn, jlzzback;
	// Stays 0 until a successful reply carries a non-empty message, then becomes 1; it is passed
	// as "isdznull" to the map and web screens.
	private int jldzisnull = 0;
	// These are the defaults and are replaced only when the reply message contains a comma: "a,b"
	// gives longitude "a" and latitude "b".
	private String cjmingcheng,longitude="115.107241",latitude="37.587648";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_jlzizhi);
		if (dialog == null) {
			dialog = CustomProgressDialog
					.createDialog(this);
			dialog.setMessage("加载中,请稍后...");
		}
		Log.d("cjuid = ", getIntent().getStringExtra(
				"cjuserid"));
			cjmingcheng = getIntent().getStringExtra(
					"cjmc");
			Log.v("传入的厂家名称 = ", "="
					+ cjmingcheng);
		// Must follow setContentView, because findViewById returns views from that layout.
		initObject();
		if (Utils.isNetworkAvailable(this)) {
			dialog.show();
			HomeAPI.getComLocation(this, this,
					getIntent().getStringExtra(
							"cjuserid"));
		} else {
			// With no network, no request is made and the dialog is never shown, so the default
			// coordinates and a jldzisnull of 0 stay in place.
			android.widget.Toast.makeText(this,
					"请检查网络！", android.widget.Toast.LENGTH_SHORT)
					.show();
		}
	}

	private void initObject() {
		jlzzback = (ImageView) findViewById(R.id.jlzzback);
		jlzzback.setOnClickListener(this);
		cpzs_str = (ImageView) findViewById(R.id.cpzs_str);
		cpzs_str.setOnClickListener(this);
		dzhi_str = (ImageView) findViewById(R.id.dzhi_str);
		dzhi_str.setOnClickListener(this);
		fwxx_str = (ImageView) findViewById(R.id.fwxx_str);
		fwxx_str.setOnClickListener(this);
		ryzz_str = (ImageView) findViewById(R.id.ryzz_str);
		ryzz_str.setOnClickListener(this);
		jlzb_str = (ImageView) findViewById(R.id.jlzb_str);
		jlzb_str.setOnClickListener(this);
		cpzs_btn = (ImageView) findViewById(R.id.cpzs_btn);
		cpzs_btn.setOnClickListener(this);
		dzhi_btn = (ImageView) findViewById(R.id.dzhi_btn);
		dzhi_btn.setOnClickListener(this);
		fwxx_btn = (ImageView) findViewById(R.id.fwxx_btn);
		fwxx_btn.setOnClickListener(this);
		ryzz_btn = (ImageView) findViewById(R.id.ryzz_btn);
		ryzz_btn.setOnClickListener(this);
		jlzb_btn = (ImageView) findViewById(R.id.jlzb_btn);
		jlzb_btn.setOnClickListener(this);
	}

	// A fresh Intent is built on each tap. Each _str/_btn pair opens the same screen, and fields
	// are read at tap time, not when the activity is created.
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.jlzzback:
			finish();
			break;
		// Unlike dzhi_btn, this path sends no "cjname" extra to the map screen.
		case R.id.dzhi_str:
			intent.setClass(Jldlzizhi.this, MyMapsActivity.class);
			intent.putExtra("isdznull", jldzisnull);
			intent.putExtra("jingdu", longitude);
			intent.putExtra("weidu", latitude);
			startActivity(intent);
			break;
		case R.id.cpzs_btn:
			// JlWeb gets "webnum" 0 for this section and 1 for the ryzz pair.
			intent.setClass(Jldlzizhi.this, JlWeb.class);
			intent.putExtra("isdznull", jldzisnull);
			intent.putExtra("cjuid", getIntent().getStringExtra("cjuserid"));
			intent.putExtra("webnum", 0);
			startActivity(intent);
			break;
		case R.id.cpzs_str:
			intent.setClass(Jldlzizhi.this, JlWeb.class);
			intent.putExtra("isdznull", jldzisnull);
			intent.putExtra("cjuid", getIntent().getStringExtra("cjuserid"));
			intent.putExtra("webnum", 0);
			startActivity(intent);
			break;
		case R.id.ryzz_btn:
			intent.setClass(Jldlzizhi.this, JlWeb.class);
			intent.putExtra("isdznull", jldzisnull);
			intent.putExtra("cjuid", getIntent().getStringExtra("cjuserid"));
			intent.putExtra("webnum", 1);
			startActivity(intent);
			break;
		case R.id.dzhi_btn:
			intent.setClass(Jldlzizhi.this, MyMapsActivity.class);
			intent.putExtra("cjname", cjmingcheng);
			intent.putExtra("isdznull", jldzisnull);
			intent.putExtra("jingdu", longitude);
			intent.putExtra("weidu", latitude);
			startActivity(intent);
			break;
		case R.id.ryzz_str:
			intent.setClass(Jldlzizhi.this, JlWeb.class);
			intent.putExtra("isdznull", jldzisnull);
			intent.putExtra("cjuid", getIntent().getStringExtra("cjuserid"));
			intent.putExtra("webnum", 1);
			startActivity(intent);
			break;
		case R.id.fwxx_btn:
			// The service and detail screens receive only the company id, with no location flag.
			intent.setClass(Jldlzizhi.this, FwcxActivity.class);
			intent.putExtra("cjuid", getIntent().getStringExtra("cjuserid"));
			startActivity(intent);
			break;
		case R.id.fwxx_str:
			intent.setClass(Jldlzizhi.this, FwcxActivity.class);
			intent.putExtra("cjuid", getIntent().getStringExtra("cjuserid"));
			startActivity(intent);
			break;
		case R.id.jlzb_btn:
			intent.setClass(Jldlzizhi.this, JlzbActivity.class);
			intent.putExtra("cjuid", getIntent().getStringExtra("cjuserid"));
			startActivity(intent);
			break;
		case R.id.jlzb_str:
			intent.setClass(Jldlzizhi.this, JlzbActivity.class);
			intent.putExtra("cjuid", getIntent().getStringExtra("cjuserid"));
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// finish() runs first, and the key event still goes on to the superclass.
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		case 37: {
			dialog.dismiss();
			ErrorMsg ermsg = (ErrorMsg) obj;
			// An error code of 0 means success; any other code shows the server's message as a
			// toast and leaves the location fields unchanged.
			if (ermsg.getErrcode() == 0) {
				if (TextUtils.isEmpty(ermsg.getMsg())) {
					jldzisnull = 0;
				} else {
					// The flag becomes 1 for any non-empty message, so a message without a comma
					// leaves flag 1 with the default coordinates.
					jldzisnull = 1;
					Log.v("经纬度=",  ermsg.getMsg());
					String telstr = ermsg.getMsg();
					// The comma check runs before the split, so a message with no comma never
					// reaches the index reads.
					if (telstr.indexOf(new Character(',').toString()) != -1) {
						String[] spStr = telstr.split(",");
						longitude = spStr[0];
						latitude = spStr[1];
					}
				}
			} else {
				android.widget.Toast.makeText(
						Jldlzizhi.this,
						ermsg.getMsg(),
						android.widget.Toast.LENGTH_SHORT).show();
			}
			break;
		}
		default:
			break;
		}
	}

	@Override
	public void onError(int method, int statusCode) {
		// Status 600 shows the timeout toast; every other status shows the generic network error
		// toast.
		dialog.dismiss();
		if (statusCode == 600) {
			android.widget.Toast.makeText(this, "网络超时！",
					android.widget.Toast.LENGTH_SHORT).show();
		} else {
			android.widget.Toast.makeText(this, "网络异常！",
					android.widget.Toast.LENGTH_SHORT).show();
		}
	}
}
