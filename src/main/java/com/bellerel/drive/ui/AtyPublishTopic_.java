/*
 * Sets up the topic-publishing screen on top of PublishTopicActivity, binding its views through
 * the AndroidAnnotations notifier API. onCreate registers this instance with its own notifier
 * while the parent's onCreate runs, then inflates aty_publish_topic. That inflation calls
 * onViewChanged, which fills five view fields and then calls initViews. PublishTopicBuilder builds
 * a launching Intent that carries no extras of its own and can start the screen from a context or
 * a fragment.
 */
package com.bellerel.drive.ui;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.bellerel.drive.R;
import com.bellerel.drive.view.NoScrollGridView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AtyPublishTopic_ extends PublishTopicActivity implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

	public static PublishTopicBuilder intentBuilder(android.support.v4.app.Fragment supportFragment) {
		return new PublishTopicBuilder(supportFragment);
	}

	public static PublishTopicBuilder intentBuilder(Context context) {
		return new PublishTopicBuilder(context);
	}

	public static PublishTopicBuilder intentBuilder(Fragment fragment) {
		return new PublishTopicBuilder(fragment);
	}

	/**
	 * Registration goes to whichever notifier is current, which is why onCreate installs this
	 * instance's notifier before calling this.
	 */
	private void init(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The previous notifier is restored after the parent's onCreate, so only this instance's
		// setContentView calls reach the listener.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
		init(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Inflating here triggers onViewChanged through the override below.
		setContentView(R.layout.aty_publish_topic);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// An id missing from the layout leaves its field null. A view with the id but a different
		// class makes the cast throw ClassCastException.
		photoGrid = ((NoScrollGridView) hasViews.findViewById(R.id.gridview));
		topicImage = ((ImageView) hasViews.findViewById(R.id.img));
		rootLayout = ((RelativeLayout) hasViews.findViewById(R.id.layout_sp));
		sectionSpinner = ((Spinner) hasViews.findViewById(R.id.spinner1));
		contentEdit = ((EditText) hasViews.findViewById(R.id.edt_content));
		// Runs only after all five fields are assigned, so initViews sees them already bound.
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

	public static class PublishTopicBuilder extends ActivityIntentBuilder<PublishTopicBuilder> {

		private android.support.v4.app.Fragment supportFragment;
		private Fragment fragment;

		/**
		 * The Intent's context comes from the fragment's host activity, and the fragment is kept
		 * for startForResult.
		 */
		public PublishTopicBuilder(android.support.v4.app.Fragment supportFragment) {
			super(supportFragment.getActivity(), AtyPublishTopic_.class);
			this.supportFragment = supportFragment;
		}

		public PublishTopicBuilder(Context context) {
			super(context, AtyPublishTopic_.class);
		}

		public PublishTopicBuilder(Fragment fragment) {
			super(fragment.getActivity(), AtyPublishTopic_.class);
			this.fragment = fragment;
		}

		/**
		 * A stored fragment receives the result in its own onActivityResult; otherwise the
		 * library's startForResult is used.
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
