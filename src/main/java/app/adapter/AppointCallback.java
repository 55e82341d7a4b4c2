/*
 * Handles the server reply to a training appointment sent by OrderAdapter.requestAppoint. It
 * closes the host activity's loading dialog, reports the outcome through CommonUtils and, on
 * success, asks the adapter's refresh listener to reload.
 */
package app.adapter;

import app.response.BaseResponse;

import app.util.CommonUtils;
import app.util.StringUtils;

import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;
import com.bellerel.drive.ui.BaseActivity;

/**
 * 预约回调
 */
class AppointCallback implements RequestQueue.Callback {
    final OrderAdapter owner;

    AppointCallback(OrderAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object object) {
        // A null result is treated as a network failure. owner.context must be a BaseActivity
        // because both branches cast it to reach loadingDialog, and the dialog is hidden before
        // any message so the two never overlap.
        if (null == object) {
            if (((BaseActivity) owner.context).loadingDialog.isShowing()) {
                ((BaseActivity) owner.context).loadingDialog.hide();
            }
            CommonUtils.showLoadingRes(owner.context, R.string.ERR_NET);
        } else {
            if (((BaseActivity) owner.context).loadingDialog.isShowing()) {
                ((BaseActivity) owner.context).loadingDialog.hide();
            }
            BaseResponse result = (BaseResponse) object;
            String status = result.getCode();
            // Only the code MSG00001 counts as success and triggers refresh. A blank code shows
            // the network error; any other code shows the server's own message text.
            if (StringUtils.isBlank(status)) {
                CommonUtils.showLoadingRes(owner.context, R.string.ERR_NET);
            } else if ("MSG00001".equals(status)) {
                CommonUtils.showLoadingRes(owner.context, R.string.APPOINT_TRAIN_SUCCEED);
                owner.listener.refresh();
            } else {
                CommonUtils.showLoadingText(owner.context, result.getMessage());
            }
        }
    }
}
