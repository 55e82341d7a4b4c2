/*
 * Sets up a list screen on top of UserProtocolActivity. It reads an int exam type from the
 * launching Intent and binds the layout's list view through the AndroidAnnotations notifier API.
 * onCreate stores the extra in examType before the parent's onCreate runs. Inflating aty_base_menu
 * then makes the notifier call onViewChanged, which binds the list and calls initViews.
 * OrderTrainBuilder writes the same extra into a launching Intent and, when it was built from a
 * fragment, starts the screen through that fragment.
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

public final class AtyOrderTrain_ extends UserProtocolActivity implements HasViews, OnViewChangedListener {

	/**
	 * The one key shared by withExamType, which writes the value, and injectExtras_, which reads
	 * it back.
	 */
	public final static String EXTRA_EXAM_TYPE = "EXAM_TYPE";
	private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

	public static OrderTrainBuilder intentBuilder(android.support.v4.app.Fragment supportFragment) {
		return new OrderTrainBuilder(supportFragment);
	}

	public static OrderTrainBuilder intentBuilder(Context context) {
		return new OrderTrainBuilder(context);
	}

	public static OrderTrainBuilder intentBuilder(Fragment fragment) {
		return new OrderTrainBuilder(fragment);
	}

	/**
	 * Runs while this instance's notifier is the current one, because registration attaches the
	 * listener to whichever notifier replaceNotifier last installed. Reading extras here sets
	 * examType before the parent's onCreate can use it.
	 */
	private void init(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		injectExtras_();
	}

	/**
	 * A missing key leaves examType at its current value, so a later Intent without the extra does
	 * not reset it.
	 */
	private void injectExtras_() {
		Bundle extras_ = getIntent().getExtras();
		if (extras_!= null) {
			if (extras_.containsKey(EXTRA_EXAM_TYPE)) {
				examType = extras_.getInt(EXTRA_EXAM_TYPE);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// This notifier stays installed only through init and the parent's onCreate, and the
		// previous one is then put back, so listeners registered elsewhere afterwards do not land
		// on it.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
		init(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Runs after the restore; the setContentView override below notifies this notifier, so
		// onViewChanged and initViews run inside this call.
		setContentView(R.layout.aty_base_menu);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		listView = ((ListView) hasViews.findViewById(R.id.lv));
		initViews();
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

	/**
	 * Re-reading keeps examType in step with the replacement Intent.
	 */
	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		injectExtras_();
	}

	public static class OrderTrainBuilder extends ActivityIntentBuilder<OrderTrainBuilder> {

		private android.support.v4.app.Fragment supportFragment;
		private Fragment fragment;

		public OrderTrainBuilder(android.support.v4.app.Fragment supportFragment) {
			super(supportFragment.getActivity(), AtyOrderTrain_.class);
			this.supportFragment = supportFragment;
		}

		public OrderTrainBuilder(Context context) {
			super(context, AtyOrderTrain_.class);
		}

		public OrderTrainBuilder(Fragment fragment) {
			super(fragment.getActivity(), AtyOrderTrain_.class);
			this.fragment = fragment;
		}

		public OrderTrainBuilder withExamType(int examType) {
			return super.extra(EXTRA_EXAM_TYPE, examType);
		}

		/**
		 * Starting through a stored fragment sends the result to that fragment's onActivityResult.
		 * With neither fragment stored, the library's own startForResult is used.
		 */
		@Override
		public void startForResult(int requestCode) {
			if (supportFragment!= null) {
				supportFragment.startActivityForResult(intent, requestCode);
			} else if (fragment!= null) {
				fragment.startActivityForResult(intent, requestCode);
			} else {
				super.startForResult(requestCode);
			}
		}

	}

}
