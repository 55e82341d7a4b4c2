/*
 * Delivers load results on its looper's thread: each message's obj must be a LoadRequest, whose
 * callback receives the request's url and bitmap, which may be null.
 */
package app.util;

import android.os.Handler;
import android.os.Message;

class ImageHandler extends Handler
{
    final ImageLoaderState owner;

    ImageHandler(ImageLoaderState loader)
    {
        owner = loader;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void handleMessage(final Message msg)
    {
        final ImageLoaderState.LoadRequest lr = (ImageLoaderState.LoadRequest) msg.obj;
        lr.callback.onBitmapLoaded(lr.url, lr.bitmap);
    }
}
