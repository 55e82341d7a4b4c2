/*
 * Static helpers that query the device and app (CPU entry count, version name, whether the app's
 * process is in the background) and that fire platform intents to go home and exit, install an APK
 * from external storage, place a call or open a URL in one fixed browser activity. installApk and
 * openBrowser only log their failures; callPhone catches nothing.
 */
package app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.List;

public class AppUtils
{
    public static int getCpuCount()
    {
        int cpuCount = 1;
        try
        {
            // Counts the entries under the cpu directory that CpuDirFilter accepts; if listFiles
            // returns null for a missing or unreadable path, the NullPointerException, like any
            // other exception, falls back to 1.
            cpuCount = new File("/sys/devices/system/cpu/").listFiles(new CpuDirFilter()).length;
        }
        catch (Exception e)
        {
            cpuCount = 1;
        }
        return cpuCount;
    }

    public static String getVersionName(Context context)
    {
        // Stays empty when the package lookup fails, after the stack trace is printed.
        String versionName = "";
        try
        {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getApplicationInfo().packageName, 0);
            versionName = packageInfo.versionName;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return versionName;
    }

    /**
     * Goes to the home screen and exits the process.
     * @param activity
     */
    public static final void killApp(Activity activity)
    {
        // The home intent runs first so the launcher comes to the front, then MobclickAgent gets
        // its call before System.exit(0) ends the process, so nothing after it runs.
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);

        MobclickAgent.onKillProcess(activity);
        System.exit(0);
    }

    public static final void installApk(Activity activity, String apkPath)
    {
        try
        {
            // apkPath is appended as is to the external storage root, so it must begin with a
            // separator: "/download/a.apk" becomes "<root>/download/a.apk". Any exception,
            // including no activity for the intent, is only logged.
            apkPath = Environment.getExternalStorageDirectory().getPath() + apkPath;
            CommonUtils.logDebug("apk path = " + apkPath);

            File apkFile = new File(apkPath);
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.intent.action.VIEW");
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            activity.startActivity(intent);
        }
        catch (Exception ex)
        {
            CommonUtils.logDebug("installAPK Exception = " + ex.toString());
        }
    }

    public static final void callPhone(String phoneNumber, Activity activity)
    {
        phoneNumber = "tel:" + phoneNumber;
        // ACTION_CALL dials at once rather than opening the dialer; "123" becomes "tel:123".
        // Exceptions reach the caller.
        Intent intent = new Intent("android.intent.action.CALL", Uri.parse(phoneNumber));
        activity.startActivity(intent);
    }

    public static final void openBrowser(Activity activity, String url)
    {
        try
        {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // The intent is bound to one browser class; if it is absent startActivity throws, the
            // fixed message is logged, and the activity is not finished, since finish only follows
            // a successful start.
            intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
            activity.startActivity(intent);
            activity.finish();
        }
        catch (Exception ex)
        {
            CommonUtils.logDebug("更新地址请求失败, 请登录官网下载");
            ex.printStackTrace();
        }
    }

    public static boolean isBackground(Context context)
    {
        ActivityManager activityManager = (ActivityManager)
            context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // Only the entry whose process name equals the package name decides: exactly
        // IMPORTANCE_BACKGROUND gives true, any other importance gives false, and no matching
        // entry also gives false.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses)
        {
            if (appProcess.processName.equals(context.getPackageName()))
            {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND)
                {
                    Log.i("background", appProcess.processName);
                    return true;
                }
                else
                {
                    Log.i("foreground", appProcess.processName);
                    return false;
                }
            }
        }
        return false;
    }
}
