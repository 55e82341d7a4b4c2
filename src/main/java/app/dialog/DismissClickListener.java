/*
 * Click handler whose only effect is to dismiss the PromptDoubleDialog it was given.
 */
package app.dialog;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final PromptDoubleDialog dialog;

	DismissClickListener(PromptDoubleDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
