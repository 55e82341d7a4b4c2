/*
 * Delete button of one photo-grid cell: it removes entry position from the three parallel
 * BitmapUtils lists together, keeping them aligned, then redraws the grid.
 */
package com.bellerel.drive.ui;

import android.view.View;

import com.bellerel.drive.ui.PublishTopicActivity.PhotoGridAdapter;

import app.util.BitmapUtils;

class RemoveClickListener implements View.OnClickListener {

    final PhotoGridAdapter adapter;
    private final int position;

    RemoveClickListener(PhotoGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        BitmapUtils.bitmaps.remove(position);
        BitmapUtils.paths.remove(position);
        BitmapUtils.savedPaths.remove(position);
        // index counts pictures already loaded, so it drops by one with each removal.
        BitmapUtils.index--;
        adapter.notifyDataSetChanged();
    }
}
