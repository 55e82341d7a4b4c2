package com.bellerel.drive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.bellerel.drive.R;

import java.math.BigDecimal;

/**
 * SMS code button with three looks: clickable, pressed, and counting down.
 */
public class SmsCodeButton extends Button {

	View.OnTouchListener touchListener;

	public SmsCodeButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setCanClick();
		// Only stored here; callers attach it via getTouchListener.
		this.touchListener = new SmsCodeTouchListener(this);
	}

	/**
	 * 获取按钮事件
	 */
	public OnTouchListener getTouchListener() {
		return touchListener;

	}

	/**
	 * 设置验证码按钮可点击
	 */
	public void setCanClick() {
		setClickable(true);
		setBackgroundResource(R.drawable.shape_btn_code);
		setText(R.string.BTN_SMS_CODE);
		setTextColor(getResources().getColor(R.drawable.red));

	}

	/**
	 * 设置按钮被点击
	 */
	public void setClicked() {
		// The pressed look applies only while clickable, so a countdown label is not overwritten.
		if (isClickable()) {
			setBackgroundResource(R.drawable.shape_btn_code_select);
			setText(R.string.BTN_SMS_CODE);
			setTextColor(getResources().getColor(R.drawable.gray));
		}
	}

	/**
	 * 设置按钮事件
	 */
	@Override
	public void setOnTouchListener(OnTouchListener l) {
		super.setOnTouchListener(l);
		// Keeps the field in step so getTouchListener returns the listener in use.
		this.touchListener = l;
	}

	/**
	 * 设置验证码按钮为不可点击样式
	 */

	public void setUnClick() {
		// Changes the look only; clickability is left as it was.
		setText(R.string.BTN_SMS_CODE);
		setBackgroundResource(R.drawable.shape_btn_code_unclick);
		setTextColor(getResources().getColor(R.drawable.white));
	}

	/**
	 * 设置验证码按钮不可点击
	 * 
	 * @param millis
	 *            显示剩余时间
	 */

	public void setUnClick(long millis) {
		setClickable(false);
		// millis is in milliseconds: times 0.001, then rounded half up. For example, 59500
		// gives 60 and 1499 gives 1.
		BigDecimal bg = new BigDecimal(millis).multiply(new BigDecimal(0.001)).setScale(0, BigDecimal.ROUND_HALF_UP);
		setText(bg.toString() + getResources().getString(R.string.BTN_SMS_CODE_UNENABLE));
		setBackgroundResource(R.drawable.shape_btn_code_unclick);
		setTextColor(getResources().getColor(R.drawable.white));
	}
}
