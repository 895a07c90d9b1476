/*
 * next and print work together: each started intent is taken off the queue, built into its
 * activity, given one second of looper time and dumped as an indented text tree. run chains them
 * from the guide to the screen its go button opens and, when credentials are given, one screen
 * further.
 */
package com.kn.jldl_app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.kn.jldl_app.ui.GuideActivity;
import com.kn.jldl_app.ui.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the program in its host (Robolectric) against the server stand-in: the launcher, its guide
 * pages, then the screens it opens, each printed as text. With -Dphone=.. -Dpwd=.. it also logs in.
 * Not a test: the README's start command runs it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp extends AppTestBase {

	@Test
	public void run() throws Exception {
		Activity screen = Robolectric.buildActivity(GuideActivity.class).setup().get();
		print(screen);
		View go = screen.findViewById(R.id.btn_gomain);
		// Idles the main looper in 2-second steps, at most 10 times, until the go button shows; it
		// is clicked even if it never does.
		for (int i = 0; i < 10 && go.getVisibility() != View.VISIBLE; i++) {
			ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		}
		go.performClick();
		screen = next(screen);
		String phone = System.getProperty("phone");
		// Logging in is tried only when a phone is given and the new screen actually has the phone
		// field.
		if (phone != null && screen.findViewById(R.id.loginedit_phone) != null) {
			((EditText) screen.findViewById(R.id.loginedit_phone)).setText(phone);
			((EditText) screen.findViewById(R.id.loginedit_pwd)).setText(System.getProperty("pwd", ""));
			screen.findViewById(R.id.login_button).performClick();
			final Activity login = screen;
			// Either a started screen or any toast ends the wait, so both a successful and a
			// failed login stop it.
			waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null);
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
			// peek leaves the intent queued, and next() then takes it.
			if (shadowOf(login).peekNextStartedActivity() != null) {
				next(screen);
			}
		}
	}

	private static Activity next(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		@SuppressWarnings("unchecked")
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		Activity screen = Robolectric.buildActivity(cls, intent).setup().get();
		// One second of looper time lets posted work fill the screen before it is printed.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		print(screen);
		return screen;
	}

	private static void print(Activity screen) {
		System.out.println("==== " + screen.getClass().getName());
		print(screen.getWindow().getDecorView(), "");
	}

	private static void print(View v, String indent) {
		// A view that is not visible is skipped together with its whole subtree.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		// App resource ids have 0x7f in their top byte; only those are looked up by entry name,
		// and every other view prints with an empty id.
		String id = v.getId() > 0 && (v.getId() >>> 24) == 0x7f ? v.getResources().getResourceEntryName(v.getId()) : "";
		// Only text views and views with an app id are printed, but the children of every visible
		// group are still visited, two spaces deeper.
		if (v instanceof TextView || !id.isEmpty()) {
			String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
			System.out.println(indent + v.getClass().getSimpleName() + " " + id + text);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				print(((ViewGroup) v).getChildAt(i), indent + "  ");
			}
		}
	}
}
