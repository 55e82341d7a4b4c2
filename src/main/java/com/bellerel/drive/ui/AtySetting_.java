/*
 * Sets up a settings list screen on top of SettingActivity, binding its list view through the
 * AndroidAnnotations notifier API. onCreate installs this instance's notifier while registering
 * and while the parent's onCreate runs, then inflates aty_base_menu. That inflation calls
 * onViewChanged, which binds the list and calls afterViews. SettingBuilder builds a launching
 * Intent with no extras and can start the screen from a context or a fragment.
 */
package com.bellerel.drive.ui;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bellerel.drive.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AtySetting_ extends SettingActivity implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

	public static SettingBuilder intentBuilder(android.support.v4.app.Fragment supportFragment) {
		return new SettingBuilder(supportFragment);
	}

	public static SettingBuilder intentBuilder(Context context) {
		return new SettingBuilder(context);
	}

	public static SettingBuilder intentBuilder(Fragment fragment) {
		return new SettingBuilder(fragment);
	}

	/**
	 * Registration attaches to the notifier that is current, so this must run after onCreate swaps
	 * in viewChangedNotifier.
	 */
	private void init(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The swap covers only init and the parent's onCreate. The previous notifier is put back
		// afterwards so it keeps its own listeners.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
		init(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Each setContentView overload notifies after inflating, so this call binds the list and
		// runs afterViews.
		setContentView(R.layout.aty_base_menu);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// The field is null if the layout has no lv id. afterViews runs after the assignment
		// either way.
		listView = ((ListView) hasViews.findViewById(R.id.lv));
		afterViews();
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

	public static class SettingBuilder extends ActivityIntentBuilder<SettingBuilder> {

		private android.support.v4.app.Fragment supportFragment;
		private Fragment fragment;

		/**
		 * Takes the Intent's context from the fragment's host activity and keeps the fragment for
		 * startForResult.
		 */
		public SettingBuilder(android.support.v4.app.Fragment supportFragment) {
			super(supportFragment.getActivity(), AtySetting_.class);
			this.supportFragment = supportFragment;
		}

		public SettingBuilder(Context context) {
			super(context, AtySetting_.class);
		}

		public SettingBuilder(Fragment fragment) {
			super(fragment.getActivity(), AtySetting_.class);
			this.fragment = fragment;
		}

		/**
		 * A stored fragment starts the screen itself and receives the result; otherwise the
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
