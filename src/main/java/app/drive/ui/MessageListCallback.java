/*
 * Handles the reply to a message-list request for MessageFragment, first hiding the loading dialog
 * if it is showing. Null data or a blank code counts as a network error. "MSG00001" means success
 * and adds the page. Any other code shows the server's message text. Every path ends in
 * finishRefresh, so the pull-to-refresh indicators always stop.
 */
package app.drive.ui;

import app.response.CommentListResponse;
import app.util.CommonUtils;
import app.util.StringUtils;
import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;

class MessageListCallback implements RequestQueue.Callback {
    final MessageFragment messageFragment;
    /**
     * True when the request came from a pull down or from onResume. In that case a "MSG00001" or
     * "MSG00202" reply clears the list first.
     */
    private final boolean refresh;

    MessageListCallback(MessageFragment messageFragment, boolean refresh) {
        this.messageFragment = messageFragment;
        this.refresh = refresh;
    }

    @Override
    public void onResult(Object data) {
        if (data == null) {
            if (messageFragment.loadingDialog.isShowing()) {
                messageFragment.loadingDialog.hide();
            }
            CommonUtils.showLoadingRes(messageFragment.context, R.string.ERR_NET);
            messageFragment.finishRefresh(false);
        } else {
            if (messageFragment.loadingDialog.isShowing()) {
                messageFragment.loadingDialog.hide();
            }
            CommentListResponse response = (CommentListResponse) data;
            String msgCode = response.getCode();
            if (StringUtils.isBlank(msgCode)) {
                CommonUtils.showLoadingRes(messageFragment.context, R.string.ERR_NET);
                messageFragment.finishRefresh(false);
                return;
            }

            if ("MSG00001".equals(msgCode)) {
                // The list is cleared only when the reply arrives, so the old rows stay on screen
                // while the request runs.
                if (refresh) {
                    messageFragment.adapter.clear();
                    messageFragment.offset = 0;
                }
                // For example, a pull up at offset 20 that returns 7 comments sets hasMoreData to
                // false, adds the 7 rows and moves offset to 27.
                if (response.getComments() != null && response.getComments().size() != 0) {
                    // a short page means the last page was reached
                    if (response.getComments().size() < 10) {
                        messageFragment.refreshView.setHasMoreData(false);
                    }

                    messageFragment.adapter.setItems(response.getComments());
                    messageFragment.finishRefresh(true);
                    messageFragment.offset += response.getComments().size();
                } else {
                    // An empty successful page still updates the refresh timestamp, but offset
                    // stays where it was.
                    messageFragment.finishRefresh(true);
                }
            } else {
                // "MSG00202" clears the list only on a refresh, then falls through to show the
                // server message like any other code.
                if (msgCode.equals("MSG00202")) {
                    if (refresh) {
                        messageFragment.adapter.clear();
                        messageFragment.offset = 0;
                    }
                }
                CommonUtils.showLoadingText(messageFragment.context, response.getMessage());
                messageFragment.finishRefresh(false);
            }
        }
    }
}
