/*
 * Runs RequestQueue's background loop, draining pending tasks in order and sending each through
 * HttpUtil.send unless it is marked done. It posts each task to the queue's handler; when the list
 * is empty it waits on itself until enqueue notifies it.
 */
package com.bellerel.drive.net;

import android.os.Message;

class QueueWorker implements Runnable {
	final RequestQueue queue;

	QueueWorker(RequestQueue queue) {
		this.queue = queue;
	}

	@Override
	public void run() {
		while (queue.running) {
			while (queue.pending.size() > 0) {
				RequestQueue.RequestTask task = queue.pending.remove(0);
				try {
					if (!task.done) {
						task.result = HttpUtil.send(task.request,
								task.responseClass, task.connectTimeout,
								task.readTimeout);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (queue.handler != null) {
					Message message = queue.handler.obtainMessage();
					message.what = 0;
					message.obj = task;
					queue.handler.sendMessage(message);
				}
			}
			synchronized (this) {
				try {
					// Checked while holding the monitor enqueue needs for notify, so a task added
					// between this check and wait() still triggers a notify afterwards.
					if (queue.pending.size() == 0) {
						this.wait();
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
