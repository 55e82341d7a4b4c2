package app.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Shows the bitmap only if the view's tag still equals this url, because the view may have been
 * given another url since the request. The tag must be non-null. A null bitmap for the view's
 * current url shows the placeholder.
 */
class ImageViewDisplayer implements ImageLoaderState.ImageCallback
{
    final ImageLoaderState owner;
    private final ImageView imageView;
    private final int placeholderResId;

    ImageViewDisplayer(ImageLoaderState loader, ImageView imageView, int placeholderResId)
    {
        this.owner = loader;
        this.imageView = imageView;
        this.placeholderResId = placeholderResId;
    }

    @Override
    public void onBitmapLoaded(final String url, final Bitmap bitmap)
    {
        if (bitmap != null)
        {
            if (url.equals(imageView.getTag().toString()))
            {
                imageView.setImageBitmap(bitmap);
            }
        }
        else if (url.equals(imageView.getTag().toString()))
        {
            imageView.setImageResource(placeholderResId);
        }
    }
}
