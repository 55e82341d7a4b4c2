/*
 * Builds the exam-booking menu. After views are bound it sets the back button and title, loads the
 * student's study stage from UserInfoStore, and passes five labels with matching click listeners
 * to showMenu. The listeners read studyStage from this activity when clicked, so it must be loaded
 * before the menu is used, and they use EXAM_TYPE and EXAM_TYPE_DES as intent extra keys.
 */
package com.bellerel.drive.ui;

import android.os.Bundle;
import android.view.View;

import com.bellerel.drive.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import app.util.UserInfoStore;

/**
 * Exam type choose
 * 
 */
@EActivity(R.layout.aty_base_menu)
public class ExamTypeMenuActivity extends BaseMenuListActivity {

	/**
	 * Student study stage
	 */
	int studyStage;

	/**
	 * Exam type intent param
	 */
	static final String EXAM_TYPE = "EXAM_TYPE";
	
	/**
	 * Exam type description intent param
	 */
	static final String EXAM_TYPE_DES = "EXAM_TYPE_DES";

	@AfterViews
	void init() {
		setBackButton();
		setTitleFromRes(R.string.ORDER_EXAM);
		 
		// get current study stage
		this.studyStage = UserInfoStore.getInt(this, "STU_STAGE");

		initExamItems();
	}

	/**
	 * Initialize the exam menu items and show them on scroll view
	 */
	private void initExamItems() {

		String[] names = { this.getString(R.string.EXAM_PHYSICAL),
				this.getString(R.string.EXAM_SUBJECT_ONE),
				this.getString(R.string.EXAM_SUBJECT_TWO),
				this.getString(R.string.EXAM_SUBJECT_THREE),
				this.getString(R.string.EXAM_SUBJECT_FOR) };

		// Listeners are matched to names by index, so both arrays must keep the same order and
		// length.
		View.OnClickListener[] actions = new View.OnClickListener[names.length];
		actions[0] = new ExamPhysicalClickListener(this);
		actions[1] = new ExamSubjectOneClickListener(this);
		actions[2] = new ExamSubjectTwoClickListener(this);
		actions[3] = new ExamSubjectThreeClickListener(this);
		actions[4] = new ExamSubjectFourClickListener(this);

		this.showMenu(names, actions);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
