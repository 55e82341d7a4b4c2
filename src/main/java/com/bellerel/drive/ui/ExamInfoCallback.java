/*
 * Fills MyExamInfoActivity's TextViews from the student profile reply, after hiding the loading
 * dialog if it is showing. A null reply or a blank code shows the network-error string; a
 * non-success code leaves the fields as they are and shows nothing.
 */
package com.bellerel.drive.ui;

import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;

import app.response.StudentProfileResponse;
import app.util.AssetProperties;
import app.util.StringUtils;
import app.util.CommonUtils;

class ExamInfoCallback implements RequestQueue.Callback {
    final MyExamInfoActivity owner;

    ExamInfoCallback(MyExamInfoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object o) {
        if (o == null) {
            if (owner.loadingDialog.isShowing()) {
                owner.loadingDialog.hide();
            }
            CommonUtils.showLoadingRes(owner, R.string.ERR_NET);
        } else {
            if (owner.loadingDialog.isShowing()) {
                owner.loadingDialog.hide();
            }
            StudentProfileResponse response = (StudentProfileResponse) o;
            String code = response.getCode();
            if (StringUtils.isBlank(code)) {
                CommonUtils.showLoadingRes(owner, R.string.ERR_NET);
            } else {
                // Every field is written in one pass, so each getter's value appears as returned
                // by the server, with no defaults for missing values.
                if ("MSG00001".equals(code)) {
                    owner.nameText.setText(response.getSiteName());             // 驾校名字
                    owner.driveTypeText.setText(response.getSubjectName());     // 驾驶车型
                    // Stage is stored as a number and shown as text by reading the key STAGE
                    // followed by that number through AssetProperties, for example STAGE2 for
                    // stage 2; pay type uses PTYPE the same way.
                    owner.stageText.setText(AssetProperties.readProperty(owner, "STAGE" + response.getStage())); // 当前状态
                    owner.contactText.setText(response.getLoginName());         // 联系方式
                    owner.idNumberText.setText(response.getDocNum());           // 证件号码
                    owner.studentNameText.setText(response.getStudentName());   // 学员姓名
                    owner.typeText.setText(AssetProperties.readProperty(owner, "PTYPE" + response.getPayType())); // 报名类型
                    // The amount is converted to a string and grouped into thousands by
                    // StringUtils.formatThousands before the prefix is added.
                    owner.feeText.setText("总费用：￥" + StringUtils.formatThousands(String.valueOf(response.getMoney()))); // 报名费用
                }
            }
        }
    }
}
