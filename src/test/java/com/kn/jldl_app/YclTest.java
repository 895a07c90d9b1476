/*
 * Drives the SyeViewtwo fragment inside a plain Robolectric FragmentActivity and checks its
 * wheels, its price text, its list of chosen items and the intents its buttons start. Each test
 * begins with openPage, which sets a user, attaches the fragment and hands waitFor a condition on
 * the price text, whose expected value depends on Utils.isNetworkAvailable. The helpers act as a
 * user would. pick sets a wheel's item and calls the fragment's onScrollingFinished itself. add
 * clicks the add button and waits for the static SyeViewtwo.ycllist to grow by one. items reads a
 * wheel's adapter by reflection.
 */
package com.kn.jldl_app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.EditText;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.kn.jldl_app.activity.Bjmx;
import com.kn.jldl_app.activity.Maolidian;
import com.kn.jldl_app.activity.Tjdd;
import com.kn.jldl_app.common.utils.Utils;
import com.kn.jldl_app.fragment.SyeViewtwo;
import com.kn.jldl_app.json.bean.YclItem;
import com.kn.jldl_app.myviewlyt.YclLinelytv;
import com.kn.jldl_app.ui.R;

import java.lang.reflect.Field;
import java.util.List;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

import org.junit.Before;
import static org.junit.Assert.assertNull;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Tab 1, second page: raw materials (fragment SyeViewtwo) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class YclTest extends AppTestBase {

	private FragmentActivity host;
	private SyeViewtwo page;

	@Before
	public void openPage() throws Exception {
		user("1", "370100", 8, "201").setPhone("13800000001");
		host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		page = new SyeViewtwo();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commit();
		// Runs the commit at once; commit alone is asynchronous, so page.getView() could still be
		// null in the steps below.
		host.getSupportFragmentManager().executePendingTransactions();
		// The expected price is "52000.0" with a network and "0" without it; the offline test
		// calls openPage again after offline() and so waits for "0".
		waitPrice(Utils.isNetworkAvailable(host) ? "52000.0" : "0");
	}

	@Test
	public void wheelsShowTheCatalogueAndAnotherSeriesChangesNamesAndSpecs() throws Exception {
		// Each wheel starts on index 0, so the first item carries the star.
		assertEquals("*铜材,绝缘料", items(R.id.yclxl_wheelview));
		assertEquals("*无氧铜杆", items(R.id.mc_wheelview));
		assertEquals("*Φ8mm,Φ2.6mm", items(R.id.yclgg_wheelview));
		// Choosing the second series replaces the lists of the name and spec wheels, and their
		// current items go back to the first entry.
		pick(R.id.yclxl_wheelview, 1);
		assertEquals("*交联聚乙烯", items(R.id.mc_wheelview));
		assertEquals("*YJ-30", items(R.id.yclgg_wheelview));
		// The price shows up only after the wheels have changed, so the test waits for it before
		// checking the supplier wheel.
		waitPrice("12800.0");
		assertEquals("*万马高分子", items(R.id.yclpp_wheelview));
	}

	@Test
	public void suppliersOfTheSpecAndPriceWithAndWithoutTax() throws Exception {
		assertEquals("*江铜供应,万马高分子", items(R.id.yclpp_wheelview));
		assertEquals("*不含税,含税", items(R.id.yclsj_wheelview));
		pick(R.id.yclsj_wheelview, 1);
		waitPrice("58760.0"); // 52000 with the supplier's 13%
		pick(R.id.yclpp_wheelview, 1); // another supplier: back to without tax
		waitPrice("51800.0");
		assertEquals("*不含税,含税", items(R.id.yclsj_wheelview));
		// The second spec has only one supplier, so the supplier wheel shrinks to one entry.
		pick(R.id.yclgg_wheelview, 1);
		waitPrice("53500.0");
		assertEquals("*江铜供应", items(R.id.yclpp_wheelview));
	}

	@Test
	public void twoItemsGoIntoTheChosenListWithTheirStockAndOneComesOut() throws Exception {
		add();
		pick(R.id.yclpp_wheelview, 1);
		waitPrice("51800.0");
		add();
		YclLinelytv rows = (YclLinelytv) page.getView().findViewById(R.id.yclmylv);
		assertEquals(2, rows.getChildCount());
		assertEquals("铜材-无氧铜杆-Φ8mm", text(rows.getChildAt(0), R.id.cpnametxt));
		assertEquals("120吨", text(rows.getChildAt(0), R.id.cpkucuntxt));
		assertEquals("万马高分子", text(rows.getChildAt(1), R.id.cppinpaitxt));
		assertEquals("60吨", text(rows.getChildAt(1), R.id.cpkucuntxt));
		// 103800.0 = 52000 + 51800, the prices of the two rows at the default quantity of 1.
		assertEquals("103800.0", text(page.getView(), R.id.yclhjstr));
		assertEquals(View.VISIBLE, page.getView().findViewById(R.id.yclsumbtnlyt).getVisibility());

		// Clicking a row's holder opens a confirm dialog; the removal happens only on its positive
		// button.
		rows.getChildAt(0).findViewById(R.id.holder).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work posted to the main looper by the dialog's click before the list is
		// checked.
		ShadowLooper.idleMainLooper();
		assertEquals(1, rows.getChildCount());
		assertEquals("万马高分子", text(rows.getChildAt(0), R.id.cppinpaitxt));
		assertEquals("51800.0", text(page.getView(), R.id.yclhjstr));
		// The static list shrinks along with the rows on screen.
		assertEquals(1, SyeViewtwo.ycllist.size());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void priceDetailsMarginQuoteAndOrderGetTheChoice() throws Exception {
		pick(R.id.yclgg_wheelview, 1);
		waitPrice("53500.0");
		click(R.id.yclbjmx_btn);
		Intent mx = shadowOf(host).getNextStartedActivity();
		assertEquals(Bjmx.class.getName(), mx.getComponent().getClassName());
		assertEquals(1, mx.getIntExtra("istype", 0));
		// fenleiid carries the chosen spec, the second one picked above.
		assertEquals("50112", mx.getStringExtra("fenleiid"));
		assertEquals("铜材-无氧铜杆-Φ2.6mm", mx.getStringExtra("mxname"));
		assertEquals("301", mx.getStringExtra("yclgysid"));
		assertEquals("13900000301", mx.getStringExtra("sjhm"));

		add();
		click(R.id.yclscbjdbtn);
		Intent quote = shadowOf(host).getNextStartedActivity();
		assertEquals(Maolidian.class.getName(), quote.getComponent().getClassName());
		assertEquals(1, quote.getIntExtra("type", 0));
		assertEquals("53500.0", ((List<YclItem>) quote.getSerializableExtra("yclObj")).get(0).getCpsumprice());
		click(R.id.yclscddbtn);
		Intent order = shadowOf(host).getNextStartedActivity();
		assertEquals(Tjdd.class.getName(), order.getComponent().getClassName());
		YclItem item = ((List<List<YclItem>>) order.getSerializableExtra("msgObj")).get(0).get(0);
		// The order item carries supplier 301, spec 50112, tax flag 0 (no tax chosen) and quantity
		// 1.
		assertEquals("301/50112/0/1", item.getCpyclgysid() + "/" + item.getCpyclgg() + "/" + item.getCpyclhanshui() + "/" + item.getCpnum());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void quantityGivesSubtotalAndTotalAndAnEmptyOneBlocksQuoteAndOrder() throws Exception {
		assertEquals(View.GONE, page.getView().findViewById(R.id.yclsumbtnlyt).getVisibility());
		add();
		View row = ((YclLinelytv) page.getView().findViewById(R.id.yclmylv)).getChildAt(0);
		((EditText) row.findViewById(R.id.cpnumtxt)).setText("3");
		// 3 × 52000 = 156000.0, which is both the row's subtotal and the total, as this is the
		// only row.
		assertEquals("156000.0", text(row, R.id.cpxiaojitxt));
		assertEquals("156000.0", text(page.getView(), R.id.yclhjstr));
		click(R.id.yclscddbtn);
		Intent order = shadowOf(host).getNextStartedActivity();
		assertEquals("3", ((List<List<YclItem>>) order.getSerializableExtra("msgObj")).get(0).get(0).getCpnum());
		((EditText) row.findViewById(R.id.cpnumtxt)).setText("");
		// An empty quantity counts as 0 in the total.
		assertEquals("0.0", text(page.getView(), R.id.yclhjstr));
		click(R.id.yclscbjdbtn);
		assertEquals("数量不能为空", ShadowToast.getTextOfLatestToast());
		click(R.id.yclscddbtn);
		assertEquals("数量不能为空", ShadowToast.getTextOfLatestToast());
		// Null, because the order intent above was already taken at the earlier
		// getNextStartedActivity and the two blocked clicks started nothing.
		assertNull(shadowOf(host).getNextStartedActivity());
	}

	@Test
	public void offlineTheWheelsComeFromTheCachedCatalogue() throws Exception {
		offline();
		// Builds a new host and page, replacing the ones @Before made online.
		openPage();
		assertEquals("*铜材,绝缘料", items(R.id.yclxl_wheelview));
		assertEquals("*Φ8mm,Φ2.6mm", items(R.id.yclgg_wheelview));
		// With no data the supplier wheel holds a single placeholder item.
		assertEquals("*暂无数据", items(R.id.yclpp_wheelview));
		assertEquals("0", text(page.getView(), R.id.yclprice));
		pick(R.id.yclxl_wheelview, 1);
		assertEquals("*YJ-30", items(R.id.yclgg_wheelview));
	}

	private void add() throws Exception {
		// Counting from the current size keeps add correct even when the static ycllist already
		// holds items.
		final int n = SyeViewtwo.ycllist.size();
		click(R.id.ycljrbx_btn);
		waitFor(() -> SyeViewtwo.ycllist.size() == n + 1);
	}

	private void click(int id) {
		page.getView().findViewById(id).performClick();
	}

	/** Turns a wheel as a user would: it settles on index and reports the scroll finished. */
	private void pick(int id, int index) {
		WheelView w = (WheelView) page.getView().findViewById(id);
		w.setCurrentItem(index);
		// Called directly because WheelView.setCurrentItem tells only the changing listeners; the
		// scroll-finished event comes only after a touch drag settles.
		page.onScrollingFinished(w);
	}

	private void waitPrice(final String price) throws Exception {
		waitFor(() -> price.equals(text(page.getView(), R.id.yclprice)));
	}

	private static String text(View in, int id) {
		return ((TextView) in.findViewById(id)).getText().toString();
	}

	/** The wheel's items, the current one starred. */
	private String items(int id) throws Exception {
		WheelView w = (WheelView) page.getView().findViewById(id);
		// Reads the private field named adapter, so renaming that field makes this helper throw
		// NoSuchFieldException.
		Field f = WheelView.class.getDeclaredField("adapter");
		f.setAccessible(true);
		ArrayWheelAdapter<?> a = (ArrayWheelAdapter<?>) f.get(w);
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < a.getItemsCount(); i++)
			b.append(i > 0 ? "," : "").append(i == w.getCurrentItem() ? "*" : "").append(a.getItemText(i));
		return b.toString();
	}
}
