package com.kn.jldl_app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.json.bean.DlcpdjRslt;
import com.kn.jldl_app.json.bean.DlcpdjRslt1;
import com.kn.jldl_app.tools.Tools;
import com.kn.jldl_app.ui.R;

/**
 * 三级报价: the price of each level for the cable picked in SyeViewone (extras "mxname",
 * "fenleiid", "cjuid"), asked with code 20.
 */
public class SjbjActivity extends Activity implements View.OnClickListener,
		ApiAsyncTask.ApiRequestListener {

	private TextView sjbjjiage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_sjbj);
		findViewById(R.id.sjbjback).setOnClickListener(this);
		((TextView) findViewById(R.id.sjbjname)).setText(getIntent().getStringExtra("mxname"));
		sjbjjiage = (TextView) findViewById(R.id.sjbjjiage);
		SharePreferenceUtil spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");
		HomeAPI.getDLCPJiage(this, this, getIntent().getStringExtra("cjuid"), spf.getAreaId(),
				spf.getJibie(), spf.getUserId(), 1, 1, getIntent().getStringExtra("fenleiid"));
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	@Override
	public void onSuccess(int method, Object obj) {
		DlcpdjRslt djrslt = (DlcpdjRslt) obj;
		if (method == 20 && djrslt.getErrcode() == 0) {
			DlcpdjRslt1 dj = djrslt.getMsg();
			String dw = "元/" + dj.getDanwei();
			sjbjjiage.setText("金牌服务商价：" + Tools.getFloat(dj.getFuwushang(), 1) + dw
					+ "\n黄金销售价：" + Tools.getFloat(dj.getHuangjinxiaoshou(), 1) + dw
					+ "\n白金销售价：" + Tools.getFloat(dj.getBaijinxiaoshou(), 1) + dw
					+ "\n统一价：" + Tools.getFloat(dj.getLuguo(), 1) + dw);
		} else {
			sjbjjiage.setText("暂无报价");
		}
	}

	@Override
	public void onError(int method, int statusCode) {
		Toast.makeText(this, statusCode == 600 ? "网络超时！" : "网络异常！", Toast.LENGTH_SHORT).show();
	}
}
