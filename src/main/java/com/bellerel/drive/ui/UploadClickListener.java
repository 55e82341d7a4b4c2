/*
 * Publish button handler: blank text is refused with a prompt; with no pictures the topic is
 * published at once, and otherwise each cached picture is uploaded on its own thread while
 * publishing waits for the upload replies.
 */
package com.bellerel.drive.ui;

import android.view.View;

import app.util.BitmapUtils;
import app.util.UserInfoStore;
import app.util.StringUtils;
import app.util.CommonUtils;

class UploadClickListener implements View.OnClickListener {

    final PublishTopicActivity owner;

    UploadClickListener(PublishTopicActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (StringUtils.isBlank(owner.contentEdit.getText().toString())) {
            CommonUtils.showLoadingText(owner, "请输入内容");
            return;
        }
        // The category id comes from the spinner position, mapped through topicCategories.
        if (BitmapUtils.bitmaps.size() == 0) {
            owner.publishTopic(owner.contentEdit.getText().toString(),
                    String.valueOf(owner.topicCategories.get(owner.sectionSpinner
                            .getSelectedItemPosition()).id), UserInfoStore.getString(owner,
                    "STU_ID"));
        } else {
            owner.loadingDialog.show();
            for (int i = 0; i < BitmapUtils.bitmaps.size(); i++) {
                // A blank saved path yields an empty name and extension; for /cache/abc.JPEG the
                // name is abc and the extension is JPEG.
                String path = StringUtils.isBlank(BitmapUtils.savedPaths
                        .get(i)) ? "" : BitmapUtils.savedPaths.get(i);
                String name = StringUtils.isBlank(path) ? "" : path
                        .substring(path.lastIndexOf("/") + 1, path
                                .lastIndexOf("."));
                String extension = StringUtils.isBlank(path) ? "" : path
                        .substring(path.lastIndexOf(".") + 1);
                // All threads start together, so the replies can arrive in any order.
                new Thread(new UploadRunnable(this, i,
                        path, name, extension)).start();
            }
        }

    }
}
