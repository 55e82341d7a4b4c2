/*
 * Handles the reply to a like request for one topic row. On success it writes the new count from
 * getZanNum into the row's count view, disables the like button so it cannot be pressed again, and
 * shows a short fixed toast. Otherwise it shows a network-error toast or the server's message.
 * Unlike the delete callbacks, it does not touch any loading dialog.
 */
package app.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import app.response.ZanResponse;
import app.util.CommonUtils;
import app.util.StringUtils;
import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;

class LikeCallback implements RequestQueue.Callback {

    private final TextView likeCountView;
    private final LinearLayout likeButton;
    final TopicAdapter owner;

    @Override
    public void onResult(Object object) {
        if (object == null) {
            CommonUtils.showLoadingRes(owner.context, R.string.ERR_NET);
        } else {
            ZanResponse zanResp = (ZanResponse) object;
            String serverMsg = zanResp.getCode();

            if (StringUtils.isBlank(serverMsg)) {
                CommonUtils.showLoadingRes(owner.context, R.string.ERR_NET);
            } else {
                if ("MSG00001".equals(serverMsg)) {
                    likeCountView.setText(String.valueOf(zanResp.getZanNum()));
                    likeButton.setEnabled(false);
                    CommonUtils.showLoadingText(owner.context, "赞+1");
                } else {
                    CommonUtils.showLoadingText(owner.context, zanResp.getMessage());
                }
            }
        }
    }

    LikeCallback(final TopicAdapter owner, final TextView likeCountView, final LinearLayout likeButton) {
        this.owner = owner;
        this.likeCountView = likeCountView;
        this.likeButton = likeButton;
    }
}
