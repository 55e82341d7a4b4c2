/*
 * Receives custom push messages from the Umeng SDK and hands each one to a MessageLogRunnable on
 * the main thread; notification building is left to the SDK's default.
 */
package com.bellerel.drive.japplication;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;

import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

class AppMessageHandler extends UmengMessageHandler {
	final JApplication application;

	AppMessageHandler(JApplication application) {
		this.application = application;
	}

	@Override
	public void dealWithCustomMessage(final Context context, final UMessage msg) {
		// Posting to the application's main looper makes the log run on the UI thread, whatever
		// thread the SDK calls this from.
		new Handler(application.getMainLooper()).post(new MessageLogRunnable(this, msg));
	}

	@Override
	public Notification getNotification(Context context, UMessage msg) {
		// Both branches only break, so every builder_id ends in the superclass's default
		// notification.
		switch (msg.builder_id) {
		case 1:
			break;
		default:
			break;
		}

		return super.getNotification(context, msg);
	}
}
