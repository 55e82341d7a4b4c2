package app.util;

import android.os.Message;

import java.lang.ref.SoftReference;

/**
 * Worker loop: drains pendingRequests, caches each bitmap behind a SoftReference, then posts the
 * request to imageHandler when one exists.
 */
class ImageLoadTask implements Runnable
{
    final ImageLoaderState owner;

    ImageLoadTask(ImageLoaderState loader)
    {
        owner = loader;
    }

    @Override
    public void run()
    {
        while (owner.running)
        {
            while (owner.pendingRequests.size() > 0)
            {
                final ImageLoaderState.LoadRequest lr = owner.pendingRequests.remove(0);
                lr.bitmap = BitmapUtils.loadBitmap(lr.url);
                owner.cache.put(lr.url, new SoftReference<>(lr.bitmap));

                if (owner.imageHandler != null)
                {
                    final Message message = owner.imageHandler.obtainMessage();
                    message.obj = lr;
                    owner.imageHandler.sendMessage(message);
                }
            }

            // Once the queue is empty, sleeps until notify is called on this task object; the queue
            // is checked again under the lock so a request added meanwhile is not missed. An
            // interrupt is only logged, and the loop continues while running is true.
            synchronized (this)
            {
                try
                {
                    if (owner.pendingRequests.size() == 0)
                    {
                        wait();
                    }
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }
}
