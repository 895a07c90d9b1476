package com.kn.jldl_app;

import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.kn.jldl_app.common.utils.SharePreferenceUtil;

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
		SharePreferenceUtil spf = new SharePreferenceUtil(RuntimeEnvironment.getApplication(), "saveUserMsg");
		spf.setUserId(userId);
		spf.setAreaId(areaId);
		spf.setJibie(jibie);
		spf.setCjUid(cjUid);
		spf.setIslogin("logining");
		return spf;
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
