/*
 * Click handler that dismisses its PromptOneDialog and then, only when finishOnClick is true,
 * finishes the activity held in JApplication.currentActivity.
 */
package app.dialog;

import android.view.View;

import com.bellerel.drive.japplication.JApplication;

class ConfirmClickListener implements View.OnClickListener {
	final PromptOneDialog dialog;
	private final boolean finishOnClick;

	ConfirmClickListener(PromptOneDialog dialog, boolean finishOnClick) {
		this.dialog = dialog;
		this.finishOnClick = finishOnClick;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if(finishOnClick)
		  JApplication.currentActivity.finish();
	}
}
