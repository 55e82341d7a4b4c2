/*
 * End-to-end Robolectric tests of the account flows: log-in, registration, password reset,
 * log-out, avatar change, nickname change, and the settings and feedback pages. Each one is driven
 * by clicking the app's real screens while TestBackend serves the API. setUp gives each test a
 * fresh backend and a fully set-up AtyMain. Later screens are built through open from the intent
 * the previous screen started. Server replies are asynchronous, so every step that waits on them
 * polls TestBackend.idleUntil for a toast, a finishing screen or some shown text. Outcomes are
 * read back from UserInfoStore, from direct ApiService calls, and by reflection from the backend's
 * stored SMS codes and tables.
 */
package com.bellerel.drive.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bellerel.drive.R;
import com.bellerel.drive.TestBackend;
import com.bellerel.drive.net.ApiService;
import com.bellerel.drive.view.crop.CropImageActivity;

import app.response.StudentProfileResponse;
import app.util.CommonUtils;
import app.util.UserInfoStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stub.backend.Backend;

/** The account jobs, each run through the app's own screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
	/**
	 * The backend started for this test; storeField reads its private state.
	 */
	private Backend backend;
	/**
	 * Kept as a controller so tests can pause and resume the main screen, which makes it reload.
	 */
	private ActivityController<AtyMain> main;

	@Before
	public void setUp() throws Exception {
		backend = TestBackend.start();
		main = Robolectric.buildActivity(AtyMain.class).setup();
	}

	@After
	public void tearDown() {
		TestBackend.stop();
	}

	@Test
	public void logInFromTheMineTabStoresTheUserAndTheTabShowsTheSummary() {
		// Before log-in, each of the four rows that need an account shows the please-login toast.
		View mine = mineTab();
		assertEquals(View.VISIBLE, mine.findViewById(R.id.layout_unlog).getVisibility());
		assertEquals(View.GONE, mine.findViewById(R.id.layout_haslog).getVisibility());
		for (int row : new int[] {R.id.layout_info, R.id.layout_balance, R.id.layout_topic, R.id.layout_heart}) {
			mine.findViewById(row).performClick();
			assertEquals(str(R.string.MINE_PLEASE_LOGIN), ShadowToast.getTextOfLatestToast());
		}
		// A null next activity means none of the four clicks started a screen.
		assertNull(shadowOf(main.get()).getNextStartedActivity());

		mine.findViewById(R.id.btn_login).performClick();
		AtyLogin login = open(main.get(), AtyLogin.class);
		click(login, R.id.btn_login);
		// An empty phone is reported first; only once a phone is filled does the empty password
		// get its own toast.
		assertEquals(str(R.string.ERR_USRNM_NULL), ShadowToast.getTextOfLatestToast());
		type(login, R.id.edt_nm, "13800000001");
		click(login, R.id.btn_login);
		assertEquals(str(R.string.ERR_USRPWD_NULL), ShadowToast.getTextOfLatestToast());
		type(login, R.id.edt_pwd, "654321");
		click(login, R.id.btn_login);
		// A wrong password reaches the server, and its refusal is shown as a toast. idleUntil
		// waits because the reply comes back asynchronously.
		TestBackend.idleUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		type(login, R.id.edt_pwd, "123456");
		click(login, R.id.btn_login);
		TestBackend.idleUntil(login::isFinishing);
		// With the right password, the screen finishes with result code 2 and the log-in reply is
		// saved: STU_STAGE and SEX as ints, the rest as strings.
		assertEquals(2, shadowOf(login).getResultCode());
		assertEquals("1", pref("HAS_LOGIN"));
		assertEquals("1", pref("STU_ID"));
		assertEquals(2, UserInfoStore.getInt(RuntimeEnvironment.getApplication(), "STU_STAGE"));
		assertEquals("王明", pref("STU_NM"));
		assertEquals(1, UserInfoStore.getInt(RuntimeEnvironment.getApplication(), "SEX"));
		assertEquals("13800000001", pref("USR_TEL"));

		// Pause and resume make the Mine tab show the logged-in layout and fetch the summary that
		// fills the phone, name and counts.
		main.pause().resume();
		assertEquals(View.VISIBLE, mine.findViewById(R.id.layout_haslog).getVisibility());
		TestBackend.idleUntil(() -> text(mine, R.id.tv_mob).equals("13800000001"));
		assertEquals("阿明", text(mine, R.id.tv_name));
		assertEquals("2", text(mine, R.id.tv_topic));
		assertEquals("0", text(mine, R.id.tv_collect));
	}

	@Test
	public void registerWithTheSmsCodeLogsInAndOpensMain() throws Exception {
		// Built on its own rather than from main, so that registration starts from the login
		// screen's intent.
		AtyLogin login = Robolectric.buildActivity(AtyLogin.class).setup().get();
		click(login, R.id.tv_register);
		AtyRegister register = open(login, AtyRegister.class);
		click(register, R.id.btn_code);
		// Asking for a code with no phone only shows the mobile hint.
		assertEquals(str(R.string.HINT_LOGIN_MOBILE), ShadowToast.getTextOfLatestToast());
		refusesBlanksInOrder(register, R.id.btn_register);

		String code = sendCode(register, "13900000009");
		type(register, R.id.edt_nick, "新学员");
		// Picks whichever of two codes differs from the one the backend texted, so the server is
		// sure to reject it.
		type(register, R.id.edt_code, code.equals("123456") ? "654321" : "123456");
		click(register, R.id.btn_register);
		TestBackend.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		type(register, R.id.edt_code, code);
		click(register, R.id.btn_register);
		TestBackend.idleUntil(register::isFinishing);
		// A successful registration finishes the screen, starts AtyMain and stores HAS_LOGIN. The
		// new account is then fetched by the stored STU_ID to check its phone and nickname.
		assertEquals(AtyMain.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
		assertEquals("1", pref("HAS_LOGIN"));
		StudentProfileResponse me = TestBackend.call(cb -> ApiService.getInstance().requestUserInfo(pref("STU_ID"), cb));
		assertEquals("13900000009", me.getTel());
		assertEquals("新学员", me.getNickName());
	}

	@Test
	public void forgottenPasswordIsResetWithTheSmsCodeAndLogsInWithTheNewOne() throws Exception {
		AtyLogin login = Robolectric.buildActivity(AtyLogin.class).setup().get();
		click(login, R.id.tv_forget_pwd);
		AtyForgetPwd_ forget = open(login, AtyForgetPwd_.class);
		click(forget, R.id.btn_code);
		assertEquals(str(R.string.HINT_LOGIN_MOBILE), ShadowToast.getTextOfLatestToast());
		refusesBlanksInOrder(forget, R.id.btn_save);

		// The code the backend recorded for this phone is typed back, together with the new
		// password 654321.
		type(forget, R.id.edt_code, sendCode(forget, "13800000002"));
		type(forget, R.id.edt_pwd, "654321");
		click(forget, R.id.btn_save);
		TestBackend.idleUntil(forget::isFinishing);
		assertEquals(AtyMain.class.getName(), shadowOf(forget).getNextStartedActivity().getComponent().getClassName());
		assertEquals("1", pref("HAS_LOGIN"));
		// The reset logs student 2 straight in.
		assertEquals("2", pref("STU_ID"));
		forget.login("13800000002", CommonUtils.md5("111111")); // a refused log-in after a reset says why
		TestBackend.idleUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

		// The new password is stored as the login screen sends it.
		type(login, R.id.edt_nm, "13800000002");
		// The login screen built at the start is still usable. Its finishing shows that the server
		// accepted 654321 in the form this screen sends it.
		type(login, R.id.edt_pwd, "654321");
		click(login, R.id.btn_login);
		TestBackend.idleUntil(login::isFinishing);
	}

	@Test
	public void logOutFromTheProfileScreenLeavesTheMineTabLoggedOut() {
		// Writes the logged-in preferences directly instead of going through the login screen.
		logInAs1();
		View mine = mineTab();
		AtyUpdateUsrInfo_ profile = openProfile(mine);
		click(profile, R.id.btn_logout);
		// Log-out finishes the screen synchronously with result 2 and empties HAS_LOGIN and
		// STU_ID, so no idle wait is needed.
		assertTrue(profile.isFinishing());
		assertEquals(2, shadowOf(profile).getResultCode());
		assertEquals("", pref("HAS_LOGIN"));
		assertEquals("", pref("STU_ID"));

		// Result 2 is handed to main by hand; after resume, the Mine tab shows the logged-out
		// layout with an empty topic count.
		shadowOf(main.get()).receiveResult(profile.getIntent(), 2, null);
		main.pause().resume();
		assertEquals(View.VISIBLE, mine.findViewById(R.id.layout_unlog).getVisibility());
		assertEquals(View.GONE, mine.findViewById(R.id.layout_haslog).getVisibility());
		assertEquals("", text(mine, R.id.tv_topic));
	}

	@Test
	public void avatarFromCameraOrGalleryIsCroppedUploadedAndShown() throws Exception {
		logInAs1();
		// The extras give the profile screen an empty avatar path and the nickname it starts with.
		ActivityController<AtyUpdateUsrInfo_> screen = Robolectric.buildActivity(AtyUpdateUsrInfo_.class,
				new Intent().putExtra("HEAD_PORTRAIT", "").putExtra("USR_NICK", "13800000001")).setup();
		AtyUpdateUsrInfo_ profile = screen.get();
		// The camera: cancelling is ignored; a taken photo goes to the crop.
		Intent camera = pick(profile, R.id.tv_take);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		shadowOf(profile).receiveResult(camera, Activity.RESULT_CANCELED, null);
		// A cancelled camera result starts no crop.
		assertNull(shadowOf(profile).getNextStartedActivity());
		// The camera intent carries the file URI to write to. Writing a PNG there does what the
		// camera would.
		Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		writePicture(new File(photo.getPath()));
		profile = screen.recreate().get(); // the system recreated the screen while the camera was in front
		// The recreated screen must still know the output URI, since the crop intent's data has to
		// equal it.
		shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, null);
		assertEquals(photo, shadowOf(profile).getNextStartedActivity().getData());

		// The gallery: the picked picture is cropped, uploaded and set as the avatar.
		Intent gallery = pick(profile, R.id.tv_select);
		assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
		// A temporary PNG, handed back from the gallery as a file URI.
		File picked = File.createTempFile("picked", ".png");
		writePicture(picked);
		shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		Intent crop = shadowOf(profile).getNextStartedActivity();
		assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
		CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
		// Done is reached by its position in the crop screen's layout: the second child of the
		// root's second child.
		ViewGroup root = (ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0);
		((ViewGroup) root.getChildAt(1)).getChildAt(1).performClick(); // Done
		assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
		// The cropper's result intent goes back to the profile screen, whose upload ends in the
		// success toast.
		shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
		TestBackend.idleUntil(() -> "修改头像成功".equals(ShadowToast.getTextOfLatestToast()));

		StudentProfileResponse me = TestBackend.call(cb -> ApiService.getInstance().requestUserInfo("1", cb));
		// The server now stores a path under /upload/; the message argument shows the actual value
		// if the check fails.
		assertTrue(me.getHeadImage(), me.getHeadImage().startsWith("/upload/"));
		ImageView avatar = (ImageView) profile.findViewById(R.id.img_user);
		// The avatar loads asynchronously, so the test polls until the image view holds a bitmap.
		TestBackend.idleUntil(() -> avatar.getDrawable() instanceof BitmapDrawable);
	}

	@Test
	public void changedNicknameShowsOnTheMineTab() {
		logInAs1();
		View mine = mineTab();
		AtyUpdateUsrInfo_ profile = openProfile(mine);
		click(profile, R.id.layout_nick);
		AtyUpdateUsrNick_ nick = open(profile, AtyUpdateUsrNick_.class);
		// The nickname editor opens filled with the nickname the profile screen passed on.
		assertEquals("13800000001", text(nick.getWindow().getDecorView(), R.id.edt_nick));
		type(nick, R.id.edt_nick, "  ");
		// A whitespace-only nickname is refused with the hint toast.
		click(nick, R.id.btn_ok);
		assertEquals(str(R.string.HINT_NICK_NAME), ShadowToast.getTextOfLatestToast());
		type(nick, R.id.edt_nick, "明明");
		click(nick, R.id.btn_ok);
		TestBackend.idleUntil(nick::isFinishing);
		assertEquals("修改昵称成功", ShadowToast.getTextOfLatestToast());

		// Result 2 closes the profile screen too, back to Mine, which reloads.
		shadowOf(profile).receiveResult(nick.getIntent(), 2, null);
		// The profile screen finishes on getting result 2 from the nickname screen. Main then gets
		// 2 and, after resume, shows the new name.
		assertTrue(profile.isFinishing());
		shadowOf(main.get()).receiveResult(profile.getIntent(), 2, null);
		main.pause().resume();
		TestBackend.idleUntil(() -> text(mine, R.id.tv_name).equals("明明"));
	}

	@Test
	public void settingsOpenTheStandInPagesAndFeedbackReachesTheServer() throws Exception {
		mineTab().findViewById(R.id.img_setting).performClick();
		AtySetting_ settings = open(main.get(), AtySetting_.class);
		ListView menu = (ListView) settings.findViewById(R.id.lv);
		// Each row holds the menu position, the page name the URL must end in, and the title the
		// screen shows and the page must contain.
		String[][] pages = {{"0", "ask_question", str(R.string.COMMON_QUESTION)}, {"2", "aboutour", str(R.string.COMMIT_US)}};
		for (String[] page : pages) {
			shadowOf(menu).performItemClick(Integer.parseInt(page[0]));
			HtmlProtocolActivity html = open(settings, HtmlProtocolActivity.class);
			assertEquals(page[2], text(html.getWindow().getDecorView(), R.id.title_middle_text));
			String url = shadowOf((WebView) html.findViewById(R.id.webview)).getLastLoadedUrl();
			// The URL is the API base with "api/" replaced by "news/<page>.jsp"; the page is then
			// really fetched from the backend.
			assertEquals(backend.getApiBase().replace("api/", "news/" + page[1] + ".jsp"), url);
			try (InputStream in = new URL(url).openStream()) {
				assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains(page[2]));
			}
		}

		// Position 1 opens feedback.
		shadowOf(menu).performItemClick(1);
		AtyFeedback_ feedback = open(settings, AtyFeedback_.class);
		click(feedback, R.id.tv_right);
		// Submitting empty content only shows a toast.
		assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
		type(feedback, R.id.edt_content, "希望增加夜间练车");
		click(feedback, R.id.tv_right);
		TestBackend.idleUntil(feedback::isFinishing);
		assertEquals("意见反馈成功", ShadowToast.getTextOfLatestToast());
		List<Map<String, Object>> sent = storeTable("feedback");
		// The last row of the backend's feedback table holds the text just sent.
		assertEquals("希望增加夜间练车", sent.get(sent.size() - 1).get("content"));
	}

	// ---- helpers ----

	/** What LoginCallback stores for student 1. */
	private static void logInAs1() {
		android.content.Context app = RuntimeEnvironment.getApplication();
		// Preferences only, with no backend call; STU_STAGE is stored as an int because it is read
		// with getInt.
		UserInfoStore.putString(app, "HAS_LOGIN", "1");
		UserInfoStore.putString(app, "STU_ID", "1");
		UserInfoStore.putInt(app, "STU_STAGE", 2);
		UserInfoStore.putString(app, "STU_NM", "王明");
		UserInfoStore.putString(app, "USR_TEL", "13800000001");
	}

	private View mineTab() {
		// The tab click commits the fragment through the main looper. Idling runs it, so the
		// fragment's view exists before it is looked up.
		main.get().findViewById(R.id.mine).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		return main.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
	}

	private AtyUpdateUsrInfo_ openProfile(View mine) {
		// The phone being shown means the summary request has come back; only then is the
		// logged-in row clicked.
		TestBackend.idleUntil(() -> text(mine, R.id.tv_mob).equals("13800000001"));
		mine.findViewById(R.id.layout_haslog).performClick();
		return open(main.get(), AtyUpdateUsrInfo_.class);
	}

	/** Builds the screen that from started last, checking it is the expected one. */
	private static <T extends Activity> T open(Activity from, Class<T> type) {
		// Takes the next started intent, fails if it targets another class, and builds that
		// activity with the intent so it gets the extras.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(type, next).setup().get();
	}

	/** Opens the avatar popup and taps one of its choices; returns the intent it started. */
	private static Intent pick(AtyUpdateUsrInfo_ profile, int choice) {
		click(profile, R.id.layout_headportrait);
		// The popup shows when the avatar row is tapped, and closes once a choice is tapped.
		assertTrue(profile.pickerPopup.isShowing());
		profile.pickerPopup.getContentView().findViewById(choice).performClick();
		assertFalse(profile.pickerPopup.isShowing());
		return shadowOf(profile).getNextStartedActivity();
	}

	/** Submits with phone, password and code left blank, filling them one by one. */
	private static void refusesBlanksInOrder(Activity screen, int submit) {
		// Each step submits, expects the hint for the first field still empty, then fills that
		// field with 123456. This checks the order phone, password, code.
		int[][] steps = {{R.id.edt_nm, R.string.HINT_LOGIN_MOBILE}, {R.id.edt_pwd, R.string.HINT_LOGIN_PWD},
				{R.id.edt_code, R.string.HINT_SMS_CODE_INPUT}};
		for (int[] step : steps) {
			click(screen, submit);
			assertEquals(str(step[1]), ShadowToast.getTextOfLatestToast());
			type(screen, step[0], "123456");
		}
	}

	/** Asks for a code by the screen's code button; returns the code the stand-in texted. */
	@SuppressWarnings("unchecked")
	private String sendCode(Activity screen, String tel) throws Exception {
		type(screen, R.id.edt_nm, tel);
		click(screen, R.id.btn_code);
		TestBackend.idleUntil(() -> "短信验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
		TextView button = (TextView) screen.findViewById(R.id.btn_code);
		// Once a code is sent, the button becomes unclickable and its label ends with the
		// countdown text.
		assertFalse(button.isClickable());
		assertTrue(button.getText().toString().endsWith(str(R.string.BTN_SMS_CODE_UNENABLE)));
		// smsCodes maps each phone to the code texted to it.
		return ((Map<String, String>) storeField("smsCodes")).get(tel);
	}

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> storeTable(String name) throws Exception {
		return ((Map<String, List<Map<String, Object>>>) storeField("tables")).get(name);
	}

	/** The stand-in's state, read as its SMS outbox and records. */
	private Object storeField(String name) throws Exception {
		// Reads Backend's private store field, then a field of that state by name; neither can be
		// reached without reflection.
		Field store = Backend.class.getDeclaredField("store");
		store.setAccessible(true);
		Object state = store.get(backend);
		Field field = state.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(state);
	}

	private static void writePicture(File file) throws Exception {
		// Creates the camera's output folder if needed, then writes a 40×30 PNG.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
	}

	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static String pref(String key) {
		// A missing key reads as an empty string, which the log-out checks depend on.
		return UserInfoStore.getString(RuntimeEnvironment.getApplication(), key);
	}

	private static String str(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}
}
