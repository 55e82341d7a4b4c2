/*
 * Decodes a raw resource into a bitmap reduced by an integer sample size for a 480 by 800 frame,
 * then re-encodes it as JPEG at falling quality until the bytes fit in 300 KB and decodes that
 * result. The resource is opened twice because the bounds pass consumes the stream.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapLoader
{
    private static InputStream inputStream;
    static ByteArrayOutputStream outputStream;

    public static Bitmap decodeSampledBitmap(Context context, int resId)
    {
        inputStream = context.getResources().openRawResource(resId);

        final BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass returns no pixels; it only fills outWidth and outHeight for the size choice
        // below.
        options.inJustDecodeBounds = true;
        Bitmap bitMap = BitmapFactory.decodeStream(inputStream, null,options);
        
        try {inputStream.close();} catch (IOException ex) {ex.printStackTrace();}

        options.inJustDecodeBounds = false;

        float screenWidth = 480.0f;
        float screenHeight = 800.0f;

        int inSampleSize = 1;
        // Landscape images wider than 480 divide width by 480, portrait images taller than 800
        // divide height by 800, truncating: 1920x1080 gives 4, 1000x1500 gives 1; square images
        // keep 1.
        if ((options.outWidth > options.outHeight) && (options.outWidth > screenWidth))
        {
            inSampleSize = (int) (options.outWidth / screenWidth);
        }
        else if ((options.outWidth < options.outHeight)&& (options.outHeight > screenHeight))
        {
            inSampleSize = (int) (options.outHeight / screenHeight);
        }

        options.inSampleSize = inSampleSize > 0 ? inSampleSize : 1;

        inputStream = context.getResources().openRawResource(resId);
        bitMap = BitmapFactory.decodeStream(inputStream, null, options);
        try {inputStream.close();} catch (IOException ex) {ex.printStackTrace();}
        bitMap = compressBitmap(bitMap);
        LogUtil.logDebug("bitMap:", "bitMap--" + bitMap);

        return bitMap;
    }

    public static Bitmap compressBitmap(Bitmap bitmap)
    {
        int quality = 100;
        outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);

        // Size is compared in whole KB by integer division: 307,200 bytes is 300 and ends the
        // loop, 308,224 bytes is 301 and compresses again.
        while (outputStream.toByteArray().length / 1024 > 300)
        {
            // reset the output stream before compressing again
            outputStream.reset();

            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            quality -= 10;
        }
        ByteArrayInputStream inputStream = new ByteArrayInputStream(outputStream.toByteArray());
        return BitmapFactory.decodeStream(inputStream, null, null);
    }

}
