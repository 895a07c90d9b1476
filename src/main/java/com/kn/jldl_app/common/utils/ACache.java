package com.kn.jldl_app.common.utils;

import org.json.JSONArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * Small file cache: one file per key in the given folder. When the folder holds more than maxSize
 * bytes or maxCount files after a put, the oldest files are deleted first.
 */
public class ACache {

	private static Map<String, ACache> mInstanceMap = new HashMap<String, ACache>();
	private File cacheDir;
	private long maxSize;
	private int maxCount;

	private ACache(File cacheDir, long maxSize, int maxCount) {
		this.cacheDir = cacheDir;
		this.maxSize = maxSize;
		this.maxCount = maxCount;
	}

	/**
	 * One instance per folder, so every caller of the same folder shares it.
	 */
	public static synchronized ACache get(File cacheDir, long maxSize, int maxCount) {
		ACache cache = mInstanceMap.get(cacheDir.getAbsolutePath());
		if (cache == null) {
			cache = new ACache(cacheDir, maxSize, maxCount);
			mInstanceMap.put(cacheDir.getAbsolutePath(), cache);
		}
		return cache;
	}

	private File newFile(String key) {
		return new File(cacheDir, String.valueOf(key.hashCode()));
	}

	public synchronized void put(String key, String value) {
		cacheDir.mkdirs();
		File file = newFile(key);
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			out.write(value.getBytes("UTF-8"));
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
		trim();
	}

	public void put(String key, JSONArray value) {
		put(key, value.toString());
	}

	/**
	 * Returns null when the key has no file.
	 */
	public synchronized String getAsString(String key) {
		File file = newFile(key);
		if (!file.exists()) {
			return null;
		}
		FileInputStream in = null;
		try {
			in = new FileInputStream(file);
			byte[] buf = new byte[(int) file.length()];
			int n = 0;
			while (n < buf.length) {
				int r = in.read(buf, n, buf.length - n);
				if (r < 0) {
					break;
				}
				n += r;
			}
			return new String(buf, 0, n, "UTF-8");
		} catch (IOException e) {
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}

	public synchronized void clear() {
		File[] files = cacheDir.listFiles();
		if (files != null) {
			for (File f : files) {
				f.delete();
			}
		}
	}

	private void trim() {
		File[] files = cacheDir.listFiles();
		if (files == null) {
			return;
		}
		Arrays.sort(files, new Comparator<File>() {
			public int compare(File a, File b) {
				return Long.valueOf(a.lastModified()).compareTo(b.lastModified());
			}
		});
		long size = 0;
		for (File f : files) {
			size += f.length();
		}
		int count = files.length;
		for (int i = 0; i < files.length - 1 && (size > maxSize || count > maxCount); i++) {
			size -= files[i].length();
			count--;
			files[i].delete();
		}
	}
}
