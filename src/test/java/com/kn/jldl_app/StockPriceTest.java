package com.kn.jldl_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.kn.jldl_app.activity.KucunCx;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.ui.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StockPriceTest extends AppTestBase {

	@Before
	public void logIn() {
		SharePreferenceUtil spf = new SharePreferenceUtil(RuntimeEnvironment.getApplication(), "saveUserMsg");
		spf.setUserId("1");
		spf.setAreaId("370100");
		spf.setJibie(0);
		spf.setIslogin("logining");
	}

	@Test
	public void stockOfAChosenCableByRegion() throws Exception {
		// the extras the shortlist row (BxcpAdapter) gives
		Intent in = new Intent(RuntimeEnvironment.getApplication(), KucunCx.class);
		in.putExtra("tznum", 0);
		in.putExtra("istype", 0);
		in.putExtra("cjiaid", "201");
		in.putExtra("fenleiid", "11111");
		final KucunCx kc = Robolectric.buildActivity(KucunCx.class, in).setup().get();
		final ListView lv = (ListView) kc.findViewById(R.id.kclv);
		waitFor(() -> lv.getAdapter() != null);
		assertEquals("YJV   0.6/1kV", text(kc, R.id.xinghaotext));
		assertEquals("1650米", text(kc, R.id.kucun_long));
		assertEquals("450", text(kc, R.id.kucun_long1));
		assertEquals("1000", text(kc, R.id.kucun_long2));
		assertEquals("200", text(kc, R.id.kucun_long3));
		assertEquals("所在地区(济南市)库存:", text(kc, R.id.kucun_text1));
		assertEquals(2, lv.getAdapter().getCount());
		kc.findViewById(R.id.kucun_long3).performClick();
		assertEquals(1, lv.getAdapter().getCount());
	}

	private static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}
}
