/*
 * Reads device facts from Android: the model string from Build, an identifier from
 * TelephonyManager with the secure ANDROID_ID setting as fallback, and the pixel width and height
 * from the default display's metrics. Each call queries the system again; these methods cache
 * nothing.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 获取设备信息工具类
 */
public class DeviceUtil {

	public static int screenWidth = 0;
	public static int screenHeight = 0;

	/**
	 * 获取手机型号
	 * @return
	 */
	public static String getDeviceModel(){
		return Build.MODEL;
	}

	/**
	 * 获取设备ID
	 * @param context
	 * @return
	 */
	public static String getDeviceId(Context context){
	    String id =  ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		// Falls back to ANDROID_ID whenever StringUtils.isBlank accepts the telephony identifier.
		if(StringUtils.isBlank(id)){
			id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID); 
		}
		return id;
	}
	
	/**
	 * 获取屏幕宽度
	 * @param context
	 * @return
	 */
	public static int getScreenWidth(Context context){
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		// getMetrics fills dm in place; widthPixels and heightPixels are read from it afterward.
		wm.getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;

	}
	
	/**
	 * 获取屏幕高度
	 * @param context
	 * @return
	 */
	public static int getScreenHeight(Context context){
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		return dm.heightPixels;
		
	}
}
