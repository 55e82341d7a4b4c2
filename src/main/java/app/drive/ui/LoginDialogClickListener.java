/*
 * Handles the confirm button of the login prompt that PublishClickListener shows. It dismisses the
 * shared two-button dialog, then has the topic fragment open the login screen for a result with
 * request code 1.
 */
package app.drive.ui;

import android.view.View;

import app.util.CommonUtils;
import com.bellerel.drive.ui.AtyLogin;

class LoginDialogClickListener implements View.OnClickListener {
    final PublishClickListener parentListener;

    LoginDialogClickListener(PublishClickListener publishClickListener) {
        this.parentListener = publishClickListener;
    }

    @Override
    public void onClick(View v) {
        CommonUtils.twoButtonDialog.dismiss();
        parentListener.topicFragment.startActivityForResultWithParams(AtyLogin.class, null, null, 1);
    }
}
