/*
 * Lists exams for the type given in the EXAM_TYPE extra. After the views bind, it sets the title
 * from that type, attaches an ExamAdapter that can ask for a reload through ExamRefreshCallback,
 * and calls loadExams. loadExams shows the loading dialog and sends the saved student and subject
 * ids; ExamLoadCallback then hides the dialog and fills the adapter.
 */
package com.bellerel.drive.ui;

import android.os.Bundle;
import android.widget.ListView;

import com.bellerel.drive.R;
import com.bellerel.drive.entity.ExamInfo;
import com.bellerel.drive.net.ApiService;

import app.adapter.ExamAdapter;
import app.util.UserInfoStore;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.aty_base_menu)
public class ExamListActivity extends BaseActivity {

	@ViewById
	ListView listView;

	@Extra("EXAM_TYPE")
	int examType;
	@Extra("EXAM_TYPE_DES")
	String examTypeDes;

	ExamAdapter adapter;
	List<ExamInfo> exams;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@AfterViews
	void initViews() {
		initExamTitle();
		ExamRefreshCallback examRefreshCallback = new ExamRefreshCallback(this);
		// The adapter must exist before loadExams runs, because the callback writes into it.
		adapter = new ExamAdapter(this, examRefreshCallback, examTypeDes);
		listView.setAdapter(adapter);
		loadExams();
	}

	public interface RefreshListener {
		void refresh();
	}

	void loadExams() {
		loadingDialog.show();
		String stuID = UserInfoStore.getString(ExamListActivity.this, "STU_ID");
		String subID = UserInfoStore.getString(ExamListActivity.this, "SUBJECT_ID");
		ApiService
				.getInstance()
				.requestExamList(stuID, subID,
						examType, new ExamLoadCallback(this));
	}

	private void initExamTitle() {
		setBackButton();
		// Only types 1 to 4 and 9 set a title; any other value leaves the title unchanged.
		switch (examType) {
		case 1:
			setTitleFromRes(R.string.EXAM_SUBJECT_ONE);
			break;
		case 2:
			setTitleFromRes(R.string.EXAM_SUBJECT_TWO);
			break;
		case 3:
			setTitleFromRes(R.string.EXAM_SUBJECT_THREE);
			break;
		case 4:
			setTitleFromRes(R.string.EXAM_SUBJECT_FOR);
			break;
		case 9:
			setTitleFromRes(R.string.EXAM_PHYSICAL);
			break;
		default:
			break;
		}
	}

}
