/*
 * Lets the user write a comment on a topic, optionally as a reply to another student. The topic id
 * and the replied student id arrive as extras. The publish button in the title bar checks the text
 * and calls submitComment. TopicCommentResponseHandler closes the screen on success.
 */
package com.bellerel.drive.ui;

import android.os.Bundle;
import android.widget.EditText;

import com.bellerel.drive.R;
import com.bellerel.drive.net.ApiService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import app.util.UserInfoStore;

@EActivity(R.layout.aty_topic_comment)
public class TopicCommentActivity extends BaseActivity {
	@Extra("TOPIC_ID")
	String topicId;
	@ViewById
	EditText commentInput;
	/**
	 * This stays null when the screen is opened from the detail screen's comment button, which
	 * passes only TOPIC_ID.
	 */
	@Extra("BE_STU_ID")
	String beStudentId;

	private void initTitleBar() {
		setBackButton();
		setTitleFromRes(R.string.PUBLISH_COMMENT);
	}

	void submitComment(String content) {
		ApiService.getInstance().requestCommentTopic(content, this.topicId, UserInfoStore.getString(this, "STU_ID"), this.beStudentId, new TopicCommentResponseHandler(this));
	}

	@AfterViews
	void initAfterViews() {
		initTitleBar();
		setRightText("发布", new TopicCommentClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
