/*
 * Singleton queue that moves network I/O off the caller's thread. enqueue wraps a request, its
 * response class name, timeouts and callback into a RequestTask, appends it to a synchronized list
 * and wakes the single worker thread the constructor starts. The worker sends tasks one at a time
 * in arrival order and posts each to the ResponseHandler, which calls the callback with the parsed
 * response or null.
 */
package com.bellerel.drive.net;

import android.os.Handler;

import app.response.BaseResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RequestQueue {
	private static final String TAG = "InvokeHTTP";

	private static RequestQueue instance = null;
	private static Object LOCK = new Object();

	boolean running = false;
	/**
	 * This Runnable is also the monitor the worker waits on, so enqueue must notify this same
	 * object.
	 */
	private Runnable worker = new QueueWorker(this);
	/**
	 * Handler() binds to the looper of the constructing thread, so callbacks run there and that
	 * thread must already have a looper.
	 */
	Handler handler = new ResponseHandler(this);
	List<RequestTask> pending = Collections.synchronizedList(new ArrayList<RequestTask>());

	public static RequestQueue getInstance() {
		if (instance == null) {
			synchronized (LOCK) {
				instance = new RequestQueue();
			}
		}
		return instance;
	}

	class RequestTask {
		Callback callback;
		app.request.ApiRequest request;
		BaseResponse result;
		String responseClass;
		int connectTimeout;
		int readTimeout;
		boolean done = false;

		@Override
		public boolean equals(Object other) {
			RequestTask rt = (RequestTask) other;
			return rt.request.hashCode() == request.hashCode()
					&& rt.responseClass.hashCode() == responseClass.hashCode();
		}
	}

	public interface Callback {
		public void onResult(Object result);
	}

	public RequestQueue() {
		running = true;
		new Thread(worker).start();
	}

	public synchronized void enqueue(app.request.ApiRequest request,
			String responseClass, int connectTimeout, int readTimeout,
			Callback callback) {

		RequestTask task = new RequestTask();
		task.done = false;
		task.request = request;
		task.callback = callback;
		task.connectTimeout = connectTimeout;
		task.readTimeout = readTimeout;
		task.responseClass = responseClass;

		pending.add(task);
		synchronized (worker) {
			worker.notify();
		}
	}

	public synchronized void enqueueDefault(app.request.ApiRequest request,
			String responseClass, Callback callback) {
		this.enqueue(request, responseClass, HttpUtil.CONNECT_TIMEOUT,
				HttpUtil.READ_TIMEOUT, callback);
	}
}
