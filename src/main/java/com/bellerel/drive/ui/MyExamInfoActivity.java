/*
 * Shows the student's enrolment details. After views are bound it sets the back button and title,
 * then requests the profile for the stored STU_ID. ExamInfoCallback writes school, vehicle type,
 * stage, contact, document number, name, sign-up type and fee into the bound TextViews.
 */
package com.bellerel.drive.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.bellerel.drive.R;
import com.bellerel.drive.net.ApiService;

import app.util.UserInfoStore;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 考试信息查询
 *
 */
@EActivity(R.layout.aty_my_exam_info)
public class MyExamInfoActivity extends BaseActivity {

    private final String stageKey = ("STAGE");
    private final String dtypeKey = "DTYPE";
    private final String ptypeKey = "PTYPE";

    @ViewById
    TextView nameText; // 驾校名字
    @ViewById
    TextView driveTypeText; // 驾驶车型
    @ViewById
    TextView stageText; // 当前状态
    @ViewById
    TextView contactText; // 联系方式
    @ViewById
    TextView idNumberText; // 证件号码
    @ViewById
    TextView studentNameText; // 学员姓名
    @ViewById
    TextView typeText; // 报名类型
    @ViewById
    TextView feeText; // 报名费用

    private void setupViews() {
        setBackButton();
        setTitleFromRes(R.string.MINE_DRIVE_INFO);
        loadExamInfo();
    }

    /**
     * Runs once from initViews; the reply fills the TextViews through ExamInfoCallback, which
     * reads them as package-private fields.
     */
    private void loadExamInfo() {
        String studentId = UserInfoStore.getString(this, "STU_ID");
        ApiService.getInstance().requestUserInfo(studentId, new ExamInfoCallback(this));
    }

    @AfterViews
    void initViews() {
        setupViews();
    }

    public MyExamInfoActivity() {
        super();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
