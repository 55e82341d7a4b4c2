/*
 * Sets up the payment screen on top of SignPayActivity. It reads a stage and a pay way from the
 * launching Intent and binds a price label, a type label, two payment-option layouts with their
 * images, and a pay button. init loads two description strings and the extras before the parent's
 * onCreate runs. Inflating aty_sign_pay then calls onViewChanged, which binds the views, attaches
 * three click listeners, and calls initViews. SignPayBuilder writes both extras and can start the
 * screen from a context or a fragment.
 */
package com.bellerel.drive.ui;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellerel.drive.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AtySignPay_ extends SignPayActivity implements HasViews, OnViewChangedListener {

	/**
	 * Keys read in readExtras and written by withStage and withPayWay. "PAY_WAY" is the same
	 * string as AtySignSucceed_.EXTRA_PAY_WAY.
	 */
	public final static String EXTRA_STAGE = "STAGE";
	public final static String EXTRA_PAY_WAY = "PAY_WAY";
	private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

	public static AtySignPay_.SignPayBuilder intentBuilder(android.support.v4.app.Fragment supportFragment) {
		return new SignPayBuilder(supportFragment);
	}

	public static AtySignPay_.SignPayBuilder intentBuilder(Context context) {
		return new AtySignPay_.SignPayBuilder(context);
	}

	public static AtySignPay_.SignPayBuilder intentBuilder(Fragment fragment) {
		return new AtySignPay_.SignPayBuilder(fragment);
	}

	/**
	 * Runs before the parent's onCreate, so payMoreDes, payOnceDes, stage and payWay are already
	 * set when it runs. getResources works here because the activity is attached before onCreate.
	 */
	private void init(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		Resources resources = getResources();
		payMoreDes = resources.getString(R.string.PAY_MORE_DES);
		payOnceDes = resources.getString(R.string.PAY_ONCE_DES);
		readExtras();
	}

	/**
	 * Each key is checked on its own. A missing key leaves its field unchanged, and a null bundle
	 * changes neither field.
	 */
	private void readExtras() {
		Bundle extras_ = getIntent().getExtras();
		if (extras_!= null) {
			if (extras_.containsKey(EXTRA_STAGE)) {
				stage = extras_.getInt(EXTRA_STAGE);
			}
			if (extras_.containsKey(EXTRA_PAY_WAY)) {
				payWay = extras_.getInt(EXTRA_PAY_WAY);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// This instance's notifier is installed only through init and the parent's onCreate, then
		// the previous one is put back.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
		init(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Inflating here triggers onViewChanged through the override below.
		setContentView(R.layout.aty_sign_pay);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		layoutWechat = ((RelativeLayout) hasViews.findViewById(R.id.layout_wechat));
		imgWechat = ((ImageView) hasViews.findViewById(R.id.img_wechat));
		tvPrice = ((TextView) hasViews.findViewById(R.id.tv_price));
		imgAlipay = ((ImageView) hasViews.findViewById(R.id.img_alipay));
		tvType = ((TextView) hasViews.findViewById(R.id.tv_type));
		layoutAlipay = ((RelativeLayout) hasViews.findViewById(R.id.layout_alipay));
		btnPay = ((Button) hasViews.findViewById(R.id.btn_pay));
		// Listeners are attached only to views present in the layout. layout_alipay calls
		// onClickAlipay, layout_wechat calls onClickWechat, and btn_pay calls onClickPay.
		if (layoutAlipay != null) {
			layoutAlipay.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					onClickAlipay();
				}
			}

			);
		}
		if (layoutWechat != null) {
			layoutWechat.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					onClickWechat();
				}
			}

			);
		}
		if (btnPay != null) {
			btnPay.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					onClickPay();
				}
			}

			);
		}
		// Runs after all seven fields and the listeners are set.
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
	 * Re-reading keeps stage and payWay in step with a replacement Intent.
	 */
	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		readExtras();
	}

	public static class SignPayBuilder extends ActivityIntentBuilder<AtySignPay_.SignPayBuilder> {

		private android.support.v4.app.Fragment supportFragment;
		private Fragment fragment;

		public SignPayBuilder(android.support.v4.app.Fragment supportFragment) {
			super(supportFragment.getActivity(), AtySignPay_.class);
			this.supportFragment = supportFragment;
		}

		public SignPayBuilder(Context context) {
			super(context, AtySignPay_.class);
		}

		public SignPayBuilder(Fragment fragment) {
			super(fragment.getActivity(), AtySignPay_.class);
			this.fragment = fragment;
		}

		/**
		 * For example, intentBuilder(context).withStage(2).withPayWay(1) puts two ints in the
		 * Intent, and readExtras then sets stage to 2 and payWay to 1.
		 */
		public AtySignPay_.SignPayBuilder withStage(int stage) {
			return super.extra(EXTRA_STAGE, stage);
		}

		public AtySignPay_.SignPayBuilder withPayWay(int payWay) {
			return super.extra(EXTRA_PAY_WAY, payWay);
		}

		/**
		 * A stored fragment starts the screen and receives the result; otherwise the library's
		 * startForResult is used.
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
