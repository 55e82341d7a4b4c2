/*
 * Base activity for fragment screens. It builds a shared loading dialog, hides the soft keyboard
 * on resume and on finish, reports to MobclickAgent and PushAgent, and records itself as
 * JApplication.currentActivity in both onCreate and onResume. A back press goes first to a
 * fragment registered through setBackInterceptor, then pops the fragment back stack, and with an
 * empty stack needs two presses within EXIT_INTERVAL to finish.
 */
package com.bellerel.drive.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.bellerel.drive.R;
import com.bellerel.drive.japplication.JApplication;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import app.callback.BackPressHost;
import app.drive.ui.BaseFragment;
import app.util.LoadingDialogHelper;
import app.util.CommonUtils;

public class BaseFragmentActivity extends FragmentActivity implements
		BackPressHost {

	/**
	 * Milliseconds allowed between two back presses for them to count as an exit.
	 */
	private static final int EXIT_INTERVAL = 2000;

	/**
	 * Time of the last back press that showed the exit toast; starting at 0 makes the first press
	 * always show the toast.
	 */
	private long lastBackTime = 0;
	/**
	 * Fragment that may consume back presses. It is set through setBackInterceptor.
	 */
	private BaseFragment backInterceptor;
	protected Dialog loadingDialog = null;
	protected Context context = null;

	@Override
	public void setBackInterceptor(BaseFragment interceptor) {
		backInterceptor = interceptor;
	}

	@Override
	public void finish() {
		// getCurrentFocus returns null when nothing has focus; the catch swallows that and any
		// other failure, so super.finish always runs.
		try {
			CommonUtils.logDebug("finish 取消软键盘");
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
		}
		super.finish();
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// A registered fragment that reports the press as handled stops all further handling here.
		if (backInterceptor != null && backInterceptor.isBackHandled()) {
			return;
		} else {
			if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
				long cur = System.currentTimeMillis();
				// Example: a press at 0 ms shows the toast and stores 0; a second press at 1500 ms
				// finishes, while one at 2500 ms shows the toast again and restarts the window.
				if (cur - lastBackTime < EXIT_INTERVAL) {
					finish();
				} else {
					Toast.makeText(BaseFragmentActivity.this,
							getString(R.string.TOAST_TWICE_HOME),
							Toast.LENGTH_SHORT).show();
					lastBackTime = cur;
				}
			} else {
				getSupportFragmentManager().popBackStack();
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must be called before any content view is set, or the platform
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		JApplication.currentActivity = this;
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// context must be set before createDialog, which builds the dialog from this field.
		context = this;
		loadingDialog = createDialog(null,R.layout.activity_loading_common );
		
		//友盟消息推送统计
		PushAgent.getInstance(this).onAppStart();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A dialog still showing when the activity is destroyed would outlive its window, so it is
		// dismissed here.
		CommonUtils.dismissProgress();
		if(loadingDialog !=null)
			loadingDialog.dismiss();
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		CommonUtils.logDebug("onResume");
		JApplication.currentActivity = this;
		//友盟统计
		MobclickAgent.onResume(this);
		// As in finish, a missing focus or any other failure is swallowed so that resuming
		// continues.
		try {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
			if(imm.isActive()){
				CommonUtils.logDebug("imm.isActive() true");
			}else{
				CommonUtils.logDebug("imm.isActive() false");
			}
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		} catch (Exception e) {
		}
	}
	public Dialog createDialog(String msg, int style){
		return LoadingDialogHelper.createLoadingDialog(context, style);
	}

	public ProgressDialog createLoadingDialog(int resId) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(getString(R.string.DIALOG_PROGRESS_MSG));
		// Not cancelable, so the back key cannot close the dialog while work runs.
		dialog.setCancelable(false);
		return dialog;
	}
	public ProgressDialog createProgressDialog(String msg) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(msg);
		dialog.setCancelable(false);
		return dialog;
	}

}
