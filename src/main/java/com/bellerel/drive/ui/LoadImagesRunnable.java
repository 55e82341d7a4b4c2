package com.bellerel.drive.ui;

import android.graphics.Bitmap;
import android.os.Message;

import com.bellerel.drive.ui.PublishTopicActivity.PhotoGridAdapter;

import java.io.IOException;

import util.BitmapUtils;
import com.bellerel.drive.ui.FileUtils;

/**
 * Loads every source path from BitmapUtils.index onward, caching each picture and notifying the
 * grid after each one and once more at the end.
 */
class LoadImagesRunnable implements Runnable {

    final PhotoGridAdapter holder;

    LoadImagesRunnable(PhotoGridAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        while (BitmapUtils.index != BitmapUtils.sourcePaths.size()) {
            try {
                String path = BitmapUtils.sourcePaths
                        .get(BitmapUtils.index);
                System.out.println(path);
                Bitmap bitmap = BitmapUtils.loadBitmap(path);
                BitmapUtils.bitmaps.add(bitmap);
                String name = path.substring(path.lastIndexOf("/") + 1,
                        path.lastIndexOf("."));
                FileUtils.saveBitmap(bitmap, "" + name);
                System.out.println(FileUtils.cacheDir + name);
                // For source "/dcim/photo.jpg" the entry is cacheDir + "photo.JPEG".
                BitmapUtils.savedPaths.add(FileUtils.cacheDir + name
                        + ".JPEG");
                BitmapUtils.index++;
                Message msg = new Message();
                msg.what = 1;
                holder.handler.sendMessage(msg);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        Message msg = new Message();
        msg.what = 1;
        holder.handler.sendMessage(msg);
    }
}
