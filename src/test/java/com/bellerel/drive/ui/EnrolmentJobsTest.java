/*
 * Drives the home, school list, school detail, price detail, sign-up, success and pay screens
 * under Robolectric against the test backend, checking what each screen shows from backend data
 * and which screen, toast or dialog each tap leads to. Each test builds its first activity
 * directly and reaches later ones through follow(), which opens the intent the previous screen
 * started. Asynchronous loads are awaited with TestBackend.idleUntil or by idling the main looper.
 * Login state is written into UserInfoStore prefs before a screen reads it, and tearDown restores
 * the static LocationClient position and stops any extra backend so no test leaks into the next.
 */
package com.bellerel.drive.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.bellerel.drive.R;
import com.bellerel.drive.TestBackend;
import com.bellerel.drive.net.HttpUtil;
import com.bellerel.drive.view.pulltorefreshlistview.PullToRefreshListView;

import app.util.UserInfoStore;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.Backend;

/**
 * Each test starts from a fresh backend, so the counts and rows it expects come from the same
 * seeded data every time.
 */
@RunWith(RobolectricTestRunner.class)
public class EnrolmentJobsTest {
	/**
	 * The static position is captured once at class load so tearDown can put it back, because
	 * LocationClient keeps it in static fields that would otherwise carry one test's override into
	 * the next.
	 */
	private static final double LATITUDE = LocationClient.latitude, LONGITUDE = LocationClient.longitude;
	/**
	 * Set only by the list-paging test; it stays null elsewhere, which tearDown checks before
	 * stopping it.
	 */
	private Backend moreSchools;

	@Before
	public void setUp() throws Exception {
		// Started before each test so every screen built afterwards has an API to call.
		TestBackend.start();
	}

	@After
	public void tearDown() {
		// The shared backend is stopped first; the extra one exists only when the paging test
		// created it.
		TestBackend.stop();
		if (moreSchools != null) {
			moreSchools.stop();
		}
		// Puts back the position the paging test overrode.
		LocationClient.latitude = LATITUDE;
		LocationClient.longitude = LONGITUDE;
	}

	/** The prefs a login and the home screen's student info store. */
	private static void loggedIn(String id, int stage) {
		UserInfoStore.putString(RuntimeEnvironment.getApplication(), "HAS_LOGIN", "1");
		UserInfoStore.putString(RuntimeEnvironment.getApplication(), "STU_ID", id);
		// The stage decides how the price screen reacts: the tests use stage 2 to get the
		// repeated-enrolment refusal and stage 0 to reach sign-up.
		UserInfoStore.putInt(RuntimeEnvironment.getApplication(), "STU_STAGE", stage);
	}

	/** What the school list hands on for 东湖驾校, with the subject the school screen adds. */
	private static Intent school(Class<?> screen) {
		// SITE_ID 1 and SUBJECT_ID 11 are what the detail tests expect back in the intro URL, the
		// price extras and the login extras.
		return new Intent().setClass(RuntimeEnvironment.getApplication(), screen).putExtra("SITE_ID", 1)
				.putExtra("SITE_NM", "东湖驾校").putExtra("CONTACT_TEL", "027-87000001").putExtra("SITE_ADDRESS", "东湖路18号")
				.putExtra("SUBJECT_ID", 11).putExtra("SUBJECT_NM", "C1手动挡");
	}

	/** Opens the screen an activity started last, with the intent it started it with. */
	private static Activity follow(Activity from, Class<?> expected) {
		// getNextStartedActivity removes the intent it returns, so calling it twice for the same
		// start does not give the same intent again.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		// setup() runs the lifecycle up to a resumed, visible activity, so the returned screen has
		// its views ready to query.
		return Robolectric.buildActivity(expected.asSubclass(Activity.class), intent).setup().get();
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		// Idling runs whatever the click posted, such as toasts, dialogs or activity starts,
		// before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String loadedUrl(Activity a) {
		// Tests check only the path at the end of this URL, so the host part is not pinned.
		return shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl();
	}

	/** A finger dragged dy pixels over the view, as a pull. */
	private static void drag(View view, float dy) {
		// All four events share one down time and advance 1 ms each: down at y=300, a small move
		// to 300+dy/10, the full move to 300+dy, and up there. With dy=-400 the finger goes 300,
		// 260, -100, -100, which is a pull up.
		long t = SystemClock.uptimeMillis();
		float[] ys = { 300, 300 + dy / 10, 300 + dy, 300 + dy };
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		for (int i = 0; i < 4; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, actions[i], 100, ys[i], 0));
		}
	}

	@Test
	public void homeShowsBannerAndEnrolledCountThenTheStudentPanelAndShortcutsOpenTheirScreens() {
		// The home screen is built logged out, and the test waits until both the enrolled count
		// and the banner pager's adapter have been filled from the backend.
		ActivityController<AtyMain> controller = Robolectric.buildActivity(AtyMain.class).setup();
		AtyMain main = controller.get();
		ViewGroup banner = main.findViewById(R.id.convenientBanner);
		TestBackend.idleUntil(() -> "2".equals(text(main, R.id.tv_no))
				&& ((ViewPager) banner.getChildAt(0)).getAdapter() != null);
		assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
		assertEquals(View.VISIBLE, main.findViewById(R.id.unLogin).getVisibility());

		// While logged out, each shortcut starts its own screen, and the sign button opens the
		// school list as well.
		int[] ids = { R.id.shop, R.id.book, R.id.flow, R.id.btn_sign };
		Class<?>[] screens = { AtyDrivingShopList_.class, AtyLearnBook_.class, HtmlProtocolActivity.class, AtyDrivingShopList_.class };
		for (int i = 0; i < ids.length; i++) {
			click(main, ids[i]);
			assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
		// The student panel does not start a screen for a logged-out user; it only shows a toast.
		click(main, R.id.potocol);
		assertEquals(main.getString(R.string.MINE_UNLOG), ShadowToast.getTextOfLatestToast());

		// Login prefs are read on resume, so pausing and resuming makes the home screen reload as
		// student 1 and hide the logged-out panel.
		loggedIn("1", 2);
		controller.pause().resume();
		TestBackend.idleUntil(() -> "王明".equals(text(main, R.id.tv_nm)));
		assertEquals(View.GONE, main.findViewById(R.id.unLogin).getVisibility());
		// Once logged in, the same panel button and the four layout rows each start their own
		// order or progress screen.
		ids = new int[] { R.id.potocol, R.id.layout_exam, R.id.layout_study, R.id.layout_order, R.id.layout_process };
		screens = new Class<?>[] { AtyOrderTrain_.class, AtyOrderExam_.class, AtyOrderLearn_.class, AtyMyOrderList_.class, AtyLearnProcess_.class };
		for (int i = 0; i < ids.length; i++) {
			click(main, ids[i]);
			assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void schoolsListForTheReportedPositionPageByPullingAndATapOpensTheSchool() throws Exception {
		// The stand-in's seed with eight more schools further north, so that the list has a second page.
		StringBuilder data = new StringBuilder(new String(Files.readAllBytes(Paths.get(Backend.DEFAULT_DATA)), StandardCharsets.UTF_8))
				.append("\n@site|site_id|site_name|address|latitude|longitude|area_code|contact_tel|intro\n");
		// Sites 4 to 11 get latitudes from 30.54 to 30.61 at the same longitude. For example, site
		// 4 gets 30.5 + 4/100.0 = 30.54.
		for (int i = 4; i <= 11; i++) {
			data.append("site|" + i + "|驾校" + i + "|路" + i + "号|" + (30.5 + i / 100.0) + "|114.33|420100|027-870000" + i + "|\n");
		}
		// The extended seed is written to a temporary file and served by a second backend, and
		// HttpUtil.host is pointed at it so the app's requests reach it instead of the shared one.
		Path file = Files.createTempFile("backend", ".txt");
		Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
		moreSchools = new Backend(file.toString());
		moreSchools.start(0);
		HttpUtil.host = moreSchools.getApiBase();
		// With the device placed here, the first row's distance shows as 0.0km.
		LocationClient.latitude = 30.5010;
		LocationClient.longitude = 114.3300;
		AtyDrivingShopList_ shops = Robolectric.buildActivity(AtyDrivingShopList_.class).setup().get();
		PullToRefreshListView pull = (PullToRefreshListView) shops.findViewById(R.id.listView);
		ListView list = pull.getRefreshableView();
		// The first page fills ten rows before the test reads any of them.
		TestBackend.idleUntil(() -> list.getAdapter().getCount() == 10);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("南山驾校", text(row, R.id.tv_nm));
		assertEquals("￥3900起", text(row, R.id.tv_amt));
		assertEquals("0.0km", text(row, R.id.tv_distance));

		// Tapping the first row passes that school's id and phone on to the detail screen; here
		// the first row is site 2.
		list.performItemClick(row, 0, 0);
		Intent school = shadowOf(shops).getNextStartedActivity();
		assertEquals(AtyDrivingDetail_.class.getName(), school.getComponent().getClassName());
		assertEquals(2, school.getIntExtra("SITE_ID", 0));
		assertEquals("027-87000002", school.getStringExtra("CONTACT_TEL"));

		list.setSelection(9); // scrolled to the end, where pulling up loads more
		shadowOf(Looper.getMainLooper()).idle();
		// Dragging up by 400 from the last row loads the next page, which leaves the adapter
		// holding the single remaining school.
		drag(pull, -400);
		TestBackend.idleUntil(() -> list.getAdapter().getCount() == 1);
		drag(pull, 400); // on from the same offset: the empty page ends the pull and keeps the row
		// The first child's height returns to 0 when the pull has finished.
		TestBackend.idleUntil(() -> pull.getChildAt(0).getLayoutParams().height == 0);
		assertEquals(1, list.getAdapter().getCount());
	}

	@Test
	public void schoolShowsBannerAndSubjectsDialsItsNumberAndOpensItsIntro() {
		// The detail screen gets the same extras the school list sends, so it loads site 1's
		// banner and subjects.
		AtyDrivingDetail_ school = Robolectric.buildActivity(AtyDrivingDetail_.class, school(AtyDrivingDetail_.class)).setup().get();
		AdapterView<?> grid = (AdapterView<?>) school.findViewById(R.id.gv);
		TestBackend.idleUntil(() -> grid.getAdapter().getCount() == 2);
		assertEquals("东湖驾校", text(school, R.id.title_middle_text));
		ViewGroup banner = (ViewGroup) school.findViewById(R.id.convenientBanner);
		assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
		View subject = grid.getAdapter().getView(0, null, grid);
		assertEquals("C1手动挡", text(subject, R.id.tv_brand));
		assertEquals("3800-4200", text(subject, R.id.tv_prince));

		// The call row first opens a confirmation dialog; only its OK button starts the dial
		// intent, built as a tel: URI from CONTACT_TEL.
		click(school, R.id.layout_call);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(school.getString(R.string.CLIENT_MSG), text(dialog.getWindow().getDecorView(), R.id.tv_msg));
		dialog.findViewById(R.id.tv_ok).performClick();
		Intent dial = shadowOf(school).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:027-87000001", dial.getDataString());

		// The title bar's right button opens the intro page for the SITE_ID the screen was given.
		click(school, R.id.tv_right);
		Activity intro = follow(school, HtmlProtocolActivity.class);
		assertEquals(school.getString(R.string.DRIVING_SCHOOL_INTRO), text(intro, R.id.title_middle_text));
		assertTrue(loadedUrl(intro).endsWith("/st/news/site_info.jsp?site_id=1"));

		// A subject's look button hands the subject and site extras on to the price screen.
		subject.findViewById(R.id.btn_look).performClick();
		Intent price = shadowOf(school).getNextStartedActivity();
		assertEquals(AtyDrivingPrinceDetail_.class.getName(), price.getComponent().getClassName());
		assertEquals(11, price.getIntExtra("SUBJECT_ID", 0));
		assertEquals("东湖路18号", price.getStringExtra("SITE_ADDRESS"));
	}

	@Test
	public void priceDetailLoadsItsPageAndItsButtonAsksForLoginOpensSignUpOrRefusesASecondEnrolment() {
		Activity price = Robolectric.buildActivity(AtyDrivingPrinceDetail_.class, school(AtyDrivingPrinceDetail_.class)).setup().get();
		assertEquals(price.getString(R.string.PRINCE_DETAIL), text(price, R.id.title_middle_text));
		assertTrue(loadedUrl(price).endsWith("/st/news/userprotocol.jsp"));
		// With no login prefs, the button sends the user to login and carries the subject id
		// along.
		click(price, R.id.btn);
		Intent login = shadowOf(price).getNextStartedActivity();
		assertEquals(AtyLogin.class.getName(), login.getComponent().getClassName());
		assertEquals(11, login.getIntExtra("SUBJECT_ID", 0));

		// Stage 2 counts as already enrolled and is refused with a toast, while stage 0 for
		// another student opens sign-up with the school's extras.
		loggedIn("1", 2);
		click(price, R.id.btn);
		assertEquals("您已完成报名,不能重复报名！", ShadowToast.getTextOfLatestToast());
		loggedIn("2", 0);
		click(price, R.id.btn);
		Intent signUp = shadowOf(price).getNextStartedActivity();
		assertEquals(AtySignUp_.class.getName(), signUp.getComponent().getClassName());
		assertEquals("东湖驾校", signUp.getStringExtra("SITE_NM"));

		shadowOf(price).receiveResult(login, 2, null); // a login closes the chain back home
		assertTrue(price.isFinishing());
	}

	@Test
	public void signUpRefusesBlanksInOrderEnrolsAndTheSuccessScreenOpensPayFlowAndHome() {
		// Stage 0 lets the price screen open sign-up, which this test reaches through follow().
		loggedIn("2", 0);
		Activity price = Robolectric.buildActivity(AtyDrivingPrinceDetail_.class, school(AtyDrivingPrinceDetail_.class)).setup().get();
		click(price, R.id.btn);
		Activity signUp = follow(price, AtySignUp_.class);
		assertEquals("东湖驾校", text(signUp, R.id.tv_name));
		assertEquals("东湖路18号", text(signUp, R.id.tv_type));

		// A submit checks the pay way before any text field.
		click(signUp, R.id.tv_right);
		assertEquals("请选择收费方式", ShadowToast.getTextOfLatestToast());
		// Choosing the more option in the popup closes it and sets the charge label.
		click(signUp, R.id.layout_way);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(R.id.tv_more).performClick();
		assertFalse(popup.isShowing());
		assertEquals(signUp.getString(R.string.CHARGE_MORE), text(signUp, R.id.tv_charge));
		// Each submit stops at the first blank field, in the order name, ID number, contact. The
		// loop fills that field after checking its toast, so the next submit reaches the next
		// field.
		int[] fields = { R.id.et_nm, R.id.et_id, R.id.et_contact };
		String[] refusals = { "请填写姓名", "请填写您的身份证号", "请填写您的联系方式" };
		String[] values = { "李红", "420102199202021234", "13800000002" };
		for (int i = 0; i < fields.length; i++) {
			click(signUp, R.id.tv_right);
			assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
			((TextView) signUp.findViewById(fields[i])).setText(values[i]);
		}
		// With every field filled the submit enrols. The wait ends once the success screen has
		// been started, and by then the stored stage reads 1.
		click(signUp, R.id.tv_right);
		TestBackend.idleUntil(() -> shadowOf(signUp).peekNextStartedActivity() != null);
		assertEquals(1, UserInfoStore.getInt(RuntimeEnvironment.getApplication(), "STU_STAGE"));

		Activity done = follow(signUp, AtySignSucceed_.class);
		assertEquals("东湖驾校", text(done, R.id.tv_driving_nm));
		assertEquals("东湖路18号", text(done, R.id.tv_driving_add));
		// The summary joins the subject name, the charge way and the amount, separated by spaces.
		assertEquals("C1手动挡 分期收费 500.00", text(done, R.id.tv_type));
		click(done, R.id.btn_pay);
		Activity pay = follow(done, AtySignPay_.class);
		assertEquals(pay.getString(R.string.PAY_MORE_DES), text(pay, R.id.tv_type));
		click(pay, R.id.btn_pay);
		assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
		// Picking a pay way gets the submit past the no-way refusal to the billing check.
		click(pay, R.id.layout_alipay);
		click(pay, R.id.btn_pay); // billing answers unpaid
		assertEquals("支付未完成，请联系驾校缴费", ShadowToast.getTextOfLatestToast());
		// An unpaid answer starts no screen.
		assertEquals(null, shadowOf(pay).getNextStartedActivity());

		click(done, R.id.btn_flow);
		assertTrue(loadedUrl(follow(done, HtmlProtocolActivity.class)).endsWith("/st/news/learningprocess.jsp"));
		// The topic button finishes the success screen with result code 2, and handing that result
		// to sign-up finishes sign-up too.
		click(done, R.id.btn_topic);
		assertEquals(2, shadowOf(done).getResultCode());
		assertTrue(done.isFinishing());
		shadowOf(signUp).receiveResult(done.getIntent(), 2, null);
		assertTrue(signUp.isFinishing());
	}

	@Test
	public void holdingThePayWayRowOpensTheChargeScreenAndTheOtherEnrolmentScreensDoWhatTheirButtonsSay() {
		loggedIn("2", 0);
		Activity signUp = Robolectric.buildActivity(AtySignUp_.class, school(AtySignUp_.class)).setup().get();
		// A long press on the pay-way row opens the full charge screen instead of the popup.
		signUp.findViewById(R.id.layout_way).performLongClick();
		Activity charge = follow(signUp, AtySignCheckCharge_.class);
		assertEquals(charge.getString(R.string.CHECK_CHARGE_METHOD), text(charge, R.id.title_middle_text));
		// Choosing once finishes the charge screen. Its result code and intent are handed to
		// sign-up by hand, which then shows the once label.
		click(charge, R.id.layout_once);
		assertTrue(charge.isFinishing());
		shadowOf(signUp).receiveResult(charge.getIntent(), shadowOf(charge).getResultCode(), shadowOf(charge).getResultIntent());
		assertEquals(signUp.getString(R.string.CHARGE_ONCE), text(signUp, R.id.tv_charge));

		// The confirm and paid screens are built without extras. Each of their buttons checked
		// here starts the success screen, and the paid screen's right button finishes it with
		// result 1.
		Activity confirm = Robolectric.buildActivity(AtySignUpConfirm_.class).setup().get();
		assertEquals(confirm.getString(R.string.SIGN_CONFIRM), text(confirm, R.id.title_middle_text));
		click(confirm, R.id.btn_commit);
		follow(confirm, AtySignSucceed_.class);
		Activity paid = Robolectric.buildActivity(AtyOrderPaySucceed_.class).setup().get();
		assertEquals(paid.getString(R.string.SIGN_SUCCEED), text(paid, R.id.title_middle_text));
		for (int id : new int[] { R.id.btn_flow, R.id.btn_topic }) {
			click(paid, id);
			follow(paid, AtySignSucceed_.class);
		}
		click(paid, R.id.tv_right);
		assertEquals(1, shadowOf(paid).getResultCode());
		assertTrue(paid.isFinishing());
	}

	@Test
	public void theFlowPageAndTheLearningBookWhoseRowsOpenTheirPages() {
		// TO_HTML 0 makes the page screen show the flow page.
		Activity flow = Robolectric.buildActivity(HtmlProtocolActivity.class, new Intent().putExtra("TO_HTML", 0)).setup().get();
		assertEquals(flow.getString(R.string.DRIVING_FLOW), text(flow, R.id.title_middle_text));
		assertTrue(loadedUrl(flow).endsWith("/st/news/learningprocess.jsp"));

		Activity book = Robolectric.buildActivity(AtyLearnBook_.class).setup().get();
		ListView list = (ListView) book.findViewById(R.id.lv);
		TestBackend.idleUntil(() -> list.getAdapter().getCount() == 2);
		// Row 1 is the second book entry, and tapping it opens its page with learn_book_id=2.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("科目二要点", text(row, R.id.tv_title));
		list.performItemClick(row, 1, 1);
		Activity page = follow(book, HtmlProtocolActivity.class);
		assertEquals(book.getString(R.string.DRIVING_BOOK), text(page, R.id.title_middle_text));
		assertTrue(loadedUrl(page).endsWith("/st/news/look_learn_book.jsp?learn_book_id=2"));
	}
}
