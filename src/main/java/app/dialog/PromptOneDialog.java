/*
 * Single-button prompt whose factory uses JApplication.currentActivity as its context, so that
 * field must be set before createOneDialog runs. As with the other prompts, the newest dialog is
 * kept in a static field and every setter acts on it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bellerel.drive.R;
import com.bellerel.drive.japplication.JApplication;

public class PromptOneDialog extends Dialog {
	private static PromptOneDialog instance = null;
	private Context context;

	public PromptOneDialog(Context context) {
		super(context);
		this.context = context;
	}

	public PromptOneDialog(Context context, int theme) {
		super(context, theme);
	}

	public static PromptOneDialog createOneDialog() {
		instance = new PromptOneDialog(JApplication.currentActivity, R.style.LoadingProgressDialog);
		instance.setContentView(R.layout.prompt_one_dialog);
		instance.getWindow().getAttributes().gravity = Gravity.CENTER;
		
		// The title is drawn with fake bold; the layout must contain tv_title or this throws
		// NullPointerException.
		TextView tvTitle = (TextView) instance.findViewById(R.id.tv_title);
		  TextPaint tp = tvTitle.getPaint();
		  tp.setFakeBoldText(true);
		  
		return instance;
	}
	
	/**
	 * 设置确认按钮监听器
	 */
	public void setOkListener(View.OnClickListener listener) {
		TextView submitBtn = (TextView) instance.findViewById(R.id.tv_ok);
		submitBtn.setOnClickListener(listener);
	}
	
	/**
	 * 设置消息内容
	 */
	public void setMessageText(String title) {
		TextView tvMessage = (TextView) instance.findViewById(R.id.tv_msg);
		if (tvMessage == null) {
			return;
		}
		tvMessage.setText(title);
	}
	
	/**
	 * 是否退出当前activity
	 * @param isNeedExitActivity
	 */
	public void setOkAction(boolean isNeedExitActivity) {
		// Replaces any listener from setOkListener, so whichever of the two runs last decides what
		// the ok button does.
		TextView submitBtn = (TextView) instance.findViewById(R.id.tv_ok);
		submitBtn.setOnClickListener(new ConfirmClickListener(this, isNeedExitActivity));
	}
	
	
}
