/*
 * Grid tap handler for the publish screen: a tap on the cell just past the last loaded bitmap
 * opens the photo-select popup for photoGrid, while taps on picture cells do nothing.
 */
package com.bellerel.drive.ui;

import android.view.View;
import android.widget.AdapterView;

import app.util.BitmapUtils;

class ItemClickListener implements AdapterView.OnItemClickListener {

    final PublishTopicActivity owner;

    ItemClickListener(PublishTopicActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cell after the last picture is the "add picture" cell
        if (position == BitmapUtils.bitmaps.size()) {
            owner.new PhotoSelectPopup(owner, owner.photoGrid);
        }
    }
}
