package com.kn.jldl_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.ListView;
import android.widget.TextView;

import com.kn.jldl_app.activity.CommonXzPp;
import com.kn.jldl_app.activity.KucunCx;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.fragment.SecondViewFragment;
import com.kn.jldl_app.myviewlyt.CustomProgressDialog;
import com.kn.jldl_app.ui.MainActivity;
import com.kn.jldl_app.ui.R;

import java.io.InputStream;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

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

	@Test
	public void commonPriceTabBrandSeriesModelsPageAndStockLink() throws Exception {
		// the tab page in a plain host, with the statics MainActivity.onCreate sets
		FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		MainActivity.spf = new SharePreferenceUtil(main, "saveUserMsg");
		MainActivity.dialog = CustomProgressDialog.createDialog(main);
		main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SecondViewFragment()).commit();
		main.getSupportFragmentManager().executePendingTransactions();
		View page = SecondViewFragment.secondcon.getView();
		page.findViewById(R.id.bjppname).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(CommonXzPp.class.getName(), pick.intent.getComponent().getClassName());

		final CommonXzPp xz = Robolectric.buildActivity(CommonXzPp.class, pick.intent).setup().get();
		final ListView brands = (ListView) xz.findViewById(R.id.ckcjlv);
		waitFor(() -> brands.getAdapter() != null);
		assertEquals("金龙电缆", brands.getAdapter().getItem(0));
		shadowOf(brands).performItemClick(0);
		assertTrue(xz.isFinishing());
		shadowOf(main).receiveResult(pick.intent, shadowOf(xz).getResultCode(), shadowOf(xz).getResultIntent());

		final WebView web = (WebView) page.findViewById(R.id.cjbjwV);
		waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
		assertEquals("金龙电缆", ((TextView) page.findViewById(R.id.bjppname)).getText().toString());
		Spinner series = (Spinner) page.findViewById(R.id.cehua);
		assertEquals(2, series.getAdapter().getCount());
		assertEquals("电力电缆", series.getAdapter().getItem(0));
		assertEquals(3, ((GridView) page.findViewById(R.id.listviewgrid)).getAdapter().getCount());
		assertEquals("YJV22", ((TextView) page.findViewById(R.id.text2)).getText().toString());
		String url = shadowOf(web).getLastLoadedUrl();
		assertEquals("http://api.pricing.example:9090/api/changjianbaojia/get_baojia?xinghao_id=1111,1112,1211"
				+ "&user_id=1&area_id=370100&jibie=0&changjia_user_id=201", url);
		String html = fetch(url);
		assertTrue(html, html.contains("服务商价") && html.contains("<td>3*95+1*50</td><td>185.0</td>"));
		assertTrue(html, html.contains("toJava.chakan_kucun('11111')"));

		Object bridge = shadowOf(web).getJavascriptInterface("toJava");
		bridge.getClass().getMethod("chakan_kucun", String.class).invoke(bridge, "11111");
		Intent kc = shadowOf(main).getNextStartedActivity();
		assertEquals(KucunCx.class.getName(), kc.getComponent().getClassName());
		assertEquals("201", kc.getStringExtra("cjiaid"));
		assertEquals("11111", kc.getStringExtra("fenleiid"));
		assertEquals(1, kc.getIntExtra("tznum", 0));
	}

	private static String fetch(String url) throws Exception {
		InputStream in = new URL(url).openStream();
		try {
			return new String(in.readAllBytes(), "UTF-8");
		} finally {
			in.close();
		}
	}

	private static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}
}
