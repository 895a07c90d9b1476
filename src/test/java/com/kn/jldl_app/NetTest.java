package com.kn.jldl_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.kn.jldl_app.common.net.ApiAsyncTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The request path every screen rests on: a failed request reaches the listener's onError. */
@RunWith(RobolectricTestRunner.class)
public class NetTest extends AppTestBase {

	private final Object[] got = new Object[2];

	private final ApiAsyncTask.ApiRequestListener listener = new ApiAsyncTask.ApiRequestListener() {
		public void onSuccess(int method, Object obj) {
			got[0] = obj;
		}

		public void onError(int method, int statusCode) {
			got[1] = statusCode;
		}
	};

	@Test
	public void aFailedRequestGoesToOnErrorWithItsStatus() throws Exception {
		new ApiAsyncTask(RuntimeEnvironment.getApplication(), 47, listener, "", 0).execute(); // a path the server does not serve
		waitFor(() -> got[1] != null);
		assertEquals(404, got[1]);
		assertNull(got[0]);
	}
}
