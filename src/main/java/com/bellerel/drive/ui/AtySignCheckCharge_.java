/*
 * Sets up a charge-choice screen on top of CheckChargeActivity. It binds two price labels and two
 * tappable layouts through the AndroidAnnotations notifier API. onCreate registers with this
 * instance's notifier while the parent's onCreate runs, then inflates aty_check_charge. That
 * inflation calls onViewChanged, which binds the views, attaches click listeners, and then calls
 * afterViews. SignCheckChargeBuilder builds a launching Intent with no extras and can start from a
 * context or a fragment.
 */
package com.bellerel.drive.ui;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellerel.drive.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AtySignCheckCharge_ extends CheckChargeActivity implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

	public static SignCheckChargeBuilder intentBuilder(android.support.v4.app.Fragment supportFragment) {
		return new SignCheckChargeBuilder(supportFragment);
	}

	public static SignCheckChargeBuilder intentBuilder(Context context) {
		return new SignCheckChargeBuilder(context);
	}

	public static SignCheckChargeBuilder intentBuilder(Fragment fragment) {
		return new SignCheckChargeBuilder(fragment);
	}

	/**
	 * Attaches the listener to the notifier installed by onCreate just before this call.
	 */
	private void init(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The previous notifier is restored after the parent's onCreate so later screens do not
		// register on this one.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
		init(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Inflating here fires onViewChanged through the override below.
		setContentView(R.layout.aty_check_charge);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		layoutMore = ((RelativeLayout) hasViews.findViewById(R.id.layout_more));
		tvOncePrice = ((TextView) hasViews.findViewById(R.id.tv_once_price));
		tvMorePrice = ((TextView) hasViews.findViewById(R.id.tv_more_price));
		layoutOnce = ((RelativeLayout) hasViews.findViewById(R.id.layout_once));
		// A listener is attached only if the layout contains the view. A tap on layout_more calls
		// onCashClick.
		if (layoutMore != null) {
			layoutMore.setOnClickListener(new View.OnClickListener() {

				public void onClick(View view) {
					AtySignCheckCharge_.this.onCashClick();
				}

			}

			);
		}
		// A tap on layout_once calls onCardClick; a missing view simply gets no listener.
		if (layoutOnce != null) {
			layoutOnce.setOnClickListener(new View.OnClickListener() {

				public void onClick(View view) {
					AtySignCheckCharge_.this.onCardClick();
				}

			}

			);
		}
		// Runs last, so both listeners are attached and all four fields are set when afterViews
		// starts.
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

	/**
	 * Has no extra setters; the Intent only names AtySignCheckCharge_ as its target.
	 */
	public static class SignCheckChargeBuilder extends ActivityIntentBuilder<SignCheckChargeBuilder> {

		private android.support.v4.app.Fragment supportFragment;
		private Fragment fragment;

		public SignCheckChargeBuilder(android.support.v4.app.Fragment supportFragment) {
			super(supportFragment.getActivity(), AtySignCheckCharge_.class);
			this.supportFragment = supportFragment;
		}

		public SignCheckChargeBuilder(Context context) {
			super(context, AtySignCheckCharge_.class);
		}

		public SignCheckChargeBuilder(Fragment fragment) {
			super(fragment.getActivity(), AtySignCheckCharge_.class);
			this.fragment = fragment;
		}

		/**
		 * A stored fragment starts the screen itself and gets the result in its own
		 * onActivityResult; otherwise the library's startForResult is used.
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
