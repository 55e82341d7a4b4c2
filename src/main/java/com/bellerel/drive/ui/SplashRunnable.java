/*
 * Waits three seconds, then lets the start activity move on unless it is already finishing.
 */
package com.bellerel.drive.ui;

class SplashRunnable implements Runnable {
	final StartActivity splashActivity;

	SplashRunnable(StartActivity splashActivity) {
		this.splashActivity = splashActivity;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(3000L);
			if (!this.splashActivity.isFinishing()) {
				this.splashActivity.goNext();
			}
			return;
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
