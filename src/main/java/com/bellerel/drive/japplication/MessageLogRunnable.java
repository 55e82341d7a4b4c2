/*
 * Runnable that AppMessageHandler posts to the main thread; when run it logs the push message's
 * text under JApplication's tag.
 */
package com.bellerel.drive.japplication;

import android.util.Log;

import com.umeng.message.entity.UMessage;

class MessageLogRunnable implements Runnable {
	final AppMessageHandler handler;
	private final UMessage message;

	MessageLogRunnable(AppMessageHandler handler, UMessage message) {
		this.handler = handler;
		this.message = message;
	}

	@Override
	public void run() {
		Log.i(JApplication.TAG, "messageHandler = " + message.text);
	}
}
