/*
 * Switches SmsCodeButton to its pressed style on touch down and to its unclickable style on
 * release.
 */
package com.bellerel.drive.view;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class SmsCodeTouchListener implements View.OnTouchListener {
	final SmsCodeButton button;
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			button.setClicked();
			break;
		case MotionEvent.ACTION_UP:
			button.setUnClick();
			Log.i("SmsCode", "SmsCode ACTION_UP");
			break;
		default:
			break;
		}
		// Returning false leaves the event unconsumed, so the button's own click handling still
		// runs.
		return false;
	}
	SmsCodeTouchListener(SmsCodeButton button)
	{
		this.button=button;
	}

}
