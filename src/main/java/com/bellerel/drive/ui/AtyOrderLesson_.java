/*
 * Subclass of LessonOrderActivity that takes a lesson type and its description from the launching
 * intent, binds a ListView and a RadioGroup from the aty_order_lesson layout, and provides an
 * intent builder that can set both extras. Before the parent's onCreate runs, it registers on its
 * own view notifier and copies the extras via buildDateLabels. After that it sets the layout, and
 * the setContentView override triggers onViewChanged, which assigns lessonListView and dateGroup
 * and calls initViews. setIntent repeats the extras read for a replacement intent.
 */
package com.bellerel.drive.ui;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.bellerel.drive.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AtyOrderLesson_ extends LessonOrderActivity implements HasViews, OnViewChangedListener {
	/**
	 * Written by lessonTypeDesc() and read with getString; hand-built intents must use the same
	 * key and a String value.
	 */
	public static final String lessonTypeDescKey = "LESSON_TYPE_DES";
	/**
	 * Written by lessonType() and read with getInt into lessonType.
	 */
	public static final String lessonTypeKey = "LESSON_TYPE";
	
	/**
	 * The setContentView overrides signal this field directly, so the listener is reached once the
	 * static notifier is restored.
	 */
	private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

	public static AtyOrderLesson_.IntentBuilder builder(Fragment fragment) {
		return new AtyOrderLesson_.IntentBuilder(fragment);
	}

	public static AtyOrderLesson_.IntentBuilder builder(Context context) {
		return new AtyOrderLesson_.IntentBuilder(context);
	}

	public static AtyOrderLesson_.IntentBuilder builder(android.support.v4.app.Fragment supportFragment) {
		return new AtyOrderLesson_.IntentBuilder(supportFragment);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Makes this notifier current only while registering and while the parent's onCreate runs.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
		registerViewListener(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.aty_order_lesson);
	}

	private void registerViewListener(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Runs before super.onCreate, so lessonType and lessonTypeDes are filled in when the
		// parent's onCreate executes.
		buildDateLabels();
	}

	/**
	 * Reads only the lesson description and type extras. Each is copied only when its key is
	 * present, so LESSON_TYPE = 1 alone sets lessonType to 1 and leaves lessonTypeDes unchanged.
	 */
	private void buildDateLabels() {
		Bundle extras_ = getIntent().getExtras();
		if (extras_ != null) {
			if (extras_.containsKey(lessonTypeDescKey)) {
				lessonTypeDes = extras_.getString(lessonTypeDescKey);
			}
			if (extras_.containsKey(lessonTypeKey)) {
				lessonType = extras_.getInt(lessonTypeKey);
			}
		}
	}

	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		// Only the two fields are refreshed; the list and radio group are not rebuilt here.
		buildDateLabels();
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
		// Either lookup returns null if its id is missing; initViews runs after both are assigned.
		lessonListView = ((ListView) hasViews.findViewById(R.id.listView));
		dateGroup = ((RadioGroup) hasViews.findViewById(R.id.radioGroup));
		initViews();
	}

	public static class IntentBuilder extends ActivityIntentBuilder<AtyOrderLesson_.IntentBuilder> {

		private android.support.v4.app.Fragment supportFragment;

		private Fragment fragment;

		public IntentBuilder(android.support.v4.app.Fragment fragment) {
			super(fragment.getActivity(), AtyOrderLesson_.class);
			supportFragment = fragment;
		}

		public IntentBuilder(Fragment fragment) {
			super(fragment.getActivity(), AtyOrderLesson_.class);
			this.fragment = fragment;
		}

		public IntentBuilder(Context context) {
			super(context, AtyOrderLesson_.class);
		}
		
		public AtyOrderLesson_.IntentBuilder lessonType(int lessonType) {
			return super.extra(lessonTypeKey, lessonType);
		}
		
		public AtyOrderLesson_.IntentBuilder lessonTypeDesc(String lessonDesc) {
			return super.extra(lessonTypeDescKey, lessonDesc);
		}

		@Override
		public void startForResult(int requestCode) {
			// The result is delivered to the fragment the builder was made from, support fragment
			// first; a Context-based builder uses the base start.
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
