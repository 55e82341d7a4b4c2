/*
 * Collects a learner's sign-up details for a site and subject that arrive as extras, then submits
 * them. After views are bound, the title bar gets cancel and commit actions, the site labels are
 * filled, and name, ID number, phone and sex are prefilled from stored user info. The pay way
 * comes either from the popup, whose listeners write payWay and its label, or from the charge
 * screen opened by long-pressing the row. submitSignUp validates the fields and sends the request,
 * and SignUpResponseHandler handles the reply and opens the success screen.
 */
package com.bellerel.drive.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellerel.drive.R;
import com.bellerel.drive.net.ApiService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

import app.util.UserInfoStore;
import app.util.StringUtils;
import app.util.CommonUtils;

@EActivity(R.layout.aty_sign_up)
public class SignUpActivity extends BaseActivity implements
		RadioGroup.OnCheckedChangeListener {

	@ViewById
	TextView siteNameView;
	@ViewById
	TextView siteAddressView;
	@ViewById
	TextView payWayView;
	@ViewById
	RelativeLayout payWayAnchor;
	@ViewById
	EditText studentNameInput;
	@ViewById
	EditText idNumberInput;
	@ViewById
	EditText phoneInput;
	@ViewById
	RadioGroup sexGroup;
	@ViewById
	RadioButton maleButton;
	@ViewById
	RadioButton femaleButton;
	@Extra("SITE_ID")
	int siteId;
	@Extra("SUBJECT_ID")
	int subjectId;
	@Extra("SITE_NM")
	String siteName;
	@Extra("SITE_ADDRESS")
	String siteAddress;
	/**
	 * Pay way code: 1 for a single charge, 2 for multiple, and 0 until one is chosen. It is sent
	 * with the request and copied into the success screen's extras.
	 */
	int payWay;
	/**
	 * 1 for male and 2 for female. onCheckedChanged keeps it in step, and submitSignUp reads it
	 * again.
	 */
	private int sex;
	private Context activityContext = this;
	/**
	 * Keys under which SignUpResponseHandler adds the pay way, stage and amount to the extras for
	 * the success screen.
	 */
	public static final String EXTRA_PAY_WAY = "PAY_WAY";
	public static final String EXTRA_STAGE = "STAGE";
	public static final String EXTRA_PAY_AMT = "PAY_AMT";

	private void initTitleBar() {
		setTitleFromRes(R.string.SIGN_UP);
		setLeftText(getString(R.string.CANCEL), new SignUpCancelListener(this));
		setRightText(getString(R.string.COMMIT),
				new SignUpCommitListener(this));
		siteNameView.setText(this.siteName);
		siteAddressView.setText(this.siteAddress);
		// The sex listener is set here, before initAfterViews checks a radio button, so the
		// prefill also updates sex.
		sexGroup.setOnCheckedChangeListener(this);
		// Holding the pay-way row opens the charge screen, whose choice comes back as result 3.
		payWayAnchor.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {
				AtySignCheckCharge_.intentBuilder(SignUpActivity.this).startForResult(1);
				return true;
			}
		});
	}

	/**
	 * Checks the pay way, name, ID number and phone in that order. The first blank one shows its
	 * prompt and stops without sending. The pay way is judged by its label, not by payWay.
	 */
	final void submitSignUp() {
		String payWayText = this.payWayView.getText().toString();
		String studentName = this.studentNameInput.getText().toString();
		String idNumber = this.idNumberInput.getText().toString();
		String phone = this.phoneInput.getText().toString();
		if (StringUtils.isBlank(payWayText)) {
			CommonUtils.showLoadingText(this, "请选择收费方式");
			return;
		}
		if (StringUtils.isBlank(studentName)) {
			CommonUtils.showLoadingText(this, "请填写姓名");
			return;
		}
		if (StringUtils.isBlank(idNumber)) {
			CommonUtils.showLoadingText(this, "请填写您的身份证号");
			return;
		}
		if (StringUtils.isBlank(phone)) {
			CommonUtils.showLoadingText(this, "请填写您的联系方式");
			return;
		}
		// The radio state is read again here, so sex matches the screen even if the change
		// listener never fired.
		if (this.maleButton.isChecked()) {
			this.sex = 1;
		}
		if (this.femaleButton.isChecked()) {
			this.sex = 2;
		}
		// The loading dialog stays up until SignUpResponseHandler hides it when the reply arrives.
		loadingDialog.show();
		ApiService.getInstance().requestRegistInfo(this, phone,
				this.subjectId, this.siteId, this.payWay, studentName, this.sex,
				idNumber, new SignUpResponseHandler(this));
	}

	/**
	 * Resets the activity window to full opacity, undoing the 0.7 dimming that PayWayPopup
	 * applies. Every exit path of the popup calls this.
	 */
	final void restoreWindowAlpha() {
		WindowManager.LayoutParams attributes = getWindow()
				.getAttributes();
		attributes.alpha = 1.0f;
		getWindow().setAttributes(attributes);
	}

	/**
	 * Request code 1 is used for both the charge screen and the success screen, so results are
	 * told apart by result code. Result 3 carries a chosen pay way. Result 2 is passed on to this
	 * activity's caller, and then this activity finishes.
	 */
	@OnActivityResult(1)
	void handlePayWayResult(int resultCode, Intent data) {
		if (resultCode == 3) {
			// A missing PAY_WAY reads as 0. That value is stored but leaves the label unchanged,
			// as does any value other than 1 or 2.
			this.payWay = data.getIntExtra("PAY_WAY", 0);
			switch (this.payWay) {
			default:
				return;
			case 1:
				this.payWayView.setText(getString(R.string.CHARGE_ONCE));
				return;
			case 2:
				this.payWayView.setText(getString(R.string.CHARGE_MORE));
				return;
			}
		} else if (resultCode == 2) {
			setResult(resultCode, data);
			finish();
		}
	}

	@AfterViews
	void initAfterViews() {
		initTitleBar();
		String studentName = UserInfoStore.getString(this, "STU_NM");
		int sex = UserInfoStore.getInt(this, "SEX");
		String docNumber = UserInfoStore.getString(this, "DOC_NUM");
		String phone = UserInfoStore.getString(this, "USR_TEL");
		this.studentNameInput.setText(studentName);
		// Any stored sex other than 1 or 2 falls back to male.
		switch (sex) {
		case 1:
			this.maleButton.setChecked(true);
			break;
		case 2:
			this.femaleButton.setChecked(true);
			break;
		default:
			this.maleButton.setChecked(true);
			break;
		}
		this.idNumberInput.setText(docNumber);
		this.phoneInput.setText(phone);
	}

	@Click({ R.id.sign_up_pay_way })
	void showPayWayPopup() {
		// The popup shows itself from its constructor, so no reference to it is kept.
		new PayWayPopup(this, this.payWayAnchor);
	}

	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
		// Maps the checked radio id to a sex code. Any other id leaves sex unchanged.
		switch (checkedId) {
		default:
			return;
		case R.id.rb_male:
			sex = 1;
			return;
		case R.id.rb_female:
			sex = 2;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Full-screen popup offering one-time, multi and cancel choices, shown at the bottom of the
	 * anchor's window.
	 */
	public class PayWayPopup extends PopupWindow {
		// the enclosing activity, used by the popup's listeners
		final SignUpActivity signUpActivity = SignUpActivity.this;

		public PayWayPopup(Context context, View anchor) {
			View popupView = View.inflate(context,
					R.layout.popwindow_recharge_checkway, null);
			setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
			// PopupWindow has no getWindow, so this call reaches the enclosing activity's window
			// and dims it to 0.7 while the popup is open.
			WindowManager.LayoutParams attributes = getWindow()
					.getAttributes();
			attributes.alpha = 0.7F;
			getWindow().setAttributes(attributes);
			setContentView(popupView);
			showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
			update();
			TextView chargeOnceButton = (TextView) popupView
					.findViewById(R.id.tv_one);
			TextView chargeMoreButton = (TextView) popupView
					.findViewById(R.id.tv_more);
			TextView chargeCancelButton = (TextView) popupView
					.findViewById(R.id.tv_cancel);
			// Each listener holds this popup so it can reach signUpActivity and then dismiss the
			// popup.
			chargeOnceButton.setOnClickListener(new PayWayOnceListener(this));
			chargeMoreButton.setOnClickListener(new PayWayMoreListener(this));
			chargeCancelButton
					.setOnClickListener(new PayWayCancelListener(this));
			popupView.setOnTouchListener(new PayWayTouchListener(this));
		}
	}

}
