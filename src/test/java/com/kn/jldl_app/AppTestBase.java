package com.kn.jldl_app;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.kn.jldl_app.common.utils.SharePreferenceUtil;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubserver.StubServer;

/** Starts the server stand-in and points the app's HTTP at it through the JVM proxy setting. */
public abstract class AppTestBase {

	protected static StubServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = StubServer.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/** Stores a logged-in user as the login screens do; more fields go on the returned preferences. */
	protected static SharePreferenceUtil user(String userId, String areaId, int jibie, String cjUid) {
		SharePreferenceUtil spf = spf();
		spf.setUserId(userId);
		spf.setAreaId(areaId);
		spf.setJibie(jibie);
		spf.setCjUid(cjUid);
		spf.setIslogin("logining");
		return spf;
	}

	/** The logged-in user's store, as the app reads it. */
	protected static SharePreferenceUtil spf() {
		return new SharePreferenceUtil(RuntimeEnvironment.getApplication(), "saveUserMsg");
	}

	/** The device has no network. */
	protected static void offline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	/** The screen a has just started, which must be expected. */
	protected static Intent next(Activity a, Class<?> expected) {
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(expected.getName(), i.getComponent().getClassName());
		return i;
	}

	/** Waits for a to start a screen and takes its intent. */
	protected static Intent waitStarted(Activity a) throws Exception {
		waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		return shadowOf(a).getNextStartedActivity();
	}

	/** The text of view id in row pos of the list. */
	protected static String row(ListView lv, int pos, int id) {
		return ((TextView) lv.getAdapter().getView(pos, null, lv).findViewById(id)).getText().toString();
	}

	/** What the server stand-in answers for a page (through the proxy), as a WebView loads it. */
	protected static String fetch(String url) throws Exception {
		InputStream in = new URL(url).openStream();
		try {
			return new String(in.readAllBytes(), "UTF-8");
		} finally {
			in.close();
		}
	}

	/** Posts to the server stand-in (through the proxy) and returns its answer. */
	protected static String post(String path, String body) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://api.example:9090/api/" + path).openConnection();
		c.setDoOutput(true);
		OutputStream o = c.getOutputStream();
		o.write(body.getBytes("UTF-8"));
		o.close();
		return new String(c.getInputStream().readAllBytes(), "UTF-8");
	}

	/** Runs the main looper until the condition holds (requests finish on background threads). */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			Shadows.shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}
}
