package com.kn.jldl_app.tools;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class ImgDealTool {

	private static Map<String, Bitmap> urlBitmaps = new HashMap<String, Bitmap>();

	/**
	 * Copies a camera picture into the media store and reads it back from there, closing the
	 * stream. Null when the media store takes no copy or the copy does not decode.
	 */
	public static Bitmap fromMediaStore(ContentResolver resolver, File photo) throws FileNotFoundException {
		String path = MediaStore.Images.Media.insertImage(resolver, photo.getAbsolutePath(), null, null);
		if (path == null) {
			return null;
		}
		InputStream in = resolver.openInputStream(Uri.parse(path));
		try {
			return BitmapFactory.decodeStream(in);
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Deletes the file at path if there is one; a null path or a missing file does nothing.
	 */
	public static void delFile(String path) {
		if (path != null) {
			File file = new File(path);
			if (file.isFile()) {
				file.delete();
			}
		}
	}

	/**
	 * Shows the picture at url in iv, loaded once on a background thread and then kept in memory.
	 * A recycled view shows only the url it was last given.
	 */
	public static void showUrlImage(final ImageView iv, final String url) {
		iv.setTag(url);
		Bitmap bm = urlBitmaps.get(url);
		iv.setImageBitmap(bm);
		if (bm != null || url == null) {
			return;
		}
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread() {
			public void run() {
				Bitmap b = null;
				try {
					InputStream in = new URL(url).openStream();
					b = BitmapFactory.decodeStream(in);
					in.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
				final Bitmap loaded = b;
				handler.post(new Runnable() {
					public void run() {
						if (loaded != null) {
							urlBitmaps.put(url, loaded);
							if (url.equals(iv.getTag())) {
								iv.setImageBitmap(loaded);
							}
						}
					}
				});
			}
		}.start();
	}
}
