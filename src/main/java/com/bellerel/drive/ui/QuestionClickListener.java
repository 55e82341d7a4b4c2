/*
 * Settings-menu entry that opens HtmlProtocolActivity with TO_HTML 4 under request code 1;
 * CommitClickListener opens the same screen with 1.
 */
package com.bellerel.drive.ui;

import android.content.Intent;
import android.view.View;

class QuestionClickListener implements View.OnClickListener {

    final SettingActivity owner;

    QuestionClickListener(SettingActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner, HtmlProtocolActivity.class);
        intent.putExtra("TO_HTML", 4);
        owner.startActivityForResult(intent, 1);
    }
}
