/*
 * Closes the activity that hosts an ImageDetailFragment when the user taps the photo. The tap
 * coordinates are ignored, so a tap anywhere on the image exits.
 */
package app.drive.ui;

import android.view.View;

import com.bellerel.drive.view.photoview.PhotoViewAttacher;

class PhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {
    final ImageDetailFragment fragment;

    PhotoTapListener(ImageDetailFragment imageDetailFragment) {
        fragment = imageDetailFragment;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        fragment.getActivity().finish();
    }
}
