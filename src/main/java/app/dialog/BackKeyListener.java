package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {

	// Consumes the first back key press so the dialog is not cancelled by it
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Held-key repeats, with a repeat count above zero, return false and go to the dialog's
		// normal key handling.
		if (keyCode == KeyEvent.KEYCODE_BACK &&
				event.getRepeatCount() == 0) {
			return true;
		}
		return false;
	}
}
