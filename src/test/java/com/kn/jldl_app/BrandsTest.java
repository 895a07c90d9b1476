/*
 * Tests the brand tab's grid, a maker's detail screens and map, the service-provider list with its
 * distance order and filters, and the anti-counterfeit check. Each screen is opened with open(),
 * which keeps the extras of the intent the previous screen started but points it at the chosen
 * class. Web pages are checked by fetching the WebView's last loaded URL through the proxy that
 * AppTestBase sets. The provider test sets a device position through system properties, and
 * clearPosition removes them after every test.
 */
package com.kn.jldl_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.kn.jldl_app.activity.AgentList2Activity;
import com.kn.jldl_app.activity.FwcxActivity;
import com.kn.jldl_app.activity.JlWeb;
import com.kn.jldl_app.activity.Jldlzizhi;
import com.kn.jldl_app.activity.JlzbActivity;
import com.kn.jldl_app.activity.MyMapsActivity;
import com.kn.jldl_app.activity.QbfwsActivity;
import com.kn.jldl_app.fragment.FourthViewFragment;
import com.kn.jldl_app.myviewlyt.SlideShowView;
import com.kn.jldl_app.ui.MainActivity;
import com.kn.jldl_app.ui.R;
import com.zxing.activity.CaptureActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The brand tab, a maker's pages and location, the service providers, the anti-counterfeit check. */
@RunWith(RobolectricTestRunner.class)
public class BrandsTest extends AppTestBase {

	@After
	public void clearPosition() {
		// System properties are JVM-wide; clearing them after each test keeps one test's position
		// from reaching the next.
		System.clearProperty("stub.location.lat");
		System.clearProperty("stub.location.lng");
	}

	private static void user(String area, String cj) {
		// Every brand test logs in as user "1" at level 8, varying only the area and cjUid.
		user("1", area, 8, cj);
	}

	private static <T extends Activity> T open(Class<T> c, Intent caller) {
		// new Intent(caller) copies the caller's extras, and setClass replaces its component, so
		// this works with both started intents and hand-built ones.
		return Robolectric.buildActivity(c, new Intent(caller).setClass(RuntimeEnvironment.getApplication(), c)).setup().get();
	}

	private static String webUrl(Activity a, int id) {
		return shadowOf((WebView) a.findViewById(id)).getLastLoadedUrl();
	}

	@Test
	public void brandTabListsTheRegionsBrandsAndOpensTheMaker() throws Exception {
		user("370100", "201");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.main_tab_three).performClick();
		final GridView grid = (GridView) FourthViewFragment.fourcon.getView().findViewById(R.id.GridViewId);
		// The grid's adapter is set only after the server reply, so waiting for it ensures the
		// list exists.
		waitFor(() -> grid.getAdapter() != null);
		final Object first = grid.getAdapter();
		main.findViewById(R.id.main_tab_three).performClick(); // shown again: still listed once
		// Showing the tab again installs a new adapter; waiting for a different object before
		// counting proves the repeat display did not add the entries twice.
		waitFor(() -> grid.getAdapter() != first);
		assertEquals(1, grid.getAdapter().getCount()); // 华光线缆 sells only in 北京
		// performItemClick with a null view still reaches the grid's item listener for position 0.
		grid.performItemClick(null, 0, 0);
		Intent i = next(main, Jldlzizhi.class);
		assertEquals("201", i.getStringExtra("cjuserid"));
		assertEquals("示例电缆", i.getStringExtra("cjmc"));
	}

	@Test
	public void makersPagesShowIntroductionLocationAndWebPages() throws Exception {
		Intent fromTab = new Intent().putExtra("cjuserid", "201").putExtra("cjmc", "示例电缆");
		Jldlzizhi maker = open(Jldlzizhi.class, fromTab);
		// The loading dialog closes only after the maker's data has arrived, so the buttons below
		// act on loaded data.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the location (37) has come
		maker.findViewById(R.id.dzhi_btn).performClick();
		MyMapsActivity map = open(MyMapsActivity.class, next(maker, MyMapsActivity.class));
		// The map screen shows the name, longitude and latitude on three lines.
		assertEquals("示例电缆\n经度：117.1201\n纬度：36.6512",
				((TextView) map.findViewById(R.id.mymapstext)).getText().toString());

		maker.findViewById(R.id.jlzb_btn).performClick();
		JlzbActivity intro = open(JlzbActivity.class, next(maker, JlzbActivity.class));
		final TextView tel = (TextView) intro.findViewById(R.id.telstr);
		waitFor(() -> tel.getText().length() > 0);
		assertEquals("0531-88880001", tel.getText().toString());
		assertEquals(2, ((SlideShowView) intro.findViewById(R.id.slideshowView)).getAdapter().getCount());
		// The introduction is rendered with loadDataWithBaseURL, so its HTML is checked there
		// rather than through a URL.
		assertTrue(shadowOf((WebView) intro.findViewById(R.id.jlzbwv)).getLastLoadDataWithBaseURL().data.contains("示例电缆始建于1990年"));

		maker.findViewById(R.id.ryzz_btn).performClick();
		JlWeb web = open(JlWeb.class, next(maker, JlWeb.class));
		assertTrue(fetch(webUrl(web, R.id.jlwebwv)).contains("CCC 认证"));
	}

	@Test
	public void aMakerWithoutIntroductionOrPlaceShowsNoneAndTheDefaultPlace() throws Exception {
		JlzbActivity intro = open(JlzbActivity.class, new Intent().putExtra("cjuid", "202"));
		// Maker 202 has no introduction, so the screen shows the no-information toast.
		waitFor(() -> "暂无信息!".equals(ShadowToast.getTextOfLatestToast()));
		Jldlzizhi maker = open(Jldlzizhi.class, new Intent().putExtra("cjuserid", "202").putExtra("cjmc", "华光线缆"));
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		// Tapping the address text, not only the button, also opens the map.
		maker.findViewById(R.id.dzhi_str).performClick();
		Intent i = next(maker, MyMapsActivity.class);
		// With no address stored, the map intent is marked with isdznull 0 and carries the default
		// longitude.
		assertEquals(0, i.getIntExtra("isdznull", -1));
		assertEquals("115.107241", i.getStringExtra("jingdu"));
	}

	@Test
	public void serviceProvidersComeNearestFirstAndAKeywordNarrowsThem() throws Exception {
		user("370100", "201");
		System.setProperty("stub.location.lat", "36.6930"); // at 示例天桥服务店
		System.setProperty("stub.location.lng", "116.9960");
		QbfwsActivity q = Robolectric.buildActivity(QbfwsActivity.class).setup().get();
		final ListView lv = (ListView) q.findViewById(R.id.qbfwslv);
		waitFor(() -> lv.getAdapter() != null);
		assertEquals(3, lv.getAdapter().getCount());
		assertEquals("示例天桥服务店", row(lv, 0, R.id.ifwsmText));
		// The nearest provider comes first, at 0.0km, because the position set above is at that
		// store.
		assertEquals("0.0km", row(lv, 0, R.id.ifwsjlText));
		assertEquals("示例历下服务店", row(lv, 1, R.id.ifwsmText));
		assertEquals("示例市南服务店", row(lv, 2, R.id.ifwsmText));

		((EditText) q.findViewById(R.id.fwssstext)).setText("历下");
		q.findViewById(R.id.fwsss_btn).performClick();
		// The keyword search reloads the list; waiting until one row is left covers the
		// asynchronous reply.
		waitFor(() -> lv.getAdapter().getCount() == 1);
		assertEquals("济南市历下区泉城路10号", row(lv, 0, R.id.ifwsdztxt));
		// The click listener sits on the address row of a freshly built row view, and it opens the
		// map with that provider's coordinates.
		lv.getAdapter().getView(0, null, lv).findViewById(R.id.ifwsdzryt).performClick();
		Intent i = next(q, MyMapsActivity.class);
		assertEquals("117.0210", i.getStringExtra("jingdu"));
		assertEquals("36.6615", i.getStringExtra("weidu"));
	}

	@Test
	public void serviceProvidersFilterByCity() throws Exception {
		user("370100", "201");
		QbfwsActivity q = Robolectric.buildActivity(QbfwsActivity.class).setup().get();
		final ListView lv = (ListView) q.findViewById(R.id.qbfwslv);
		waitFor(() -> lv.getAdapter() != null);
		Spinner province = (Spinner) q.findViewById(R.id.fws_province), city = (Spinner) q.findViewById(R.id.fws_city);
		province.setSelection(2); // 全部省份, 北京市, 山东省
		// The city spinner fills asynchronously for the chosen province; the next selection needs
		// its two entries.
		waitFor(() -> city.getAdapter().getCount() == 2);
		city.setSelection(1); // 济南市, 青岛市
		ShadowLooper.idleMainLooper(); // the spinner tells its listener
		// The search uses the selected city, which leaves only the provider in that city.
		q.findViewById(R.id.fwsss_btn).performClick();
		waitFor(() -> lv.getAdapter().getCount() == 1);
		assertEquals("示例市南服务店", row(lv, 0, R.id.ifwsmText));
	}

	@Test
	public void antiCounterfeitCheckTellsGenuineFromUnknown() throws Exception {
		FwcxActivity f = open(FwcxActivity.class, new Intent().putExtra("cjuid", "201"));
		f.findViewById(R.id.selectbtn).performClick();
		// An empty code is refused before any query.
		assertEquals("请输入喷码!", ShadowToast.getTextOfLatestToast());
		f.findViewById(R.id.sstu).performClick();
		// The scan button opens the barcode capture screen.
		next(f, CaptureActivity.class);

		EditText code = (EditText) f.findViewById(R.id.cppm_edt);
		// The leading and trailing spaces do not prevent the genuine-product match checked below.
		code.setText(" JL20240501 ");
		f.findViewById(R.id.selectbtn).performClick();
		AgentList2Activity web = open(AgentList2Activity.class, next(f, AgentList2Activity.class));
		assertEquals("查询结果", ((TextView) web.findViewById(R.id.fwjgText)).getText().toString());
		assertTrue(fetch(webUrl(web, R.id.webViewzz)).contains("为 示例电缆 正品"));
		code.setText("HG20240601"); // another maker's code
		f.findViewById(R.id.selectbtn).performClick();
		web = open(AgentList2Activity.class, next(f, AgentList2Activity.class));
		assertTrue(fetch(webUrl(web, R.id.webViewzz)).contains("未查到生产编码 HG20240601"));
	}
}
