/*
 * Subclass of ExamListActivity that takes an exam type and its description from the launching
 * intent, binds the ListView of the aty_base_menu layout, and provides an intent builder that can
 * set both extras. Before the parent's onCreate runs, it registers on its own view notifier and
 * copies the extras into examType and examTypeDes. After that it sets the layout, and the
 * setContentView override calls onViewChanged, which assigns listView and calls initViews.
 * setIntent repeats the extras read for a replacement intent.
 */
package com.bellerel.drive.ui;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bellerel.drive.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AtyOrderLessonOne_ extends ExamListActivity implements HasViews, OnViewChangedListener {
	
	/**
	 * Written by examType() and read by injectExtras_(). Intents built by hand must use the same keys.
	 */
	public static final String examTypeKey = "EXAM_TYPE";

	/**
	 * Carries a String read into examTypeDes, while examTypeKey carries the int for examType.
	 */
	public static final String examTypeDescKey = "EXAM_TYPE_DES";
	
	/**
	 * The setContentView overrides notify through this field directly, so the listener is reached
	 * after the static notifier is restored.
	 */
	private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

	public static AtyOrderLessonOne_.IntentBuilder builder(Fragment fragment) {
		return new AtyOrderLessonOne_.IntentBuilder(fragment);
	}

	public static AtyOrderLessonOne_.IntentBuilder builder(Context context) {
		return new AtyOrderLessonOne_.IntentBuilder(context);
	}

	public static AtyOrderLessonOne_.IntentBuilder builder(android.support.v4.app.Fragment supportFragment) {
		return new AtyOrderLessonOne_.IntentBuilder(supportFragment);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// This notifier is current only while registering and while the parent's onCreate runs.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
		registerViewListener(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.aty_base_menu);
	}

	private void registerViewListener(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Runs before super.onCreate, so examType and examTypeDes are set when the parent's
		// onCreate executes.
		injectExtras_();
	}

	private void injectExtras_() {
		Bundle extras_ = getIntent().getExtras();
		// Each key is checked separately, so an intent may carry either, both or neither. Missing
		// keys leave their fields as they were: EXAM_TYPE = 2 alone sets examType to 2 and keeps
		// examTypeDes unchanged.
		if (extras_ != null) {
			if (extras_.containsKey(examTypeDescKey)) {
				examTypeDes = extras_.getString(examTypeDescKey);
			}
			if (extras_.containsKey(examTypeKey)) {
				examType = extras_.getInt(examTypeKey);
			}
		}
	}

	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		// Only the two fields are updated; listView is not re-initialised here.
		injectExtras_();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		viewChangedNotifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		viewChangedNotifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		viewChangedNotifier.notifyViewChanged(this);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Null if R.id.lv is absent; initViews is called anyway.
		listView = ((ListView) hasViews.findViewById(R.id.lv));
		initViews();
	}

	public static class IntentBuilder extends ActivityIntentBuilder<AtyOrderLessonOne_.IntentBuilder> {

		private android.support.v4.app.Fragment supportFragment;

		private Fragment fragment;

		public IntentBuilder(android.support.v4.app.Fragment fragment) {
			super(fragment.getActivity(), AtyOrderLessonOne_.class);
			supportFragment = fragment;
		}

		public IntentBuilder(Fragment fragment) {
			super(fragment.getActivity(), AtyOrderLessonOne_.class);
			this.fragment = fragment;
		}

		public IntentBuilder(Context context) {
			super(context, AtyOrderLessonOne_.class);
		}
		
		public AtyOrderLessonOne_.IntentBuilder examType(int exam) {
			// Written as an int to match the getInt read.
			return super.extra(examTypeKey, exam);
		}
		
		public AtyOrderLessonOne_.IntentBuilder examTypeDesc(String examDesc) {
			// Written as a String to match the getString read.
			return super.extra(examTypeDescKey, examDesc);
		}

		@Override
		public void startForResult(int requestCode) {
			// The result goes back to the fragment the builder came from, support fragment first;
			// a builder made from a Context falls back to the base start.
			if (supportFragment!= null) {
				supportFragment.startActivityForResult(intent, requestCode);
			}  else {
				if (fragment!= null) {
					fragment.startActivityForResult(intent, requestCode);
				} else {
					super.startForResult(requestCode);
				}
			}
		}

	}

}
