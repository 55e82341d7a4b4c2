/*
 * Saves, deletes and clears picture files in a photos folder under the app cache directory.
 * saveBitmap writes name + ".JPEG", so deleteFile must be given the full file name with that
 * suffix.
 */
package app.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Temp folder for the pictures picked for a topic or a portrait: each is saved as name + ".JPEG"
 * and uploaded from there.
 */
public class TempFileManager
{
    /**
     * This is computed once, when the class is loaded, so CommonUtils.appContext must already be
     * set before this class is first used.
     */
    public static String cacheDir = CommonUtils.appContext.getCacheDir().getPath() + "/photos/";
    public static String cachePath = cacheDir;

    public static void saveBitmap(Bitmap bitmap, String name) throws IOException
    {
        File dir = new File(cacheDir);
        if (!dir.exists())
        {
            dir.mkdirs();
        }
        // An existing file of the same name is overwritten, and if the folder could not be made
        // this constructor throws.
        FileOutputStream out = new FileOutputStream(new File(dir, name + ".JPEG"));
        try
        {
            // Quality 100 keeps the most detail the JPEG encoder allows.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        }
        finally
        {
            // The stream is closed even when compress or flush throws.
            out.close();
        }
    }

    public static void deleteFile(String fileName)
    {
        File file = new File(cacheDir + fileName);
        if (file.isFile())
        {
            file.delete();
        }
    }

    public static void clearAll()
    {
        // listFiles gives null when the folder doesn't exist, and clearAll then does nothing.
        File[] files = new File(cacheDir).listFiles();
        if (files != null)
        {
            for (File file : files)
            {
                file.delete();
            }
        }
    }
}
