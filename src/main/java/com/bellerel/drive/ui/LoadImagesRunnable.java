package com.bellerel.drive.ui;

import android.graphics.Bitmap;
import android.os.Message;

import com.bellerel.drive.ui.PublishTopicActivity.PhotoGridAdapter;

import app.util.BitmapUtils;
import app.util.TempFileManager;

/**
 * Loads every source path from BitmapUtils.index onward, caching each picture and notifying the
 * grid after each one and once more at the end. A picture that cannot be loaded or saved is left out.
 */
class LoadImagesRunnable implements Runnable {

    final PhotoGridAdapter adapter;

    LoadImagesRunnable(PhotoGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        while (BitmapUtils.index != BitmapUtils.paths.size()) {
            try {
                String path = BitmapUtils.paths
                        .get(BitmapUtils.index);
                System.out.println(path);
                Bitmap bitmap = BitmapUtils.loadBitmap(path);
                String name = path.substring(path.lastIndexOf("/") + 1,
                        path.lastIndexOf("."));
                TempFileManager.saveBitmap(bitmap, "" + name);
                System.out.println(TempFileManager.cacheDir + name);
                // For source "/dcim/photo.jpg" the entry is cacheDir + "photo.JPEG".
                BitmapUtils.savedPaths.add(TempFileManager.cacheDir + name
                        + ".JPEG");
                BitmapUtils.bitmaps.add(bitmap);
                BitmapUtils.index++;
                Message msg = new Message();
                msg.what = 1;
                adapter.handler.sendMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
                // A picture that cannot be saved, or decodes to no bitmap, is dropped before the grid
                // sees it, so the three lists stay in step.
                BitmapUtils.paths.remove(BitmapUtils.index);
            }

        }
        Message msg = new Message();
        msg.what = 1;
        adapter.handler.sendMessage(msg);
    }
}
