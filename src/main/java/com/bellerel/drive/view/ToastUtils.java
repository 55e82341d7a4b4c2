/*
 * Shows messages through one reused Toast, changing its text instead of stacking new toasts, and
 * cancels it after a delay given by the caller by posting a dismiss runnable on a handler. Nothing
 * is shown while AppUtils reports the app as in the background.
 */
package com.bellerel.drive.view;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import app.util.AppUtils;

public class ToastUtils {
	/**
	 * Created when the class loads, so it binds to the looper of the thread that first uses
	 * ToastUtils, and that thread must have a looper.
	 */
	private static Handler handler = new Handler();
	private static Runnable dismissRunnable = new ToastDismissRunnable();
	static Toast toast;

	public static void showResource(Context context, int resId, int mSecond) {
		String s = context.getResources().getString(resId);
		showTextAt(context, s, mSecond, -1, 0, 0);
	}

	public static void showResourceAt(Context context, int resId, int mSecond, int gravity, int xOff, int yOff) {
		String s = context.getResources().getString(resId);
		showTextAt(context, s, mSecond, gravity, xOff, yOff);
	}

	public static void showText(Context context, String s, int mSecond) {
		showTextAt(context, s, mSecond, -1, 0, 0);
	}

	// A gravity of -1 keeps the toast's default position
	public static void showTextAt(Context context, String pString, int mSecond, int gravity, int xOff, int yOff) {
		if (!AppUtils.isBackground(context)) {
			// Removing the pending dismiss first means only the latest call's delay counts; for
			// example, after two 2000 ms calls made 1 s apart, the dismiss runs 2000 ms after the
			// second call.
			handler.removeCallbacks(dismissRunnable);
			if (toast != null) {
				toast.setText(pString);
			}
			else {
				// Built with the application context, so the static toast does not hold on to an
				// activity.
				toast = Toast.makeText(context.getApplicationContext(), pString, Toast.LENGTH_SHORT);
			}
			handler.postDelayed(dismissRunnable, mSecond);
			if (gravity != -1) {
				toast.setGravity(gravity, xOff, yOff);
			}
			toast.show();
		}
	}
}
