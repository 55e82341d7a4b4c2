package app.util;

import android.os.Handler;
import android.os.Message;

/**
 * Runs on the handler's looper thread. msg.obj must be a LoadRequest whose bitmap is already set.
 */
class ImageHandler extends Handler
{
    final ImageLoader2 owner;

    ImageHandler(ImageLoader2 loader)
    {
        owner = loader;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void handleMessage(final Message msg)
    {
        final ImageLoader2.LoadRequest lr = (ImageLoader2.LoadRequest) msg.obj;
        lr.callback.onBitmapLoaded(lr.url, lr.bitmap);
    }
}
