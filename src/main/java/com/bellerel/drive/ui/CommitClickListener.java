/*
 * Settings-menu entry that opens HtmlProtocolActivity with TO_HTML 1 under request code 1;
 * QuestionClickListener opens the same screen with 4.
 */
package com.bellerel.drive.ui;

import android.content.Intent;
import android.view.View;

class CommitClickListener implements View.OnClickListener {

    final SettingActivity owner;

    CommitClickListener(SettingActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner, HtmlProtocolActivity.class);
        intent.putExtra("TO_HTML", 1);
        owner.startActivityForResult(intent, 1);
    }
}
