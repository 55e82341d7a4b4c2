/*
 * Builds the lesson-booking menu. After views are bound it sets the back button and title, then
 * gives showMenu four labels, each a subject string with learnSymbol appended, plus one listener
 * per label. Each listener opens AtyOrderLesson_ with its lesson type under LESSON_TYPE and the
 * same label under LESSON_TYPE_DES.
 */
package com.bellerel.drive.ui;

import android.os.Bundle;
import android.view.View;

import com.bellerel.drive.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.res.StringRes;

/**
 * Lesson type choose
 * 
 */
@EActivity(R.layout.aty_base_menu)
public class LessonTypeMenuActivity extends BaseMenuListActivity {

	/**
	 * Learn symbol from resources
	 */
	@StringRes(R.string.LEARN_SYMBOL)
	String learnSymbol;

	/**
	 * Lesson type intent param
	 */
	static final String LESSON_TYPE = "LESSON_TYPE";
	
	/**
	 * Lesson type description intent param
	 */
	static final String LESSON_TYPE_DES = "LESSON_TYPE_DES";

	@AfterViews
	void init() {
		setBackButton();
		setTitleFromRes(R.string.ORDER_LEARN);

		initLessonItems();
	}

	/**
	 * Initialize the lesson menu items and show them on scroll view
	 */
	private void initLessonItems() {

		String[] names = {
				this.getString(R.string.LEARN_SUBJECT_ONE) + this.learnSymbol,
				this.getString(R.string.LEARN_SUBJECT_TWO) + this.learnSymbol,
				this.getString(R.string.LEARN_SUBJECT_THREE) + this.learnSymbol,
				this.getString(R.string.LEARN_SUBJECT_FOR) + this.learnSymbol };

		// Sizing actions from names keeps the two arrays equal in length. Entries are matched by
		// index, so labels and listeners must stay in the same order.
		View.OnClickListener[] actions = new View.OnClickListener[names.length];
		actions[0] = new LessonSubjectOneClickListener(this);
		actions[1] = new LessonSubjectTwoClickListener(this);
		actions[2] = new LessonSubjectThreeClickListener(this);
		actions[3] = new LessonSubjectFourClickListener(this);

		this.showMenu(names, actions);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
