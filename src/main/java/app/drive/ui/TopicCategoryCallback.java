/*
 * Receives the topic category list that TopicFragment.onResume requests, and always hides the
 * loading dialog if it is showing. A null reply or a blank code shows a network error. On
 * "MSG00001" it stores the categories on the fragment and posts message 0 to the fragment's
 * handler, which rebuilds the tabs. Any other code leaves the tabs as they are.
 */
package app.drive.ui;

import android.os.Message;

import app.response.CategoryListResponse;
import app.util.CommonUtils;
import app.util.StringUtils;
import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;

class TopicCategoryCallback implements RequestQueue.Callback {
    final TopicFragment topicFragment;

    TopicCategoryCallback(TopicFragment topicFragment) {
        this.topicFragment = topicFragment;
    }

    @Override
    public void onResult(Object data) {
        if (data == null) {
            if (topicFragment.loadingDialog.isShowing()) {
                topicFragment.loadingDialog.hide();
            }
            CommonUtils.showLoadingRes(topicFragment.context, R.string.ERR_NET);
        } else {
            if (topicFragment.loadingDialog.isShowing()) {
                topicFragment.loadingDialog.hide();
            }
            CategoryListResponse response = (CategoryListResponse) data;
            String msgCode = response.getCode();
            if (StringUtils.isBlank(msgCode)) {
                CommonUtils.showLoadingRes(topicFragment.context, R.string.ERR_NET);
                return;
            }
            if ("MSG00001".equals(msgCode)) {
                // The field must be set before the message is sent, because TopicHandler reads
                // topicCategories when it handles what 0.
                topicFragment.topicCategories = response.getCategories();
                Message topicMsg = topicFragment.handler.obtainMessage();
                topicMsg.what = 0;
                topicFragment.handler.sendMessage(topicMsg);
            }
        }
    }
}
