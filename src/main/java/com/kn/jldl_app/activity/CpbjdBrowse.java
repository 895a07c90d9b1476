/*
 * Shows the screenshot file whose path arrives in the "imdz" extra and shares the same file
 * through OnekeyShare. Like Cpbjd, it joins Maolidian.bjdscActivityArr while alive. Its
 * return-home button finishes every activity in that list at once, including the quote screens
 * that opened it.
 */
package com.kn.jldl_app.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.kn.jldl_app.ui.R;

public class CpbjdBrowse extends Activity implements View.OnClickListener {
	private ImageView browseback, browseshare, ylpic;
	private TextView backsybtn;
	private String fximdz;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.main_cpbjdbrowse);

		Maolidian.bjdscActivityArr.add(this);

		Log.v("截图地址2", this.getIntent().getStringExtra("imdz"));
		initObject();
	}

	private void initObject() {
		browseback = (ImageView) this.findViewById(R.id.browseback);
		browseback.setOnClickListener(this);
		browseshare = (ImageView) this.findViewById(R.id.browseshare);
		browseshare.setOnClickListener(this);
		ylpic = (ImageView) this.findViewById(R.id.ylpic);
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Decodes with default options, so the image loads at full size; if the file cannot be
		// decoded, bm is null and the view stays blank.
		Bitmap bm = BitmapFactory.decodeFile(this.getIntent()
				.getStringExtra("imdz"), options);

		ylpic.setImageBitmap(bm);

		backsybtn = (TextView) this.findViewById(R.id.backsybtn);
		backsybtn.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.browseback:
			finish();
			break;
		case R.id.browseshare:
			showShare();
			break;
		case R.id.backsybtn:
			// finish() only schedules destruction, so each activity's onDestroy removal runs after
			// this loop ends, not during it.
			for (Activity ac : Maolidian.bjdscActivityArr) {
				Log.d("结束act", "=" + ac);
				ac.finish();
			}
			break;

		}
	}

	private void showShare() {

		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();

		oks.setTitleUrl("");

		oks.setText("");

		// 图片的本地路径
		oks.setImagePath(this.getIntent().getStringExtra("imdz"));

		oks.setUrl("");

		oks.setComment("");

		oks.setSite(getString(R.string.app_name));

		oks.setSiteUrl("");

		oks.show(this);

	}

	@Override
	protected void onDestroy() {
		// Removes this instance so that a later return-home loop does not finish it again.
		Maolidian.bjdscActivityArr.remove(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			finish();

		}
		return super.onKeyDown(keyCode, event);
	}
}
