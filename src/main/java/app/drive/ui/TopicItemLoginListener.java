/*
 * The confirm button of the login prompt raised by a topic tap. It dismisses the shared two-button
 * dialog and opens the login screen for a result with request code 1 through the topic fragment.
 */
package app.drive.ui;

import android.view.View;

import app.util.CommonUtils;
import com.bellerel.drive.ui.AtyLogin;

class TopicItemLoginListener implements View.OnClickListener {
    final TopicItemClickListener itemClickListener;

    TopicItemLoginListener(TopicItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onClick(View v) {
        CommonUtils.twoButtonDialog.dismiss();
        itemClickListener.topicFragment.startActivityForResultWithParams(AtyLogin.class, null, null, 1);
    }
}
