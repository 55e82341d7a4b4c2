package com.bellerel.drive.ui;

import android.view.View;

class ForgetPwdClickListener2 implements View.OnClickListener {
    final AtyForgetPwd_ forgetPwd;

    ForgetPwdClickListener2(AtyForgetPwd_ forgetPwd) {
        this.forgetPwd = forgetPwd;
    }

    @Override
    public void onClick(View v) {
        forgetPwd.onButtonClick(v);
    }
}
