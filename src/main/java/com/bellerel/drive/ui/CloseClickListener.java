/*
 * Finishes the publish-topic activity it holds on any click, without setting a result first.
 */
package com.bellerel.drive.ui;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final PublishTopicActivity owner;

    CloseClickListener(PublishTopicActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
