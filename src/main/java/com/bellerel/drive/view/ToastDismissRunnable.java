/*
 * Cancels ToastUtils' shared toast when the handler runs it.
 */
package com.bellerel.drive.view;

class ToastDismissRunnable implements Runnable {
	@Override
	public void run() {
		ToastUtils.toast.cancel();
	}
}
