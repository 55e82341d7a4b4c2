/*
 * Base screen shared by the app's activities. onCreate drops the window title, keeps the soft
 * keyboard hidden, records the activity in JApplication.currentActivity, builds loadingDialog and
 * reports app start to the push agent. onResume and onPause report page timing to analytics.
 * Static launch helpers build an Intent, copy at most one value into it through putExtraValue and
 * start the target, optionally finishing the caller; launchForResultWithExtra does the same but
 * waits for a result. Title-bar helpers fill title_middle_text, tv_left, tv_right and the two
 * title images, and the prompt-dialog helpers keep the latest dialog in sharedDialog.
 */
package com.bellerel.drive.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.dialog.PromptDoubleDialog;
import app.util.CommonUtils;
import app.util.LoadingDialogHelper;

import com.bellerel.drive.R;
import com.bellerel.drive.japplication.JApplication;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class BaseActivity extends Activity {
	/**
	 * Static and overwritten by each showConfirmDialog or showTwoButtonDialog call, so it only
	 * ever refers to the most recently created prompt.
	 */
	public static PromptDoubleDialog sharedDialog = null;

	protected Context context;

	/**
	 * Built in onCreate and dismissed in onDestroy; subclasses show it while loading, so it is
	 * null until super.onCreate has run.
	 */
	public Dialog loadingDialog = null;

	/** 当前类名 **/
	protected String className;

	public BaseActivity() {
		context = this;
	}

	// 无需传递参数
	public static void launch(Context context, Class<?> clazz) {
		launchWithExtra(context, clazz, null, null, false);
	}

	// 传递一个参数
	public static void launchWithExtra(Context context, Class<?> clazz, String key, Object params, boolean isFinish) {
		Intent intent = new Intent(context, clazz);
		if (null != params) {
			putExtraValue(intent, key, params);
		}

		context.startActivity(intent);
		if (isFinish) {
			((Activity) context).finish();
		}
	}

	// 无需传递参数，可选择关闭自己
	public static void launchAndFinish(Context context, Class<?> clazz, boolean isFinish) {
		launchWithExtra(context, clazz, null, null, isFinish);
	}

	public static void showMessageDialog(Context context, String message, View.OnClickListener onOkListener) {
		// The title and button text come from the DIALOG_TITLE_NORMAL and OK string resources.
		showConfirmDialog(context, context.getString(R.string.DIALOG_TITLE_NORMAL), message,
				context.getString(R.string.OK), onOkListener);
	}

	public static void showConfirmDialog(Context context, String title, String message, String btnText,
			View.OnClickListener onOkClickListener) {
		// The dialog is shown first and its texts and buttons are filled in afterwards.
		sharedDialog = PromptDoubleDialog.createDoubleDialog(context);
		sharedDialog.show();
		sharedDialog.setTitleText(title);
		sharedDialog.setMessageText(message);
		sharedDialog.setOkButton(btnText, onOkClickListener);
		sharedDialog.initCancelButton();
	}

	public static void showTwoButtonDialog(Context context, String title, String message, String okText,
			View.OnClickListener onOkClickListener, String cancelText, View.OnClickListener onCancelClickListener) {
		sharedDialog = PromptDoubleDialog.createDoubleDialog(context);
		sharedDialog.show();
		sharedDialog.setTitleText(title);
		sharedDialog.setMessageText(message);
		sharedDialog.setOkButton(cancelText, onCancelClickListener);
		sharedDialog.setCancelButton(okText, onOkClickListener);
	}

	/**
	 * A null key becomes "paras". The value is matched by runtime type in the order below, and a
	 * type not listed adds nothing. A Bundle is merged into the extras and its key is ignored.
	 */
	protected static void putExtraValue(Intent intent, String key, Object params) {
		if (params == null) {
			return;
		}
		if (key == null) {
			key = "paras";
		}
		if (params instanceof Integer) {
			intent.putExtra(key, (Integer) params);
		} else if (params instanceof String) {
			intent.putExtra(key, (String) params);
		} else if (params instanceof Boolean) {
			intent.putExtra(key, (Boolean) params);
		} else if (params instanceof Character) {
			intent.putExtra(key, (Character) params);
		} else if (params instanceof Byte) {
			intent.putExtra(key, (Byte) params);
		} else if (params instanceof Double) {
			intent.putExtra(key, (Double) params);
		} else if (params instanceof Float) {
			intent.putExtra(key, (Float) params);
		} else if (params instanceof Long) {
			intent.putExtra(key, (Long) params);
		} else if (params instanceof StringBuffer) {
			intent.putExtra(key, ((StringBuffer) params).toString());
		} else if (params instanceof Bundle) {
			intent.putExtras((Bundle) params);
		} else if (params instanceof ArrayList) {
			// The list type is taken from its last element. For [1, 2, 3] the last item is an
			// Integer, so an integer list is stored; for ["a", "b"] a string list is stored. An
			// empty list adds nothing.
			ArrayList temp = (ArrayList) params;
			if (temp == null || temp.size() == 0) {
				return;
			}
			Object object = temp.get(temp.size() - 1);
			if (object instanceof Integer) {
				intent.putIntegerArrayListExtra(key, temp);
			} else {
				intent.putStringArrayListExtra(key, (ArrayList) params);
			}
		} else if (params instanceof Map) {
			// Each map key is cast to String and each value goes into one Bundle under its own
			// key. That Bundle is merged into the intent, so the outer key plays no part here.
			Map m = (Map) params;
			Set set = ((Map) params).keySet();
			Iterator it = set.iterator();

			Bundle bundle = new Bundle();
			while (it.hasNext()) {
				String keyTemp = (String) it.next();
				Object object = m.get(keyTemp);
				if (object instanceof Integer) {
					int val = (Integer) object;
					bundle.putInt(keyTemp, val);
				}

				if (object instanceof String) {
					String val = (String) object;
					bundle.putString(keyTemp, val);
				}

				if (object instanceof Boolean) {
					boolean val = (Boolean) object;
					bundle.putBoolean(keyTemp, val);
				}

				if (object instanceof Byte) {
					byte val = (Byte) object;
					bundle.putByte(keyTemp, val);
				}

				if (object instanceof Double) {
					double val = (Double) object;
					bundle.putDouble(keyTemp, val);
				}

				if (object instanceof Float) {
					float val = (Float) object;
					bundle.putFloat(keyTemp, val);
				}

				if (object instanceof Long) {
					long val = (Long) object;
					bundle.putLong(keyTemp, val);
				}

				if (object instanceof StringBuffer) {
					String val = ((StringBuffer) object).toString();
					bundle.putString(keyTemp, val);
				}

				if (object instanceof ArrayList) {
					ArrayList temp = (ArrayList) object;
					// Empty lists are skipped; other lists choose integer or string storage from
					// their last element, as for a top-level list.
					if (temp == null || temp.size() == 0) {
						continue;
					}
					Object objectTemp = temp.get(temp.size() - 1);
					if (objectTemp instanceof Integer) {
						bundle.putIntegerArrayList(keyTemp, temp);
					} else {
						bundle.putStringArrayList(keyTemp, temp);
					}
				}
			}
			intent.putExtras(bundle);
		}
	}

	public Dialog createDialog(String text, int defaultLayout) {
		// The dialog is built by LoadingDialogHelper from the layout alone.
		Dialog dialog = LoadingDialogHelper.createLoadingDialog(context, defaultLayout);
		return dialog;
	}

	/**
	 * 创建进度对话框
	 *
	 * @param text 进度提示信息
	 */
	public ProgressDialog createProgressDialog(String text) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(text);
		dialog.setCancelable(false);
		return dialog;
	}

	/**
	 * 创建耗时任务的对话框，提示信息固定为默认的加载文字
	 */
	public ProgressDialog createLoadingDialog(int textId) {
		// Shows the DIALOG_PROGRESS_MSG string whatever textId is passed, and cannot be cancelled
		// with the back key.
		ProgressDialog dialog = new ProgressDialog(context);
		String text = this.getString(R.string.DIALOG_PROGRESS_MSG);
		dialog.setMessage(text);
		dialog.setCancelable(false);
		return dialog;
	}

	// 无需传递参数，等待返回结果
	public void launchForResult(Class<?> clazz, int requestCode) {
		launchForResultWithExtra(clazz, null, null, requestCode);
	}

	// 传递一个参数，等待返回结果
	public void launchForResultWithExtra(Class<?> clazz, String key, Object params, int requestCode) {
		// Same extra handling as launchWithExtra, but started from this activity so the result
		// comes back to its onActivityResult.
		Intent intent = new Intent();
		intent.setClass(this, clazz);
		if (null != params) {
			putExtraValue(intent, key, params);
		}
		startActivityForResult(intent, requestCode);
	}

	protected final void setBackButton() {
		// Puts the left-arrow image in the title bar, and a tap on it runs FinishClickListener for
		// this activity.
		setLeftImageButton(R.drawable.img_left_arrow, new FinishClickListener(this));
	}

	protected final void setTitleText(String text) {
		TextView tv = (TextView) this.findViewById(R.id.title_middle_text);

		if (tv != null) {
			tv.setText(text);
		}
	}

	protected final void setLeftText(String text, View.OnClickListener listener) {
		TextView tv = (TextView) this.findViewById(R.id.tv_left);
		tv.setText(text);
		tv.setVisibility(View.VISIBLE);
		if (tv != null) {
			tv.setOnClickListener(listener);
		}
	}

	protected final void setRightText(String text, View.OnClickListener listener) {
		TextView tv = (TextView) this.findViewById(R.id.tv_right);

		tv.setText(text);
		tv.setVisibility(View.VISIBLE);
		if (tv != null) {
			tv.setOnClickListener(listener);
		}
	}

	protected final void setLeftImageButton(int imgResId, View.OnClickListener listener) {
		// Needs title_left_image in the current layout; the image is made visible before its
		// listener is attached.
		ImageView imgView = (ImageView) this.findViewById(R.id.title_left_image);
		imgView.setImageResource(imgResId);
		imgView.setVisibility(View.VISIBLE);
		if (imgView != null) {
			imgView.setOnClickListener(listener);
		}
	}

	protected final void setRightImageButton(int imgResId, View.OnClickListener listener) {
		ImageView imgView = (ImageView) this.findViewById(R.id.title_right_image);
		imgView.setImageResource(imgResId);
		imgView.setVisibility(View.VISIBLE);
		if (imgView != null) {
			imgView.setOnClickListener(listener);
		}
	}

	protected final void setTitleFromRes(int resId) {
		TextView tv = (TextView) this.findViewById(R.id.title_middle_text);
		if (tv != null) {
			tv.setText(this.getResources().getString(resId));
		}
	}

	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A result code of 2 is handed on unchanged, with its data, to this screen's own caller,
		// and this screen then closes. A chain of screens started for result can therefore close
		// together.
		if (resultCode == 2) {
			this.setResult(resultCode, data);
			this.finish();
		}

	}

	@Override
	public void finish() {
		try {
			// Hides the soft keyboard for the focused view before closing. If nothing has focus,
			// getWindowToken throws, the exception is caught, and super.finish still runs.
			CommonUtils.logDebug("finish 取消软键盘");
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			View localView = getCurrentFocus();
			// 隐藏软键盘
			imm.hideSoftInputFromWindow(localView.getWindowToken(), 2);
		} catch (Exception e1) {

		}
		super.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must precede any setContentView; subclasses call setContentView only after this method
		// returns.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Also set in onResume, so it follows whichever screen came to the front last.
		JApplication.currentActivity = this;

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		loadingDialog = createDialog(null, R.layout.activity_loading_common);

		// The runtime subclass name, not BaseActivity.
		className = this.getClass().getSimpleName();

		// 统计应用启动数据
		PushAgent.getInstance(this).onAppStart();
	}

	@Override
	protected void onDestroy() {
		// Dismissing here keeps a dialog that is still showing from outliving its window.
		if (loadingDialog != null)
			loadingDialog.dismiss();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The page name is the runtime class's simple name, matching the one given to onPageStart
		// in onResume.
		MobclickAgent.onPageEnd(this.getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		CommonUtils.logDebug("onResume");
		JApplication.currentActivity = this;
		MobclickAgent.onPageStart(this.getClass().getSimpleName());
		MobclickAgent.onResume(this);
		// Same keyboard hiding as in finish; a missing focused view or service failure is caught
		// so resuming continues.
		try {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm.isActive())
				CommonUtils.logDebug("imm.isActive() true");
			else
				CommonUtils.logDebug("imm.isActive() false");

			View localView = getCurrentFocus();
			// 隐藏软键盘
			imm.hideSoftInputFromWindow(localView.getWindowToken(), 0);
		} catch (Exception e1) {

		}
	}

}
