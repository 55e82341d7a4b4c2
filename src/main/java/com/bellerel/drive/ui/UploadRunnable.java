/*
 * Background task that logs its index under the owner's class name, then calls the publish
 * activity's uploadPhoto with the index, cached path, file name and extension fixed at
 * construction.
 */
package com.bellerel.drive.ui;

import android.util.Log;

class UploadRunnable implements Runnable {

    final UploadClickListener uploader;
    private final int index;
    private final String path;
    private final String fileName;
    private final String extension;

    UploadRunnable(UploadClickListener uploader, int index, String path, String fileName, String extension) {
        this.uploader = uploader;
        this.index = index;
        this.path = path;
        this.fileName = fileName;
        this.extension = extension;
    }

    @Override
    public void run() {
        Log.i(uploader.owner.className, "Thread = " + index);
        uploader.owner.uploadPhoto(index, path, fileName, extension);
    }
}
