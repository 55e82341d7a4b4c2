/*
 * Lists the student's records returned by requestTrainList through an OrderAdapter. initViews sets
 * the back button and title, attaches the adapter with ProtocolRefreshCallback so it can ask for a
 * reload, and then calls loadProtocols. ProtocolLoadCallback fills protocols and the adapter.
 */
package com.bellerel.drive.ui;

import android.os.Bundle;
import android.widget.ListView;

import com.bellerel.drive.R;
import com.bellerel.drive.net.ApiService;

import app.adapter.OrderAdapter;
import app.response.StudyRecordResponse;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.aty_base_menu)
public class UserProtocolActivity extends BaseActivity {

	@ViewById
	ListView listView;

	@Extra("EXAM_TYPE")
	int examType;

	OrderAdapter adapter;
	List<StudyRecordResponse.StudyRecord> protocols;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@AfterViews
	void initViews() {
		initProtocolTitle();
		ProtocolRefreshCallback protocolRefreshCallback = new ProtocolRefreshCallback(
				this);
		// The adapter must be set before loadProtocols runs, because the callback writes into it
		// and refreshes it.
		adapter = new OrderAdapter(this, protocolRefreshCallback);
		listView.setAdapter(adapter);
		loadProtocols();
	}

	public interface RefreshListener {
		void refresh();
	}

	void loadProtocols() {
		// The exam type extra is the only request parameter besides the saved STU_ID.
		ApiService.getInstance().requestTrainList(this, examType,
				new ProtocolLoadCallback(this));
	}

	private void initProtocolTitle() {
		setBackButton();
		setTitleFromRes(R.string.USER_POTOCOL);
	}

}
