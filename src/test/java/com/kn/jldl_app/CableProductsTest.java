/*
 * Tests the first tab's product page in SyeViewone: the wheels for series, voltage, structure,
 * model, spec and brand, the price rows, the chosen-item list and the quote and order buttons.
 * Views are reached through the static SyeViewone.sycon, so every helper reads whatever page is
 * current, and toggle() swaps the page and waits for the new view object. open() and toggle() wait
 * until the line3dj price equals an expected value, which is how the tests know the server replies
 * have been applied. turnToLast drags a wheel to its last item, and the waitFor on the price after
 * it confirms the dependent wheels have refilled.
 */
package com.kn.jldl_app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kn.jldl_app.activity.Bjmx;
import com.kn.jldl_app.activity.Maolidian;
import com.kn.jldl_app.activity.SjbjActivity;
import com.kn.jldl_app.activity.Tjdd;
import com.kn.jldl_app.fragment.SyeViewone;
import com.kn.jldl_app.json.bean.BxcpItem;
import com.kn.jldl_app.ui.MainActivity;
import com.kn.jldl_app.ui.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kankan.wheel.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Tab 1, cable products (fragment.SyeViewone in FirstViewFragment), hosted by MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class CableProductsTest extends AppTestBase {

	@Test
	public void catalogueFillsTheWheelsAndTurningOneRefillsTheLaterOnes() throws Exception {
		dealer();
		open("210.5");
		assertEquals("电力电缆,电气装备用电线", items(R.id.xl_wheelview));
		// The four dependent wheels are joined with | so that one assertion checks them all.
		assertEquals("0.6/1kV,8.7/15kV|铜芯交联|YJV,YJV22|3*95+1*50,4*25", items(R.id.dy_wheelview) + "|"
				+ items(R.id.jg_wheelview) + "|" + items(R.id.xh_wheelview) + "|" + items(R.id.gg_wheelview));
		turnToLast(R.id.xl_wheelview);
		// Turning the series wheel to its last entry refills the later wheels; the price change
		// shows the reload is complete.
		waitFor(() -> text(R.id.line3dj).equals("2.3"));
		assertEquals("450/750V|单芯,多芯软线|BV|1*2.5,1*4", items(R.id.dy_wheelview) + "|" + items(R.id.jg_wheelview)
				+ "|" + items(R.id.xh_wheelview) + "|" + items(R.id.gg_wheelview));
	}

	@Test
	public void brandsAreThoseThatPriceTheSpecOrTheAgentListFirst() throws Exception {
		dealer();
		open("210.5");
		// Before any turn, both brands price the first spec.
		assertEquals("示例电缆,华光线缆", items(R.id.pp_wheelview));
		turnToLast(R.id.xl_wheelview);
		waitFor(() -> text(R.id.line3dj).equals("2.3"));
		turnToLast(R.id.jg_wheelview); // RVV 3*1.5: only 华光 prices it (code 9)
		waitFor(() -> text(R.id.line3dj).equals("4.8"));
		assertEquals("华光线缆", items(R.id.pp_wheelview));

		toggle("210.5"); // brands first (code 11), then their catalogue (60)
		assertEquals("示例电缆,华光线缆", items(R.id.pp_wheelview));
		turnToLast(R.id.pp_wheelview);
		waitFor(() -> text(R.id.line3dj).equals("205.0"));
		assertEquals("0.6/1kV|YJV", items(R.id.dy_wheelview) + "|" + items(R.id.xh_wheelview));
	}

	@Test
	public void priceIsTheStandInsForTheLevelAndRegion() throws Exception {
		login("4", "110100", 9, 1); // 金牌销售, 白金 with 华光 only, region factor 1.02
		open("214.7");
		assertEquals("202.0", text(R.id.line2dj));
		// The three visibility ints are concatenated into one string, so one assertion checks that
		// only line2rlyt is shown.
		assertEquals("" + View.VISIBLE + View.GONE + View.GONE, "" + shown(R.id.line2rlyt) + shown(R.id.line1rlyt) + shown(R.id.line21rlyt));
		turnToLast(R.id.pp_wheelview);
		waitFor(() -> text(R.id.line3dj).equals("209.1"));
		assertEquals("192.8", text(R.id.line21dj));
		// After the brand changes, only line21rlyt is shown, with its own price.
		assertEquals("" + View.VISIBLE + View.GONE + View.GONE, "" + shown(R.id.line21rlyt) + shown(R.id.line1rlyt) + shown(R.id.line2rlyt));
	}

	@Test
	public void offlineThePagePricesFromTheCacheTheMeTabFilled() throws Exception {
		dealer();
		open("210.5");
		toggle("210.5"); // the brand-first page keeps its lists too
		main.findViewById(R.id.hc_rlyt).performClick(); // FiveViewFragment: code 70, then product_cache/baojia pages
		waitFor(() -> "缓存完毕！".equals(ShadowToast.getTextOfLatestToast()));
		String port = System.getProperty("http.proxyPort");
		// Every request now fails, so the rebuilt page can only price from what the cache stored.
		System.setProperty("http.proxyPort", "9"); // nothing answers there
		offline();
		try {
			// A fresh MainActivity has to load the page from the cache, with the same price and
			// brand list as online.
			main = Robolectric.buildActivity(MainActivity.class).setup().get();
			waitFor(() -> text(R.id.line3dj).equals("210.5"));
			assertEquals("185.0 示例电缆,华光线缆", text(R.id.line1dj) + " " + items(R.id.pp_wheelview));
			toggle("210.5");
			assertEquals("185.0 示例电缆,华光线缆", text(R.id.line1dj) + " " + items(R.id.pp_wheelview));
		} finally {
			// Restores the proxy port so later tests in the class reach the server again.
			System.setProperty("http.proxyPort", port);
		}
	}

	@Test
	public void chosenItemsAreListedRemovedAndOpenTheQuoteScreens() throws Exception {
		dealer();
		open("210.5");
		// Adds the first item, then the spec is changed and a second item is added.
		main.findViewById(R.id.jrbx_btn1).performClick();
		turnToLast(R.id.gg_wheelview); // 4*25
		waitFor(() -> text(R.id.line3dj).equals("88.0"));
		main.findViewById(R.id.jrbx_btn1).performClick();
		ViewGroup rows = (ViewGroup) view(R.id.bxcpmylv);
		assertEquals(2, rows.getChildCount());
		assertEquals("261.0", text(R.id.hjstr)); // 185 + 76, one metre each
		// Clicking the row's holder asks for confirmation; the positive button removes it, and
		// idling the looper lets the list redraw.
		rows.getChildAt(0).findViewById(R.id.holder).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(1, rows.getChildCount());
		assertEquals("YJV-0.6/1kV-4*25", ((TextView) rows.getChildAt(0).findViewById(R.id.cpnametxt)).getText());

		Intent bjmx = started(R.id.bjmx_btn, Bjmx.class);
		// Four extras are joined with spaces so that one assertion checks the detail screen's
		// intent.
		assertEquals("11112 YJV-0.6/1kV-4*25 370100 88.0", bjmx.getStringExtra("fenleiid") + " " + bjmx.getStringExtra("mxname")
				+ " " + bjmx.getStringExtra("diquid") + " " + bjmx.getFloatExtra("tongyijia", 0));
		Intent maoli = started(R.id.scbjdbtn, Maolidian.class);
		assertEquals(1, ((List<?>) maoli.getSerializableExtra("bxcpObj")).size());
		Intent tjdd = started(R.id.scddbtn, Tjdd.class);
		// msgObj is a list of lists of items; the first item of the first group carries the
		// remaining item's brand.
		assertEquals("示例电缆", ((List<List<BxcpItem>>) tjdd.getSerializableExtra("msgObj")).get(0).get(0).getCppinpai());
		Intent sjbj = started(R.id.sanjibjmx_btn, SjbjActivity.class);
		SjbjActivity screen = Robolectric.buildActivity(SjbjActivity.class, sjbj).setup().get();
		TextView jiage = (TextView) screen.findViewById(R.id.sjbjjiage);
		// The three-level quote screen loads asynchronously and ends its price text with the
		// unified price.
		waitFor(() -> jiage.getText().toString().endsWith("统一价：88.0元/米"));
	}

	@Test
	public void quantitiesMakeTheTotalsAndAnEmptyOneStopsQuoteAndOrder() throws Exception {
		dealer();
		open("210.5");
		main.findViewById(R.id.jrbx_btn1).performClick();
		TextView num = (TextView) view(R.id.bxcpmylv).findViewById(R.id.cpnumtxt);
		num.setText("2");
		// With quantity 2 the total doubles the single price: 2 × 185.0 = 370.0.
		assertEquals("370.0 7.4", text(R.id.hjstr) + " " + text(R.id.zzstr11));
		num.setText("");
		view(R.id.scbjdbtn).performClick();
		assertEquals("数量不能为空", ShadowToast.getTextOfLatestToast());
		view(R.id.scddbtn).performClick();
		assertEquals("数量不能为空", ShadowToast.getTextOfLatestToast());
		// Neither button started a screen, because the empty quantity stopped both.
		assertEquals(null, shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void offlineWithoutCacheTheWheelsSayNoDataAndNothingIsAdded() throws Exception {
		dealer();
		offline();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Waits both for the fragment's view and for the brand wheel's no-data entry, because
		// text() and items() need a view to read.
		waitFor(() -> SyeViewone.sycon.getView() != null && items(R.id.pp_wheelview).equals("暂无数据"));
		assertEquals("暂无数据|暂无数据", items(R.id.xl_wheelview) + "|" + items(R.id.gg_wheelview));
		// Adding while offline shows the network toast, and the list stays empty.
		view(R.id.jrbx_btn1).performClick();
		assertEquals("网络不可用！", ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((ViewGroup) view(R.id.bxcpmylv)).getChildCount());
	}

	// ---- helpers ----

	private MainActivity main;

	private static void dealer() {
		// Stores a level-8 user with cjUid "201" in area 370100, the dealer the catalogue tests
		// use.
		user("1", "370100", 8, "201");
	}

	private static void login(String user, String area, int jibie, int xs) {
		// An empty cjUid plus the XSJibie value selects the price level that the price test
		// checks.
		user(user, area, jibie, "").setXSJibie(xs);
	}

	/** Opens the app's main screen and waits until the first item's price (统一价) shows. */
	private void open(final String luguo) throws Exception {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitFor(() -> text(R.id.line3dj).equals(luguo));
	}

	/** Switches the page between catalogue-first and brand-first and waits for the new page's price. */
	private void toggle(final String luguo) throws Exception {
		// Holds the current view so that the wait below can tell when the page has been replaced.
		final View before = SyeViewone.sycon.getView();
		main.findViewById(R.id.qhsyeidText).performClick();
		waitFor(() -> SyeViewone.sycon.getView() != before && text(R.id.line3dj).equals(luguo));
	}

	private static View view(int id) {
		return SyeViewone.sycon.getView().findViewById(id);
	}

	private static String text(int id) {
		// Returns "" while the fragment or its view is not ready, so waitFor conditions can poll
		// before the page exists without a NullPointerException.
		return SyeViewone.sycon == null || SyeViewone.sycon.getView() == null ? "" : ((TextView) view(id)).getText().toString();
	}

	private static int shown(int id) {
		return view(id).getVisibility();
	}

	private static String items(int id) {
		WheelView w = (WheelView) view(id);
		StringBuilder b = new StringBuilder();
		// Joins every item text of the wheel's adapter with commas, which gives "暂无数据" when the
		// wheel shows only that entry.
		for (int i = 0; i < w.getViewAdapter().getItemsCount(); i++) {
			b.append(i > 0 ? "," : "").append(w.getViewAdapter().getItemText(i));
		}
		return b.toString();
	}

	/** Drags the wheel up past its end, as a finger does, and lets it settle. */
	private static void turnToLast(int id) {
		WheelView w = (WheelView) view(id);
		long t = SystemClock.uptimeMillis();
		// A 1000-pixel upward drag: down at y 500, moved to y -500 at 500 ms and released at 1000
		// ms, as a finger would do.
		w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 500, 0));
		w.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 10, -500, 0));
		w.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, -500, 0));
		// Advances the main looper by one second, so the wheel's scroll finishes and its listeners
		// run.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
	}

	private Intent started(int button, Class<?> screen) {
		view(button).performClick();
		// Asserts that the button started the given screen and returns its intent.
		return next(main, screen);
	}
}
