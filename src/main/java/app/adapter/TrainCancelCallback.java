/*
 * Handles the reply to a training cancel request. It closes the host activity's loading dialog if
 * showing. A missing reply or a blank code shows the network error text, the code MSG00001 calls
 * the adapter's Reloader, and any other code shows the server's message.
 */
package app.adapter;

import app.response.BaseResponse;
import app.util.CommonUtils;
import app.util.StringUtils;
import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;
import com.bellerel.drive.ui.BaseActivity;

class TrainCancelCallback implements RequestQueue.Callback {
    final TrainAdapter owner;

    TrainCancelCallback(TrainAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object response) {
        if (response == null) {
            // owner.context must be a BaseActivity, since it is cast to reach loadingDialog.
            if (((BaseActivity) owner.context).loadingDialog.isShowing()) {
                ((BaseActivity) owner.context).loadingDialog.hide();
            }
            CommonUtils.showLoadingRes(owner.context, R.string.ERR_NET);
        } else {
            if (((BaseActivity) owner.context).loadingDialog.isShowing()) {
                ((BaseActivity) owner.context).loadingDialog.hide();
            }
            BaseResponse base = (BaseResponse) response;
            String errMsg = base.getCode();
            // A blank code is reported the same way as no reply at all.
            if (StringUtils.isBlank(errMsg)) {
                CommonUtils.showLoadingRes(owner.context, R.string.ERR_NET);
            } else {
                if (("MSG00001").equals(errMsg)) {
                    owner.callback.reload();
                } else {
                    CommonUtils.showLoadingText(owner.context, base.getMessage());
                }
            }
        }
    }
}
