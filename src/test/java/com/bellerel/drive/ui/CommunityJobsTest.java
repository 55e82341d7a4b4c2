/*
 * Robolectric tests that drive the app's screens against the backend that the rule runs for each
 * test, asserting on rows, dialogs, toasts, started intents and log lines. Login is faked by
 * writing the two preference values the app reads. Screens that the app starts are not launched by
 * Robolectric, so each test reads the started intent and builds that activity itself. Every pause
 * for asynchronous work goes through waitFor, which advances the main looper in small steps until
 * a condition holds. Started intents are consumed in order by next and opened, so they must be
 * read in the order the app starts them.
 */
package com.bellerel.drive.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.bellerel.drive.R;
import com.bellerel.drive.TestBackend;
import com.bellerel.drive.japplication.JApplication;
import com.bellerel.drive.net.ApiService;
import com.bellerel.drive.ui.publishtopic.ImageGridActivity;
import com.bellerel.drive.ui.publishtopic.TestPicActivity;
import com.bellerel.drive.view.pulltorefreshlistview.PullToRefreshListView;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import app.push.PushMessageService;
import app.util.BitmapUtils;
import app.util.TempFileManager;
import app.util.UserInfoStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The community jobs (topics, details, comments, publishing, my topics), the messages tab and push. */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {

	/**
	 * The rule wraps each test, so every test starts from the backend's seed data, such as two
	 * topics on the topics tab.
	 */
	@Rule
	public final TestBackend.Running backend = new TestBackend.Running();

	/** The prefs the login stores for a seed student. */
	private static void logIn(int studentId) {
		// Only these two preference values are written; no login request is made.
		Context c = RuntimeEnvironment.getApplication();
		UserInfoStore.putString(c, "HAS_LOGIN", "1");
		UserInfoStore.putString(c, "STU_ID", String.valueOf(studentId));
	}

	/** The main screen with one of its tabs chosen. */
	private static AtyMain tab(int tabId) {
		// setup() takes the activity through create, start, resume and visible before the tab
		// click, so its views exist and are attached.
		AtyMain main = Robolectric.buildActivity(AtyMain.class).setup().get();
		main.findViewById(tabId).performClick();
		// Runs the tasks the click posted so the chosen tab's content is in place before
		// returning.
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	/** Lets the app's time pass (its lists refresh after a short delay) until done holds. */
	private static void waitFor(BooleanSupplier done) {
		// Each check lets 20 ms of main-looper time pass first, so delayed posts such as the
		// lists' refresh become due between checks.
		TestBackend.idleUntil(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			return done.getAsBoolean();
		});
	}

	/** Waits until the list shows count rows, laid out on the screen. */
	private static ListView rows(Activity screen, int count) {
		// The pull-to-refresh widget wraps a plain ListView, and the rows, adapter and selection
		// all live on that inner view.
		ListView list = ((PullToRefreshListView) screen.findViewById(R.id.listView)).getRefreshableView();
		// The adapter count alone is not enough because getChildAt needs laid-out children; a
		// count of zero needs no children.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count && (count == 0 || list.getChildCount() > 0));
		return list;
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/**
	 * Looks the view up from the window's decor view so the same View-based helper serves
	 * activities and dialogs.
	 */
	private static String text(Activity screen, int id) {
		return text(screen.getWindow().getDecorView(), id);
	}

	/** Checks the message of the shared two-button dialog and taps its confirm button. */
	private static void confirm(String message) {
		// Takes the most recently shown dialog, so it must be called right after the action that
		// opened it.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(message, text(dialog.getWindow().getDecorView(), R.id.tv_msg));
		dialog.findViewById(R.id.tv_ok).performClick();
	}

	/** The text a tab shows once drawn (the tabs take their names as they draw). */
	private static String drawn(View tab) {
		// A 200 by 60 ARGB bitmap is just a surface to draw into, which makes the tab set its
		// text.
		tab.draw(new Canvas(Bitmap.createBitmap(200, 60, Bitmap.Config.ARGB_8888)));
		return ((TextView) tab).getText().toString();
	}

	/** Scrolls the list to its end and drags it up, which loads the next page. */
	private static void pullUp(Activity screen) {
		PullToRefreshListView view = (PullToRefreshListView) screen.findViewById(R.id.listView);
		ListView list = view.getRefreshableView();
		// Selecting the last row scrolls the list to its end, and idling lays it out before the
		// drag begins.
		list.setSelection(list.getCount() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		// All three events share one timestamp, and the move from y 400 to y 10 drags the list up
		// by 390 pixels.
		long t = SystemClock.uptimeMillis();
		view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 400, 0));
		view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, 10, 0));
		view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 10, 0));
	}

	/** The next screen the app started, from any of its screens. */
	private static Intent next() {
		// Robolectric removes the intent it returns, so a second call yields the following started
		// screen, or null once none are left.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** The next screen the app started, checked to be the given one. */
	private static Intent opened(Class<?> screen) {
		Intent intent = next();
		// Compares class names because the component holds the target only as a name.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void topicsTabShowsCategoryTabsAndPagesAndAsksToLogInBeforeOpeningATopic() {
		// The copy into n gives the lambda an effectively final value.
		for (int i = 0; i < 9; i++) {
			final int n = i;
			TestBackend.call(cb -> ApiService.getInstance().requestIssueTopic("话题" + n, "3", "2",
					new ArrayList<String>(), new ArrayList<String>(), cb));
		}
		AtyMain main = tab(R.id.topic);
		RadioGroup tabs = (RadioGroup) main.findViewById(R.id.radioGroup);
		// Two seed topics plus the nine just published make eleven, yet only ten rows arrive
		// before paging, and the pull at the end brings the eleventh.
		ListView list = rows(main, 10);
		assertEquals(4, tabs.getChildCount());
		// The first tab's drawn text is trimmed before comparing, while the third tab's is
		// compared as drawn.
		assertEquals("全部", drawn(tabs.getChildAt(0)).trim());
		assertEquals("考试心得", drawn(tabs.getChildAt(2)));
		pullUp(main);
		rows(main, 11);

		// Choosing the third category narrows the list to the single topic that category holds.
		tabs.getChildAt(2).performClick();
		rows(main, 1);
		assertEquals("科目一一次满分，多做错题就行。", text(list.getChildAt(0), R.id.tv_content));

		// Without login, both the publish button and a topic row raise the same dialog, and
		// confirming it opens the login screen.
		main.findViewById(R.id.title_right_image).performClick();
		confirm("您还未登录，请先登录");
		opened(AtyLogin.class);
		list.performItemClick(list.getChildAt(0), 0, 0);
		confirm("您还未登录，请先登录");
		opened(AtyLogin.class);
	}

	/** Opens a topic from the topics tab as a logged-in user; the detail screen once its comments are in. */
	private static Activity openTopic(int row, int comments) {
		AtyMain main = tab(R.id.topic);
		ListView list = rows(main, 2);
		// The row index serves as position and id alike.
		list.performItemClick(list.getChildAt(row), row, row);
		Activity screen = Robolectric.buildActivity(AtyTopicDetail_.class, opened(AtyTopicDetail_.class)).setup().get();
		ListView commentList = (ListView) screen.findViewById(R.id.listView);
		// An empty collect label means the topic's collect state has not come in yet, so waiting
		// on it ensures the detail is complete.
		waitFor(() -> commentList.getAdapter().getCount() == comments && !text(screen, R.id.tv_collect).isEmpty());
		// One more idle lays out the comment rows the caller reads.
		shadowOf(Looper.getMainLooper()).idle();
		return screen;
	}

	private static String toast() {
		// The latest toast's text, read at once without waiting.
		return ShadowToast.getTextOfLatestToast().toString();
	}

	@Test
	public void likeFromTheListThenTheDetailShowsTheTopicLikesAndCollectsOnlyOnce() {
		logIn(1);
		AtyMain main = tab(R.id.topic);
		View row = rows(main, 2).getChildAt(1);
		// Liking the second row of the list raises its count from 3 to 4 and disables the like
		// control.
		row.findViewById(R.id.layout_like).performClick();
		waitFor(() -> "赞+1".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("4", text(row, R.id.tv_like));
		assertFalse(row.findViewById(R.id.layout_like).isEnabled());

		// The detail of the same topic then shows 4, and the praise button brings it to 5.
		Activity detail = openTopic(1, 1);
		assertEquals("倒车入库的窍门：看后视镜里的库角，压线前回正。", text(detail, R.id.tv_content));
		assertEquals("阿明", text(detail, R.id.tv_nm));
		View comment = ((ListView) detail.findViewById(R.id.listView)).getChildAt(0);
		assertEquals("谢谢分享！", text(comment, R.id.tv_content));
		// The delete control stays hidden on a comment that student 1 did not write.
		assertEquals(View.GONE, comment.findViewById(R.id.tv_delete).getVisibility());
		assertEquals("收藏", text(detail, R.id.tv_collect));

		detail.findViewById(R.id.layout_bottom_praise).performClick();
		waitFor(() -> text(detail, R.id.tv_like).equals("5"));
		detail.findViewById(R.id.layout_bottom_collect).performClick();
		waitFor(() -> "话题收藏成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("已收藏", text(detail, R.id.tv_collect));
		// The second collect is checked right away: the refusal toast comes without a request
		// being waited for.
		detail.findViewById(R.id.layout_bottom_collect).performClick();
		assertEquals("您已收藏了该话题", toast());
	}

	@Test
	public void commentAndReplyShowInTheDetailAndMyOwnCommentDeletesAfterConfirming() {
		logIn(2);
		Activity detail = openTopic(1, 1);
		ListView comments = (ListView) detail.findViewById(R.id.listView);
		detail.findViewById(R.id.layout_bottom_comment).performClick();
		Intent write = next();
		assertEquals("1", write.getStringExtra("TOPIC_ID"));
		Activity comment = Robolectric.buildActivity(AtyTopicComment_.class, write).setup().get();
		// Submitting with an empty text field only shows a toast and keeps the screen open.
		comment.findViewById(R.id.tv_right).performClick();
		assertEquals("请输入评论内容", toast());
		((TextView) comment.findViewById(R.id.edt_content)).setText("我也试试");
		comment.findViewById(R.id.tv_right).performClick();
		waitFor(comment::isFinishing);
		assertEquals("评论成功", toast());
		// The comment screen finishes with result code 2, and handing that code back to the detail
		// makes it reload its comments to two.
		assertEquals(2, shadowOf(comment).getResultCode());
		shadowOf(detail).receiveResult(write, 2, null);
		waitFor(() -> comments.getAdapter().getCount() == 2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("我也试试", text(comments.getChildAt(1), R.id.tv_content));

		comments.performItemClick(comments.getChildAt(0), 0, 0);
		// Tapping a comment opens the comment screen as a reply, addressed through the BE_STU_ID
		// extra.
		assertEquals("2", opened(AtyTopicComment_.class).getStringExtra("BE_STU_ID"));

		// Index 1 is the comment student 2 just wrote, so its delete control is shown.
		View mine = comments.getChildAt(1).findViewById(R.id.tv_delete);
		assertEquals(View.VISIBLE, mine.getVisibility());
		mine.performClick();
		confirm(detail.getString(R.string.DIALOG_DELETE_COMMENT_CONTENT));
		waitFor(() -> comments.getAdapter().getCount() == 1);
		assertEquals(detail.getString(R.string.TOAST_DEL_COMMENT_SUCCEED), toast());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("谢谢分享！", text(comments.getChildAt(0), R.id.tv_content));
	}

	@Test
	public void myTopicsDeleteAfterConfirmingAndMyCollectionsRemove() {
		logIn(1);
		// Student 1 collects topic 1 first, so the collections list starts with one row.
		TestBackend.call(cb -> ApiService.getInstance().requestCollectTopic(1, "1", cb));
		AtyMain main = tab(R.id.mine);
		main.findViewById(R.id.layout_topic).performClick();
		// My topics and my collections open the same activity class and differ only in the title
		// they show.
		Activity mine = Robolectric.buildActivity(AtyMyTopic_.class, opened(AtyMyTopic_.class)).setup().get();
		assertEquals(mine.getString(R.string.MINE_TOPIC), text(mine, R.id.title_middle_text));
		// Student 1's topics list holds two rows, and deleting the first after confirming leaves
		// one.
		View delete = rows(mine, 2).getChildAt(0).findViewById(R.id.tv_delete);
		assertEquals(View.VISIBLE, delete.getVisibility());
		delete.performClick();
		confirm(mine.getString(R.string.DIALOG_DELETE_TOPIC_CONTENT));
		rows(mine, 1);
		assertEquals(mine.getString(R.string.TOAST_DEL_TOPIC_SUCCEED), toast());

		main.findViewById(R.id.layout_heart).performClick();
		// The class is not checked here because the title assertion already tells this screen
		// apart.
		Activity collected = Robolectric.buildActivity(AtyMyTopic_.class, next()).setup().get();
		assertEquals(collected.getString(R.string.MINE_COLLECT), text(collected, R.id.title_middle_text));
		rows(collected, 1).getChildAt(0).findViewById(R.id.tv_delete).performClick();
		confirm(collected.getString(R.string.DIALOG_DELETE_COLLECT_TOPIC_CONTENT));
		// Removing the only collection leaves zero rows, which rows accepts without laid-out
		// children.
		rows(collected, 0);
		assertEquals(collected.getString(R.string.TOAST_DEL_TOPIC_SUCCEED), toast());
	}

	@Test
	public void messagesTabNeedsLoginThenShowsMyMessagesPaged() {
		// Opening the messages tab logged out shows a toast asking to log in.
		tab(R.id.msg);
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.MINE_PLEASE_LOGIN), toast());

		for (int i = 0; i < 10; i++) {
			final int n = i;
			// Ten comments on topic 1 become messages; the first row ending with the last one
			// added shows the newest comes first.
			TestBackend.call(cb -> ApiService.getInstance().requestCommentTopic("评论" + n, "1", "2", "", cb));
		}
		logIn(1);
		AtyMain main = tab(R.id.msg);
		ListView list = rows(main, 10);
		assertTrue(text(list.getChildAt(0), R.id.tv_content).endsWith("评论9"));
		pullUp(main);
		// The pull adds a single row, so eleven in all, and the last of them is checked after
		// scrolling it into view.
		list = rows(main, 11);
		list.setSelection(10);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("科目二考试安排已发布，请在预约考试中查看。", text(list.getChildAt(list.getChildCount() - 1), R.id.tv_content));
	}

	/** A small picture file, as the camera or the album leaves it. */
	private static File picture(File file) throws IOException {
		// Creates any missing folders so a camera output path inside a fresh directory can be
		// written.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// A 40 by 20 JPEG at quality 90, small enough that decoding it is quick.
			Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return file;
	}

	/** The device's media store with one album of ten pictures. */
	private static void album(File dir) throws IOException {
		// The columns of the image store's rows: id, file path, bucket id and bucket name, with
		// all ten rows in bucket b1.
		MatrixCursor rows = new MatrixCursor(new String[] { "_id", "_data", "bucket_id", "bucket_display_name" });
		for (int i = 0; i < 10; i++) {
			rows.addRow(new Object[] { i, picture(new File(dir, "album" + i + ".jpg")).getPath(), "b1", "相册" });
		}
		ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
			@Override
			public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
				// Only the external images URI returns the ten rows; any other query gets an empty
				// cursor with the asked columns.
				return uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) ? rows : new MatrixCursor(projection);
			}

			// Only read here.
			@Override public boolean onCreate() { return true; }
			@Override public String getType(Uri uri) { return null; }
			@Override public Uri insert(Uri uri, ContentValues values) { return null; }
			@Override public int delete(Uri uri, String selection, String[] args) { return 0; }
			@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
		});
	}

	/** Taps the add cell of the publish grid and picks an entry of the popup. */
	private static Intent addPhoto(Activity publish, int entry) {
		GridView grid = (GridView) publish.findViewById(R.id.gridview);
		// The add cell is always the grid's last item, and a null view is enough for the click
		// listener.
		grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
		// Returns the intent the chosen popup entry started, either the camera or the album list.
		return next();
	}

	@Test
	public void publishWithCameraAndAlbumPhotosUploadsThemAndTheTopicShowsWithItsPictures() throws Exception {
		logIn(1);
		album(RuntimeEnvironment.getApplication().getCacheDir());
		ActivityController<AtyMain> mainScreen = Robolectric.buildActivity(AtyMain.class).setup();
		AtyMain main = mainScreen.get();
		main.findViewById(R.id.topic).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		rows(main, 2);
		main.findViewById(R.id.title_right_image).performClick();
		Activity publish = Robolectric.buildActivity(AtyPublishTopic_.class, opened(AtyPublishTopic_.class)).setup().get();
		Spinner categories = (Spinner) publish.findViewById(R.id.spinner1);
		// Waiting for three categories means the category request has finished before publishing
		// is tried.
		waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getCount() == 3);
		publish.findViewById(R.id.tv_right).performClick();
		assertEquals("请输入内容", toast());

		Intent camera = addPhoto(publish, R.id.tv_take);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// Writes a file where the camera would have saved its shot, then delivers RESULT_OK so the
		// screen adds that photo.
		picture(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
		shadowOf(publish).receiveResult(camera, Activity.RESULT_OK, null);
		GridView photos = (GridView) publish.findViewById(R.id.gridview);
		// Two cells: the camera photo and the add cell.
		waitFor(() -> photos.getAdapter().getCount() == 2);

		Intent albums = addPhoto(publish, R.id.tv_select);
		Activity albumList = Robolectric.buildActivity(TestPicActivity.class, albums).setup().get();
		GridView buckets = (GridView) albumList.findViewById(R.id.gridview);
		buckets.performItemClick(buckets.getChildAt(0), 0, 0);
		Intent pick = opened(ImageGridActivity.class);
		Activity picker = Robolectric.buildActivity(ImageGridActivity.class, pick).setup().get();
		GridView pictures = (GridView) picker.findViewById(R.id.gridview);
		// Nine taps with one camera photo already chosen: eight are accepted to reach nine
		// pictures, and the ninth tap only shows the limit toast.
		for (int i = 0; i < 9; i++) {
			pictures.getAdapter().getView(i, null, pictures).findViewById(R.id.image).performClick();
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("最多选择9张图片", toast());
		// The done button counts the eight picked pictures.
		assertEquals(picker.getString(R.string.DONE) + "(8)", text(picker, R.id.bt));
		picker.findViewById(R.id.bt).performClick();
		// Result code 3 passes from the picker to the album list, which finishes, and from there
		// to the publish screen.
		assertEquals(3, shadowOf(picker).getResultCode());
		shadowOf(albumList).receiveResult(pick, 3, null);
		assertTrue(albumList.isFinishing());
		shadowOf(publish).receiveResult(albums, 3, null);
		// Ten cells after the eight album pictures join the camera photo.
		waitFor(() -> photos.getAdapter().getCount() == 10);

		View ninth = photos.getAdapter().getView(9, null, photos); // nine photos: no add button
		photos.getAdapter().getView(0, null, photos).findViewById(R.id.img_delete).performClick();
		assertEquals(9, photos.getAdapter().getCount());
		// Passing the old ninth view as convertView checks that a recycled cell is turned back
		// into a visible add cell.
		View recycled = photos.getAdapter().getView(8, ninth, photos); // now the add cell
		assertEquals(View.VISIBLE, recycled.findViewById(R.id.item_grida_image).getVisibility());
		((TextView) publish.findViewById(R.id.edt_content)).setText("新话题带图");
		publish.findViewById(R.id.tv_right).performClick();
		waitFor(publish::isFinishing);
		// Publishing finishes the screen with code 2, the same code the comment screen uses after
		// posting.
		assertEquals(2, shadowOf(publish).getResultCode());

		// Pausing and resuming the main screen is what this test relies on to show the new topic
		// as the first of three rows.
		mainScreen.pause().resume();
		ListView list = rows(main, 3);
		View row = list.getChildAt(0);
		assertEquals("新话题带图", text(row, R.id.tv_content));
		GridView thumbs = (GridView) row.findViewById(R.id.gv);
		// Eight thumbnails: nine photos were chosen and one deleted.
		assertEquals(8, thumbs.getAdapter().getCount());
		thumbs.performItemClick(thumbs.getChildAt(1), 1, 1);
		Activity pager = Robolectric.buildActivity(ImagePagerActivity.class, opened(ImagePagerActivity.class)).setup().get();
		// Tapping the second thumbnail opens the pager at 2 of 8.
		assertEquals("2/8", text(pager, R.id.indicator));
		ImageView image = (ImageView) ((ViewPager) pager.findViewById(R.id.pager)).getChildAt(0).findViewById(R.id.image);
		waitFor(() -> image.getDrawable() != null);
		long t = SystemClock.uptimeMillis();
		float x = image.getWidth() / 2f, y = image.getHeight() / 2f;
		// A down and up 50 ms apart at the image's centre form a tap, and a second of looper time
		// lets the pager finish.
		image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		image.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(pager.isFinishing());
	}

	@Test
	public void aPhotoThatCannotBeSavedIsLeftOutAndFailedUploadsPublishTheTopicOnce() throws Exception {
		logIn(1);
		AtyMain main = tab(R.id.topic);
		rows(main, 2);
		main.findViewById(R.id.title_right_image).performClick();
		Activity publish = Robolectric.buildActivity(AtyPublishTopic_.class, opened(AtyPublishTopic_.class)).setup().get();
		GridView photos = (GridView) publish.findViewById(R.id.gridview);
		// The static directory is saved so it can be put back in the finally block.
		String cache = TempFileManager.cacheDir;
		// A file path with a slash added cannot serve as a directory, so saving the first photo
		// fails.
		TempFileManager.cacheDir = picture(new File(publish.getCacheDir(), "full.jpg")).getPath() + "/"; // nothing can be saved
		try {
			for (int i = 0; i < 4; i++) {
				Intent camera = addPhoto(publish, R.id.tv_take);
				picture(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
				shadowOf(publish).receiveResult(camera, Activity.RESULT_OK, null);
				// Photo handling has caught up once the index equals the size of the paths list.
				waitFor(() -> BitmapUtils.index == BitmapUtils.paths.size());
				// The first photo is left out, so i counts the photos in the grid, 0 then 1, 2 and
				// 3, beside the add cell.
				assertEquals(i, photos.getAdapter().getCount() - 1);
				// Restoring inside the loop means only the first photo meets the unwritable
				// directory.
				TempFileManager.cacheDir = cache;
			}
		} finally {
			TempFileManager.cacheDir = cache; // later tests save their pictures there
		}
		new File(BitmapUtils.savedPaths.get(0)).delete(); // two of the three uploads get no answer
		new File(BitmapUtils.savedPaths.get(1)).delete();
		((TextView) publish.findViewById(R.id.edt_content)).setText("只发一次");
		publish.findViewById(R.id.tv_right).performClick();
		waitFor(publish::isFinishing);
		// Three rows are the two seed topics plus this one, so the partly failed upload published
		// the topic once.
		assertEquals("只发一次", text(rows(tab(R.id.topic), 3).getChildAt(0), R.id.tv_content));
	}

	private static boolean logged(String tag, String message) {
		// Matches whole messages only, and only under the given tag.
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.equals(message));
	}

	@Test
	public void pushMessagesReachTheAppHandlersTheServiceAndAliases() throws Exception {
		JApplication app = (JApplication) RuntimeEnvironment.getApplication();
		ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
		process.processName = app.getPackageName();
		// The app's own process is listed with background importance on the activity manager's
		// shadow.
		process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Arrays.asList(process));
		PushAgent push = PushAgent.getInstance(app);

		// While logged out, a message with a custom field shows that text as a toast and opens the
		// login screen.
		push.deliver(app, new UMessage(new JSONObject("{\"title\":\"通知\",\"custom\":\"有新消息\"}")));
		assertEquals("有新消息", toast());
		opened(AtyLogin.class);

		logIn(1);
		push.deliver(app, new UMessage(new JSONObject("{\"custom\":\"有新消息\"}")));
		// Logged in, the same kind of message opens the main screen, whose message badge then
		// shows 1.
		opened(AtyMain.class);
		AtyMain main = Robolectric.buildActivity(AtyMain.class).setup().get();
		assertEquals(View.VISIBLE, main.findViewById(R.id.tv_msgnew).getVisibility());
		assertEquals("1", text(main, R.id.tv_msgnew));

		push.deliver(app, new UMessage(new JSONObject("{\"display_type\":\"custom\",\"text\":\"静默消息\"}")));
		// A message whose display_type is custom is only logged by the application, with its text.
		waitFor(() -> logged(JApplication.class.getName(), "messageHandler = 静默消息"));

		Intent body = new Intent(app, PushMessageService.class).putExtra("body", "{\"title\":\"考试提醒\",\"text\":\"明天考试\"}");
		// Flags 0 and start id 1; the service reads the message from the body extra and logs its
		// title.
		Robolectric.buildService(PushMessageService.class, body).create().startCommand(0, 1);
		waitFor(() -> logged(PushMessageService.class.getName(), "title=考试提醒"));

		// The alias tasks are inner classes of the application, so they are built through the
		// application instance.
		app.new AddAliasTask("1", "STU_ID").execute();
		waitFor(() -> logged("umeng", "alias was set successfully."));
		app.new RemoveAliasTask("1", "STU_ID").execute();
		waitFor(() -> logged("umeng", "alias remove successfully."));
		// Removing the same alias a second time is expected to log the failure message.
		app.new RemoveAliasTask("1", "STU_ID").execute();
		waitFor(() -> logged("umeng", "alias remove fail."));
	}
}
