/*
 * Publish action: it reads the comment text. A blank text shows a prompt and nothing is sent.
 * Otherwise the text goes to submitComment, which does no check of its own.
 */
package com.bellerel.drive.ui;

import android.view.View;

import app.util.StringUtils;
import app.util.CommonUtils;

class TopicCommentClickListener implements View.OnClickListener {

	final TopicCommentActivity commentActivity;

	TopicCommentClickListener(TopicCommentActivity commentActivity) {
		this.commentActivity = commentActivity;
	}

	@Override
	public void onClick(View view) {
		String content = this.commentActivity.commentInput.getText().toString();
		if (StringUtils.isBlank(content)) {
			CommonUtils.showLoadingText(this.commentActivity, "请输入评论内容");
			return;
		}
		this.commentActivity.submitComment(content);
	}
}
