/*
 * Drives launches of the app under Robolectric against the test backend: launch builds the start
 * activity from a launcher intent, follow opens each activity it starts until a screen without
 * startBtn, and print drains the main looper and then logs every visible text. The first run also
 * clicks each of four tab views on the screen reached and prints after each click; the second run
 * repeats the launch and follow.
 */
package com.bellerel.drive;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellerel.drive.ui.AtyStartPage_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: runs the backend stand-in and, with Robolectric as the Android host, launches the app
 * as the launcher would, printing each screen it reaches. Run with `mvn -q test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		// The backend must be up, with HttpUtil.host pointed at it, before any screen sends a
		// request.
		System.out.println("backend stand-in: " + TestBackend.start().getApiBase());
		System.out.println("-- first run");
		Activity main = follow(launch());
		int[] tabs = {R.id.topic, R.id.msg, R.id.mine, R.id.home};
		for (int tab : tabs) {
			main.findViewById(tab).performClick();
			print(main);
		}
		System.out.println("-- later run");
		follow(launch());
		TestBackend.stop();
	}

	private static Activity launch() {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClass(RuntimeEnvironment.getApplication(), AtyStartPage_.class);
		return print(Robolectric.buildActivity(AtyStartPage_.class, intent).setup().get());
	}

	/** Opens what the screen starts; the guide's button is pressed as a person would. */
	private static Activity follow(Activity screen) throws Exception {
		// The next activity may be started only after looper work or a backend reply, so this
		// waits until one is queued, failing once idleUntil gives up.
		TestBackend.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Activity opened = print(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
				.asSubclass(Activity.class), next).setup().get());
		View start = opened.findViewById(R.id.startBtn);
		if (start != null) {
			start.performClick();
			// Clicking startBtn starts another activity, which is followed in turn, so chained
			// screens recurse until one has no such button.
			return follow(opened);
		}
		return opened;
	}

	private static Activity print(Activity screen) {
		shadowOf(Looper.getMainLooper()).idle();
		StringBuilder texts = new StringBuilder();
		collect(screen.getWindow().getDecorView(), texts);
		System.out.println("[" + screen.getClass().getSimpleName() + "]" + texts);
		return screen;
	}

	private static void collect(View view, StringBuilder texts) {
		// Hidden views and their whole subtrees are skipped, so only what is on screen gets
		// printed.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.append(" | ").append(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
