/*
 * Listener for the universal image loader that puts a placeholder on its own ImageView when a load
 * starts or fails: showCircle picks the green circle drawable, otherwise the gray line. Completion
 * and cancellation take no action, and the target is always the image given to the constructor,
 * not the view argument.
 */
package app.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.bellerel.drive.R;

class LoadingListener implements ImageLoadingListener
{
    private final boolean showCircle;
    private final ImageView image;

    LoadingListener(final boolean showCircle, final ImageView image)
    {
        this.showCircle = showCircle;
        this.image = image;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view)
    {
        if (showCircle)
        {
            image.setImageResource(R.drawable.shape_circle_green);
        }
        else
        {
            image.setImageResource(R.drawable.line_gray);
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason)
    {
        if (showCircle)
        {
            image.setImageResource(R.drawable.shape_circle_green);
        }
        else
        {
            image.setImageResource(R.drawable.line_gray);
        }
    }

    /**
     * No action; the placeholder from onLoadingStarted is not changed here.
     */
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
    {
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view)
    {
    }
}
