/*
 * Static helpers for an 11-digit mobile-number check, trimming and half-up rounding of decimals, a
 * current timestamp string, dp-to-pixel conversion and saving a Bitmap as PNG. Both saving methods
 * write through save, which returns the file path or null, and saveImageToGallery also asks the
 * media scanner to index a file it saved.
 */
package com.kn.jldl_app.tools;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Tools {

	/** 手机号格式 */
	public static boolean isMobileNO1(String mobiles) {
		// The whole string must match, so "13812345678" passes and "12812345678" fails.
		return mobiles != null && mobiles.matches("1[3-9]\\d{9}");
	}

	/** 去掉小数末尾的 0 和多余的小数点 */
	public static String clDotZreo(String s) {
		if (s != null && s.indexOf(".") > 0) {
			// Strips trailing zeros, then a trailing dot, so "2.500" gives "2.5" and "3.00" gives
			// "3"; a string starting with the dot is left as it is.
			s = s.replaceAll("0+?$", "").replaceAll("[.]$", "");
		}
		return s;
	}

	/** 四舍五入保留 scale 位小数 */
	public static double getDoublesl(double value, int scale) {
		// Building the BigDecimal from the printed decimal makes 2.675 with scale 2 round to 2.68.
		return new BigDecimal(Double.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	public static float getFloat(float value, int scale) {
		return new BigDecimal(Float.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
	}

	public static float getFloatsl(float value, int scale) {
		return getFloat(value, scale);
	}

	public static String getSystemDataATime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	public static int dip2px(Context context, float dpValue) {
		// Adding 0.5 before the int cast rounds to nearest, so 3dp at density 1.5 gives 5.
		return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** 保存图片，返回文件路径 */
	public static String saveMyBitmap(String name, Bitmap bitmap) {
		return save(new File(Environment.getExternalStorageDirectory(), name + ".png"), bitmap);
	}

	public static void saveImageToGallery(Context context, Bitmap bmp) {
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		String path = save(new File(dir, System.currentTimeMillis() + ".png"), bmp);
		if (path != null) {
			context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
		}
	}

	static String save(File file, Bitmap bitmap) {
		try {
			file.getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			return file.getPath();
		} catch (Exception e) {
			return null;
		}
	}
}
