/*
 * Callback the push SDK invokes when device registration succeeds; it writes one log line under
 * the "umeng" tag.
 */
package com.bellerel.drive.japplication;

import android.util.Log;

import com.umeng.message.IUmengRegisterCallback;

class AppRegisterCallback implements IUmengRegisterCallback {
	final JApplication application;

	AppRegisterCallback(JApplication application) {
		this.application = application;
	}

	@Override
	public void onRegistered(String aDeviceToken) {
		//注册推送服务 成功
		Log.i("umeng", "IUmengRegisterCallback onRegistered");
	}
}
