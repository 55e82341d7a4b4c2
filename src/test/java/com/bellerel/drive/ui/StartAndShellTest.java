/*
 * Checks app start-up and the main shell: the splash sending a first run to the guide and later
 * runs straight to main, tab switching and the double back press that leaves, the helpers that
 * start screens with map extras, the app's own JUnit 3 tests run inside Robolectric, and that
 * every activity in the manifest can be created. A rule keeps the test backend running around each
 * test. The first test launches the splash twice and relies on the first run being remembered
 * between the two launches.
 */
package com.bellerel.drive.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.bellerel.drive.R;
import com.bellerel.drive.TestBackend;
import app.util.UserInfoStore;
import com.bellerel.drive.entity.TopicInfo;

import app.drive.ui.BaseFragment;
import app.drive.ui.HomeFragment;
import app.drive.ui.MessageFragment;
import app.drive.ui.MineFragment;
import app.drive.ui.TopicFragment;
import app.test.HttpApiTest;
import app.test.MainTabTextTest;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import junit.framework.TestCase;
import junit.framework.TestResult;
import junit.framework.TestSuite;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartAndShellTest {

	/**
	 * This rule from TestBackend gives each test in this class a running backend.
	 */
	@Rule
	public final TestBackend.Running backend = new TestBackend.Running();

	/** What the launcher starts: the splash, which after its delay opens the next screen. */
	static Intent startFromLauncher() {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClass(RuntimeEnvironment.getApplication(), AtyStartPage_.class);
		Robolectric.buildActivity(AtyStartPage_.class, launch).setup();
		// The splash opens its next screen only after a delay, so the test waits until the
		// application records a start and then takes that intent.
		TestBackend.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void firstRunShowsTheGuideWhoseButtonOpensMainAndLaterRunsGoStraightToMain() {
		Intent guide = startFromLauncher();
		assertEquals(AtyStartGuide_.class.getName(), guide.getComponent().getClassName());
		Activity guideScreen = Robolectric.buildActivity(AtyStartGuide_.class, guide).setup().get();
		guideScreen.findViewById(R.id.startBtn).performClick();
		assertEquals(AtyMain.class.getName(), shadowOf(guideScreen).getNextStartedActivity().getComponent().getClassName());

		// A second launch in the same test goes straight to the main screen.
		assertEquals(AtyMain.class.getName(), startFromLauncher().getComponent().getClassName());
	}

	@Test
	public void eachTabShowsItsFragmentAndBackTwiceLeaves() {
		AtyMain main = Robolectric.buildActivity(AtyMain.class).setup().get();
		// Tapping the tab already shown, at launch and later, keeps its fragment.
		int[] tabs = {R.id.home, R.id.topic, R.id.msg, R.id.mine, R.id.mine, R.id.home};
		Class<?>[] fragments = {HomeFragment.class, TopicFragment.class, MessageFragment.class, MineFragment.class,
				MineFragment.class, HomeFragment.class};
		for (int i = 0; i < tabs.length; i++) {
			main.findViewById(tabs[i]).performClick();
			shadowOf(android.os.Looper.getMainLooper()).idle();
			// The fragment is looked up only after the idle, because the tab switch is committed
			// through the main looper.
			assertEquals(fragments[i], main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass());
		}
		// The first back press only warns with a toast; the second one finishes the activity.
		main.onBackPressed();
		assertEquals(main.getString(R.string.TOAST_TWICE_HOME), ShadowToast.getTextOfLatestToast());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void startHelpersPassEveryMapEntryBesideAnEmptyListWhichAddsNothing() {
		AtyMain main = Robolectric.buildActivity(AtyMain.class).setup().get();
		Map<String, Object> map = new LinkedHashMap<>();
		// The empty list is put first, so each helper has to skip it and still pass the string
		// entry that follows.
		map.put("empty", new ArrayList<String>());
		map.put("name", "a");
		BaseActivity.launchWithExtra(main, AtyLogin.class, null, map, false);
		assertEquals("a", shadowOf(main).getNextStartedActivity().getStringExtra("name"));
		BaseFragment.startActivityWithParams(main, AtyLogin.class, null, map, false);
		assertEquals("a", shadowOf(main).getNextStartedActivity().getStringExtra("name"));
		HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
		home.startActivityForResultWithParams(AtyLogin.class, null, map, 1);
		assertEquals("a", shadowOf(main).getNextStartedActivity().getStringExtra("name"));
		// An empty list passed as the only extra adds nothing, but the screen is still started.
		home.startActivityForResultWithParams(AtyLogin.class, "list", new ArrayList<String>(), 1);
		assertEquals(AtyLogin.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void appTestsLogTheWeekLabelsAndTheMineTabText() throws Exception {
		// The suite's one test is given the application context before it runs.
		TestSuite suite = new TestSuite(HttpApiTest.class);
		((HttpApiTest) suite.testAt(0)).setContext(RuntimeEnvironment.getApplication());
		TestResult result = new TestResult();
		suite.run(result);
		assertTrue(result.wasSuccessful());
		assertEquals(1, result.runCount());
		List<ShadowLog.LogItem> dates = ShadowLog.getLogsForTag("HttpApiTest");
		// Fourteen lines are logged, and the last one, dates[6], ends with the weekday label for
		// six days from today.
		assertEquals(14, dates.size());
		// getValue numbers Monday 1 to Sunday 7, and % 7 maps Sunday to index 0 of the label
		// string. For example, Sunday gives 7 % 7 = 0, the first character.
		String weekday = "周" + "日一二三四五六".charAt(LocalDate.now().plusDays(6).getDayOfWeek().getValue() % 7);
		assertTrue(dates.get(13).msg, dates.get(13).msg.startsWith("dates[6] = ") && dates.get(13).msg.endsWith(weekday));

		MainTabTextTest mainTab = new MainTabTextTest();
		mainTab.injectInstrumentation(ShadowInstrumentation.getInstrumentation());
		// TestCase.setUp is protected, so it is called by reflection; invoking it on mainTab runs
		// that class's own setUp, which logs the mine tab text.
		Method setUp = TestCase.class.getDeclaredMethod("setUp");
		setUp.setAccessible(true);
		setUp.invoke(mainTab);
		String mine = RuntimeEnvironment.getApplication().getString(R.string.MINE);
		assertEquals("tv_mine.getText() = " + mine, ShadowLog.getLogsForTag("MainTabTextTest").get(0).msg);
	}

	@Test
	public void everyActivityInTheManifestOpens() throws Exception {
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		ActivityInfo[] activities = pm.getPackageInfo("com.bellerel.drive", PackageManager.GET_ACTIVITIES).activities;
		// Requiring more than 30 entries catches a manifest read that returned nothing or only a
		// few activities.
		assertTrue(activities.length > 30);
		// A student id is stored for screens that read it when they are created.
		UserInfoStore.putString(RuntimeEnvironment.getApplication(), "STU_ID", "1");
		// A small PNG in a temporary file gives the image screens data to load and a path to write
		// next to.
		File picture = File.createTempFile("pic", ".png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		StringBuilder failed = new StringBuilder();
		for (ActivityInfo info : activities) {
			if (info.name.equals(AtyStartPage_.class.getName())) {
				continue; // opened by the launcher test; its splash thread would outlive this test
			}
			Intent intent = new Intent().setComponent(new ComponentName(info.packageName, info.name));
			// The three screens that only open with what their callers send.
			intent.putExtra(MineFragment.TOPIC_TYPE_KEY, new TopicInfo("{\"topic_id\":1,\"content\":\"x\"}"));
			intent.putExtra("image_urls", new ArrayList<>(Arrays.asList("/st/pic/a.png")));
			intent.setData(Uri.fromFile(picture)).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(picture.getPath() + ".jpg")));
			try {
				Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup().get();
				shadowOf(android.os.Looper.getMainLooper()).idle();
				assertNotNull(activity.getWindow().getDecorView());
			} catch (RuntimeException e) {
				Throwable cause = e;
				while (cause.getCause() != null) {
					cause = cause.getCause();
				}
				failed.append(info.name).append(": ").append(cause).append(" at ").append(cause.getStackTrace()[0]).append('\n');
			}
		}
		// An empty string means every activity opened.
		assertEquals("", failed.toString());
	}
}
