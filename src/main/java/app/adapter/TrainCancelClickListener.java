/*
 * Handles a tap on a training's cancel button by asking for confirmation in a cancelable dialog.
 * The dialog text is built from the training's date and type, and its confirm listener gets this
 * listener, the button and the training.
 */
package app.adapter;

import android.view.View;
import android.widget.Button;

import app.util.CommonUtils;
import com.bellerel.drive.entity.AppointTrainInfo;

class TrainCancelClickListener implements View.OnClickListener {
    final TrainAdapter owner;

    /**
     * 订单
     */
    private final AppointTrainInfo info;

    private final Button button;

    /**
     * Each instance is bound to one row's training when getView runs.
     */
    TrainCancelClickListener(TrainAdapter owner, AppointTrainInfo info, Button button) {
        this.owner = owner;
        this.info = info;
        this.button = button;
    }

    /**
     * 点击取消
     */
    @Override
    public void onClick(View v) {
        CommonUtils.showCancelableDialog(owner.context,
                "是否取消预约" + info.studyDate + "的" + info.studyTypeVal + "特训?",
                new TrainCancelConfirmListener(this, button, info));
    }
}
