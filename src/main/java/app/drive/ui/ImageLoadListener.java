/*
 * Drives an ImageDetailFragment's progress bar from the image loader's callbacks. Failure,
 * completion and cancellation each set it to GONE, so no way a load ends leaves it showing. The
 * fragment's progressBar must be assigned before any load starts, or these calls throw.
 */
package app.drive.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Shows the fragment's progress bar while the image loads and hides it however the load ends.
 */
class ImageLoadListener extends SimpleImageLoadingListener {
    final ImageDetailFragment fragment;

    ImageLoadListener(ImageDetailFragment imageDetailFragment) {
        fragment = imageDetailFragment;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        fragment.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // GONE rather than INVISIBLE also frees the space the bar took in the layout.
        fragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        fragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        fragment.progressBar.setVisibility(View.GONE);
    }
}
