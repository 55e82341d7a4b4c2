/*
 * Robolectric tests of the booking and record screens, driven through the app's UI against
 * TestBackend; the assertions depend on its seeded students, lessons, exams and slots. loggedIn
 * writes the preferences and waits for AtyMain's resume to load the subject. Screens then open by
 * clicking and building the started intent's activity. Rows are read by laying the window out tall
 * and joining the visible texts. Dialogs are answered through their tv_ok view, and pulls are made
 * from MotionEvents fed to the pull-to-refresh view. Replies are asynchronous, so every check
 * after an action polls through waitFor.
 */
package com.bellerel.drive.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bellerel.drive.R;
import com.bellerel.drive.TestBackend;
import com.bellerel.drive.net.ApiService;

import app.response.LessonListResponse;
import app.util.UserInfoStore;

import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Bookings and records: exams, lessons, training slots, my appointments and their history, progress, enrolment, bill. */
@RunWith(RobolectricTestRunner.class)
public class BookingJobsTest {
	/**
	 * Started intents are read from the application's shadow, so a start from any activity is
	 * seen.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	private final ApiService api = ApiService.getInstance();

	/**
	 * The tests here call the API without starting the backend themselves; this rule provides it
	 * for each test.
	 */
	@Rule
	public final TestBackend.Running backend = new TestBackend.Running();

	@Test
	public void examMenuIsGatedByStageAndTheListBooksRefusesFullAnswersHeldOnesAndCancels() {
		AtyMain main = loggedIn("3", 11); // seed student 3: subject one; one booking in review, one rejected
		Activity menu = open(main, R.id.layout_exam);
		ListView items = (ListView) menu.findViewById(R.id.lv);
		tapItem(items, 0); // the physical exam is for stages 1-3
		assertEquals(menu.getString(R.string.TOAST_UNEXAM), ShadowToast.getTextOfLatestToast());
		// peek leaves the queue untouched; null means the tap started nothing.
		assertNull(shadowOf(app).peekNextStartedActivity());
		((ExamTypeMenuActivity) menu).studyStage = 41; // subject four's own stages book it, subject three's do not
		// At stage 41, item 4 opens with exam type 4; at stage 31, the same tap starts nothing.
		tapItem(items, 4);
		assertEquals(4, shadowOf(app).getNextStartedActivity().getIntExtra(ExamTypeMenuActivity.EXAM_TYPE, 0));
		((ExamTypeMenuActivity) menu).studyStage = 31;
		tapItem(items, 4);
		assertNull(shadowOf(app).peekNextStartedActivity());
		((ExamTypeMenuActivity) menu).studyStage = 11;
		tapItem(items, 1);
		Activity exams = opened();
		assertEquals(menu.getString(R.string.EXAM_SUBJECT_ONE), text(exams.findViewById(R.id.title_middle_text)));
		ListView list = (ListView) exams.findViewById(R.id.lv);
		// Four exams for subject one. Rows 2 and 3 are the seeded bookings, one in review and one
		// rejected.
		TestBackend.idleUntil(() -> list.getAdapter().getCount() == 4);
		assertRow(list, 0, "剩20", "预约");
		assertRow(list, 2, "审核中");
		assertRow(list, 3, "审核未通过");
		// A bookable row's button is fully opaque (255), while a held booking's button is dimmed
		// to 80.
		assertEquals(255, button(list, 0).getBackground().getAlpha());
		assertEquals(80, button(list, 2).getBackground().getAlpha());

		press(list, 1); // no places left
		assertEquals(menu.getString(R.string.TOAST_NUM_FULL), ShadowToast.getTextOfLatestToast());
		press(list, 2);
		assertEquals("您的考试预约正在审核中，不能取消预约", ShadowToast.getTextOfLatestToast());
		press(list, 3);
		assertEquals("您的考试预约审核未通过，请预约其他考试", ShadowToast.getTextOfLatestToast());

		press(list, 0);
		// The question names the date three days ahead. After OK, the row reloads with one place
		// fewer and an approved booking that offers cancelling.
		confirm("是否要预约" + LocalDate.now().plusDays(3) + "的");
		waitFor(() -> text(row(list, 0)).contains("取消预约"));
		assertRow(list, 0, "剩19", "审核通过");
		press(list, 0);
		confirm("是否取消预约");
		// Cancelling puts the place back, returning the count from 19 to 20.
		waitFor(() -> text(row(list, 0)).contains("剩20"));
		assertFalse(text(row(list, 0)).contains("取消预约"));
	}

	@Test
	public void lessonBookingShowsSevenDaysFromTomorrowAndBooksRefusesFullAndCancels() {
		String tomorrow = LocalDate.now().plusDays(1).toString();
		// Students 2 and 3 each book tomorrow's first period, taking both of its places, so
		// student 1 sees 0 left.
		LessonListResponse day = TestBackend.call(cb -> api.requestCourseList("2", "11", 3, tomorrow, cb));
		int morning = day.getLessons().get(0).courseId;
		for (String other : new String[] {"2", "3"}) { // the two places of that morning go to others
			TestBackend.call(cb -> api.requestCourseAppoint(morning, other, cb));
		}
		Activity menu = open(loggedIn("1", 2), R.id.layout_study);
		tapItem((ListView) menu.findViewById(R.id.lv), 2);
		Activity lessons = opened();
		assertEquals(menu.getString(R.string.LESSON_THREE), text(lessons.findViewById(R.id.title_middle_text)));
		RadioGroup tabs = (RadioGroup) lessons.findViewById(R.id.radioGroup);
		// Seven tabs, one per day, starting tomorrow.
		assertEquals(7, tabs.getChildCount());
		for (int i = 0; i < 7; i++) {
			LocalDate date = LocalDate.now().plusDays(i + 1);
			View tab = tabs.getChildAt(i);
			tab.draw(new Canvas(Bitmap.createBitmap(200, 50, Bitmap.Config.ARGB_8888)));
			// getDayOfWeek is 1 for Monday up to 7 for Sunday, and % 7 maps Sunday to 0, the first
			// character of the weekday string.
			assertEquals(String.format("%02d-%02d 周%c", date.getMonthValue(), date.getDayOfMonth(),
					"日一二三四五六".charAt(date.getDayOfWeek().getValue() % 7)), text(tab));
		}
		ListView list = (ListView) lessons.findViewById(R.id.listView);
		TestBackend.idleUntil(() -> list.getAdapter().getCount() == 3);
		assertRow(list, 0, "未预约", "上午 8:00-12:00", "剩0");
		press(list, 0);
		assertEquals(menu.getString(R.string.TOAST_NUM_FULL), ShadowToast.getTextOfLatestToast());
		press(list, 1);
		confirm("是否要预约" + tomorrow + "的");
		waitFor(() -> text(row(list, 1)).contains("已预约"));
		// Booking the afternoon takes one of its two places, leaving one.
		assertRow(list, 1, "下午", "剩1", "取消预约");

		tabs.getChildAt(6).performClick(); // the seventh day: its periods, nothing booked
		waitFor(() -> text(row(list, 1)).contains("未预约"));
		assertRow(list, 0, "剩2");
		tabs.getChildAt(0).performClick();
		assertFalse(((RadioButton) tabs.getChildAt(6)).isChecked()); // the group unchecks the day left
		waitFor(() -> text(row(list, 1)).contains("已预约"));
		press(list, 1);
		// The cancel question includes tomorrow's date; afterwards both places are free again.
		confirm("是否取消预约" + tomorrow);
		waitFor(() -> text(row(list, 1)).contains("未预约"));
		assertRow(list, 1, "剩2");
	}

	@Test
	public void trainingSlotsNeedLoginListTheSiteAndBookAndCancelWithTheirToasts() {
		AtyMain out = Robolectric.buildActivity(AtyMain.class).setup().get();
		out.findViewById(R.id.potocol).performClick();
		// Logged out, the training entry shows a toast and starts nothing.
		assertEquals(out.getString(R.string.MINE_UNLOG), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).peekNextStartedActivity());

		Activity train = open(loggedIn("1", 2), R.id.potocol);
		assertEquals(train.getString(R.string.USER_POTOCOL), text(train.findViewById(R.id.title_middle_text)));
		ListView list = (ListView) train.findViewById(R.id.lv);
		TestBackend.idleUntil(() -> list.getAdapter().getCount() == 2); // the two slots of site 1
		String date = LocalDate.now().plusDays(1).toString();
		assertRow(list, 0, date, "倒车入库  科目二", "带好身份证，提前十分钟到场");
		press(list, 0);
		confirm(date);
		waitFor(() -> train.getString(R.string.APPOINT_TRAIN_SUCCEED).equals(ShadowToast.getTextOfLatestToast()));
		// The list reloads asynchronously after booking. Until it has, pressing the row opens the
		// booking dialog again, which is dismissed before the press is retried.
		waitFor(() -> {
			press(list, 0); // once the list has reloaded, the slot offers cancelling
			boolean reloaded = dialogText().startsWith("是否取消预约");
			if (!reloaded) {
				ShadowDialog.getLatestDialog().dismiss();
			}
			return reloaded;
		});
		confirm("是否取消预约" + date);
		waitFor(() -> train.getString(R.string.DEL_APPOINT_TRAIN_SUCCEED).equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void myAppointmentsShowThreeSectionsCancelAfterConfirmingAndReloadOnPull() {
		String day = LocalDate.now().plusDays(1).toString();
		// The lessons are listed first so that their ids can be booked for student 3 through the
		// API.
		LessonListResponse lessons = TestBackend.call(cb -> api.requestCourseList("3", "11", 2, day, cb));
		AtyMain main = loggedIn("3", 11);
		TestBackend.call(cb -> api.requestCourseAppoint(lessons.getLessons().get(0).courseId, "3", cb));
		TestBackend.call(cb -> api.requestExamAppoint(2, "3", cb));
		TestBackend.call(cb -> api.requestTrainAppoint(app, "1", cb)); // as the logged-in student
		Activity mine = open(main, R.id.layout_order);
		ListView courses = (ListView) mine.findViewById(R.id.lv_learn);
		ListView exams = (ListView) mine.findViewById(R.id.lv_exam);
		ListView trains = (ListView) mine.findViewById(R.id.lv_train);
		// Three exams: the seeded rejected and in-review bookings plus the one booked just now.
		TestBackend.idleUntil(() -> exams.getAdapter().getCount() == 3);
		assertRow(courses, 0, "东湖驾校", "科目二", "学习时间：" + day);
		assertRow(exams, 0, "科目一", "审核通过"); // newest first: booked just now, then rejected, then in review
		assertRow(exams, 1, "审核未通过");
		assertRow(exams, 2, "审核中");
		assertTrue(button(exams, 0).isEnabled());
		// Only the approved exam can be cancelled; the held ones are disabled, and the in-review
		// one is dimmed.
		assertFalse(button(exams, 1).isEnabled() || button(exams, 2).isEnabled());
		assertEquals(80, button(exams, 2).getBackground().getAlpha());
		assertRow(trains, 0, "科目二", "考试时间：" + day);
		assertTrue(button(courses, 0).isShown() && button(trains, 0).isShown());

		button(courses, 0).performClick();
		confirm("是否取消预约" + day + "的科目二学习?");
		// Cancelling the only lesson hides the lessons section header.
		waitFor(() -> mine.findViewById(R.id.tv_learn).getVisibility() == View.GONE);
		button(exams, 0).performClick();
		confirm("的科目一考试?");
		waitFor(() -> exams.getAdapter().getCount() == 2);
		button(trains, 0).performClick();
		confirm("的科目二特训?");
		waitFor(() -> mine.findViewById(R.id.tv_train).getVisibility() == View.GONE);
		assertEquals(0, courses.getAdapter().getCount() + trains.getAdapter().getCount());

		TestBackend.call(cb -> api.requestTrainAppoint(app, "1", cb)); // booked elsewhere meanwhile
		// Pulling down 600 px reloads, so the training booked meanwhile reappears along with its
		// header.
		pull(mine.findViewById(R.id.pull_refresh_scrollview), 600);
		waitFor(() -> trains.getAdapter().getCount() == 1);
		assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_train).getVisibility());
		UserInfoStore.putString(app, "STU_ID", "99"); // a student the server no longer has
		// An unknown student id makes the server refuse, and each of the two pulls shows that
		// refusal.
		failedPullsEnd(mine.findViewById(R.id.pull_refresh_scrollview), "学员不存在，请重新登录");
	}

	@Test
	public void historyOpensFromMyAppointmentsWithThreeTabsPagedByPullingWithoutCancelButtons() {
		Activity mine = open(loggedIn("1", 2), R.id.layout_order);
		// Waits for the first load's dialog to close, so that the empty sections are final.
		waitFor(() -> !((BaseActivity) mine).loadingDialog.isShowing());
		for (int section : new int[] {R.id.tv_learn, R.id.tv_exam, R.id.tv_train}) { // nothing booked yet
			assertEquals(View.GONE, mine.findViewById(section).getVisibility());
		}
		for (int d = 1; d <= 4; d++) { // ten lessons: the last page is exactly full
			// Three periods on days 1 to 3 and one on day 4 make 3+3+3+1 = 10 lessons, filling one
			// page.
			book(LocalDate.now().plusDays(d).toString(), d < 4 ? 3 : 1);
		}
		// Books exam 1 for student 1, so the exam tab has one row.
		TestBackend.call(cb -> api.requestExamAppoint(1, "1", cb));
		mine.findViewById(R.id.tv_right).performClick();
		Activity history = opened();
		View pulled = history.findViewById(R.id.mPullLv);
		ListView list = firstList(pulled);
		TestBackend.idleUntil(() -> list.getAdapter().getCount() == 10);
		// History rows hide their cancel button.
		assertEquals(View.GONE, button(list, 0).getVisibility());
		pull(pulled, -600); // an empty next page ends the pull
		waitFor(() -> !((BaseActivity) history).loadingDialog.isShowing());
		String last = LocalDate.now().plusDays(6).toString(); // booked last, so the newest in the history
		book(last, 1);
		pull(pulled, 600); // back to the first page
		// The lesson on the sixth day is the newest, so the reloaded first page begins with it.
		waitFor(() -> text(row(list, 0)).contains("学习时间：" + last));
		pull(pulled, -600); // the next page: the one oldest lesson
		waitFor(() -> list.getAdapter().getCount() == 1);

		history.findViewById(R.id.rb_exam).performClick();
		// Exam 1 is the physical, dated two days ahead.
		waitFor(() -> text(list).contains("考试时间：" + LocalDate.now().plusDays(2)));
		assertEquals(1, list.getAdapter().getCount());
		assertRow(list, 0, "体检", "审核通过");
		assertEquals(View.GONE, button(list, 0).getVisibility());
		history.findViewById(R.id.rb_course).performClick(); // from the first page again, and on by pulling
		waitFor(() -> list.getAdapter().getCount() == 10);
		pull(pulled, -600);
		waitFor(() -> list.getAdapter().getCount() == 1);
		// A training slot booked for student 1 with "2" as the argument gives the training tab a
		// subject-three row.
		TestBackend.call(cb -> api.requestTrainAppoint(app, "2", cb));
		history.findViewById(R.id.rb_train).performClick();
		waitFor(() -> text(list).contains("科目三"));
		assertEquals(View.GONE, button(list, 0).getVisibility());
		// With the backend stopped, each pull ends in the network-error toast.
		TestBackend.stop(); // the server out of reach
		failedPullsEnd(pulled, app.getString(R.string.ERR_NET));
	}

	@Test
	public void progressEnrolmentInfoAndBillShowTheStudentsRecords() {
		AtyMain out = Robolectric.buildActivity(AtyMain.class).setup().get();
		mineTab(out).findViewById(R.id.layout_info).performClick();
		// Logged out, the info row shows the please-login toast and opens nothing.
		assertEquals(out.getString(R.string.MINE_PLEASE_LOGIN), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).peekNextStartedActivity());

		Activity progress = open(loggedIn("1", 2), R.id.layout_process);
		ListView steps = (ListView) progress.findViewById(R.id.lv);
		TestBackend.idleUntil(() -> steps.getAdapter().getCount() == 2);
		assertRow(steps, 0, "科目一考试通过");
		assertRow(steps, 1, "报名东湖驾校 C1手动挡");

		// A fresh AtyMain switched to the Mine tab, which holds the info and balance rows.
		AtyMain main = mineTab(Robolectric.buildActivity(AtyMain.class).setup().get());
		Activity info = open(main, R.id.layout_info);
		waitFor(() -> !text(info.findViewById(R.id.tv_stage)).isEmpty());
		assertEquals("东湖驾校", text(info.findViewById(R.id.tv_school)));
		assertEquals("已预约体检", text(info.findViewById(R.id.tv_stage)));
		assertEquals("一次性收费", text(info.findViewById(R.id.tv_pay_way)));
		// The total shows thousands grouping and two decimals, so 3800 becomes 3,800.00.
		assertEquals("总费用：￥3,800.00", text(info.findViewById(R.id.tv_total)));

		Activity bill = open(main, R.id.layout_balance);
		View pulled = bill.findViewById(R.id.listView);
		ListView rows = firstList(pulled);
		TestBackend.idleUntil(() -> rows.getAdapter().getCount() == 2);
		LocalDate paid = LocalDate.now().minusDays(30);
		// The payment from 30 days ago shows its date as MM-DD, next to the grouped amount.
		assertRow(rows, 0, "C1手动挡 学费", "3,300", String.format("%02d-%02d", paid.getMonthValue(), paid.getDayOfMonth()), "财务流水号：");
		pull(pulled, 600); // reloads from the start: still the two rows, not four
		waitFor(() -> !((BaseActivity) bill).loadingDialog.isShowing());
		assertEquals(2, rows.getAdapter().getCount());
		UserInfoStore.putString(app, "STU_ID", "99");
		failedPullsEnd(pulled, "学员不存在，请重新登录");
	}

	// ---- the user's hands and eyes ----

	/** Logged in as the log-in leaves it; the home tab's resume then fills in the subject and site. */
	private AtyMain loggedIn(String id, int stage) {
		UserInfoStore.putString(app, "HAS_LOGIN", "1");
		UserInfoStore.putString(app, "STU_ID", id);
		UserInfoStore.putInt(app, "STU_STAGE", stage);
		AtyMain main = Robolectric.buildActivity(AtyMain.class).setup().get();
		// SUBJECT_ID being filled shows that the home screen's resume has finished loading.
		TestBackend.idleUntil(() -> !UserInfoStore.getString(app, "SUBJECT_ID").isEmpty());
		assertTrue(main.findViewById(R.id.layout_exam).isShown()); // the panel of an enrolled student
		return main;
	}

	private static AtyMain mineTab(AtyMain main) {
		main.findViewById(R.id.mine).performClick();
		// The fragment's rows appear once the tab click's transaction has run.
		waitFor(() -> main.findViewById(R.id.layout_info) != null);
		return main;
	}

	private Activity open(Activity from, int viewId) {
		from.findViewById(viewId).performClick();
		return opened();
	}

	private Activity opened() {
		// Takes the latest start, whichever activity made it, and builds that class with its
		// intent.
		Intent next = shadowOf(app).getNextStartedActivity();
		try {
			return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
					.setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	private void book(String date, int periods) {
		// Books the first periods of the date for student 1 through the API. periods must not
		// exceed the number of lessons listed that day.
		LessonListResponse day = TestBackend.call(cb -> api.requestCourseList("1", "11", 2, date, cb));
		for (int i = 0; i < periods; i++) {
			int id = day.getLessons().get(i).courseId;
			TestBackend.call(cb -> api.requestCourseAppoint(id, "1", cb));
		}
	}

	/** Pulls down twice while the server refuses or is out of reach: the failed pull ends, so the next one asks again. */
	private static void failedPullsEnd(View pulled, String toast) {
		for (int i = 0; i < 2; i++) {
			// Counting toasts rather than comparing their text makes the second round wait for a
			// new toast, even when it says the same thing.
			int shown = ShadowToast.shownToastCount();
			pull(pulled, 600);
			waitFor(() -> ShadowToast.shownToastCount() > shown);
			assertEquals(toast, ShadowToast.getTextOfLatestToast());
		}
	}

	private static void waitFor(BooleanSupplier done) {
		TestBackend.idleUntil(done);
	}

	private static void tapItem(ListView list, int position) {
		// performItemClick needs the row's view; the position also serves as the id.
		list.performItemClick(row(list, position), position, position);
	}

	/** Lays the screen out on a tall window, so that every row of a list is there. */
	private static void layout(View view) {
		View root = view.getRootView();
		// A 480×6000 window is tall enough that every row of these short lists gets laid out as a
		// child.
		root.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(6000, MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 6000);
	}

	private static View row(ListView list, int i) {
		layout(list);
		// Children are indexed from the first visible position, not from the adapter start.
		return list.getChildAt(i - list.getFirstVisiblePosition());
	}

	private static View button(ListView list, int i) {
		View row = row(list, i);
		View order = row.findViewById(R.id.btn_order);
		// A row has either an order button or a cancel button.
		return order != null ? order : row.findViewById(R.id.btn_cancel);
	}

	private static void press(ListView list, int i) {
		button(list, i).performClick();
	}

	private static void assertRow(ListView list, int i, String... parts) {
		String shown = text(row(list, i));
		for (String part : parts) {
			assertTrue(shown + " lacks " + part, shown.contains(part));
		}
	}

	/** The texts a view shows, joined. */
	private static String text(View view) {
		// Views that are hidden or gone contribute nothing, so a GONE section reads as empty.
		if (view == null || view.getVisibility() != View.VISIBLE) {
			return "";
		}
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString();
		}
		StringBuilder b = new StringBuilder();
		if (view instanceof AdapterView) {
			// Adapter views are laid out first so that their rows exist as children to read.
			layout(view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			b.append(text(((ViewGroup) view).getChildAt(i))).append(' ');
		}
		return b.toString();
	}

	private static ListView firstList(View view) {
		if (view instanceof ListView) {
			return (ListView) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			ListView found = firstList(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static String dialogText() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Gives an empty string when no dialog is showing, so that confirm fails with a readable
		// message.
		return dialog == null || !dialog.isShowing() ? "" : text(dialog.findViewById(R.id.tv_msg));
	}

	/** Checks the confirming dialog's question and answers it with OK. */
	private static void confirm(String question) {
		assertTrue(dialogText() + " lacks " + question, dialogText().contains(question));
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
	}

	/**
	 * A finger pulling the view down (dy > 0) or up, starting on its content: the view watches the
	 * drag until it takes it over, then follows it, as the framework hands the events to it.
	 */
	private static void pull(View view, int dy) {
		layout(view);
		ViewGroup pulled = (ViewGroup) view;
		// The touch starts at y=100 and moves in 20 steps of dy/20; for dy=600 that is 30, 60, …
		// px. Interception is polled until the view claims the gesture.
		pulled.onInterceptTouchEvent(touch(MotionEvent.ACTION_DOWN, 0));
		int step = 1;
		while (step < 20 && !pulled.onInterceptTouchEvent(touch(MotionEvent.ACTION_MOVE, dy * step / 20))) {
			step++;
		}
		// The remaining steps go to onTouchEvent, as the framework would send them after
		// interception. If the view never intercepted, step is already 20 and only the UP is sent.
		while (++step <= 20) {
			pulled.onTouchEvent(touch(MotionEvent.ACTION_MOVE, dy * step / 20));
		}
		pulled.onTouchEvent(touch(MotionEvent.ACTION_UP, dy));
	}

	private static MotionEvent touch(int action, int dy) {
		long t = SystemClock.uptimeMillis();
		// x stays at 200 and only y follows the pull; metaState is 0.
		return MotionEvent.obtain(t, t, action, 200, 100 + dy, 0);
	}
}
