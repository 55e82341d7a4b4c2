/*
 * Sets up the post-payment screen on top of SignSucceedActivity. It reads subject, site, amount
 * and pay-way extras from the launching Intent and binds two labels, a type label and two buttons
 * through the AndroidAnnotations notifier API. init reads the extras before the parent's onCreate
 * runs. Inflating aty_sign_succeed then calls onViewChanged, which binds the views, attaches the
 * button listeners, and calls initViews. SignSucceedBuilder writes the five extras with matching
 * types and can start the screen from a context or a fragment.
 */
package com.bellerel.drive.ui;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bellerel.drive.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AtySignSucceed_ extends SignSucceedActivity implements HasViews, OnViewChangedListener {

	/**
	 * Each key pairs one with-setter in the builder with one field set in readExtras. "PAY_WAY" is
	 * also the key string used by AtySignPay_.
	 */
	public final static String EXTRA_SUBJECT_ID = "SUBJECT_ID";
	public final static String EXTRA_SUBJECT_NM = "SUBJECT_NM";
	public final static String EXTRA_SITE_NM = "SITE_NM";
	public final static String EXTRA_PAY_AMT = "PAY_AMT";
	public final static String EXTRA_PAY_WAY = "PAY_WAY";
	private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

	public static SignSucceedBuilder intentBuilder(android.support.v4.app.Fragment supportFragment) {
		return new SignSucceedBuilder(supportFragment);
	}

	public static SignSucceedBuilder intentBuilder(Context context) {
		return new SignSucceedBuilder(context);
	}

	public static SignSucceedBuilder intentBuilder(Fragment fragment) {
		return new SignSucceedBuilder(fragment);
	}

	/**
	 * Runs before the parent's onCreate, so all five fields already hold their Intent values when
	 * it runs.
	 */
	private void init(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		readExtras();
	}

	/**
	 * Each key is read only if present, so absent keys leave their fields unchanged. A key stored
	 * with a different type makes the Bundle getter return its default, such as 0 or 0.0 for
	 * numbers.
	 */
	private void readExtras() {
		Bundle extras_ = getIntent().getExtras();
		if (extras_!= null) {
			if (extras_.containsKey(EXTRA_SUBJECT_ID)) {
				subjectId = extras_.getInt(EXTRA_SUBJECT_ID);
			}
			if (extras_.containsKey(EXTRA_SUBJECT_NM)) {
				subjectName = extras_.getString(EXTRA_SUBJECT_NM);
			}
			if (extras_.containsKey(EXTRA_SITE_NM)) {
				siteName = extras_.getString(EXTRA_SITE_NM);
			}
			if (extras_.containsKey(EXTRA_PAY_AMT)) {
				// withPayAmt stores a double, so the types match. For example, withPayAmt(99.5)
				// yields payAmt 99.5, and an int argument such as 50 is widened to 50.0 before
				// storing.
				payAmt = extras_.getDouble(EXTRA_PAY_AMT);
			}
			if (extras_.containsKey(EXTRA_PAY_WAY)) {
				payWay = extras_.getInt(EXTRA_PAY_WAY);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The swap covers only init and the parent's onCreate; the previous notifier is restored
		// afterwards.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
		init(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Inflating here triggers onViewChanged through the override below.
		setContentView(R.layout.aty_sign_succeed);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		btnTopic = ((Button) hasViews.findViewById(R.id.btn_topic));
		tvDrivingNm = ((TextView) hasViews.findViewById(R.id.tv_driving_nm));
		btnFlow = ((Button) hasViews.findViewById(R.id.btn_flow));
		tvType = ((TextView) hasViews.findViewById(R.id.tv_type));
		tvDrivingAdd = ((TextView) hasViews.findViewById(R.id.tv_driving_add));
		// btn_topic calls onClickHome and btn_flow calls onClickFlow. Each listener is attached
		// only if its button exists in the layout.
		if (btnTopic != null) {
			btnTopic.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					onClickHome();
				}
			}

			);
		}
		if (btnFlow != null) {
			btnFlow.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					onClickFlow();
				}
			}

			);
		}
		// Runs after all five view fields and both listeners are set.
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
	 * Re-reading keeps the five fields in step with a replacement Intent, keeping current values
	 * for keys it lacks.
	 */
	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		readExtras();
	}

	/**
	 * Each setter returns the builder, so calls chain, for example
	 * intentBuilder(context).withSubjectId(3).withSiteName(name).withPayAmt(99.5).
	 */
	public static class SignSucceedBuilder extends ActivityIntentBuilder<SignSucceedBuilder> {

		private android.support.v4.app.Fragment supportFragment;
		private Fragment fragment;

		public SignSucceedBuilder(android.support.v4.app.Fragment supportFragment) {
			super(supportFragment.getActivity(), AtySignSucceed_.class);
			this.supportFragment = supportFragment;
		}

		public SignSucceedBuilder(Context context) {
			super(context, AtySignSucceed_.class);
		}

		public SignSucceedBuilder(Fragment fragment) {
			super(fragment.getActivity(), AtySignSucceed_.class);
			this.fragment = fragment;
		}

		public SignSucceedBuilder withPayAmt(double payAmt) {
			return super.extra(EXTRA_PAY_AMT, payAmt);
		}

		public SignSucceedBuilder withSubjectId(int subjectId) {
			return super.extra(EXTRA_SUBJECT_ID, subjectId);
		}

		public SignSucceedBuilder withSubjectName(String subjectName) {
			return super.extra(EXTRA_SUBJECT_NM, subjectName);
		}

		public SignSucceedBuilder withPayWay(int payWay) {
			return super.extra(EXTRA_PAY_WAY, payWay);
		}

		public SignSucceedBuilder withSiteName(String siteName) {
			return super.extra(EXTRA_SITE_NM, siteName);
		}

		/**
		 * A stored fragment starts the screen and receives the result in its own onActivityResult;
		 * otherwise the library's startForResult is used.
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
