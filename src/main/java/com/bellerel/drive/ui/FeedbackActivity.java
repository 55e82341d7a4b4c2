/*
 * Collects free-text feedback and sends it with the stored STU_ID. The title bar's right button
 * validates through SubmitClickListener and calls submitFeedback, and FeedbackResponseCallback
 * hides the dialog and closes the screen on success.
 */
package com.bellerel.drive.ui;

import android.os.Bundle;
import android.widget.EditText;

import com.bellerel.drive.R;
import com.bellerel.drive.net.ApiService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import app.util.UserInfoStore;

@EActivity(R.layout.aty_feedback)
public class FeedbackActivity extends BaseActivity {

  @ViewById
  EditText feedbackInput;

  private void initFeedbackView()
  {
    setTitleFromRes(R.string.FEEDBAK);

    setLeftText("取消", new FeedbackCancelClickListener(this));
    setRightText("提交", new SubmitClickListener(this));
  }

  /**
   * Shows the loading dialog that FeedbackResponseCallback hides on every outcome; the caller has
   * already checked that adviseDetail is not blank.
   */
  void submitFeedback(String adviseDetail) {
    this.loadingDialog.show();

    ApiService.getInstance().requestFeedback(UserInfoStore.getString(this, "STU_ID"), adviseDetail, new FeedbackResponseCallback(this));
  }

  @AfterViews
  void initViews()
  {
    initFeedbackView();
  }

  @Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
}
