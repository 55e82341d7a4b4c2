/*
 * Static helpers shared across the app: device, version and network queries, an MD5 hex digest,
 * contact phone-number extraction, view slide animations, window flags, and a set of dialogs and
 * toasts. Dialogs are kept in static fields, so each show call replaces the previous reference;
 * dismissDialog and dismissProgress cancel and clear theirs, and showProgress dismisses the
 * current progress dialog before building a new one.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import app.dialog.LoadingDialog;
import app.dialog.PromptDoubleDialog;
import app.dialog.PromptOneDialog;

import com.bellerel.drive.R;
import com.bellerel.drive.view.ToastUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CommonUtils
{
	/**
	 * Each dialog field holds only the latest dialog of its kind; the single and two-button show
	 * methods overwrite their field without dismissing the dialog it held.
	 */
	public static LoadingDialog progressDialog = null;
	public static PromptOneDialog singleDialog = null;	//single dialog
	public static PromptDoubleDialog twoButtonDialog = null;
	public static Dialog loadingDialog = null;
	public static Context appContext = null;
	public static String registrationId = "";
	
	public static double latitude;
	public static double longitude;
	public static int pendingCount;
	public static int retryCount;
	
	public static String getVersionName(Context context)
	{
		String versionName = "";
		try 
		{
			// Looks up this app's own package; on NameNotFoundException the result stays empty and
			// is still logged.
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getApplicationInfo().packageName, 0);
			versionName = packageInfo.versionName;
		} 
		catch (PackageManager.NameNotFoundException e) 
		{
			e.printStackTrace();
		}
		logDebug("VersionName = " + versionName);
		return versionName;
	}	
	
	public static int getVersionCode(Context context)
	{
		int versionCode = 0;
		try 
		{
			// On NameNotFoundException the code stays 0 and is still logged.
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getApplicationInfo().packageName, 0);
			versionCode = packageInfo.versionCode;
		} 
		catch (PackageManager.NameNotFoundException e) 
		{
			e.printStackTrace();
		}		
		logDebug("VersionCode = " + versionCode);		
				
		return versionCode;
	}
	
	public static String getBrand()
	{
		return android.os.Build.BRAND;
	}
	
	public static String getModel()
	{
		return android.os.Build.MODEL;
	}
	
	public static String getSdkVersion()
	{
		// Build.VERSION.SDK is the API level as a string, such as "19".
		String sdkLevel = android.os.Build.VERSION.SDK;
		logDebug("SDK Levle = " + sdkLevel);
		return sdkLevel;
	}
	
	public static String getReleaseVersion()
	{
		String realeaseVersion = android.os.Build.VERSION.RELEASE;
		logDebug("SDK Release = " + realeaseVersion);
		return realeaseVersion;
	}
	
	public static String getDeviceId(Context context)
	{
		// TelephonyManager identity reads need the READ_PHONE_STATE permission.
		TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getDeviceId();
	}
	
	public static String getSubscriberId(Context context)
	{
		TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getSubscriberId();
	}
	
	public static String getOperatorName(Context context)
	{
		try
		{
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	        String imsi = telephonyManager.getSubscriberId(); 
	        // The subscriber id prefix picks one of three fixed names; a null id throws, which the
	        // catch turns into an empty result. Any other prefix falls to the SIM state check
	        // below.
	        if (imsi.startsWith("46000") || imsi.startsWith("46002")) 
	        {
	        	return "中国移动";
	        }
	        else if (imsi.startsWith("46001")) 
	        {
	        	return "中国联通";
	        }
	        else if (imsi.startsWith("46003")) 
	        {
	        	return "中国电信";
	        }
	        else 
	        {
	        	int simState = telephonyManager.getSimState();
	        	// The SIM operator name is read only when the card is ready.
	        	if (simState == TelephonyManager.SIM_STATE_READY)
	        	{
	        		return telephonyManager.getSimOperatorName();
	        	}
	        	else 
	        	{
	        		return "";
	        	}
	        }
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		return "";
	}
	
	public static String getNetworkName(Context context)
	{
		try
		{
	        ConnectivityManager connectivityMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	        NetworkInfo networkInfo = connectivityMgr.getActiveNetworkInfo();
	        // With a usable network the result is its type name plus " - " and the extra info when
	        // present, so type "MOBILE" with extra "x" gives "MOBILE - x"; no network, an
	        // unavailable one or an exception gives the fixed fallback text.
	        if (networkInfo != null && networkInfo.isAvailable()) 
	        {
	        	logDebug("networkInfo.getTypeName=" + networkInfo.getTypeName());
	        	logDebug("networkInfo.getExtraInfo=" + networkInfo.getExtraInfo());	        	
	        	String typeName = networkInfo.getTypeName();
	        	String extraName = networkInfo.getExtraInfo() == null ? "" : " - " + networkInfo.getExtraInfo();
	        	return typeName + extraName;
	        }
        }
        catch (Exception ex)
        {	        	
        	ex.printStackTrace();
        }
        return "未连接任何网络"; 
	}
	
	public static boolean isNetworkAvailable(Context context) 
	{ 
        // A null context or no active network gives false; otherwise the active network's
        // isAvailable decides.
        if (context != null) 
        { 
        	ConnectivityManager connectivityMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityMgr.getActiveNetworkInfo(); 
            if (networkInfo != null) 
            { 
                return networkInfo.isAvailable(); 
            } 
        } 
        return false; 
	}
	
	//请求全屏
	public static final void requestFullScreen(Activity activity) 
	{
		// requestWindowFeature must run before the activity's content view is set, or the platform
		// throws.
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
	
	//设置屏幕常亮
	public static final void keepScreenOn(Activity activity)
	{
		activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
	
	/**
	 * Despite the toast naming, showToastRes and showToast both open the single-button dialog
	 * through showLoadingDialog with automatic OK off.
	 */
	public static void showToastRes(Context context, int strId)
	{
		showLoadingDialog(context, StringUtils.getResString(context, strId), false);
	}
	
	public static void showToast(Context context, String message)
	{
		showLoadingDialog(context, message, false);
	}
	
	public static ProgressDialog createProgressDialog(Context context, int msgId)
    {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(msgId));
        dialog.setCancelable(false);

        return dialog;
    }
	
	public Dialog createDialog(Context context, String message, int layoutId)
	{
		return LoadingDialogHelper.createLoadingDialog(context, layoutId);
	}
	
	public ProgressDialog createMessageDialog(Context context, String message)
	{
        ProgressDialog progressDialog = new ProgressDialog(context);
		progressDialog.setMessage(message);
		progressDialog.setCancelable(false);

		return progressDialog;
	}
	
	public static void dismissDialog()
	{
		// Cancels and forgets loadingDialog; with nothing shown this does nothing, and a failure
		// while cancelling is only printed.
		try
        {
            if(loadingDialog != null)
            {
            	loadingDialog.cancel();
            	loadingDialog = null;
            }
         }
         catch (Exception e)
         {
             e.printStackTrace();
         }
	}

    public static void showLoadingRes(Context context, int strId)
    {
    	// Shows the resource text centered, passing 10000 as the duration to ToastUtils.
    	ToastUtils.showResourceAt(context, strId, 10000, Gravity.CENTER, 0, 0);
    }
	
	//添加带cancel按钮的dialog
	@SuppressWarnings("static-access")
	public static void showCancelableDialog(Context context, String showText, View.OnClickListener helpListener)
	{
		// createDoubleDialog is reached through the static field, so it runs even while
		// twoButtonDialog is null; the message and OK listener are set after show.
		twoButtonDialog = twoButtonDialog.createDoubleDialog(context);
		twoButtonDialog.show();
		twoButtonDialog.setMessageText(showText);
		twoButtonDialog.setOkListener(helpListener);
		twoButtonDialog.initCancelButton();
	}
	
	//open single dialog(there have a ok button and ok background button)
	@SuppressWarnings("static-access")
	public static void showSingleButtonDialog(Context context, String showText, View.OnClickListener helpListener)
	{
		// createOneDialog takes no context, unlike the two-button factory, and its result replaces
		// singleDialog without the old one being dismissed.
		singleDialog = singleDialog.createOneDialog();
		singleDialog.show();
		singleDialog.setMessageText(showText);
		singleDialog.setOkListener(helpListener);
	}
	
	/* 作用：show the two button dialog 
	 * 参数：Context -> 上下文环境, String showText -> 要显示的文字, OnClickListener yesLitener -> 确定按钮的监听事件, noListener 取消按钮的监听事件
	 * 输出：无
	 * */
	@SuppressWarnings("static-access")
	public static void showTwoButtonDialog(Context context, String showText, View.OnClickListener yesLitener, View.OnClickListener noListener)
	{
		twoButtonDialog = twoButtonDialog.createDoubleDialog(context);
		twoButtonDialog.show();
		twoButtonDialog.setMessageText(showText);
		twoButtonDialog.setOkListener(yesLitener);
		twoButtonDialog.setCancelListener(noListener);
	}
	
	/* 作用：show the two button dialog with constant showText of the cancel button
	 * 参数：Context -> 上下文环境, String showText -> 要显示的文字,String titleText -> 确定按钮要显示的文字, OnClickListener yesLitener -> 确定按钮的监听事件, noListener 取消按钮的监听事件
	 * 输出：无
	 * */
	@SuppressWarnings("static-access")
	public static void showTitledTwoButtonDialog(Context context, String showText, String titleText, View.OnClickListener yesLitener, View.OnClickListener noListener)
	{
		twoButtonDialog = twoButtonDialog.createDoubleDialog(context);
		twoButtonDialog.show();
		twoButtonDialog.setMessageText(showText);
		// Passes titleText with the OK listener to setOkButton, where showTwoButtonDialog uses
		// setOkListener.
		twoButtonDialog.setOkButton(titleText,yesLitener);
		twoButtonDialog.setCancelListener(noListener);
	}
		
	@SuppressWarnings("static-access")
	public static void showLoadingDialog(Context context, String showText, boolean isOkAutomic) 
	{
		singleDialog = singleDialog.createOneDialog();
		singleDialog.show();
		singleDialog.setMessageText(showText);
		// isOkAutomic goes to setOkAction; showToast and showToastRes always pass false.
		singleDialog.setOkAction(isOkAutomic);
	}

	public static void showLoadingText(Context context, String showText) 
	{
		ToastUtils.showTextAt(context, showText, 10000, Gravity.CENTER, 0, 0);
	}
	
	//use the custom progress dialog for the show loading
	@SuppressWarnings("static-access")
	public static void showProgress(Context context, String showText)
	{
		// Static factory again. A dialog still shown is dismissed before progressDialog is replaced.
		dismissProgress();
		progressDialog = progressDialog.createLoadingDialog(context);
		// "..." is appended, so "Loading" shows as "Loading...".
		progressDialog.setLoadingMessage(showText + "...");
		progressDialog.show();
	}
	
	public static void dismissProgress()
	{
		// With no progress dialog this does nothing; otherwise it dismisses it and clears the
		// field so the next showProgress builds a new one.
		if (progressDialog != null)
		{
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
	public static final void showToastLong(Context context, String text, boolean isLonger)
	{
		if (isLonger)
		{
			Toast.makeText(context, text, Toast.LENGTH_LONG).show();
		}
		else
		{
			Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
		}
	}
	
	// Treats the presence of Superuser.apk as a rooted device
	public static final boolean isRooted()
	{
		try
		{
			// Any exception while checking, such as a denied read, is logged and counts as not
			// rooted.
			if (new File("/system/app/Superuser.apk").exists())
			{
				return true;
			}
		}
		catch (Exception e)
		{
			logDebug("isRoot , false");
		}
		return false;
	}
	
	public static final boolean isSdCardMounted()
	{
		// True only for the exact MEDIA_MOUNTED state; a read-only mount reports
		// MEDIA_MOUNTED_READ_ONLY and so gives false.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
	
	public static String md5(String src)
    {
	    MessageDigest messageDigest = null;
	    try 
	    {
			// The string is hashed as UTF-8 bytes and each of the 16 digest bytes becomes two hex
			// digits, with a leading 0 when toHexString gives one: byte 0x0A gives "a", padded to
			// "0a", and the 32-character result is upper-cased, so "0A".
			messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.reset();
			messageDigest.update(src.getBytes("UTF-8"));
	    } 
	    catch (NoSuchAlgorithmException e) 
	    {
		    e.printStackTrace();
	    } catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	    byte[] byteArray = messageDigest.digest();
	    StringBuffer md5StrBuff = new StringBuffer();
	    for (int i = 0; i < byteArray.length; ++i) 
	    {
		    if (Integer.toHexString(0xFF & byteArray[i]).length() == 1)
		    {
				md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
		    }
		    else
		    {
		    	md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
		    }
	    }
	    return md5StrBuff.toString().toUpperCase();
	}
	
	 /** 
     * 移动view
     */
    public static void slideView(View view, float curX, float moveX, float curY, float moveY)
    {
    	// Uses a fixed 300 ms duration.
    	slideViewDuration(view, 300, curX, moveX, curY, moveY);
    }
    
    /**
     * 移动View
     */
	public static void slideViewDuration(View v, long time, float curX, float moveX, float curY, float moveY) 
    {
		// The offsets are relative to the view's own position; setFillAfter keeps the view drawn
		// at the end position, though its layout position and touch area do not move.
		TranslateAnimation translate = new TranslateAnimation(curX, moveX, curY, moveY);
		translate.setDuration(time);
		translate.setFillAfter(true);
		v.startAnimation(translate);
	}

    /**
     * 从通讯录获取手机号
     * @param context 上下文环境
     * @param requestCode 请求码
     * @param data Intent
     */
	@SuppressWarnings("deprecation")
	public static String getPhoneNumber(Context context, int requestCode, Intent data)
	{
		String tel = "";	//手机号码
		Cursor cursor = null;
		try
		{
			if (data != null)
			{
				Uri uri = data.getData();
				cursor = context.getContentResolver().query(uri, null, null, null, null);
				if (null != cursor)
				{
					cursor.moveToFirst();
					// Contacts before ECLAIR_MR1 keep the number in column "number", later ones in
					// "data1"; a missing column or an empty cursor throws, and the catch leaves
					// tel empty.
					tel = cursor.getString(cursor.getColumnIndexOrThrow(Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR_MR1 ? "number" : "data1"));		//获得手机号
					// Cleanup example: " +86 10-1234 5678 " trims to "+86 10-1234 5678", loses
					// spaces to "+8610-12345678", "+86" to "10-12345678" and "-" to "1012345678";
					// "#" and "*" are removed the same way.
					tel = tel.trim();
	
					if (tel.contains(" "))
					{
						tel = tel.replaceAll(" ", "");
					}
	
					if (tel.contains("+86"))
					{
						tel = tel.replace("+86", "");
					}
	
					if (tel.contains("-"))
					{
						tel = tel.replace("-", "");
					}
	
					if (tel.contains("#"))
					{
						tel = tel.replace("#", "");
					}
	
					if (tel.contains("*"))
					{
						tel = tel.replace("*", "");
					}
				}
				else
				{
					tel = "";
				}
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			// The cursor is closed on every path, including after an exception.
			if (cursor != null)
			{
				cursor.close();
			}
		}

		return tel;
	}
	
	// 导入打印日志
	public static final void logDebug(String message) 
	{
		// Every debug message from these helpers goes under one fixed log tag.
		Log.d("qjAutoFinancial", message);
	}
}
