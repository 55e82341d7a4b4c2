/*
 * Handles the server reply to a request sent from OrderLessonAdapter. It first closes the host
 * activity's loading dialog if it is showing. A missing reply or a blank code shows the network
 * error text, the code MSG00001 calls the adapter's listener to refresh, and any other code shows
 * the message the server sent.
 */
package app.adapter;

import app.response.BaseResponse;
import app.util.CommonUtils;
import app.util.StringUtils;
import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;
import com.bellerel.drive.ui.BaseActivity;

/**
 * 请求结果回调
 */
class AppointPageCallback implements RequestQueue.Callback {
    final OrderLessonAdapter owner;

    AppointPageCallback(OrderLessonAdapter owner) {
        this.owner = owner;
    }

    /**
     * 回调
     */
    @Override
    public void onResult(Object response) {
        // Both branches cast owner.context to BaseActivity to reach loadingDialog, so the adapter
        // must be built with such an activity.
        if (response == null) {
            if (((BaseActivity) owner.context).loadingDialog.isShowing()) {
                ((BaseActivity) owner.context).loadingDialog.hide();
            }
            CommonUtils.showLoadingRes(owner.context, R.string.ERR_NET);
        } else {
            if (((BaseActivity) owner.context).loadingDialog.isShowing()) {
                ((BaseActivity) owner.context).loadingDialog.hide();
            }
            // The reply is cast to BaseResponse. A blank code is reported just like no reply at
            // all.
            BaseResponse base = (BaseResponse) response;
            String errMsg = base.getCode();
            if (StringUtils.isBlank(errMsg)) {
                CommonUtils.showLoadingRes(owner.context, R.string.ERR_NET);
            } else {
                if (("MSG00001").equals(errMsg)) {
                    owner.listener.refresh();
                } else {
                    CommonUtils.showLoadingText(owner.context, base.getMessage());
                }
            }
        }
    }
}
