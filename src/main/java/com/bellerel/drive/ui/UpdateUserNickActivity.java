/*
 * Edits the nickname. The field starts with the USR_NICK extra, and saving sends the text to the
 * profile update request. When the text is blank, a hint is shown and nothing is sent.
 * UpdateNickCallback finishes the screen with result code 2 once the server accepts the change.
 */
package com.bellerel.drive.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.bellerel.drive.R;
import com.bellerel.drive.net.ApiService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import app.util.CommonUtils;
import app.util.StringUtils;
import app.util.UserInfoStore;

@EActivity(R.layout.aty_update_usrnick)
public class UpdateUserNickActivity extends BaseActivity {

	@ViewById
	EditText nickEdit;

	@ViewById
	Button saveButton;

	@Extra("USR_NICK")
	String currentNick;

	@AfterViews
	void initViews() {
		setupTitle();
		nickEdit.setText(currentNick);
	}

	@Click(R.id.btn_save)
	void onSaveClick() {
		// 保存昵称
		submitNick();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	// 设置标题还有能否返回主页
	private void setupTitle() {
		setTitleFromRes(R.string.UPDATE_NICK);
		setBackButton();
	}

	// 提交昵称到后台
	private void submitNick() {
		// 提交到后台
		String nick = nickEdit.getText().toString();
		// StringUtils.isBlank decides whether the text is empty, and otherwise the text is sent as
		// typed, without trimming.
		if (StringUtils.isBlank(nick)) {
			CommonUtils.showLoadingRes(context, R.string.HINT_NICK_NAME);
		} else {
			// 提交到服务器
			ApiService.getInstance()
			        .requestUserPerfect(
			                UserInfoStore.getString(this, "STU_ID"), nick,
			                null, null, new UpdateNickCallback(this));
		}
	}
}
