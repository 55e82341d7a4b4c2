package com.bellerel.drive.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellerel.drive.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;

import app.util.CommonUtils;

/**
 * Payment screen: pick Alipay or WeChat Pay for the chosen plan, then pay. Paying is billing, which
 * cannot be had here, so this screen is a plain stand-in for it: every payment answers unpaid, the
 * pay button only tells the user so, and the sign-up stays unpaid.
 */
@EActivity(R.layout.aty_sign_pay)
public class SignPayActivity extends BaseActivity {
	@StringRes(R.string.PAY_MORE_DES)
	String payMoreDes;
	@StringRes(R.string.PAY_ONCE_DES)
	String payOnceDes;
	@Extra("STAGE")
	int stage;
	/**
	 * 1 is CHARGE_ONCE and 2 is CHARGE_MORE, as in SignUpActivity.
	 */
	@Extra("PAY_WAY")
	int payWay;
	@ViewById
	RelativeLayout layoutWechat, layoutAlipay;
	@ViewById
	ImageView imgWechat, imgAlipay;
	@ViewById
	TextView tvPrice, tvType;
	@ViewById
	Button btnPay;
	/**
	 * 1 for Alipay, 2 for WeChat Pay; 0 until one is tapped.
	 */
	int payChannel;

	@AfterViews
	void initViews() {
		setBackButton();
		setTitleFromRes(R.string.PAY_WAY);
		tvType.setText(payWay == 2 ? payMoreDes : payOnceDes);
	}

	@Click(R.id.layout_alipay)
	void onClickAlipay() {
		payChannel = 1;
		imgAlipay.setImageResource(R.drawable.icon_data_select);
		imgWechat.setImageResource(R.drawable.transparent);
	}

	@Click(R.id.layout_wechat)
	void onClickWechat() {
		payChannel = 2;
		imgWechat.setImageResource(R.drawable.icon_data_select);
		imgAlipay.setImageResource(R.drawable.transparent);
	}

	/**
	 * The billing stand-in answers unpaid, so no result is set and the screen stays open.
	 */
	@Click(R.id.btn_pay)
	void onClickPay() {
		if (payChannel == 0) {
			CommonUtils.showLoadingText(this, "请选择支付方式");
			return;
		}
		CommonUtils.showLoadingText(this, "支付未完成，请联系驾校缴费");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
