/*
 * Sets up process-wide services when the app starts. onCreate publishes the application context to
 * CommonUtils, wires a Baidu location client whose listener writes coordinates into CommonUtils,
 * configures the Umeng push agent with this package's message, click, register and unregister
 * handlers, and initializes the shared ImageLoader. The register and unregister callbacks live in
 * static fields so enablePush and disablePush can pass them back to the agent. The inner
 * AsyncTasks add or remove a push alias off the UI thread through the same pushAgent field.
 */
package com.bellerel.drive.japplication;

import app.util.CommonUtils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Vibrator;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.bellerel.drive.R;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.IUmengUnregisterCallback;
import com.umeng.message.PushAgent;

public class JApplication extends Application {
	/**
	 * Full class name used as the log tag by every class in this package.
	 */
	static final String TAG = JApplication.class.getName();

	public static final String CALLBACK_RECEIVER_ACTION = "callback_receiver_action";

	/**
	 * Created in onCreate with locationListener already registered on it.
	 */
	public LocationClient locationClient;
	public LocationListener locationListener; 
	public Vibrator vibrator;

	public static Activity currentActivity;   //当前显示的activity
	/**
	 * Assigned in onCreate, so they are null until the application has been created.
	 */
	public static IUmengRegisterCallback registerCallback;
	public static IUmengUnregisterCallback unregisterCallback;

	/**
	 * Set in onCreate and replaced in enablePush; disablePush and both alias tasks read it.
	 */
	private PushAgent pushAgent;

	/**
	 * Replaces pushAgent with the instance for the given context, reports app start, then enables
	 * push so registerCallback receives the outcome.
	 */
	public void enablePush(Context context) {
		pushAgent = PushAgent.getInstance(context);
		pushAgent.onAppStart();
		pushAgent.enable(registerCallback);
	}

	/**
	 * Works on the agent stored earlier; the context argument is not read.
	 */
	public void disablePush(Context context) {
		pushAgent.disable(unregisterCallback);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first so CommonUtils has a context before any other setup runs.
		CommonUtils.appContext = getApplicationContext();

		locationClient = new LocationClient(getApplicationContext());
		locationListener = new LocationListener();
		// Every location fix now goes to LocationListener, which copies it into CommonUtils.
		locationClient.registerLocationListener(locationListener);
		vibrator =(Vibrator)getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);

		pushAgent = PushAgent.getInstance(this);
		pushAgent.setDebugMode(true);

		//消息处理
		AppMessageHandler messageHandler = new AppMessageHandler(this);
		pushAgent.setMessageHandler(messageHandler);

		//设置注册的回调处理
		registerCallback = new AppRegisterCallback(this);
		// The same object is kept in the static field so enablePush can hand it to enable.
		pushAgent.setRegisterCallback(registerCallback);

		//自定义消息是,点击的自定义行为
		AppNotificationClickHandler clickHandler = new AppNotificationClickHandler(this);
		pushAgent.setNotificationClickHandler(clickHandler);

		//取消推送时的回调处理
		unregisterCallback = new AppUnregisterCallback(this);
		pushAgent.setUnregisterCallback(unregisterCallback);

		//initialize and config imageloader
		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.gray_frame)
		.showImageOnFail(R.drawable.gray_frame)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.build();
		// Disk cache limit is 50 * 1024 * 1024 = 52,428,800 bytes (50 MB) and at most 100 files.
		final ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				getApplicationContext())
		.defaultDisplayImageOptions(defaultOptions)
		.discCacheSize(50 * 1024 * 1024)
		.discCacheFileCount(100)
		.writeDebugLogs()
		.build();
		// ImageLoader must be initialized before any display call, so doing it here covers every
		// later screen.
		ImageLoader.getInstance().init(config);
	}

	/**
	 * Overwrites the shared static coordinates on each fix, so readers of CommonUtils always see
	 * the latest one.
	 */
	public class LocationListener implements BDLocationListener {
		@Override	
		public void onReceiveLocation(BDLocation location) { 
			CommonUtils.latitude = location.getLatitude();
			CommonUtils.longitude = location.getLongitude();
			Log.i(TAG, "LOCAL_LONGITUDE = " + CommonUtils.latitude);
			Log.i(TAG, "LOCAL_LATITUDE = " + CommonUtils.longitude);
		}    
	}   

	/**
	 * Adds a push alias through pushAgent; execute() runs the SDK call off the UI thread, and the
	 * result is logged back on it.
	 */
	public class AddAliasTask extends AsyncTask<Void, Void, Boolean> {
		String alias;
		String aliasType;

		public AddAliasTask(String alias, String aliasType) {
			this.alias = alias;
			this.aliasType = aliasType;
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			Log.i("umeng", "AddAliasTask doInBackground");
			boolean result = false;
			try {
				// Any exception from the SDK is turned into a false result instead of ending the
				// task.
				result = pushAgent.addAlias(alias, aliasType);
			} catch (Exception e) {
				result = false;
				e.printStackTrace();
			}

			return result;
		}

		protected void onAliasSet(Boolean result){
			// Boolean.TRUE.equals also treats a null result as failure.
			if (Boolean.TRUE.equals(result)) {
				Log.i("umeng", "alias was set successfully.");
			} else { 
				Log.i("umeng", "alias was set fail.");
			}
		}

		@Override
		protected void onPostExecute(Boolean result) {
			onAliasSet(result);
		}
	}

	/**
	 * Mirror of AddAliasTask that removes the alias, with the same off-thread call and failure
	 * handling.
	 */
	public class RemoveAliasTask extends AsyncTask<Void, Void, Boolean> {
		String alias;
		String aliasType;

		public RemoveAliasTask(String alias, String aliasType) {
			this.alias = alias;
			this.aliasType = aliasType;
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			Log.i("umeng", "RemoveAliasTask doInBackground");
			boolean result = false;
			try {
				// Any exception here likewise yields false.
				result = pushAgent.removeAlias(alias, aliasType);
			} catch (Exception e) {
				result = false;
				e.printStackTrace();
			}
			return result;
		}

		protected void onAliasRemoved(Boolean result) {
			if (Boolean.TRUE.equals(result)) {
				Log.i("umeng", "alias remove successfully.");
			} else { 
				Log.i("umeng", "alias remove fail.");
			}
		}

		@Override
		protected void onPostExecute(Boolean result) {
			onAliasRemoved(result);
		}
	}
}
