/*
 * Drives the contacts tab, chat, the "me" tab and the notice screens through Robolectric as a
 * signed-in user. The level, area and maker uid set by login decide what the server returns. Each
 * test builds an activity, clicks views by id and then waits on list, label or toast state,
 * because server replies arrive asynchronously. A screen another screen starts is only recorded as
 * an intent. The test rebuilds it from that intent, so a flow moves across activities such as
 * MainActivity to ChatActivity, or TsMsgActivity to TsMsgWeb. Static fields on MainActivity and
 * FiveViewFragment (tab buttons, dialog, badge, PriceCache) are read and set directly.
 */
package com.kn.jldl_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.FileMessageBody;
import com.kn.jldl_app.activity.HbingMsg;
import com.kn.jldl_app.activity.MyOrder;
import com.kn.jldl_app.activity.QbfwsActivity;
import com.kn.jldl_app.activity.TsMsgActivity;
import com.kn.jldl_app.activity.TsMsgWeb;
import com.kn.jldl_app.activity.UserManagerActivity;
import com.kn.jldl_app.activity.WdbjdlvActivity;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.fragment.FiveViewFragment;
import com.kn.jldl_app.hxactivity.ChatActivity;
import com.kn.jldl_app.hxactivity.ShowNormalFileActivity;
import com.kn.jldl_app.ui.MainActivity;
import com.kn.jldl_app.ui.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The contacts tab and chat, the "me" tab with its price cache, and the messages list. */
@RunWith(RobolectricTestRunner.class)
public class ContactsMeMessagesTest extends AppTestBase {

	/**
	 * Stores the session every screen here reads: user(...) records id, area, level and maker uid,
	 * and the name and account text give the me tab values to show. The argument order differs
	 * from user's, with jibie second here and third there.
	 */
	private static void login(String userId, int jibie, String areaId, String cjUid, String name) {
		SharePreferenceUtil spf = user(userId, areaId, jibie, cjUid);
		spf.setXingming(name);
		spf.setZhxx("济南市示例电缆");
	}

	/**
	 * Opens tab four, then its right-hand header, which switches the page to the contacts list.
	 * The list fills from a request, so it waits until rows exist and the loading dialog is gone,
	 * and callers get the settled list.
	 */
	private static ListView contactsAfterTabFour(ActivityController<MainActivity> c) throws Exception {
		MainActivity main = c.get();
		MainActivity.main_tab_four.performClick();
		main.findViewById(R.id.rightrlyt).performClick(); // 联系人
		final ListView lv = (ListView) main.findViewById(R.id.lv_lxr);
		waitFor(() -> lv.getCount() > 0 && !MainActivity.dialog.isShowing());
		return lv;
	}

	@Test
	public void contactsTabListsTheUsersContactsAndAMessageSentInChatShows() throws Exception {
		// Level 9 in area 370100 with maker 201; the first assertion below expects exactly one
		// brand for this area.
		login("2", 9, "370100", "201", "李销售");
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		ListView lv = contactsAfterTabFour(c);
		assertEquals(1, lv.getCount()); // the brands serving 370100
		assertEquals("示例电缆", row(lv, 0, R.id.hxppText));
		// The help text is a popup window, so the application shadow's latest popup is checked
		// rather than a view in the activity.
		c.get().findViewById(R.id.czsmhhText).performClick();
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing()); // help

		// Tapping a brand row opens chat addressed to the maker, whose chat id is its uid 201 with
		// a cj prefix, not the brand name.
		lv.getChildAt(0).performClick();
		Intent chat = next(c.get(), ChatActivity.class);
		assertEquals("cj201", chat.getStringExtra("userId"));
		// The chat screen is built by hand from the captured intent, since Robolectric only
		// records the start.
		ChatActivity ca = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
		((EditText) ca.findViewById(R.id.chatedit)).setText("请报YJV 3*95的价格");
		// After sending, the newest adapter item is the sent text itself, so the last position is
		// read.
		ca.findViewById(R.id.chatsend).performClick();
		ListView msgs = (ListView) ca.findViewById(R.id.chatlv);
		assertEquals("请报YJV 3*95的价格", msgs.getAdapter().getItem(msgs.getCount() - 1));

		// After pausing and resuming the main screen, the left header opens the conversations
		// list. Its last entry is the chat partner id just used.
		c.pause().resume(); // back on the tab: the messages page lists the chat
		c.get().findViewById(R.id.leftrlyt).performClick();
		ListView hh = (ListView) c.get().findViewById(R.id.lv_hh);
		assertEquals("cj201", hh.getAdapter().getItem(hh.getCount() - 1));
	}

	@Test
	public void level3SeesTheMakersAssignedContactsByAreaAndChatsByPhone() throws Exception {
		// Level 3 in area 370200: the list holds the maker's contacts for the area, two rows here,
		// and a contact's chat id is a phone number instead of cj plus uid.
		login("3", 3, "370200", "201", "赵业务");
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		ListView lv = contactsAfterTabFour(c);
		assertEquals(2, lv.getCount());
		// For this level, the row text joins the city and the contact in one field, hxppText1,
		// unlike the brand field used for level 9.
		assertEquals("济南市(周渠道)", row(lv, 0, R.id.hxppText1));
		lv.getChildAt(1).performClick();
		assertEquals("13700000002", next(c.get(), ChatActivity.class).getStringExtra("userId"));
	}

	@Test
	public void meTabShowsTheUserAndItsEntriesOpenTheirScreens() throws Exception {
		login("2", 9, "370100", "201", "李销售");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Tab five is the me page; its header shows the name and account text stored by login.
		MainActivity.main_tab_five.performClick();
		assertEquals("李销售", ((TextView) main.findViewById(R.id.usermctxt)).getText().toString());
		assertEquals("济南市示例电缆", ((TextView) main.findViewById(R.id.userinfotxt)).getText().toString());

		main.findViewById(R.id.czsmgrzxText).performClick();
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing()); // help
		// The orders entry first opens a popup. Its ycldd row starts MyOrder with whichorder 1,
		// the same value a raw-material submit passes in OrdersTest.
		main.findViewById(R.id.wdddbtn_rlyt).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ycldd_rlyt).performClick();
		assertEquals(1, next(main, MyOrder.class).getIntExtra("whichorder", -1));
		main.findViewById(R.id.bjdlb_rlyt).performClick();
		next(main, WdbjdlvActivity.class);
		main.findViewById(R.id.zhgl_rlyt).performClick();
		// Account management receives the current account text as the dqzh extra.
		assertEquals("济南市示例电缆", next(main, UserManagerActivity.class).getStringExtra("dqzh"));
		main.findViewById(R.id.wdxxi_rlyt).performClick();
		next(main, HbingMsg.class);
		main.findViewById(R.id.qbfws_rlyt).performClick();
		next(main, QbfwsActivity.class);
		main.findViewById(R.id.jszc).performClick();
		// The support entry starts a view intent for a URL rather than an activity class, so its
		// data string is compared.
		assertEquals("http://support.example", shadowOf(main).getNextStartedActivity().getDataString());

		// A count of 2 is set first, so the GONE check after opening the notices shows that the
		// click clears the badge.
		FiveViewFragment.badgeViewmsg.setBadgeCount(2); // unread messages
		main.findViewById(R.id.tsxx_rlyt).performClick();
		next(main, TsMsgActivity.class);
		assertEquals(View.GONE, FiveViewFragment.badgeViewmsg.getVisibility());
	}

	@Test
	public void cacheRefreshFillsThePriceCacheTabOneReadsOfflineAndClearEmptiesIt() throws Exception {
		login("2", 9, "370100", "201", "李销售");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		MainActivity.main_tab_five.performClick();
		// Emptied first, so the keys read below can only come from this refresh.
		FiveViewFragment.PriceCache.clear();
		main.findViewById(R.id.hc_rlyt).performClick();
		final View done = main.findViewById(R.id.hcfswcheng);
		// The refresh runs in the background; the done marker turning visible is the signal that
		// it finished.
		waitFor(() -> done.getVisibility() == View.VISIBLE);
		assertEquals("缓存完毕！", ShadowToast.getTextOfLatestToast());
		// Values are kept as raw JSON text keyed by spec code, so the checks match quoted field
		// names and a fuwushang of 4.2.
		String rows = FiveViewFragment.PriceCache.getAsString("21211"); // last page: 华光 only
		assertTrue(rows, rows.contains("\"changjia\":\"华光线缆\"") && rows.contains("\"fuwushang\":4.2"));
		assertTrue(FiveViewFragment.PriceCache.getAsString("11111").contains("示例电缆"));

		// Clearing is awaited through the record label, after which a key that held rows returns
		// null.
		main.findViewById(R.id.qlhc_rlyt).performClick();
		waitFor(() -> "暂无缓存".equals(((TextView) main.findViewById(R.id.hcjltxt)).getText().toString()));
		assertEquals(null, FiveViewFragment.PriceCache.getAsString("11111"));
	}

	@Test
	public void messagesListTheNoticesOneOpenedCountsAsReadOneSwipedAwayIsGone() throws Exception {
		login("2", 9, "370100", "201", "李销售");
		TsMsgActivity msg = Robolectric.buildActivity(TsMsgActivity.class).setup().get();
		final ListView lv = (ListView) msg.findViewById(R.id.tsmsglv);
		// The three notices load asynchronously. The wait is on laid-out children because the
		// colour checks read the row views.
		waitFor(() -> lv.getChildCount() == 3);
		assertEquals("新品BV电线上市", row(lv, 0, R.id.tsmsgbttxt));
		// An unread title is black and a read one light grey; the third notice starts out read.
		assertEquals(Color.BLACK, ((TextView) lv.getChildAt(0).findViewById(R.id.tsmsgbttxt)).getCurrentTextColor());
		assertEquals(Color.LTGRAY, ((TextView) lv.getChildAt(2).findViewById(R.id.tsmsgbttxt)).getCurrentTextColor());

		// Opening the first notice starts TsMsgWeb. The URL the web view last loaded is fetched
		// directly to check the page body, since the shadow web view renders nothing.
		lv.performItemClick(lv.getChildAt(0), 0, 0);
		Intent open = next(msg, TsMsgWeb.class);
		TsMsgWeb web = Robolectric.buildActivity(TsMsgWeb.class, open).setup().get();
		String url = shadowOf((android.webkit.WebView) web.findViewById(R.id.tsmsgwebwv)).getLastLoadedUrl();
		assertTrue(fetch(url).contains("BV 1*4 现已上市"));
		web.finish();
		// The web screen's result is handed back to the list by hand. The wait below relies on
		// that delivery to turn row 0 grey.
		shadowOf(msg).receiveResult(open, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
		waitFor(() -> ((TextView) lv.getChildAt(0).findViewById(R.id.tsmsgbttxt)).getCurrentTextColor() == Color.LTGRAY);

		((ViewGroup) lv.getChildAt(1)).getChildAt(1).performClick(); // the row's swipe menu: 删除
		// Child 1 of row 1 is the swipe menu's delete; the server removes the notice and the
		// adapter drops from 3 to 2.
		waitFor(() -> lv.getAdapter().getCount() == 2);
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		// The current adapter is kept so that a reload can be detected. The pull-down replaces it,
		// and the wait passes only when a new adapter shows two rows.
		final Object shown = lv.getAdapter();
		View pull = msg.findViewById(R.id.tsrefresh_view); // pull down to reload from the server
		// Down at y 100, a move to y 400 and up form a 300 pixel pull-down on the refresh view.
		pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 400, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 400, 0));
		waitFor(() -> lv.getAdapter() != shown && lv.getChildCount() == 2);
		// After the reload the second title is still the later notice, so the deletion held on the
		// server.
		assertEquals("五月铜价调整通知", row(lv, 1, R.id.tsmsgbttxt));

		// All three notices are deleted through post directly, as another device would do it.
		for (String id : new String[] { "1", "2", "3" }) // deleted on another phone
			post("tsxx_delete", "id=" + id + "&user_id=2");
		// Delivering the web screen's result again makes the list reload, and it now comes back
		// empty.
		shadowOf(msg).receiveResult(open, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent()); // reloads
		waitFor(() -> lv.getAdapter().getCount() == 0);
	}

	@Test
	public void aFileReceivedInChatIsFetchedThroughTheChatServiceAndOpened() throws Exception {
		// The sender's file is a temp PDF whose file URL serves as the remote address. The local
		// file sits beside it under a received- prefix and does not exist until the message is
		// opened.
		File sent = File.createTempFile("baojia", ".pdf");
		Files.write(sent.toPath(), "%PDF".getBytes());
		File local = new File(sent.getParentFile(), "received-" + sent.getName());
		sent.deleteOnExit();
		local.deleteOnExit();
		// Two file messages from cj202 are queued before the chat opens. The first points at the
		// temp file and the second at an http address the test expects to fail.
		EMChatManager.getInstance().deliverMessage("cj202", new FileMessageBody(local.getPath(), "file://" + sent.getPath(), "s3"));
		EMChatManager.getInstance().deliverMessage("cj202", new FileMessageBody(local.getPath() + "2", "http://files.example/gone.pdf", ""));
		ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("userId", "cj202")).setup().get();
		ListView msgs = (ListView) chat.findViewById(R.id.chatlv);
		// The first chat row shows the local file name, not the remote one.
		assertEquals(local.getName(), ((TextView) msgs.getChildAt(0)).getText().toString());
		msgs.performItemClick(msgs.getChildAt(0), 0, 0);
		// The file screen copies the body to the local path, starts a view intent for it and
		// finishes itself, as the three assertions below check.
		ShowNormalFileActivity a = Robolectric.buildActivity(ShowNormalFileActivity.class, next(chat, ShowNormalFileActivity.class)).setup().get();
		Intent view = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(local.getPath(), view.getData().getPath());
		assertTrue(local.isFile() && a.isFinishing());

		// The second message's download fails, which shows a toast starting with 文件下载失败.
		msgs.performItemClick(msgs.getChildAt(1), 1, 0);
		Robolectric.buildActivity(ShowNormalFileActivity.class, next(chat, ShowNormalFileActivity.class)).setup();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("文件下载失败"));
	}
}
