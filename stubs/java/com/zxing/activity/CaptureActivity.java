// Stand-in for the zxing camera scanner screen: there is no camera here, so it only says so;
// not the real scanner.
package com.zxing.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class CaptureActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setGravity(Gravity.CENTER);
		text.setText("没有摄像头，无法扫描 (no camera here)");
		setContentView(text);
	}
}
