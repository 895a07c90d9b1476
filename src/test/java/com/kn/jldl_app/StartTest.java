/*
 * Checks the first-run path without AppTestBase or a logged-in user. The guide's go button becomes
 * visible after idling and starts LoginActivity, whose form rejects a bad phone and then an empty
 * password with toasts while the register and forgot-password buttons stay visible.
 */
package com.kn.jldl_app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.kn.jldl_app.activity.LoginActivity;
import com.kn.jldl_app.ui.GuideActivity;
import com.kn.jldl_app.ui.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void guidePagesLeadToLoginWhichChecksItsFields() {
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		View go = guide.findViewById(R.id.btn_gomain);
		// Up to ten 2-second steps of looper time, until the go button becomes visible.
		for (int i = 0; i < 10 && go.getVisibility() != View.VISIBLE; i++) {
			ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		}
		assertEquals(View.VISIBLE, go.getVisibility());
		go.performClick();
		Intent next = shadowOf(guide).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
		EditText phone = (EditText) login.findViewById(R.id.loginedit_phone);
		// A four-digit number is rejected as a wrong account before the password is looked at.
		phone.setText("1234");
		login.findViewById(R.id.login_button).performClick();
		assertEquals("账号错误", ShadowToast.getTextOfLatestToast());
		// A well-formed phone passes that check, so the empty password is the next error.
		phone.setText("13800000001");
		login.findViewById(R.id.login_button).performClick();
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, login.findViewById(R.id.login_regist_button).getVisibility());
		assertEquals(View.VISIBLE, login.findViewById(R.id.login_forget_button).getVisibility());
	}
}
