package com.kn.jldl_app.tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.widget.ScrollView;

import java.io.File;

public class ScreenShot {

	/** Where the picture of the last shot is kept (/sdcard/screen_test.png on a phone). */
	public static String picPath() {
		return new File(Environment.getExternalStorageDirectory(), "screen_test.png").getPath();
	}

	/**
	 * The whole content of the ScrollView, also the part scrolled out of sight, on a white
	 * background; also written to picPath() as a PNG.
	 */
	public static Bitmap getBitmapByView(ScrollView scrollView) {
		int h = 0;
		for (int i = 0; i < scrollView.getChildCount(); i++) {
			h += scrollView.getChildAt(i).getHeight();
		}
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, scrollView.getWidth()), Math.max(1, h),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);
		scrollView.draw(canvas);
		Tools.save(new File(picPath()), bitmap);
		return bitmap;
	}
}
