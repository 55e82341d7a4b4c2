/*
 * Shows one topic passed in as a serialized extra, with its images, a paged comment list and
 * actions for comment, favorite and like. After views are bound it fills the header fields, links
 * the image grid to a full-screen viewer and the comment list to reply screens, then loads
 * comments. Comment loads, likes and favorite requests go to ApiService with callbacks that hold
 * this activity. Result code 2 from the comment screen, or a refresh from the comment adapter,
 * reloads comments from page 0.
 */
package com.bellerel.drive.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellerel.drive.R;
import com.bellerel.drive.entity.TopicInfo;
import com.bellerel.drive.net.ApiService;
import com.bellerel.drive.view.NoScrollGridView;
import com.bellerel.drive.view.NoScrollListView;
import com.bellerel.drive.net.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import app.adapter.TopicImageAdapter;
import app.adapter.TopicCommentAdapter;
import app.util.BitmapUtils;
import app.util.DateUtil;
import app.util.UserInfoStore;
import app.util.CommonUtils;

@EActivity(R.layout.aty_topic_detail)
public class TopicDetailActivity extends BaseActivity {

	/**
	 * Same keys the comment screen reads as extras.
	 */
	public static final String EXTRA_TOPIC_ID = "TOPIC_ID";
	public static final String EXTRA_BE_STU_ID = "BE_STU_ID";
	@ViewById
	ImageView avatarView;
	@ViewById
	TextView authorView;
	@ViewById
	TextView timeView;
	@ViewById
	TextView contentView;
	@ViewById
	TextView typeView;
	@ViewById
	TextView readCountView;
	@ViewById
	TextView likeCountView;
	@ViewById
	NoScrollGridView imageGrid;
	@ViewById
	LinearLayout favoriteLayout;
	@ViewById
	LinearLayout commentLayout;
	@ViewById
	LinearLayout likeLayout;
	@ViewById
	TextView favoriteTextView;
	@ViewById
	NoScrollListView commentList;
	TopicCommentAdapter commentAdapter;
	/**
	 * Page requested by the first load. The reload paths pass 0 directly instead of reading this
	 * field.
	 */
	int pageIndex;
	TopicInfo topicInfo;
	/**
	 * Page size for every comment load.
	 */
	final int pageSize = 50;
	/**
	 * A favorite tap does nothing while this is 0 or any unknown value. A value of 1 shows an
	 * already-favorited notice, and 2 sends a favorite request.
	 */
	int favoriteState = 0;

	/**
	 * Shows the loading dialog and requests one page. The callback is given pageIndex so it knows
	 * which page arrived.
	 */
	void loadComments(int topicId, int pageIndex, int pageSize) {
		this.loadingDialog.show();
		ApiService.getInstance().requestCommentList(topicId, pageIndex,
				pageSize, new CommentPageCallback(this, pageIndex));
	}

	private void deleteComment(String commentId) {
		ApiService.getInstance().requestDeleteTopicComment(
				commentId, new DeleteCommentCallback(this));
	}

	private void initPublishTitle() {
		setBackButton();
		setTitleFromRes(R.string.PUBLISH_TOPIC);
	}

	/**
	 * Asks the server whether the current student has favorited this topic. CollectStatusCallback
	 * receives the answer.
	 */
	final void fetchFavoriteState() {
		ApiService.getInstance().requestTopicCollectsType(
				UserInfoStore.getString(this, "STU_ID"),
				String.valueOf(this.topicInfo.topicId),
				new CollectStatusCallback(this));
	}

	/**
	 * Turns each image's relative url into a full server url, keeping list order, so initialIndex
	 * still points at the tapped image.
	 */
	protected void openImageViewer(int initialIndex, List<TopicInfo.TopicImg> urls) {
		ArrayList imageUrls = new ArrayList();
		for (int i = 0; i < urls.size(); ++i) {
			imageUrls.add(HttpUtil.url("http://203.0.113.10:8080/st"
					+ urls.get(i).url));
		}
		Intent intent = new Intent(this, ImagePagerActivity.class);
		intent.putExtra("image_urls", imageUrls);
		intent.putExtra("image_index", initialIndex);
		startActivity(intent);
	}

	@AfterViews
	void initAfterViews() {
		initPublishTitle();
		// TOPIC_TYPE must hold a TopicInfo, because the following lines read topicInfo.
		this.topicInfo = (TopicInfo) this.getIntent().getSerializableExtra(
				"TOPIC_TYPE");
		this.authorView.setText(this.topicInfo.nickName);
		this.timeView.setText(DateUtil.friendlyTime(this.topicInfo.createDate)
				+ " " + this.topicInfo.siteName);
		this.contentView.setText(this.topicInfo.content);
		this.typeView.setText(this.topicInfo.typeName);
		this.readCountView.setText(this.topicInfo.readNum + "");
		this.likeCountView.setText(this.topicInfo.zanNum + "");
		BitmapUtils.loadImage(this.topicInfo.headImage, this.avatarView, true);
		TopicImageAdapter adapter = new TopicImageAdapter(this);
		adapter.setImages(this.topicInfo.images);
		this.imageGrid.setAdapter(adapter);
		this.imageGrid.setOnItemClickListener(new TopicImageItemClickListener(
				this));
		TopicRefreshListener refreshListener = new TopicRefreshListener(this);
		// The adapter gets the refresh listener so it can trigger a reload from page 0.
		commentAdapter = new TopicCommentAdapter(this, refreshListener);
		this.commentList.setAdapter(this.commentAdapter);
		this.commentList
				.setOnItemClickListener(new TopicCommentItemClickListener(this));
		// The first load uses pageIndex and the fixed page size of 50.
		loadComments(topicInfo.topicId, pageIndex, pageSize);
	}

	@Click({ R.id.topic_detail_comment })
	void openCommentScreen() {
		// No BE_STU_ID is passed, so this opens a plain comment rather than a reply.
		Bundle extras = new Bundle();
		extras.putString("TOPIC_ID", String.valueOf(this.topicInfo.topicId));
		launchForResultWithExtra(AtyTopicComment_.class, null,
				extras, 1);
	}

	@Click({ R.id.topic_detail_favorite })
	void onFavoriteClick() {
		switch (this.favoriteState) {
		case 0:
		default:
			return;
		case 1:
			CommonUtils.showLoadingText(this.context, "您已收藏了该话题");
			return;
		case 2:
			// The dialog is shown before the request, and CollectTopicCallback receives the reply.
			this.loadingDialog.show();
			ApiService.getInstance().requestCollectTopic(
					this.topicInfo.topicId,
					UserInfoStore.getString(this, "STU_ID"),
					new CollectTopicCallback(this));
			
			return;
		}

	}

	@Click({ R.id.topic_detail_like })
	void onLikeClick() {
		// Sends a like for this topic without showing the loading dialog. LikeCountCallback
		// handles the reply.
		ApiService.getInstance().requestTopicPraise(this.topicInfo.topicId,
				new LikeCountCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result 2, set by TopicCommentResponseHandler after a successful comment, triggers a
		// reload. The request code is not checked.
		if (resultCode == 2) {
			loadComments(this.topicInfo.topicId, 0, this.pageSize);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
