/*
 * Applies the reply to MineFragment's profile request, first hiding the loading dialog if it is
 * showing. A null reply or a blank code shows a network error. "MSG00001" fills the phone number,
 * display name, topic counts and avatar. Any other code changes nothing and shows no message.
 */
package app.drive.ui;

import app.response.StudentProfileResponse;
import app.util.BitmapUtils;
import app.util.CommonUtils;
import app.util.StringUtils;
import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;

class MineInfoCallback implements RequestQueue.Callback {
    final MineFragment mineFragment;

    MineInfoCallback(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    @Override
    public void onResult(Object data) {
        if (data == null) {
            if (mineFragment.loadingDialog.isShowing()) {
                mineFragment.loadingDialog.hide();
            }
            CommonUtils.showLoadingRes(mineFragment.context, R.string.ERR_NET);
        } else {
            if (mineFragment.loadingDialog.isShowing()) {
                mineFragment.loadingDialog.hide();
            }
            StudentProfileResponse response = (StudentProfileResponse) data;
            String msgCode = response.getCode();
            if (StringUtils.isBlank(msgCode)) {
                CommonUtils.showLoadingRes(mineFragment.context, R.string.ERR_NET);
                return;
            }
            if ("MSG00001".equals(msgCode)) {
                mineFragment.topicView.setText(response.getMyReleaseTopicNum());
                mineFragment.collectCountView.setText(response.getMyCollectTopicNum());
                mineFragment.mobView.setText(response.getTel());
                String nick = response.getNickName();
                // The display name prefers getNickName and falls back to getStudentName when
                // that is blank.
                String nickName = StringUtils.isBlank(nick) ?
                        response.getStudentName() : response.getNickName();
                mineFragment.nameView.setText(nickName);
                // Stored on the fragment so that a later tap on the logged-in panel passes the
                // same URL to the edit screen, then displayed in avatarView.
                mineFragment.headPortrait = response.getHeadImage();
                BitmapUtils.displayImage(mineFragment.headPortrait, mineFragment.avatarView, true);
            }
        }
    }
}
