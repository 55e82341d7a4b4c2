/*
 * Reads one value from a properties file packaged in the app's assets, opening and parsing the
 * file again on every call; a blank key, as judged by StringUtils.isNotBlank, gives an empty
 * string without touching the file.
 */
package app.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AssetProperties
{
    public static String propertiesFile = "transcode.properties";

    public static String readProperty(Context context, String key)
    {
        String value = "";

        if (StringUtils.isNotBlank(key))
        {
            // the key itself is returned when the file can't be read
            value = key;
            Properties properties = new Properties();
            try (InputStream in = context.getAssets().open(propertiesFile))
            {
                properties.load(in);
                // getProperty gives null when the file loads but has no such key.
                value = properties.getProperty(key);
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }

        return value;
    }
}
