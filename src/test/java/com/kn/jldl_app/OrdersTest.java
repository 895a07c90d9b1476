/*
 * Follows orders through submit, listing, detail, payment, refund and raw material. Each test
 * signs in a user and drives Tjdd, MyOrder, OrderDetail, PayActivity or PayTuikuanActivity, each
 * built from the intent the previous screen started. Chosen goods reach Tjdd as tabs one and two
 * hand them over: the static per-brand lists SyeViewone.ppflall or SyeViewtwo.yclppflall in a
 * msgObj extra, with type 0 for cable and 1 for raw material. Orders are also created and read
 * through post, which seeds many orders and checks states the screens don't show. Replies arrive
 * asynchronously, so tests wait on adapters, toasts or finishing.
 */
package com.kn.jldl_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.kn.jldl_app.activity.MyOrder;
import com.kn.jldl_app.activity.OrderDetail;
import com.kn.jldl_app.activity.PayActivity;
import com.kn.jldl_app.activity.PayTuikuanActivity;
import com.kn.jldl_app.activity.Tjdd;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.fragment.SyeViewone;
import com.kn.jldl_app.fragment.SyeViewtwo;
import com.kn.jldl_app.json.bean.BxcpItem;
import com.kn.jldl_app.json.bean.YclItem;
import com.kn.jldl_app.myviewlyt.OrderDetaillytv;
import com.kn.jldl_app.ui.R;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends AppTestBase {

	/**
	 * Signs in with an empty maker uid; every user here gets the same name, and the phone is
	 * stored alongside it.
	 */
	private static void login(String userId, String phone, String area, int jibie) {
		SharePreferenceUtil spf = user(userId, area, jibie, "");
		spf.setPhone(phone);
		spf.setXingming("王经销");
	}

	/**
	 * One chosen cable line: brand name and uid, spec code in cpgg and length in metres as text in
	 * cpnum, with an empty production code.
	 */
	private static BxcpItem item(String brand, String uid, String spec, String num) {
		BxcpItem b = new BxcpItem();
		b.setCppinpai(brand);
		b.setCpppuid(uid);
		b.setCpgg(spec);
		b.setCpnum(num);
		b.setScbh("");
		return b;
	}

	/** An unpaid cable order of the user with brand 201, made straight on the stand-in. */
	private static void order(String user) throws Exception {
		// Always posts maker 201, area 370200, level 3 and 5 metres of spec 11111, whatever the
		// signed-in user's own area or level is. The detail test's price therefore uses the 370200
		// factor for a 110100 user.
		post("dingdan_tijiao", "res=" + URLEncoder.encode("{\"201\":{\"changjia_user_id\":\"201\",\"user_id\":\"" + user
				+ "\",\"area_id\":\"370200\",\"jibie\":3,\"mishu\":\"5\",\"fenlei\":\"11111\",\"shengchanbianma\":\"\"}}",
				"UTF-8"));
	}

	/**
	 * Waits for the exact row count. A wrong count makes the wait run out instead of the assertion
	 * failing.
	 */
	private static ListView list(final MyOrder my, final int rows) throws Exception {
		final ListView lv = (ListView) my.findViewById(R.id.content_view);
		waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == rows);
		return lv;
	}

	/**
	 * Builds a fresh row view from the adapter rather than a laid-out child, so any position can
	 * be read and clicked.
	 */
	private static View row(ListView lv, int i) {
		return lv.getAdapter().getView(i, null, lv);
	}

	private static Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void submitTwoChosenCablesMakesOneUnpaidOrderInMyOrders() throws Exception {
		login("1", "13800000001", "370100", 0);
		// as tab 1's BxcpAdapter groups the chosen list by brand
		SyeViewone.ppflall.clear();
		// Both lines share brand 201 in one inner list, so the submit makes a single order.
		SyeViewone.ppflall.add(new ArrayList<BxcpItem>(Arrays.asList(item("示例电缆", "201", "11111", "10"),
				item("示例电缆", "201", "11112", "20"))));
		Intent in = new Intent(RuntimeEnvironment.getApplication(), Tjdd.class).putExtra("type", 0);
		in.putExtra("msgObj", (Serializable) SyeViewone.ppflall);
		final Tjdd t = Robolectric.buildActivity(Tjdd.class, in).setup().get();
		((EditText) t.findViewById(R.id.shr_name)).setText("");
		// With the consignee name blanked, the submit is refused on the device before any request.
		t.findViewById(R.id.tjddbtn).performClick();
		assertEquals("不能有空选项", ShadowToast.getTextOfLatestToast());
		((EditText) t.findViewById(R.id.shr_name)).setText("王经销");
		((EditText) t.findViewById(R.id.sh_address)).setText("济南市工业路1号");
		((EditText) t.findViewById(R.id.mjzs)).setText("上午送货");
		t.findViewById(R.id.tjddbtn).performClick();
		// A successful submit finishes Tjdd and starts MyOrder, so waiting on finishing covers the
		// request.
		waitFor(() -> t.isFinishing());
		assertEquals("下单成功，请尽快支付", ShadowToast.getTextOfLatestToast());
		Intent mi = next(t);
		assertEquals(MyOrder.class.getName(), mi.getComponent().getClassName());

		MyOrder my = Robolectric.buildActivity(MyOrder.class, mi).setup().get();
		View r = row(list(my, 1), 0);
		assertEquals("待支付", ((TextView) r.findViewById(R.id.order_list__zhuangtai)).getText().toString());
		// 10 m × 185.0 + 20 m × 76.0 at the dealer's (fuwushang) price
		assertEquals("￥3370.0元", ((TextView) r.findViewById(R.id.order_list__jine)).getText().toString());
		// The pay button shows only on an unpaid row.
		assertEquals(View.VISIBLE, r.findViewById(R.id.tV_pay).getVisibility());
	}

	@Test
	public void myOrdersPagesFiltersByStatusTabAndDeletesAnUnpaidOrder() throws Exception {
		login("3", "13800000003", "370200", 3);
		// Eleven orders are one more than the ten-row page, so the second page holds exactly one.
		for (int i = 0; i < 11; i++)
			order("3");
		final MyOrder my = Robolectric.buildActivity(MyOrder.class, new Intent().putExtra("whichorder", 0)).setup().get();
		ListView lv = list(my, 10);
		// Scrolled to the end and idled so the list is at its bottom before the gesture.
		lv.setSelection(9); // scrolled to the end, then pulled up
		shadowOf(Looper.getMainLooper()).idle();
		View pull = my.findViewById(R.id.refresh_view);
		// Down at y 600, a move to y 100 and up form a 500 pixel drag upward, the pull-up that
		// appends the next page: 10 plus 1 gives 11.
		pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 600, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 100, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 100, 0));
		list(my, 11); // page 2 appended
		my.findViewById(R.id.czsmwdddText).performClick(); // the help picture
		LinearLayout tabs = (LinearLayout) my.findViewById(R.id.hsv_content);
		// No order is awaiting delivery, so this tab shows an empty list and a no-orders toast.
		tabs.getChildAt(2).performClick(); // 待发货
		waitFor(() -> "抱歉，您没有订单".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, lv.getAdapter().getCount());
		tabs.getChildAt(1).performClick(); // 待支付
		// Switching back to the unpaid tab reloads only the first page, ten rows.
		lv = list(my, 10);

		String bh = ((TextView) row(lv, 0).findViewById(R.id.order_list__bh)).getText().toString();
		// Deleting asks for confirmation; the positive button sends the request.
		row(lv, 0).findViewById(R.id.delete_order).performClick();
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
		// The adapter is kept so that the all-orders reload can be detected. 11 minus 1 leaves 10,
		// a full first page, whose first row is no longer the deleted order.
		final Object shown = lv.getAdapter();
		tabs.getChildAt(0).performClick();
		final ListView l = lv;
		waitFor(() -> l.getAdapter() != shown);
		assertEquals(10, lv.getAdapter().getCount());
		assertNotEquals(bh, ((TextView) row(lv, 0).findViewById(R.id.order_list__bh)).getText().toString());
	}

	@Test
	public void detailShowsItemsAndTotalsAndPayingLeavesItUnpaid() throws Exception {
		// A level 9 user in 110100 with one order seeded for them.
		login("4", "13800000004", "110100", 9);
		order("4");
		MyOrder my = Robolectric.buildActivity(MyOrder.class, new Intent().putExtra("whichorder", 0)).setup().get();
		row(list(my, 1), 0).performClick();
		Intent di = next(my);
		assertEquals(OrderDetail.class.getName(), di.getComponent().getClassName());

		final OrderDetail od = Robolectric.buildActivity(OrderDetail.class, di).setup().get();
		final TextView price = (TextView) od.findViewById(R.id.all_price);
		waitFor(() -> price.getText().length() > 0);
		assertEquals("934.25", price.getText().toString()); // 5 m × 185.0 × 1.01 (area 370200)
		// The total weight is read from the same detail reply as the price.
		assertEquals("18.25", ((TextView) od.findViewById(R.id.all_weight)).getText().toString());
		OrderDetaillytv rows = (OrderDetaillytv) od.findViewById(R.id.ddxqmylv);
		// Five metres of one spec gives a single item row.
		assertEquals(1, rows.getChildCount());
		assertEquals("YJV", ((TextView) rows.getChildAt(0).findViewById(R.id.xqxhao)).getText().toString());
		assertEquals("待支付", ((TextView) od.findViewById(R.id.xqddztstr)).getText().toString());
		assertEquals(View.VISIBLE, od.findViewById(R.id.Button_pay).getVisibility());

		od.findViewById(R.id.Button_pay).performClick();
		final PayActivity pay = Robolectric.buildActivity(PayActivity.class, next(od)).setup().get();
		pay.findViewById(R.id.zfbbtn_pay).performClick();
		// The Alipay path fails in this environment and reports 支付失败.
		waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
		pay.findViewById(R.id.wxbtn_pay).performClick();
		// The WeChat path only closes its progress dialog, so the wait is on the dialog, not on a
		// toast.
		waitFor(() -> !((android.app.Dialog) ShadowAlertDialog.getLatestDialog()).isShowing());
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast()); // WeChat is not there: nothing more is shown
		pay.findViewById(R.id.pay_back).performClick();
		assertTrue(pay.isFinishing());
		assertNull(next(pay)); // unpaid: no return to my orders
		// The server still holds the order with dingdanzhuangtai 2, matching the unpaid label
		// shown earlier.
		String detail = post("dingdan_detail", "dingdan_id=" + di.getStringExtra("orderId"));
		assertTrue(detail, detail.contains("\"dingdanzhuangtai\":\"2\""));
	}

	@Test
	public void refundRequestSendsTheReasonAndMyOrdersShowsIt() throws Exception {
		// User 2 already has one order on the server, id 1 as the later detail query assumes, with
		// the refund button showing.
		login("2", "13800000002", "370100", 9);
		MyOrder my = Robolectric.buildActivity(MyOrder.class, new Intent().putExtra("whichorder", 0)).setup().get();
		View r = row(list(my, 1), 0);
		assertEquals(View.VISIBLE, r.findViewById(R.id.tV_tuikuan).getVisibility());
		r.findViewById(R.id.tV_tuikuan).performClick();
		final PayTuikuanActivity tk = Robolectric.buildActivity(PayTuikuanActivity.class, next(my)).setup().get();
		// An empty reason is refused on the device before any request.
		tk.findViewById(R.id.bt_tuikuan).performClick();
		assertEquals("请填写退款理由", ShadowToast.getTextOfLatestToast());
		((EditText) tk.findViewById(R.id.editText_tuikuan)).setText("规格下错了");
		tk.findViewById(R.id.bt_tuikuan).performClick();
		waitFor(() -> tk.isFinishing());
		assertEquals("退款申请已提交", ShadowToast.getTextOfLatestToast());
		// The reason is stored on order 1 exactly as typed.
		assertTrue(post("dingdan_detail", "dingdan_id=1").contains("\"tuikuanliyou\":\"规格下错了\""));

		// The refund screen starts MyOrder on leaving, and the reloaded row shows the refund as
		// pending.
		MyOrder again = Robolectric.buildActivity(MyOrder.class, next(tk)).setup().get();
		r = row(list(again, 1), 0);
		assertEquals("退款申请中", ((TextView) r.findViewById(R.id.order_list__zhuangtai)).getText().toString());
		assertEquals(View.VISIBLE, r.findViewById(R.id.tV_hastk).getVisibility());
		// INVISIBLE rather than GONE, so the row keeps its layout after the refund button
		// disappears.
		assertEquals(View.INVISIBLE, r.findViewById(R.id.tV_tuikuan).getVisibility());
	}

	@Test
	public void rawMaterialOrderGoesToRawMaterialOrders() throws Exception {
		login("1", "13800000001", "370100", 0);
		YclItem y = new YclItem();
		y.setCppinpai("江铜供应");
		y.setCpyclgysid("301");
		y.setCpyclgg("50111");
		y.setCpnum("2");
		// hanshui 1 asks for the price with tax, the 1.13 factor in the total below.
		y.setCpyclhanshui("1");
		SyeViewtwo.yclppflall.clear();
		SyeViewtwo.yclppflall.add(new ArrayList<YclItem>(Arrays.asList(y)));
		Intent in = new Intent(RuntimeEnvironment.getApplication(), Tjdd.class).putExtra("type", 1);
		in.putExtra("msgObj", (Serializable) SyeViewtwo.yclppflall);
		final Tjdd t = Robolectric.buildActivity(Tjdd.class, in).setup().get();
		((EditText) t.findViewById(R.id.sh_address)).setText("济南市工业路1号");
		((EditText) t.findViewById(R.id.mjzs)).setText("含税");
		t.findViewById(R.id.tjddbtn).performClick();
		waitFor(() -> t.isFinishing());
		Intent mi = next(t);
		// Raw-material orders open MyOrder with whichorder 1 instead of 0.
		assertEquals(1, mi.getIntExtra("whichorder", -1));
		MyOrder my = Robolectric.buildActivity(MyOrder.class, mi).setup().get();
		row(list(my, 1), 0).performClick();
		final OrderDetail od = Robolectric.buildActivity(OrderDetail.class, next(my)).setup().get();
		final TextView price = (TextView) od.findViewById(R.id.all_price);
		waitFor(() -> price.getText().length() > 0);
		assertEquals("117520.0", price.getText().toString()); // 2 t × 52000 × 1.13 (with tax)
	}

	@Test
	public void submitRefusesABadPhoneAndShowsTheServersRefusal() throws Exception {
		// A level 8 user in 110100 choosing 3 metres of spec 11112 from brand 202.
		login("2", "13800000002", "110100", 8);
		SyeViewone.ppflall.clear();
		SyeViewone.ppflall.add(new ArrayList<BxcpItem>(Arrays.asList(item("华光线缆", "202", "11112", "3"))));
		Intent in = new Intent(RuntimeEnvironment.getApplication(), Tjdd.class).putExtra("type", 0);
		in.putExtra("msgObj", (Serializable) SyeViewone.ppflall);
		final Tjdd t = Robolectric.buildActivity(Tjdd.class, in).setup().get();
		((EditText) t.findViewById(R.id.sh_address)).setText("北京市光华路8号");
		((EditText) t.findViewById(R.id.mjzs)).setText("无");
		((EditText) t.findViewById(R.id.shr_phone)).setText("12345");
		// A five-digit phone is refused on the device before any request.
		t.findViewById(R.id.tjddbtn).performClick();
		assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());
		((EditText) t.findViewById(R.id.shr_phone)).setText("13800000002");
		t.findViewById(R.id.tjddbtn).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast().contains("暂无报价")); // 华光 has no price for this spec
		// A refused order leaves Tjdd open so the user can change the choice.
		assertTrue(!t.isFinishing());
	}
}
