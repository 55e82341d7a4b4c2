/*
 * Delivers finished tasks: for message code 0, set by the worker, it calls the task's callback
 * with the result, which is null when sending or parsing failed.
 */
package com.bellerel.drive.net;

import android.os.Handler;
import android.os.Message;

class ResponseHandler extends Handler {
	final RequestQueue queue;

	ResponseHandler(RequestQueue queue) {
		super();
		this.queue = queue;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			RequestQueue.RequestTask task = (RequestQueue.RequestTask) message.obj;
			task.callback.onResult(task.result);
			break;
		}
	}
}
