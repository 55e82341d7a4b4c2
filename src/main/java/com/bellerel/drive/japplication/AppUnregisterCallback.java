/*
 * Callback the push SDK invokes when push is disabled; it writes one log line under JApplication's
 * tag.
 */
package com.bellerel.drive.japplication;

import android.util.Log;

import com.umeng.message.IUmengUnregisterCallback;

class AppUnregisterCallback implements IUmengUnregisterCallback {
	final JApplication application;

	AppUnregisterCallback(JApplication application) {
		this.application = application;
	}

	@Override
	public void onUnregistered(String registrationId) {
		Log.i(JApplication.TAG, "IUmengUnregisterCallback");
	}

}
