package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bellerel.drive.net.ApiEndpoints;
import com.bellerel.drive.net.HttpUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Image helpers: display through Universal Image Loader with a placeholder, decode local files,
 * and the pictures chosen for a new topic (at most 9).
 */
public class BitmapUtils
{
    public static List<Bitmap> bitmaps = new ArrayList<Bitmap>();
    public static List<String> paths = new ArrayList<String>();
    public static List<String> savedPaths = new ArrayList<String>();
    public static int index = 0;

    public static void display(String url, ImageView imageView, boolean showCircle)
    {
        // The server gives its pictures (avatars, uploads) as paths under BASE_URL.
        if (url != null && url.startsWith("/"))
        {
            url = HttpUtil.url(ApiEndpoints.BASE_URL + url);
        }
        ImageLoader.getInstance().displayImage(url, imageView, new LoadingListener(showCircle, imageView));
    }

    public static void displayImage(String url, ImageView imageView, boolean showCircle)
    {
        display(url, imageView, showCircle);
    }

    public static void loadImage(String url, ImageView imageView, boolean showCircle)
    {
        display(url, imageView, showCircle);
    }

    public static void loadImage(String url, ImageView imageView)
    {
        display(url, imageView, false);
    }

    public static Bitmap loadBitmap(String path)
    {
        return decodeFile(path);
    }

    /**
     * Decodes a picture file, halving its size until the longer side is at most 1000 pixels.
     */
    public static Bitmap decodeFile(String path)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > 1000)
        {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    @SuppressWarnings("deprecation")
    public static Drawable bitmapToDrawable(Bitmap bitmap)
    {
        return new BitmapDrawable(bitmap);
    }
}
