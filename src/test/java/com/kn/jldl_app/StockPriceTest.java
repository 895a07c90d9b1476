/*
 * Covers stock lookups in KucunCx, the region picker Changedqmx that opens a regional Bjmx, and
 * the common-price pages that load a price table into a WebView whose toJava bridge opens stock
 * lookups. Each test builds its activity from the extras the calling screen would pass and waits
 * for data to arrive. It then compares texts, adapter contents, started intents, the loaded URL
 * and the HTML fetched from that URL. Tests start as user 1 in region 370100 at level 8; the last
 * one switches to user 4.
 */
package com.kn.jldl_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.kn.jldl_app.activity.Bjmx;
import com.kn.jldl_app.activity.Changedqmx;
import com.kn.jldl_app.activity.CommonPrice;
import com.kn.jldl_app.activity.CommonXzPp;
import com.kn.jldl_app.activity.KucunCx;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.fragment.SecondViewFragment;
import com.kn.jldl_app.json.bean.DqdqkcRslt1;
import com.kn.jldl_app.myviewlyt.CustomProgressDialog;
import com.kn.jldl_app.ui.MainActivity;
import com.kn.jldl_app.ui.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StockPriceTest extends AppTestBase {

	@Before
	public void logIn() {
		// An empty brand id, so the brand comes from each screen's extras.
		user("1", "370100", 8, "");
	}

	@Test
	public void stockOfAChosenCableByRegion() throws Exception {
		// the extras the shortlist row (BxcpAdapter) gives
		final KucunCx kc = stock(0, "201", "11111");
		final ListView lv = (ListView) kc.findViewById(R.id.kclv);
		waitFor(() -> lv.getAdapter() != null);
		assertEquals("YJV   0.6/1kV", text(kc, R.id.xinghaotext));
		// The total of 1650 metres is split into three figures: 450 + 1000 + 200 = 1650.
		assertEquals("1650米", text(kc, R.id.kucun_long));
		assertEquals("450", text(kc, R.id.kucun_long1));
		assertEquals("1000", text(kc, R.id.kucun_long2));
		assertEquals("200", text(kc, R.id.kucun_long3));
		assertEquals("所在地区(济南市)库存:", text(kc, R.id.kucun_text1));
		assertEquals(2, lv.getAdapter().getCount());
		// Tapping the third figure narrows the region list from two entries to one.
		kc.findViewById(R.id.kucun_long3).performClick();
		assertEquals(1, lv.getAdapter().getCount());
		assertEquals("青岛市", ((DqdqkcRslt1) lv.getAdapter().getItem(0)).getQtdqmci());
	}

	@Test
	public void rawMaterialStockAndStockErrors() throws Exception {
		// Raw-material supplier 301 has stock for spec 50111, so no toast appears once the loading
		// dialog closes.
		stock(1, "301", "50111");
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(null, ShadowToast.getTextOfLatestToast());
		// Spec 50211 and brand 202's cable 12111 each give their own no-stock message.
		stock(1, "301", "50211");
		waitFor(() -> "暂无库存信息".equals(ShadowToast.getTextOfLatestToast()));
		stock(0, "202", "12111");
		waitFor(() -> "暂无该规格的库存信息".equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * tznum 0 as the shortlist row sends it; the price page's bridge below sends 1.
	 */
	private static KucunCx stock(int istype, String cjiaid, String fenleiid) {
		Intent in = new Intent(RuntimeEnvironment.getApplication(), KucunCx.class);
		in.putExtra("tznum", 0);
		in.putExtra("istype", istype);
		in.putExtra("cjiaid", cjiaid);
		in.putExtra("fenleiid", fenleiid);
		return Robolectric.buildActivity(KucunCx.class, in).setup().get();
	}

	@Test
	public void regionChoiceOpensThatRegionsPriceDetail() throws Exception {
		// the extras the level-3 price page (SyeViewone, bjmx_btn) gives
		Intent in = new Intent(RuntimeEnvironment.getApplication(), Changedqmx.class);
		in.putExtra("istype", 0);
		in.putExtra("fenleiid", "11111");
		in.putExtra("mxname", "YJV-0.6/1kV-3*95+1*50");
		in.putExtra("diquid", "370100");
		// tongyijia is handed on unchanged to Bjmx.
		in.putExtra("tongyijia", 210.5f);
		final Changedqmx dq = Robolectric.buildActivity(Changedqmx.class, in).setup().get();
		final ExpandableListView elv = (ExpandableListView) dq.findViewById(R.id.expandableListViewmx);
		waitFor(() -> elv.getExpandableListAdapter() != null);
		assertEquals(2, elv.getExpandableListAdapter().getGroupCount());
		assertEquals("山东省", elv.getExpandableListAdapter().getGroup(1));
		elv.expandGroup(1);
		// Idling lets the expanded group's children be laid out before they are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("青岛市", elv.getExpandableListAdapter().getChild(1, 1));
		// rows: 北京市, 山东省, 济南市, 青岛市
		elv.performItemClick(elv.getChildAt(3), 3, elv.getItemIdAtPosition(3));
		Intent bjmx = shadowOf(dq).getNextStartedActivity();
		assertEquals(Bjmx.class.getName(), bjmx.getComponent().getClassName());
		// The picked city gives diquid 370200 and level "3" as cjjibie.
		assertEquals("370200", bjmx.getStringExtra("diquid"));
		assertEquals("11111", bjmx.getStringExtra("fenleiid"));
		assertEquals(210.5f, bjmx.getFloatExtra("tongyijia", 0), 0);
		assertEquals("3", bjmx.getStringExtra("cjjibie"));
	}

	@Test
	public void commonPriceTabBrandSeriesModelsPageAndStockLink() throws Exception {
		// the tab page in a plain host, with the statics MainActivity.onCreate sets
		FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		MainActivity.spf = new SharePreferenceUtil(main, "saveUserMsg");
		MainActivity.dialog = CustomProgressDialog.createDialog(main);
		main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SecondViewFragment()).commit();
		main.getSupportFragmentManager().executePendingTransactions();
		// secondcon is the static the fragment sets when it is created, and it gives the test
		// access to the page's views.
		View page = SecondViewFragment.secondcon.getView();
		page.findViewById(R.id.bjppname).performClick();
		// The brand picker is started for a result; that result is delivered to main by hand
		// below, since xz was built separately.
		ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(CommonXzPp.class.getName(), pick.intent.getComponent().getClassName());

		final CommonXzPp xz = Robolectric.buildActivity(CommonXzPp.class, pick.intent).setup().get();
		final ListView brands = (ListView) xz.findViewById(R.id.ckcjlv);
		waitFor(() -> brands.getAdapter() != null);
		assertEquals("示例电缆", brands.getAdapter().getItem(0));
		shadowOf(brands).performItemClick(0);
		assertTrue(xz.isFinishing());
		shadowOf(main).receiveResult(pick.intent, shadowOf(xz).getResultCode(), shadowOf(xz).getResultIntent());

		final WebView web = (WebView) page.findViewById(R.id.cjbjwV);
		// The page loads once the brand has been picked: a series spinner with two entries, a
		// model grid of three, and a URL listing models 1111, 1112 and 1211.
		waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
		assertEquals("示例电缆", ((TextView) page.findViewById(R.id.bjppname)).getText().toString());
		Spinner series = (Spinner) page.findViewById(R.id.cehua);
		assertEquals(2, series.getAdapter().getCount());
		assertEquals("电力电缆", series.getAdapter().getItem(0));
		GridView models = (GridView) page.findViewById(R.id.listviewgrid);
		assertEquals(3, models.getAdapter().getCount());
		assertEquals("YJV22", ((TextView) page.findViewById(R.id.text2)).getText().toString());
		String url = shadowOf(web).getLastLoadedUrl();
		assertEquals("http://api.pricing.example:9090/api/changjianbaojia/get_baojia?xinghao_id=1111,1112,1211"
				+ "&user_id=1&area_id=370100&jibie=8&changjia_user_id=201", url);
		String html = fetch(url);
		// The fetched table uses the service-price heading, shows 185.0 for 3*95+1*50 and links
		// each row to chakan_kucun with its spec id.
		assertTrue(html, html.contains("服务商价") && html.contains("<td>3*95+1*50</td><td>185.0</td>"));
		assertTrue(html, html.contains("toJava.chakan_kucun('11111')"));
		// Clicking grid position 2 moves 1211 to the front of the id list and shows it as the
		// chosen model.
		models.performItemClick(null, 2, 2); // the chosen model goes first
		assertTrue(shadowOf(web).getLastLoadedUrl().contains("?xinghao_id=1211,1111,1112&"));
		assertEquals("YJV22-8.7/15", ((TextView) page.findViewById(R.id.text1)).getText().toString());

		// The bridge object is found by its JavaScript name and called through reflection, as the
		// page's link would call it.
		Object bridge = shadowOf(web).getJavascriptInterface("toJava");
		bridge.getClass().getMethod("chakan_kucun", String.class).invoke(bridge, "11111");
		Intent kc = shadowOf(main).getNextStartedActivity();
		assertEquals(KucunCx.class.getName(), kc.getComponent().getClassName());
		assertEquals("201", kc.getStringExtra("cjiaid"));
		assertEquals("11111", kc.getStringExtra("fenleiid"));
		// The stock screen receives the picked brand 201, spec 11111 and tznum 1.
		assertEquals(1, kc.getIntExtra("tznum", 0));
	}

	@Test
	public void commonPriceScreenPricesForLevelAndRegionAndCountsTheStockLook() throws Exception {
		// a level-9 salesman with sales level 1 (白金) of brand 202 in 北京城区 (price factor 1.02)
		user("4", "110100", 9, "");
		Intent in = new Intent(RuntimeEnvironment.getApplication(), CommonPrice.class);
		in.putExtra("cjuserId", "202");
		in.putExtra("cjpp", "华光线缆");
		CommonPrice cp = Robolectric.buildActivity(CommonPrice.class, in).setup().get();
		final WebView web = (WebView) cp.findViewById(R.id.cjbjwV);
		waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
		String url = shadowOf(web).getLastLoadedUrl();
		// Only model 1111 is listed, with brand 202 and level 9.
		assertEquals("http://api.price.example:9090/api/changjianbaojia/get_baojia?xinghao_id=1111"
				+ "&user_id=4&area_id=110100&jibie=9&changjia_user_id=202", url);
		String html = fetch(url);
		// The heading follows the sales level, and the same spec is priced at 192.78.
		assertTrue(html, html.contains("白金销售价") && html.contains("<td>3*95+1*50</td><td>192.78</td>"));

		Object bridge = shadowOf(web).getJavascriptInterface("toJava");
		bridge.getClass().getMethod("chakan_kucun", String.class).invoke(bridge, "11111");
		Intent look = shadowOf(cp).getNextStartedActivity();
		assertEquals("华光线缆", look.getStringExtra("pinpai"));
		final KucunCx kc = Robolectric.buildActivity(KucunCx.class, look).setup().get();
		// Also waits until the server has counted exactly one stock lookup for brand 202 and spec
		// 11111, so opening the screen is shown to be recorded.
		waitFor(() -> ((ListView) kc.findViewById(R.id.kclv)).getAdapter() != null && server.tongji("202", "11111") == 1);
		assertEquals("400", text(kc, R.id.kucun_long1));
		assertEquals("0", text(kc, R.id.kucun_long2));
		// Tapping a zero stock figure gives a toast instead of filtering the list.
		kc.findViewById(R.id.kucun_long2).performClick();
		assertEquals("无库存", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Reads a TextView's text as a String so it can be compared with assertEquals.
	 */
	private static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}
}
