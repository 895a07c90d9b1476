/*
 * Shows the activity_routeplan layout and has no further logic.
 */
package com.kn.jldl_app.ui;

import android.app.Activity;
import android.os.Bundle;

public class Maps extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_routeplan);
	}
}
