/*
 * Wraps five android.util.Log levels and a short Toast; each log method writes only while the
 * DEBUG constant is true.
 */
package app.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class LogUtil {

	/**
	 * A static final boolean is a compile-time constant, so setting it false lets the compiler
	 * drop every guarded log call.
	 */
	public static final boolean DEBUG = true;

	// *************************************Interface*************************************//

	public static void showToast(Context context, String message){
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static void logVerbose(String tag, String msg) {
		if (DEBUG) {
			Log.v(tag, msg);
		}
	}

	public static void logDebug(String tag, String msg) {
		if (DEBUG) {
			Log.d(tag, msg);
		}
	}
	
	public static void logInfo(String tag, String msg) {
		if (DEBUG) {
			Log.i(tag, msg);
		}
	}

	public static void logWarn(String tag, String msg) {
		if (DEBUG) {
			Log.w(tag, msg);
		}
	}
	
	public static void logError(String tag, String msg) {
		if (DEBUG) {
			Log.e(tag, msg);
		}
	}

}
