/*
 * Builds a centered loading dialog and keeps the newest one in a static field. The setters act on
 * that stored dialog, whichever object they are called on.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.bellerel.drive.R;

public class LoadingDialog extends Dialog {
	private static LoadingDialog instance = null;
	private Context context = null;

	public LoadingDialog(Context context) {
		super(context);
		this.context = context;
	}

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Each call makes a new dialog and replaces the stored one; BackKeyListener swallows a first
	 * back press so it does not close the dialog.
	 */
	public static LoadingDialog createLoadingDialog(Context context) {
		instance = new LoadingDialog(context, R.style.LoadingProgressDialog);
		instance.setContentView(R.layout.loading_progress_dialog);
		instance.getWindow().getAttributes().gravity = Gravity.CENTER;
		instance.setOnKeyListener(new BackKeyListener());
		return instance;
	}

	public LoadingDialog setLoadingTitle(String title) {
		return instance;
	}

	/**
	 * Returns the stored dialog for chaining; if the layout has no id_tv_loadingmsg view, the text
	 * is left unchanged.
	 */
	public LoadingDialog setLoadingMessage(String message) {
		TextView tvMessage = (TextView) instance.findViewById(R.id.id_tv_loadingmsg);
		if (tvMessage == null) {
			return instance;
		}
		tvMessage.setText(message);
		return instance;
	}

	public void onWindowFocusChanged(boolean hasFocus) {
		if (instance == null) {
			return;
		}
	}
}
