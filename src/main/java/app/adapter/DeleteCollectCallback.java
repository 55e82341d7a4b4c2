/*
 * Handles the server reply to a delete-collect request sent by TopicAdapter. It reports the
 * outcome through toasts on the adapter's context and, on success, asks the adapter's refresh
 * listener to reload.
 */
package app.adapter;

import app.response.BaseResponse;
import app.util.CommonUtils;
import app.util.StringUtils;
import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;
import com.bellerel.drive.ui.BaseActivity;

class DeleteCollectCallback implements RequestQueue.Callback {
    final TopicAdapter owner;

    DeleteCollectCallback(TopicAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object object) {
        // A null reply counts as a network failure. Both branches hide the activity's loading
        // dialog before any toast, so it does not stay up after a reply.
        if (object == null) {
            if (((BaseActivity) owner.context).loadingDialog.isShowing())
                ((BaseActivity) owner.context).loadingDialog.hide();
            CommonUtils.showLoadingRes(owner.context, R.string.ERR_NET);
        } else {
            if (((BaseActivity) owner.context).loadingDialog.isShowing())
                ((BaseActivity) owner.context).loadingDialog.hide();
            BaseResponse baseResp = (BaseResponse) object;
            String serverMsg = baseResp.getCode();

            if (StringUtils.isBlank(serverMsg)) {
                CommonUtils.showLoadingRes(owner.context, R.string.ERR_NET);
            } else {
                // Only the code MSG00001 shows the success toast and triggers refresh. Any other
                // non-blank code shows the server's own message instead.
                if ("MSG00001".equals(serverMsg)) {
                    CommonUtils.showLoadingRes(owner.context, R.string.TOAST_DEL_TOPIC_SUCCEED);
                    owner.listener.refresh();
                } else {
                    CommonUtils.showLoadingText(owner.context, baseResp.getMessage());
                }
            }
        }
    }
}
