/*
 * Forwards each click to onButtonClick of the AtyForgetPwd_ it holds, passing the clicked view
 * along unchanged.
 */
package com.bellerel.drive.ui;

import android.view.View;

class ForgetPwdCodeClickListener implements View.OnClickListener {
    final AtyForgetPwd_ forgetPwd;

    ForgetPwdCodeClickListener(AtyForgetPwd_ forgetPwd) {
        this.forgetPwd = forgetPwd;
    }

    @Override
    public void onClick(View v) {
        forgetPwd.onButtonClick(v);
    }
}
