/*
 * Thread subclass that only stores the start activity. It overrides no run method.
 */
package com.bellerel.drive.ui;

class SplashThread extends Thread {

	final StartActivity splashActivity;

	SplashThread(StartActivity splashActivity) {
		this.splashActivity = splashActivity;
	}

}
