/*
 * Settings screen built on the base menu list: once views are bound it sets the back button and
 * title, then shows three rows from the COMMON_QUESTION, FEEDBAK and COMMIT_US strings, each wired
 * to its own click listener.
 */
package com.bellerel.drive.ui;

import android.os.Bundle;
import android.view.View;

import com.bellerel.drive.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.aty_base_menu)
public class SettingActivity extends BaseMenuListActivity {

    private void initMenuItems() {
        String[] items = new String[] { getString(R.string.COMMON_QUESTION),
                getString(R.string.FEEDBAK), getString(R.string.COMMIT_US) };
        // Listener i must match items[i], so the order here follows the string order above.
        View.OnClickListener l[] = new View.OnClickListener[items.length];
        l[0] = new QuestionClickListener(this);
        l[1] = new FeedbackClickListener(this);
        l[2] = new CommitClickListener(this);
        this.showMenu(items, l);
    }

    @AfterViews
    void afterViews() {
        this.setBackButton();
        this.setTitleFromRes(R.string.SETTING);
        this.initMenuItems();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
