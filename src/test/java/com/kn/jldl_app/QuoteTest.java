/*
 * Drives the quoting screens in Robolectric against the test server that AppTestBase sets up.
 * Price details add a chosen item to tab 1's static shortlist. Maolidian turns two preset cables
 * and a margin into totals and saves a quote. The quote sheet shows, pictures and shares that
 * quote, and the my-quotes list reopens, annotates and deletes it. openMaolidian builds the
 * starting state every margin test shares, item fills each cable's price fields, and quotes reads
 * back the stored list through post, so a saved value is checked both on screen and in storage.
 */
package com.kn.jldl_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kn.jldl_app.activity.Bjmx;
import com.kn.jldl_app.activity.BjsmAct;
import com.kn.jldl_app.activity.Cpbjd;
import com.kn.jldl_app.activity.CpbjdBrowse;
import com.kn.jldl_app.activity.Maolidian;
import com.kn.jldl_app.activity.WdbjdlvActivity;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.fragment.SyeViewone;
import com.kn.jldl_app.json.bean.BxcpItem;
import com.kn.jldl_app.ui.R;

import cn.sharesdk.onekeyshare.OnekeyShare;

import java.io.File;

import kankan.wheel.widget.WheelView;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Quotes: price details, margin quote, quote sheet and share, my quotes (dealer 13800000001, brand 201). */
@RunWith(RobolectricTestRunner.class)
public class QuoteTest extends AppTestBase {

	@Before
	public void logIn() {
		// Runs before every test, so each activity built below starts from user 1, region 370100,
		// level 8 and brand 201. The extra fields are set on the same preferences object before
		// any screen is built.
		SharePreferenceUtil spf = user("1", "370100", 8, "201");
		spf.setBjcjuid("201");
		spf.setPhone("13800000001");
		spf.setXingming("王经销");
	}

	@Test
	public void priceDetailsShowEveryBrandsPriceUnitAndStock() throws Exception {
		Intent in = new Intent(RuntimeEnvironment.getApplication(), Bjmx.class); // as tab 1's 明细 button
		in.putExtra("istype", 0);
		in.putExtra("fenleiid", "11111");
		in.putExtra("mxname", "YJV-0.6/1kV-3*95+1*50");
		in.putExtra("diquid", "370100");
		in.putExtra("cjjibie", "8");
		// setup() runs create, start and resume; the rows arrive later, so the test waits for
		// exactly two of them before reading.
		final Bjmx bjmx = Robolectric.buildActivity(Bjmx.class, in).setup().get();
		final ViewGroup rows = (ViewGroup) bjmx.findViewById(R.id.bjmxmylv);
		waitFor(() -> rows.getChildCount() == 2);
		// row joins brand, price, unit and stock of one row, so each of the two brands for this
		// spec is checked in a single string.
		assertEquals("示例电缆 185.0 米 1650", row(rows.getChildAt(0)));
		assertEquals("华光线缆 181.0 米 400", row(rows.getChildAt(1)));
		// A one-element array, because the anonymous subclass can only capture effectively final
		// locals yet must still count calls.
		final int[] told = { 0 }; // tab 1 is told of the new chosen item
		// Replaces the static tab-1 instance so that the chosen row's call to mxaddbx lands here;
		// it is set back to null afterwards so later tests do not reach this counter.
		SyeViewone.sycon = new SyeViewone() {
			public void mxaddbx(int xstoast) {
				told[0]++;
			}
		};
		// Emptied first so the item chosen below is the one at index 0.
		SyeViewone.bxcplist.clear();
		rows.getChildAt(0).findViewById(R.id.bxmx).performClick(); // choose 示例电缆
		// Choosing a row finishes Bjmx; waiting for that means the item is already in the list
		// when it is read.
		waitFor(() -> bjmx.isFinishing());
		BxcpItem chosen = SyeViewone.bxcplist.get(0);
		assertEquals(1, told[0]);
		// The stored item carries the row's brand, brand id 201, price 185.0 and stock text.
		assertEquals("示例电缆 201 185.0 1650米", chosen.getCppinpai() + " " + chosen.getCpppuid() + " " + chosen.getCpprice() + " "
				+ chosen.getCpkucun());
		SyeViewone.sycon = null;
		SyeViewone.bxcplist.clear();

		in = new Intent(RuntimeEnvironment.getApplication(), Bjmx.class); // as tab 2 (raw materials)
		// istype 1 uses a supplier id instead of region and level, and the header switches to the
		// tax-inclusive price; a row then shows two prices.
		in.putExtra("istype", 1);
		in.putExtra("fenleiid", "50111");
		in.putExtra("mxname", "铜材-无氧铜杆-Φ8mm");
		in.putExtra("yclgysid", "301");
		final Bjmx ycl = Robolectric.buildActivity(Bjmx.class, in).setup().get();
		final ViewGroup yrows = (ViewGroup) ycl.findViewById(R.id.bjmxmylv);
		waitFor(() -> yrows.getChildCount() == 2);
		assertEquals("价格(含税)", ((TextView) ycl.findViewById(R.id.dwnameshow)).getText().toString());
		assertEquals("江铜供应 52000.0 58760.0 120", row(yrows.getChildAt(0)));
	}

	@Test
	public void marginQuoteComputesTotalsAndSavesThenOpensTheSheet() throws Exception {
		// Starts from the 337元 base total with no margin.
		Maolidian ml = openMaolidian();
		((EditText) ml.findViewById(R.id.maoli_dot)).setText("10");
		// 185 * 1.1 = 203.5 for one metre; 76 * 1.1 = 83.6 for two
		assertEquals("370.7元", ((TextView) ml.findViewById(R.id.zeredit)).getText().toString());
		// The tax-included choice, which the sheet receives as hsvalue 1 and the saved quote
		// records as is_tax 1.
		ml.findViewById(R.id.mlhs_btn).performClick();
		ml.findViewById(R.id.ppdjlytg).performClick(); // the quoting company: the brands of the user's region
		// The company list opens as a popup window, so it is read from the application's latest
		// popup rather than from the activity.
		View brands = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		ViewGroup rows = (ViewGroup) brands.findViewById(R.id.bjdwppmylv);
		assertEquals(1, rows.getChildCount());
		// The only brand of the user's region; picking it copies its name into the company field.
		rows.getChildAt(0).findViewById(R.id.bjdwdjpp_rlyt).performClick();
		assertEquals("示例电缆", ((EditText) ml.findViewById(R.id.bjdweditg)).getText().toString());
		ml.findViewById(R.id.bjfhdatastr).performClick(); // delivery within 7 days
		// The delivery picker is added as the last child of the activity content, so it is taken
		// from there and searched depth-first for its wheel and confirm button.
		ViewGroup content = (ViewGroup) ml.findViewById(android.R.id.content);
		ViewGroup picker = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
		WheelView wheel = find(picker, WheelView.class);
		wheel.setCurrentItem(7);
		find(picker, Button.class).performClick();
		assertEquals("7", ((TextView) ml.findViewById(R.id.bjfhdatastr)).getText().toString());
		ml.findViewById(R.id.qdbtn).performClick();
		// Confirming both saves the quote and starts Cpbjd; the extras carry the company, the tax
		// choice and the delivery days.
		Intent sheet = waitStarted(ml);
		assertEquals(Cpbjd.class.getName(), sheet.getComponent().getClassName());
		assertEquals("示例电缆", sheet.getStringExtra("bjdwin"));
		assertEquals(1, sheet.getIntExtra("hsvalue", 0));
		assertEquals("7", sheet.getStringExtra("fhdays"));

		// The newest quote comes first, so index 0 is the one just saved; total_gross_profit holds
		// the margin percent exactly as it was typed.
		JsonObject q = quotes().getAsJsonArray("msg").get(0).getAsJsonObject();
		assertEquals("370.7", q.get("total_money").getAsString());
		assertEquals("10", q.get("total_gross_profit").getAsString());
		assertEquals("1", q.get("is_tax").getAsString());
		assertEquals("7", q.get("after_days").getAsString());
		assertEquals("示例电缆", q.get("company").getAsString());
	}

	@Test
	public void marginsWorkUnderADecimalCommaLocaleAndTheSheetTotalsTheRoundedSubtotals() throws Exception {
		// German formats decimals with a comma; the margins must still give 185 * 1.08 = 199.8 and
		// 76 * 1.08 * 2 = 164.16, shown as 363.96 with a point.
		Locale before = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		Maolidian ml;
		try {
			ml = openMaolidian();
			((EditText) ml.findViewById(R.id.maoli_dot)).setText("8");
			assertEquals("363.96元", ((TextView) ml.findViewById(R.id.zeredit)).getText().toString());
		} finally {
			// Restored in finally so that a failing assertion does not leave the German locale to
			// later tests.
			Locale.setDefault(before);
		}
		ml.findViewById(R.id.qdbtn).performClick();
		// 199.8 + 164.16 is 363.96000000000004 in doubles
		Cpbjd sheet = Robolectric.buildActivity(Cpbjd.class, waitStarted(ml)).setup().get();
		assertEquals("363.96元", ((TextView) sheet.findViewById(R.id.hjiprice)).getText().toString());
	}

	@Test
	public void quoteSheetSavesTakesItsPictureAndShares() throws Exception {
		Maolidian ml = openMaolidian();
		// Without tax, with freight and without packaging, which is exactly the terms line the
		// sheet prints; with no margin the total stays at 337元.
		ml.findViewById(R.id.mlbhs_btn).performClick();
		ml.findViewById(R.id.mlhyf_btn).performClick();
		ml.findViewById(R.id.mlbhbzf_btn).performClick();
		ml.findViewById(R.id.qdbtn).performClick(); // no company name
		Intent sheetIntent = waitStarted(ml);
		Cpbjd sheet = Robolectric.buildActivity(Cpbjd.class, sheetIntent).setup().get();
		// With the company field left empty, the sheet hides the company row.
		assertEquals(View.GONE, sheet.findViewById(R.id.bjdwrlyt).getVisibility());
		assertEquals("337元", ((TextView) sheet.findViewById(R.id.hjiprice)).getText().toString());
		assertEquals("此报价不含税,含运费,不含包装费", ((TextView) sheet.findViewById(R.id.hsfstr)).getText().toString());
		// Waits until the sheet's latest dialog exists and has been dismissed, so its loading has
		// ended before sharing starts.
		waitFor(() -> !sheet.isFinishing() && ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());

		// Cleared so the wait below only ends on a share made by this click.
		OnekeyShare.lastShown = null;
		sheet.findViewById(R.id.cpbrowseshare).performClick(); // share the sheet's picture straight away
		waitFor(() -> OnekeyShare.lastShown != null);
		// The shared picture must be a non-empty file, and the share offers an extra label for
		// saving to the album.
		assertTrue(new File(OnekeyShare.lastShown.imagePath).length() > 0);
		assertEquals("保存到相册", OnekeyShare.lastShown.customerLabel);

		// The preview button starts CpbjdBrowse with the picture path in imdz; sharing from there
		// must reuse that same file.
		sheet.findViewById(R.id.ylbjdbtn).performClick();
		Intent browse = waitStarted(sheet);
		assertEquals(CpbjdBrowse.class.getName(), browse.getComponent().getClassName());
		String pic = browse.getStringExtra("imdz");
		assertTrue(new File(pic).length() > 0);
		CpbjdBrowse b = Robolectric.buildActivity(CpbjdBrowse.class, browse).setup().get();
		b.findViewById(R.id.browseshare).performClick();
		assertEquals(pic, OnekeyShare.lastShown.imagePath);
	}

	@Test
	public void myQuotesOpenNoteAndDelete() throws Exception {
		// Margin 10 and a company name, so the saved quote shows a total of 370.7元 and that name
		// in the list.
		Maolidian ml = openMaolidian();
		((EditText) ml.findViewById(R.id.maoli_dot)).setText("10");
		((EditText) ml.findViewById(R.id.bjdweditg)).setText("济南建工");
		ml.findViewById(R.id.qdbtn).performClick();
		waitStarted(ml);

		// The list adapter is set only once the user's quotes have loaded, hence the wait for it.
		WdbjdlvActivity lv = Robolectric.buildActivity(WdbjdlvActivity.class).setup().get();
		final ListView list = (ListView) lv.findViewById(R.id.wdbjdlv);
		waitFor(() -> list.getAdapter() != null);
		// Counted before paging and deleting, so both of those changes are measured against this
		// number.
		final int n = list.getAdapter().getCount(); // newest first
		View item = list.getAdapter().getView(0, null, list);
		assertEquals("370.7元", ((TextView) item.findViewById(R.id.izeredit)).getText().toString());
		assertEquals("济南建工", ((TextView) item.findViewById(R.id.ibjdweditg)).getText().toString());

		// pull drags upward by 1000 pixels, which asks for page two; it is empty, so a toast
		// appears and the count must not change.
		pull(lv.findViewById(R.id.refresh_bjdlv_view), -1000); // the next page: there is none
		waitFor(() -> "暂无更多！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(n, list.getAdapter().getCount());

		// Reopening passes the stored quote back to Maolidian, which restores margin 10, the total
		// and both rows.
		item.findViewById(R.id.wdbjdall).performClick(); // open it again
		Intent again = waitStarted(lv);
		Maolidian ml2 = Robolectric.buildActivity(Maolidian.class, again).setup().get();
		assertEquals("10", ((EditText) ml2.findViewById(R.id.maoli_dot)).getText().toString());
		assertEquals("370.7元", ((TextView) ml2.findViewById(R.id.zeredit)).getText().toString());
		assertEquals(2, ((ViewGroup) ml2.findViewById(R.id.maolimylv)).getChildCount());

		item.findViewById(R.id.ibjsmbtnbj).performClick(); // a note
		// getNextStartedActivity also takes the intent off the queue; the same note intent is
		// reused for the second BjsmAct.
		Intent note = shadowOf(lv).getNextStartedActivity();
		final BjsmAct sm = Robolectric.buildActivity(BjsmAct.class, note).setup().get();
		// An empty note is refused with a toast, and the screen stays open.
		sm.findViewById(R.id.bjsm_bcan).performClick();
		assertEquals("请填写报价说明!", ShadowToast.getTextOfLatestToast());
		((EditText) sm.findViewById(R.id.bjsm_et)).setText("含送货上门");
		sm.findViewById(R.id.bjsm_bcan).performClick();
		waitFor(() -> sm.isFinishing());
		assertEquals("含送货上门", quotes().getAsJsonArray("msg").get(0).getAsJsonObject().get("note").getAsString());
		// The second note contains *, & and =; it must be stored unchanged and replace the first
		// note.
		final BjsmAct sm2 = Robolectric.buildActivity(BjsmAct.class, note).setup().get();
		((EditText) sm2.findViewById(R.id.bjsm_et)).setText("3*95+1*50 & 4*25=各100米");
		sm2.findViewById(R.id.bjsm_bcan).performClick();
		waitFor(() -> sm2.isFinishing());
		assertEquals("3*95+1*50 & 4*25=各100米", quotes().getAsJsonArray("msg").get(0).getAsJsonObject().get("note").getAsString());

		// A long click asks for confirmation, and in this dialog it is the negative button that
		// deletes.
		item.findViewById(R.id.wdbjdall).performLongClick(); // delete
		AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitFor(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
		// Both the shown list and the stored list shrink by exactly one.
		assertEquals(n - 1, list.getAdapter().getCount());
		assertEquals(n - 1, quotes().getAsJsonArray("msg").size());
	}

	@Test
	public void promotionPriceNeedsOneLevelAndRepricesEveryItem() throws Exception {
		// Items with different levels, 8 and 9, are refused with a dialog instead of opening the
		// price levels.
		Maolidian ml = openMaolidian("8", "9");
		ml.findViewById(R.id.jinjia).performClick();
		AlertDialog no = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("您选择的产品不能使用此功能！", shadowOf(no).getMessage().toString());
		no.dismiss();

		ml = openMaolidian("9", "9"); // gold sales (level 9, sales level 0)
		((EditText) ml.findViewById(R.id.maoli_dot)).setText("10");
		ml.findViewById(R.id.jinjia).performClick();
		ListView levels = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.jinjia_lv);
		// The popup lists two price levels; position 1 reprices every item to its typrice. The new
		// total is 210.5 + 88 * 2 = 386.5, plus 10 % = 425.15.
		assertEquals(2, levels.getCount());
		levels.performItemClick(null, 1, 1); // 市场统一销售单价: 210.5 and 88 * 2, plus 10 %
		assertEquals("425.15元", ((TextView) ml.findViewById(R.id.zeredit)).getText().toString());
		// Each item's own price field is rewritten as well, not only the total.
		assertEquals("210.5", Maolidian.jsbxcplist.get(0).getCpprice());
	}

	@Test
	public void myQuotesOfAUserWithoutQuotesSayThereIsNone() throws Exception {
		// User 3 has no quotes, so there is only a toast and the adapter is never set.
		spf().setUserId("3");
		WdbjdlvActivity lv = Robolectric.buildActivity(WdbjdlvActivity.class).setup().get();
		waitFor(() -> "暂无信息！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(null, ((ListView) lv.findViewById(R.id.wdbjdlv)).getAdapter());
	}

	private static Maolidian openMaolidian() throws Exception {
		// Both items at level 8, so the sales level of both is "2".
		return openMaolidian("8", "8");
	}

	/** Two chosen cables as tab 1 adds them (dealer: service price), the second one with 2 metres. */
	private static Maolidian openMaolidian(String level1, String level2) throws Exception {
		// Spec 11111 at one metre and 11112 at two metres, with service prices 185 and 76.
		List<BxcpItem> chosen = new ArrayList<BxcpItem>();
		chosen.add(item("YJV-0.6/1kV-3*95+1*50", "11111", 210.5f, 192.0f, 198.0f, 185.0f, "1"));
		chosen.add(item("YJV-0.6/1kV-4*25", "11112", 88.0f, 80.0f, 82.5f, 76.0f, "2"));
		chosen.get(0).setCjjibie(level1);
		chosen.get(1).setCjjibie(level2);
		for (BxcpItem it : chosen) // the sales level is the server's for level 9, else "2"
			it.setCjxsjibie("9".equals(it.getCjjibie()) ? "0" : "2");
		Intent in = new Intent(RuntimeEnvironment.getApplication(), Maolidian.class); // as tab 1's 生成报价
		in.putExtra("isxg", 0);
		in.putExtra("type", 0);
		in.putExtra("afterday", "0");
		in.putExtra("allweight", "5.89");
		Bundle b = new Bundle();
		b.putSerializable("bxcpObj", (Serializable) chosen);
		in.putExtras(b);
		Maolidian ml = Robolectric.buildActivity(Maolidian.class, in).setup().get();
		// Waits for the brand-loading dialog to close so the screen has settled. The base total is
		// the service price times the metres: 185 * 1 + 76 * 2 = 337.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the brands (code 11)
		assertEquals("337元", ((TextView) ml.findViewById(R.id.zeredit)).getText().toString());
		return ml;
	}

	/**
	 * ty, bj, hj and fws fill the four price fields. The current price, subtotal and quote price
	 * all start at fws, so the screen opens at the service price. Floats become text such as
	 * "185.0", and cpsumprice is fws times num, for example 76.0 * 2 giving "152.0".
	 */
	private static BxcpItem item(String name, String spec, float ty, float bj, float hj, float fws, String num) {
		BxcpItem it = new BxcpItem();
		it.setCpname(name);
		it.setCpprice(fws + "");
		it.setCpxiaoji(fws + "");
		it.setCpbjprice(fws + "");
		it.setCpsumprice(fws * Integer.parseInt(num) + "");
		it.setTyprice(ty);
		it.setBjinxsprice(bj);
		it.setHjinxsprice(hj);
		it.setJpfwsprice(fws);
		it.setCpnum(num);
		it.setCpkucun("0米");
		it.setCpdw("米");
		it.setCppinpai("示例电缆");
		it.setCpppuid("201");
		it.setCpgg(spec);
		it.setScbh("");
		it.setCpmld("0");
		return it;
	}

	/**
	 * Depth-first pre-order search that returns the first view that is an instance of cls, v
	 * itself included, or null when there is none. For a view that is not a group, the loop stops
	 * at once.
	 */
	private static <T extends View> T find(View v, Class<T> cls) {
		if (cls.isInstance(v))
			return cls.cast(v);
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			T t = find(((ViewGroup) v).getChildAt(i), cls);
			if (t != null)
				return t;
		}
		return null;
	}

	/**
	 * Sends a down at (100, 1200), then ten moves 10 ms apart, each a tenth of dy further, and an
	 * up at 1200 + dy after 200 ms. With dy = -1000 the finger ends at y = 200, an upward drag.
	 */
	private static void pull(View v, int dy) {
		long t = android.os.SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 1200, 0));
		for (int i = 1; i <= 10; i++)
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 1200 + dy * i / 10, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 1200 + dy, 0));
	}

	private static String row(View v) {
		return ((TextView) v.findViewById(R.id.ghsmx)).getText() + " " + ((TextView) v.findViewById(R.id.djmx)).getText()
				+ " " + ((TextView) v.findViewById(R.id.mimx)).getText() + " " + ((TextView) v.findViewById(R.id.kcckmx)).getText();
	}

	/** The user's quotes as the server stand-in holds them (code 64's path). */
	private static JsonObject quotes() throws Exception {
		// Page 1 of user 1's quotes for brand 201, parsed as JSON; the tests read its "msg" array,
		// newest first.
		return JsonParser.parseString(post("bjd_list", "changjia_user_id=201&user_id=1&page=1")).getAsJsonObject();
	}
}
