package com.bellerel.drive.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bellerel.drive.R;
import com.bellerel.drive.TestBackend;
import com.bellerel.drive.net.ApiService;
import com.bellerel.drive.view.pulltorefreshlistview.PullToRefreshListView;

import app.util.UserInfoStore;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The community jobs (topics, details, comments, publishing, my topics), the messages tab and push. */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
	}

	@After
	public void tearDown() {
		TestBackend.stop();
	}

	/** The prefs the login stores for a seed student. */
	private static void logIn(int studentId) {
		android.content.Context c = RuntimeEnvironment.getApplication();
		UserInfoStore.putString(c, "HAS_LOGIN", "1");
		UserInfoStore.putString(c, "STU_ID", String.valueOf(studentId));
	}

	/** The main screen with one of its tabs chosen. */
	private static AtyMain tab(int tabId) {
		AtyMain main = Robolectric.buildActivity(AtyMain.class).setup().get();
		main.findViewById(tabId).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	private static ListView list(Activity screen) {
		return ((PullToRefreshListView) screen.findViewById(R.id.listView)).getRefreshableView();
	}

	/** Waits until the list shows count rows, laid out on the screen. */
	private static ListView rows(Activity screen, int count) {
		ListView list = list(screen);
		TestBackend.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == count && (count == 0 || list.getChildCount() > 0));
		return list;
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** The text a tab shows once drawn (the tabs take their names as they draw). */
	private static String drawn(View tab) {
		tab.draw(new Canvas(Bitmap.createBitmap(200, 60, Bitmap.Config.ARGB_8888)));
		return ((TextView) tab).getText().toString();
	}

	/** A finger drag on the pull-to-refresh list: down to refresh, up to load the next page. */
	private static void pull(Activity screen, boolean up) {
		PullToRefreshListView view = (PullToRefreshListView) screen.findViewById(R.id.listView);
		ListView list = view.getRefreshableView();
		list.setSelection(up ? list.getCount() - 1 : 0);
		shadowOf(Looper.getMainLooper()).idle();
		long t = SystemClock.uptimeMillis();
		float from = up ? 400 : 10, to = up ? 10 : 400;
		view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, from, 0));
		view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, to, 0));
		view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, to, 0));
	}

	private static Intent next(Activity screen) {
		return shadowOf(screen).getNextStartedActivity();
	}

	@Test
	public void topicsTabShowsCategoryTabsAndPagesAndAsksToLogInBeforeOpeningATopic() {
		for (int i = 0; i < 9; i++) {
			final int n = i;
			TestBackend.call(cb -> ApiService.getInstance().requestWithStringsAndLists("话题" + n, "3", "2",
					new ArrayList<String>(), new ArrayList<String>(), cb));
		}
		AtyMain main = tab(R.id.topic);
		RadioGroup tabs = (RadioGroup) main.findViewById(R.id.radioGroup);
		ListView list = rows(main, 10);
		assertEquals(4, tabs.getChildCount());
		assertEquals("全部", drawn(tabs.getChildAt(0)).trim());
		assertEquals("考试心得", drawn(tabs.getChildAt(2)));
		pull(main, true);
		rows(main, 11);

		tabs.getChildAt(2).performClick();
		rows(main, 1);
		assertEquals("科目一一次满分，多做错题就行。", text(list.getChildAt(0), R.id.tv_content));

		list.performItemClick(list.getChildAt(0), 0, 0);
		assertEquals("您还未登录，请先登录", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_msg));
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
		assertEquals(AtyLogin.class.getName(), next(main).getComponent().getClassName());
	}

	/** Opens a topic from the topics tab as a logged-in user; the detail screen once its comments are in. */
	private static Activity openTopic(int row, int comments) {
		AtyMain main = tab(R.id.topic);
		ListView list = rows(main, 2);
		list.performItemClick(list.getChildAt(row), row, row);
		Intent detail = next(main);
		assertEquals(AtyTopicDetail_.class.getName(), detail.getComponent().getClassName());
		Activity screen = Robolectric.buildActivity(AtyTopicDetail_.class, detail).setup().get();
		ListView commentList = (ListView) screen.findViewById(R.id.listView);
		TestBackend.idleUntil(() -> commentList.getAdapter().getCount() == comments && !text(screen.getWindow().getDecorView(), R.id.tv_collect).isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
		return screen;
	}

	private static String toast() {
		return ShadowToast.getTextOfLatestToast().toString();
	}

	@Test
	public void likeFromTheListThenTheDetailShowsTheTopicLikesAndCollectsOnlyOnce() {
		logIn(1);
		AtyMain main = tab(R.id.topic);
		View row = rows(main, 2).getChildAt(1);
		row.findViewById(R.id.layout_like).performClick();
		TestBackend.idleUntil(() -> "赞+1".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("4", text(row, R.id.tv_like));
		assertFalse(row.findViewById(R.id.layout_like).isEnabled());

		Activity detail = openTopic(1, 1);
		assertEquals("倒车入库的窍门：看后视镜里的库角，压线前回正。", text(detail.getWindow().getDecorView(), R.id.tv_content));
		assertEquals("阿明", text(detail.getWindow().getDecorView(), R.id.tv_nm));
		View comment = ((ListView) detail.findViewById(R.id.listView)).getChildAt(0);
		assertEquals("谢谢分享！", text(comment, R.id.tv_content));
		assertEquals(View.GONE, comment.findViewById(R.id.tv_delete).getVisibility());
		assertEquals("收藏", text(detail.getWindow().getDecorView(), R.id.tv_collect));

		detail.findViewById(R.id.layout_bottom_praise).performClick();
		TestBackend.idleUntil(() -> text(detail.getWindow().getDecorView(), R.id.tv_like).equals("5"));
		detail.findViewById(R.id.layout_bottom_collect).performClick();
		TestBackend.idleUntil(() -> "话题收藏成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("已收藏", text(detail.getWindow().getDecorView(), R.id.tv_collect));
		detail.findViewById(R.id.layout_bottom_collect).performClick();
		assertEquals("您已收藏了该话题", toast());
	}

	@Test
	public void commentAndReplyShowInTheDetailAndMyOwnCommentDeletesAfterConfirming() {
		logIn(2);
		Activity detail = openTopic(1, 1);
		ListView comments = (ListView) detail.findViewById(R.id.listView);
		detail.findViewById(R.id.layout_bottom_comment).performClick();
		Intent write = next(detail);
		assertEquals("1", write.getStringExtra("TOPIC_ID"));
		Activity comment = Robolectric.buildActivity(AtyTopicComment_.class, write).setup().get();
		comment.findViewById(R.id.tv_right).performClick();
		assertEquals("请输入评论内容", toast());
		((TextView) comment.findViewById(R.id.edt_content)).setText("我也试试");
		comment.findViewById(R.id.tv_right).performClick();
		TestBackend.idleUntil(comment::isFinishing);
		assertEquals("评论成功", toast());
		assertEquals(2, shadowOf(comment).getResultCode());
		shadowOf(detail).receiveResult(write, 2, null);
		TestBackend.idleUntil(() -> comments.getAdapter().getCount() == 2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("我也试试", text(comments.getChildAt(1), R.id.tv_content));

		comments.performItemClick(comments.getChildAt(0), 0, 0);
		Intent reply = next(detail);
		assertEquals(AtyTopicComment_.class.getName(), reply.getComponent().getClassName());
		assertEquals("2", reply.getStringExtra("BE_STU_ID"));

		View mine = comments.getChildAt(1).findViewById(R.id.tv_delete);
		assertEquals(View.VISIBLE, mine.getVisibility());
		mine.performClick();
		assertEquals(detail.getString(R.string.DIALOG_DELETE_COMMENT_CONTENT),
				text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_msg));
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
		TestBackend.idleUntil(() -> comments.getAdapter().getCount() == 1);
		assertEquals(detail.getString(R.string.TOAST_DEL_COMMENT_SUCCEED), toast());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("谢谢分享！", text(comments.getChildAt(0), R.id.tv_content));
	}

	@Test
	public void myTopicsDeleteAfterConfirmingAndMyCollectionsRemove() {
		logIn(1);
		TestBackend.call(cb -> ApiService.getInstance().requestWithIntAndString(1, "1", cb));
		AtyMain main = tab(R.id.mine);
		main.findViewById(R.id.layout_topic).performClick();
		Intent mineIntent = next(main);
		assertEquals(1, mineIntent.getIntExtra("TOPIC_TYPE", 0));
		Activity mine = Robolectric.buildActivity(AtyMyTopic_.class, mineIntent).setup().get();
		assertEquals(mine.getString(R.string.MINE_TOPIC), text(mine.getWindow().getDecorView(), R.id.title_middle_text));
		View delete = rows(mine, 2).getChildAt(0).findViewById(R.id.tv_delete);
		assertEquals(View.VISIBLE, delete.getVisibility());
		delete.performClick();
		assertEquals(mine.getString(R.string.DIALOG_DELETE_TOPIC_CONTENT),
				text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_msg));
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
		rows(mine, 1);
		assertEquals(mine.getString(R.string.TOAST_DEL_TOPIC_SUCCEED), toast());

		main.findViewById(R.id.layout_heart).performClick();
		Activity collected = Robolectric.buildActivity(AtyMyTopic_.class, next(main)).setup().get();
		assertEquals(collected.getString(R.string.MINE_COLLECT), text(collected.getWindow().getDecorView(), R.id.title_middle_text));
		rows(collected, 1).getChildAt(0).findViewById(R.id.tv_delete).performClick();
		assertEquals(collected.getString(R.string.DIALOG_DELETE_COLLECT_TOPIC_CONTENT),
				text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_msg));
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
		rows(collected, 0);
		assertEquals(collected.getString(R.string.TOAST_DEL_TOPIC_SUCCEED), toast());
	}

	@Test
	public void messagesTabNeedsLoginThenShowsMyMessagesPaged() {
		tab(R.id.msg);
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.MINE_PLEASE_LOGIN), toast());

		for (int i = 0; i < 10; i++) {
			final int n = i;
			TestBackend.call(cb -> ApiService.getInstance().requestTertiaryFourStrings("评论" + n, "1", "2", "", cb));
		}
		logIn(1);
		AtyMain main = tab(R.id.msg);
		ListView list = rows(main, 10);
		assertTrue(text(list.getChildAt(0), R.id.tv_content).endsWith("评论9"));
		pull(main, true);
		list = rows(main, 11);
		list.setSelection(10);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("科目二考试安排已发布，请在预约考试中查看。", text(list.getChildAt(list.getChildCount() - 1), R.id.tv_content));
	}
}
