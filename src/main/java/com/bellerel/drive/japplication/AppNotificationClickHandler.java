/*
 * Reacts to a tap on a custom-action push notification by showing the message's custom text in a
 * toast. If the app is in the background it reopens either the main screen or the login screen,
 * chosen by the stored HAS_LOGIN flag, and for a logged-in user it first bumps the stored NEW_MSG
 * counter; in the foreground it only logs.
 */
package com.bellerel.drive.japplication;

import app.util.AppUtils;
import app.util.UserInfoStore;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.bellerel.drive.ui.AtyLogin;
import com.bellerel.drive.ui.AtyMain;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

class AppNotificationClickHandler extends UmengNotificationClickHandler {
	final JApplication application;

	AppNotificationClickHandler(JApplication application) {
		this.application = application;
	}

	@Override
	public void dealWithCustomAction(final Context context, final UMessage msg) {
		Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
		Log.i(JApplication.TAG, "notificationClickHandler");
		// Only a backgrounded app is brought forward; in the foreground the toast is the whole
		// response.
		if (AppUtils.isBackground(context)) {
			Log.i(JApplication.TAG, "isBackground");
			String hasLogin = UserInfoStore.getString(application.getApplicationContext(), "HAS_LOGIN");
			// The flag must equal exactly "1" to count as logged in; any other value sends the
			// user to login.
			if (hasLogin.equals("1")) {
				int newMsg = UserInfoStore.getInt(context, "NEW_MSG");
				// Stored count is read then rewritten one higher, e.g. 2 becomes 3, while the log
				// line below prints the old 2.
				UserInfoStore.putInt(context, "NEW_MSG", newMsg+1);
				Log.i(JApplication.TAG, "notificationClickHandler newMsg = " + newMsg);
				Intent intent = new Intent();
				intent.setClass(context, AtyMain.class);
				// Needed because startActivity is called on the Application, not an Activity, and
				// Android requires a new task in that case.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				application.startActivity(intent);
			} else {
				Log.i(JApplication.TAG, "isBackground AtyLogin");
				Intent intent = new Intent();
				intent.setClass(context, AtyLogin.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				application.startActivity(intent);
			}
		} else {
			Log.i(JApplication.TAG, "is not Background");
		}
	}
}
