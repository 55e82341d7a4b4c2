/*
 * Two-button prompt built by createDoubleDialog, which stores each new dialog in a static field.
 * Every setter looks up its views on that stored dialog, so calls go to the most recently created
 * one. The ok and cancel views get their click handlers from the caller, or initCancelButton wires
 * cancel to DismissClickListener.
 */
package app.dialog;

import app.util.StringUtils;

import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.bellerel.drive.R;

public class PromptDoubleDialog extends Dialog {
	private static PromptDoubleDialog instance = null;
	private Context context;

	public PromptDoubleDialog(Context context) {
		super(context);
		this.context = context;
	}

	public PromptDoubleDialog(Context context, int theme) {
		super(context, theme);
	}

	public static PromptDoubleDialog createDoubleDialog(Context context) {
		instance = new PromptDoubleDialog(context, R.style.LoadingProgressDialog);
		instance.setContentView(R.layout.prompt_double_dialog);
		// Full width, content height, centered; the changed attributes are written back with
		// setAttributes.
		WindowManager.LayoutParams attributes = instance.getWindow().getAttributes();
		attributes.width = WindowManager.LayoutParams.FILL_PARENT;
		attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
		attributes.gravity = Gravity.CENTER;
		instance.getWindow().setAttributes(attributes);

		return instance;
	}

	/**
	 * Replaces the cancel label with the CANCEL string and makes a click dismiss this dialog.
	 */
	public void initCancelButton() {
		TextView cancelTv = (TextView) instance.findViewById(R.id.tv_cancel);
		cancelTv.setText(getContext().getString(R.string.CANCEL));
		cancelTv.setOnClickListener(new DismissClickListener(this));
	}

	public void setMessageText(String title) {
		TextView tvMessage = (TextView) instance.findViewById(R.id.tv_msg);
		if (tvMessage == null) {
			return;
		}
		tvMessage.setText(title);
	}

	public void setMessageText(Spanned title) {
		TextView tvMessage = (TextView) instance.findViewById(R.id.tv_msg);
		if (tvMessage == null) {
			return;
		}
		tvMessage.setText(title);
	}

	public void setOkListener(View.OnClickListener listener) {
		TextView submitBtn = (TextView) instance.findViewById(R.id.tv_ok);
		submitBtn.setOnClickListener(listener);
	}

	/**
	 * Text that StringUtils.isNotBlank rejects keeps the layout's label, and the listener is set
	 * either way. Unlike the message setters there is no null check, so the layout must contain
	 * tv_ok.
	 */
	public void setOkButton(String text, View.OnClickListener listener) {
		TextView submitBtn = (TextView) instance.findViewById(R.id.tv_ok);
		if (StringUtils.isNotBlank(text))
			submitBtn.setText(text);
		submitBtn.setOnClickListener(listener);
	}

	public void setCancelListener(View.OnClickListener listener) {
		TextView cancelBtn = (TextView) instance.findViewById(R.id.tv_cancel);
		cancelBtn.setOnClickListener(listener);
	}

	/**
	 * Works like setOkButton for tv_cancel; a listener set here replaces the one from
	 * initCancelButton, since a view holds one click listener.
	 */
	public void setCancelButton(String text, View.OnClickListener listener) {
		TextView cancelBtn = (TextView) instance.findViewById(R.id.tv_cancel);

		if (StringUtils.isNotBlank(text))
			cancelBtn.setText(text);
		cancelBtn.setOnClickListener(listener);
	}

	public void setTitleText(String text) {
		TextView tv = (TextView) instance.findViewById(R.id.tv_title);

		if (tv != null) {
			tv.setText(text);
		}

	}
}
