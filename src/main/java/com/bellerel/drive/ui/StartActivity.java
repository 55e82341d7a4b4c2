/*
 * Splash screen that sets up analytics and the WeChat API, then picks the next screen after a
 * timed delay. A counter in private preferences decides whether the guide or the main screen
 * follows. The splash finishes itself in either case.
 */
package com.bellerel.drive.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.bellerel.drive.R;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.aty_start)
public class StartActivity extends BaseActivity {
	private SharedPreferences firstRunPrefs;
	Thread splashThread = new SplashThread(this);

	/**
	 * Returns true only while the stored counter is still 0. It writes 1 at once with commit, so
	 * the guide is chosen on the first run only.
	 */
	private boolean checkFirstRun() {
		this.firstRunPrefs = getSharedPreferences("isFirst", MODE_PRIVATE);
		int count = this.firstRunPrefs.getInt("isFirst", 0);
		if (count == 0) {
			SharedPreferences.Editor editor = this.firstRunPrefs.edit();
			editor.putInt("isFirst", count + 1);
			editor.commit();
			return true;
		}
		return false;
	}

	@AfterViews
	void initAfterViews() {
		MobclickAgent.setDebugMode(true);
		MobclickAgent.openActivityDurationTrack(false);
		MobclickAgent.setAutoLocation(true);
		MobclickAgent.updateOnlineConfig(this);
		WXAPIFactory.createWXAPI(this, null).registerApp("YOUR_WX_APP_ID");
		// The runnable calls goNext after its delay, off the main thread, unless the splash was left.
		new Thread(new SplashRunnable(this)).start();
	}

	public void goNext() {
		Intent intent;
		if (checkFirstRun()) {
			intent = new Intent(this, AtyStartGuide_.class);
		} else {
			intent = new Intent(this, AtyMain.class);
		}
		startActivity(intent);
		overridePendingTransition(R.anim.fade, R.anim.hold);
		// Finishing removes the splash, so pressing back on the next screen does not return here.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
