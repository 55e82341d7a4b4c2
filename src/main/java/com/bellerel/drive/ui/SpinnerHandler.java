/*
 * Handler for the publish screen's two steps, matching the codes ListResultCallback and
 * PhotoUploadCallback send to owner.handler: what 0 fills the section spinner with category names,
 * and what 1 publishes the topic with the entered text, the chosen category id and the stored
 * student id.
 */
package com.bellerel.drive.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;

import com.bellerel.drive.R;

import app.util.UserInfoStore;

class SpinnerHandler extends Handler {

    final PublishTopicActivity owner;

    SpinnerHandler(PublishTopicActivity owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Spinner position i matches topicCategories index i, which case 1 relies on to map
                // the selection back to an id.
                String[] categories = new String[owner.topicCategories.size()];
                for (int i = 0; i < categories.length; i++) {
                    categories[i] = owner.topicCategories.get(i).name;
                }
                ArrayAdapter<String> sectionAda = new ArrayAdapter<String>(
                        owner, R.layout.item_spinner, categories);
                sectionAda.setDropDownViewResource(R.layout.list_spinner);
                owner.sectionSpinner.setAdapter(sectionAda);
                break;
            // Case 1 depends on case 0 having run: with an empty spinner the selected position is
            // -1 and the list lookup throws.
            case 1:
                owner.publishTopic(owner.contentEdit.getText().toString(),
                        String.valueOf(owner.topicCategories.get(owner.sectionSpinner.getSelectedItemPosition()).id),
                        UserInfoStore.getString(owner, "STU_ID"));
                break;
            default:
                break;
        }
    }
}
