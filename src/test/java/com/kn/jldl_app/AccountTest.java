/*
 * Runs the account flows end to end: login, registration, password reset, password change, profile
 * edits and account switching. Each test builds the real screen with Robolectric, types into its
 * EditTexts and clicks its buttons, while the app's HTTP goes to the StubServer started by
 * AppTestBase. Results are read from toasts, from the intent the screen starts, and from the
 * SharePreferenceUtil store through spf(). login() returns either the toast text or the class of
 * the started screen, so one assertEquals can check both a failed and a successful login. Server
 * replies are awaited with waitFor, which idles the main looper until a condition holds.
 */
package com.kn.jldl_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.kn.jldl_app.activity.ChangePwd;
import com.kn.jldl_app.activity.ForgetPwdActivity;
import com.kn.jldl_app.activity.ForgetPwdSucc;
import com.kn.jldl_app.activity.HbingMsg;
import com.kn.jldl_app.activity.LoginActivity;
import com.kn.jldl_app.activity.RegisterActivity;
import com.kn.jldl_app.activity.ResgistSucc;
import com.kn.jldl_app.activity.SelectZH;
import com.kn.jldl_app.activity.UserManagerActivity;
import com.kn.jldl_app.fragment.FiveViewFragment;
import com.kn.jldl_app.ui.MainActivity;
import com.kn.jldl_app.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The account jobs, each from the screen the program opens for it, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestBase {

	/**
	 * A wrong password yields the error toast. The first number goes straight to MainActivity and
	 * stores its cjUid. The second lands on SelectZH, which then moves on with its first account
	 * and stores that account's level, cjUid and area.
	 */
	@Test
	public void dealerLogsInToMainOthersGetTheirAccountChosen() throws Exception {
		assertEquals("用户名或密码错误", login("13800000001", "654321"));
		assertEquals(MainActivity.class, login("13800000001", "123456"));
		assertEquals("201", spf().getCjUid());

		assertEquals(SelectZH.class, login("13800000002", "123456"));
		Activity select = Robolectric.buildActivity(SelectZH.class, new Intent()).setup().get();
		// No button is tapped here; the test only waits, so SelectZH starts MainActivity on its
		// own after setup.
		assertEquals(MainActivity.class, next(select)); // the area manager account (jibie 8) goes first
		assertEquals(8, spf().getJibie());
		assertEquals("202", spf().getCjUid());
		assertEquals("110100", spf().getAreaId());
	}

	@Test
	public void registerANewNumberThenLogInWithTheMadePassword() throws Exception {
		final Activity reg = Robolectric.buildActivity(RegisterActivity.class, new Intent()).setup().get();
		final Spinner city = (Spinner) reg.findViewById(R.id.spinner_recommend_city);
		final Spinner brand = (Spinner) reg.findViewById(R.id.spinner_pp);
		// Both spinners fill asynchronously from server replies, so clicking register before they
		// have items would test an unfinished form.
		waitFor(() -> city.getCount() > 0 && brand.getCount() > 0);
		assertEquals("北京城区", city.getSelectedItem());
		reg.findViewById(R.id.com_register).performClick();
		// With every field empty, the check fails before any request is sent, so the toast can be
		// asserted at once without waiting.
		assertEquals("不能有空选项", ShadowToast.getTextOfLatestToast());
		set(reg, R.id.phone, "13900000009");
		set(reg, R.id.yanzhengma, "1");
		reg.findViewById(R.id.com_register).performClick();
		assertEquals("验证码错误！", ShadowToast.getTextOfLatestToast()); // no code sent yet
		reg.findViewById(R.id.send_code).performClick();
		toast("发送成功,请注意查收");
		String code = StubServer.lastCode("13900000009");
		set(reg, R.id.yanzhengma, code.equals("999999") ? "100000" : "999999");
		reg.findViewById(R.id.com_register).performClick();
		// This message lacks the ！ of the one asserted before any code was sent, and it arrives
		// asynchronously, which is why toast() waits for it.
		toast("验证码错误");
		set(reg, R.id.yanzhengma, code);
		reg.findViewById(R.id.com_register).performClick();
		Intent succ = waitStarted(reg);
		// The success screen gets the generated password in the "mimastr" extra, and it must show
		// that same text.
		String pwd = succ.getStringExtra("mimastr");
		Activity done = Robolectric.buildActivity(ResgistSucc.class, succ).setup().get();
		assertEquals(pwd, ((TextView) done.findViewById(R.id.mima)).getText().toString());
		done.findViewById(R.id.zcloginbtn).performClick();
		// Logging in from the success screen lands on SelectZH, and the stored phone shows the new
		// account is the one logged in.
		assertEquals(SelectZH.class, next(done));
		assertEquals("13900000009", spf().getPhone());
		assertEquals(10, spf().getJibie()); // 路过打酱油, the default choice
	}

	@Test
	public void forgottenPasswordIsReplacedByTheServer() throws Exception {
		final Activity forget = Robolectric.buildActivity(ForgetPwdActivity.class, new Intent()).setup().get();
		set(forget, R.id.wjmmphone, "13800000003");
		forget.findViewById(R.id.wjmmcommit_pwd).performClick();
		// The code field is still empty, so the local check refuses before the code is sent.
		assertEquals("不能有空选项", ShadowToast.getTextOfLatestToast());
		forget.findViewById(R.id.wjmmsend).performClick();
		toast("发送成功,请注意查收");
		set(forget, R.id.wjmmyanzhemgma, StubServer.lastCode("13800000003"));
		forget.findViewById(R.id.wjmmcommit_pwd).performClick();
		Activity succ = Robolectric.buildActivity(ForgetPwdSucc.class, waitStarted(forget)).setup().get();
		String pwd = ((TextView) succ.findViewById(R.id.wjmmcgmima)).getText().toString();
		succ.findViewById(R.id.wjmmcgloginbtn).performClick();
		assertEquals(true, succ.isFinishing()); // back to the login screen below it
		// The reset replaced the old password: 123456 now fails and the password shown on the
		// success screen works.
		assertEquals("用户名或密码错误", login("13800000003", "123456"));
		assertEquals(SelectZH.class, login("13800000003", pwd));
	}

	@Test
	public void changePasswordChecksTheFieldsAndTheOldPassword() throws Exception {
		// Writes the logged-in state directly, so the change screen opens without going through
		// the login screen.
		loggedIn("4", "13800000004", 9, "202", "110100");
		final Activity change = Robolectric.buildActivity(ChangePwd.class, new Intent()).setup().get();
		change.findViewById(R.id.commit_pwd).performClick();
		assertEquals("请填写原密码!", ShadowToast.getTextOfLatestToast());
		set(change, R.id.old_pwd, "111111");
		set(change, R.id.new_pwd, "222222");
		set(change, R.id.new_pwd1, "333333");
		change.findViewById(R.id.commit_pwd).performClick();
		// The two new passwords differ, so the screen refuses locally and the toast can be
		// asserted at once.
		assertEquals("密码不一致!", ShadowToast.getTextOfLatestToast());
		set(change, R.id.new_pwd1, "222222");
		change.findViewById(R.id.commit_pwd).performClick();
		// The wrong old password is only caught by the server's reply, so the test waits for the
		// toast.
		toast("原密码错误");
		set(change, R.id.old_pwd, "123456");
		change.findViewById(R.id.commit_pwd).performClick();
		Intent succ = waitStarted(change);
		// Success reuses the ForgetPwdSucc screen, so the intent's class name is checked rather
		// than a dedicated screen.
		assertEquals(ForgetPwdSucc.class.getName(), succ.getComponent().getClassName());
		Activity done = Robolectric.buildActivity(ForgetPwdSucc.class, succ).setup().get();
		done.findViewById(R.id.wjmmcgloginbtn).performClick(); // logs out
		assertEquals(LoginActivity.class, next(done));
		assertEquals("用户名或密码错误", login("13800000004", "123456"));
		// After the change, only the new password 222222 logs in.
		assertEquals(SelectZH.class, login("13800000004", "222222"));
	}

	@Test
	public void accountMenuChangesRealNameAndStoreInfo() throws Exception {
		loggedIn("2", "13800000002", 8, "202", "110100");
		Activity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
		main.findViewById(R.id.wdxxi_rlyt).performClick(); // 我的信息 on the fifth tab
		Activity menu = Robolectric.buildActivity(HbingMsg.class, shadowOf(main).getNextStartedActivity()).setup().get();

		menu.findViewById(R.id.mdxx_rlyt).performClick(); // shown for jibie 8 only
		Intent mdIntent = shadowOf(menu).getNextStartedActivity();
		// intentClass resolves the screen class from the intent's component name, so the test
		// builds the same screen the menu started.
		final Activity store = Robolectric.buildActivity(intentClass(mdIntent), mdIntent).setup().get();
		final TextView area = (TextView) store.findViewById(R.id.mdxx_szss);
		// The area name arrives asynchronously; waiting for non-empty text ensures the form has
		// loaded before it is edited.
		waitFor(() -> area.getText().length() > 0);
		assertEquals("北京城区", area.getText().toString());
		set(store, R.id.mdxx_mc, "华光王府井店");
		store.findViewById(R.id.commit_mdxx).performClick();
		// The name alone is not enough; the missing address is refused before submitting.
		assertEquals("请填写门店详细地址!", ShadowToast.getTextOfLatestToast());
		set(store, R.id.mdxx_dz, "北京市东城区王府井大街1号");
		store.findViewById(R.id.commit_mdxx).performClick();
		// The screen finishes only after the server accepts, so waiting for isFinishing covers the
		// asynchronous submit.
		waitFor(() -> store.isFinishing());
		assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());

		// Reopening with the same intent must show the saved name and address, read back after the
		// submit.
		final Activity again = Robolectric.buildActivity(intentClass(mdIntent), mdIntent).setup().get();
		final EditText mc = (EditText) again.findViewById(R.id.mdxx_mc);
		waitFor(() -> mc.getText().length() > 0);
		assertEquals("华光王府井店", mc.getText().toString());
		assertEquals("北京市东城区王府井大街1号", ((EditText) again.findViewById(R.id.mdxx_dz)).getText().toString());

		menu.findViewById(R.id.zsxmi_rlyt).performClick();
		// Arguments run left to right: intentClass(menu) peeks the started intent before
		// getNextStartedActivity consumes it, so both see the same intent.
		final Activity name = Robolectric.buildActivity(intentClass(menu), shadowOf(menu).getNextStartedActivity()).setup().get();
		name.findViewById(R.id.commit_zsname).performClick();
		assertEquals("姓名不能为空!", ShadowToast.getTextOfLatestToast());
		set(name, R.id.zs_name, "李经理");
		name.findViewById(R.id.commit_zsname).performClick();
		waitFor(() -> name.isFinishing());
		// The fifth tab's static fragment instance already shows the new name without a reload.
		assertEquals("李经理", FiveViewFragment.fivefrgcon.usermctxt.getText().toString());
		assertEquals(SelectZH.class, login("13800000002", "123456"));
		// A fresh login reloads the name, so this checks the value was stored on the server and
		// not only on the device.
		assertEquals("李经理", spf().getXingming()); // the server keeps it
	}

	@Test
	public void accountManagementSwitchesAccountAndLogsOut() throws Exception {
		loggedIn("2", "13800000002", 8, "202", "110100");
		// The stored account description marks which row of the list is the current account.
		spf().setZhxx("华光线缆 北京城区 区域经理");
		Activity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
		main.findViewById(R.id.zhgl_rlyt).performClick(); // 账号管理 on the fifth tab
		Intent in = shadowOf(main).getNextStartedActivity();
		final Activity um = Robolectric.buildActivity(UserManagerActivity.class, in).setup().get();
		final ListView list = (ListView) um.findViewById(R.id.zhao_lv);
		// Waits until both account rows are drawn, because pick() reads the child views directly.
		waitFor(() -> list.getChildCount() == 2);
		pick(list, 1);
		um.findViewById(R.id.changezhtxt).performClick();
		// Row 1 is the current account, so switching to it is refused.
		assertEquals("不能切换同一账号!", ShadowToast.getTextOfLatestToast());
		pick(list, 0);
		um.findViewById(R.id.changezhtxt).performClick();
		Intent toMain = waitStarted(um);
		assertEquals(MainActivity.class, intentClass(toMain));
		assertTrue(main.isFinishing()); // the old account's main screen goes
		// After the switch, the description, level, cjUid and area all come from the row-0
		// account.
		assertEquals("示例电缆 济南市 黄金销售", spf().getZhxx());
		assertEquals(9, spf().getJibie());
		assertEquals("201", spf().getCjUid());
		assertEquals("370100", spf().getAreaId());

		Activity main2 = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
		main2.findViewById(R.id.zhgl_rlyt).performClick();
		Activity um2 = Robolectric.buildActivity(UserManagerActivity.class, shadowOf(main2).getNextStartedActivity()).setup().get();
		// A chat message arrives for the current account just before logout; the last check shows
		// it does not appear for the next user.
		EMChatManager.getInstance().deliverMessage("cj201", "您好");
		um2.findViewById(R.id.exitzhtxt).performClick();
		assertEquals(LoginActivity.class, next(um2));
		assertTrue(main2.isFinishing());
		// Logout clears the login flag to an empty string.
		assertEquals("", spf().getIslogin());
		loggedIn("3", "13800000003", 3, "201", "370100"); // another user's chats page is empty
		Activity main3 = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
		MainActivity.main_tab_four.performClick();
		// main_tab_four is a static field, so the click goes to the tab of the most recently built
		// MainActivity.
		assertEquals(0, ((ListView) main3.findViewById(R.id.lv_hh)).getCount());
	}

	// ---- helpers ----

	private static void loggedIn(String userId, String phone, int jibie, String cj, String area) {
		user(userId, area, jibie, cj).setPhone(phone);
	}

	/**
	 * The id must belong to an EditText; any other view makes the cast throw.
	 */
	private static void set(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** Taps an account row; the list redraws with its radio checked. */
	private static void pick(final ListView list, final int row) throws Exception {
		// Clicks the row's layout rather than the radio, then looks the row up again while
		// waiting, because the list redraw can replace the child views.
		list.getChildAt(row).findViewById(R.id.userglzhlyt).performClick();
		waitFor(() -> ((RadioButton) list.getChildAt(row).findViewById(R.id.radioBtn)).isChecked());
	}

	private static void toast(final String text) throws Exception {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Logs in on a new login screen: the screen it starts, or the message it shows. */
	private static Object login(String phone, String pwd) throws Exception {
		// Clears older toasts, so a message left over from an earlier step is not taken as this
		// login's result.
		ShadowToast.reset();
		final Activity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
		set(login, R.id.loginedit_phone, phone);
		set(login, R.id.loginedit_pwd, pwd);
		login.findViewById(R.id.login_button).performClick();
		// Returns as soon as either outcome appears: a started screen or a toast.
		waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null);
		// A toast takes precedence: if the login both showed a message and started a screen, the
		// message is returned.
		return ShadowToast.getTextOfLatestToast() != null ? ShadowToast.getTextOfLatestToast() : next(login);
	}

	/** The class of the next screen this one starts (waiting for it). */
	private static Class<?> next(final Activity a) throws Exception {
		return intentClass(waitStarted(a));
	}

	private static Class<? extends Activity> intentClass(Activity a) throws Exception {
		// Peeks, so the intent stays queued for a later getNextStartedActivity.
		return intentClass(shadowOf(a).peekNextStartedActivity());
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> intentClass(Intent i) throws Exception {
		// Gives an assertion failure rather than a NullPointerException when the screen started
		// nothing.
		assertNotNull(i);
		return (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
	}
}
