/*
 * Signs in through LoginActivity and follows its start intent into MainActivity. It checks that
 * each of the five radio tabs moves the static viewPager and shows that position's fragment.
 * Fragments are found by the tag FragmentPagerAdapter gives them, android:switcher: plus pager id
 * plus position. The test then checks that the chosen tab survives a trip to another screen and a
 * full restart, and that an item extra picks the starting page.
 */
package com.kn.jldl_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.RadioButton;

import com.kn.jldl_app.activity.HbingMsg;
import com.kn.jldl_app.activity.LoginActivity;
import com.kn.jldl_app.fragment.FirstViewFragment;
import com.kn.jldl_app.fragment.FiveViewFragment;
import com.kn.jldl_app.fragment.FourthViewFragment;
import com.kn.jldl_app.fragment.SecondViewFragment;
import com.kn.jldl_app.fragment.ThirdViewFragment;
import com.kn.jldl_app.ui.MainActivity;
import com.kn.jldl_app.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The main screen after login: five tabs, each showing its page; the "item" extra picks the page. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTestBase {

	@Test
	public void afterLoginFiveTabsEachShowTheirPageAndItemPicksThePage() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
		((android.widget.EditText) login.findViewById(R.id.loginedit_phone)).setText("13800000001");
		((android.widget.EditText) login.findViewById(R.id.loginedit_pwd)).setText("123456");
		login.findViewById(R.id.login_button).performClick();
		// Waits for the login request to answer and the next screen to be started.
		Intent toMain = waitStarted(login);
		assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, toMain).setup();
		MainActivity main = c.get();
		int[] tabs = { R.id.main_tab_one, R.id.main_tab_two, R.id.main_tab_three, R.id.main_tab_four, R.id.main_tab_five };
		// Positions 2 and 3 hold FourthViewFragment and ThirdViewFragment in that order; the array
		// follows the pager, not the class names.
		Class<?>[] pages = { FirstViewFragment.class, SecondViewFragment.class, FourthViewFragment.class,
				ThirdViewFragment.class, FiveViewFragment.class };
		assertEquals(0, MainActivity.viewPager.getCurrentItem());
		assertTrue(((RadioButton) main.findViewById(R.id.main_tab_one)).isChecked());
		// Going from the last tab down to the first makes every click change the page, including
		// the final one back to tab one, which started selected.
		for (int i = 4; i >= 0; i--) {
			main.findViewById(tabs[i]).performClick();
			assertEquals(i, MainActivity.viewPager.getCurrentItem());
			assertTrue(((RadioButton) main.findViewById(tabs[i])).isChecked());
			assertEquals(pages[i], page(main, i).getClass());
			assertTrue(page(main, i).getView().isShown());
		}

		// a screen opened from a tab returns to it
		main.findViewById(R.id.main_tab_five).performClick();
		main.findViewById(R.id.wdxxi_rlyt).performClick();
		assertEquals(HbingMsg.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// A full stop and restart, as when coming back from HbingMsg, must keep the pager on tab
		// five, position 4.
		c.pause().stop().restart().start().resume();
		assertFalse(main.isFinishing());
		assertEquals(4, MainActivity.viewPager.getCurrentItem());

		// item 3 selects the fourth tab, whose page is ThirdViewFragment.
		MainActivity fourth = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("item", 3)).setup().get();
		assertEquals(3, MainActivity.viewPager.getCurrentItem());
		assertTrue(((RadioButton) fourth.findViewById(R.id.main_tab_four)).isChecked());
		assertEquals(ThirdViewFragment.class, page(fourth, 3).getClass());
	}

	/**
	 * Returns null when the pager has not yet created the fragment for that position.
	 */
	private static Fragment page(MainActivity main, int i) {
		return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i);
	}
}
