package com.bellerel.drive.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bellerel.drive.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import app.util.StringUtils;

/**
 * Shown after a successful sign-up: the school, its address, the subject with the pay way and
 * amount, and buttons to the pay screen, the learning-flow page and back home.
 */
@EActivity(R.layout.aty_sign_succeed)
public class SignSucceedActivity extends BaseActivity {
	@Extra("SUBJECT_ID")
	int subjectId;
	@Extra("SUBJECT_NM")
	String subjectName;
	@Extra("SITE_NM")
	String siteName;
	@Extra("PAY_AMT")
	double payAmt;
	@Extra("PAY_WAY")
	int payWay;
	@ViewById
	Button btnTopic, btnFlow;
	@ViewById
	TextView tvDrivingNm, tvType, tvDrivingAdd;

	@AfterViews
	void initViews() {
		setTitleFromRes(R.string.SIGN_SUCCEED);
		tvDrivingNm.setText(siteName);
		// SignUpResponseHandler forwards the sign-up screen's extras, SITE_ADDRESS among them.
		tvDrivingAdd.setText(getIntent().getStringExtra("SITE_ADDRESS"));
		tvType.setText((subjectName == null ? "" : subjectName + " ")
				+ getString(payWay == 2 ? R.string.CHARGE_MORE : R.string.CHARGE_ONCE) + " "
				+ StringUtils.formatTwoDecimals(payAmt));
		// Paying goes to the pay screen, which reads the STAGE and PAY_WAY the sign-up sent here.
		findViewById(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				launchForResultWithExtra(AtySignPay_.class, null, getIntent().getExtras(), 1);
			}
		});
	}

	@Click(R.id.btn_flow)
	void onClickFlow() {
		launchForResultWithExtra(HtmlProtocolActivity.class, "TO_HTML", 0, 1);
	}

	/**
	 * Result code 2 closes each screen of the sign-up flow in turn (BaseActivity.onActivityResult),
	 * which leaves AtyMain on top.
	 */
	@Click(R.id.btn_topic)
	void onClickHome() {
		setResult(2, null);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
