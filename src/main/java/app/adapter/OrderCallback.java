/*
 * Handles the reply to a booking request sent by OrderLessonAdapter.bookLesson. It hides the
 * activity's loading dialog, and on success it only asks the adapter's RefreshListener to reload,
 * with no success toast. A failure shows the network-error toast or the server's message.
 */
package app.adapter;

import app.response.BaseResponse;
import app.util.CommonUtils;
import app.util.StringUtils;
import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;
import com.bellerel.drive.ui.BaseActivity;

class OrderCallback implements RequestQueue.Callback {
    final OrderLessonAdapter owner;

    OrderCallback(OrderLessonAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object object) {
        if (object == null) {
            if (((BaseActivity) owner.context).loadingDialog.isShowing())
                ((BaseActivity) owner.context).loadingDialog.hide();
            CommonUtils.showLoadingRes(owner.context, R.string.ERR_NET);
        } else {
            if (((BaseActivity) owner.context).loadingDialog.isShowing())
                ((BaseActivity) owner.context).loadingDialog.hide();
            BaseResponse baseResp = (BaseResponse) object;
            String serverMsg = baseResp.getCode();

            // A blank code is reported as a network error, the same as a null reply.
            if (StringUtils.isBlank(serverMsg)) {
                CommonUtils.showLoadingRes(owner.context, R.string.ERR_NET);
            } else {
                if ("MSG00001".equals(serverMsg)) {
                    owner.listener.refresh();
                } else {
                    CommonUtils.showLoadingText(owner.context, baseResp.getMessage());
                }
            }
        }
    }
}
