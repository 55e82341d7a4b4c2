package app.util;

import android.graphics.Bitmap;
import android.os.Handler;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * State shared by ImageLoadTask, ImageHandler and ImageViewDisplayer: the queue of pending
 * requests, the bitmap cache and the handler that delivers loaded bitmaps.
 */
class ImageLoaderState
{
    volatile boolean running = true;
    final List<LoadRequest> pendingRequests = new ArrayList<LoadRequest>();
    final Map<String, SoftReference<Bitmap>> cache = new HashMap<String, SoftReference<Bitmap>>();
    Handler imageHandler;

    static class LoadRequest
    {
        String url;
        Bitmap bitmap;
        ImageCallback callback;
    }

    interface ImageCallback
    {
        void onBitmapLoaded(String url, Bitmap bitmap);
    }
}
