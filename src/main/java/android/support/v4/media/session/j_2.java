package android.support.v4.media.session;

import android.media.MediaMetadataRetriever;
import android.media.RemoteControlClient;
import android.os.Bundle;

public class j_2 {

    /** Receives a rating the user set through the remote control client. */
    interface a_2 {
        void a(Object rating);
    }

    private static final String[] e = {"TITLE", "ARTIST", "ALBUM", "ALBUM_ARTIST", "AUTHOR", "WRITER", "COMPOSER", "GENRE", "DATE"};
    private static final int[] f = {MediaMetadataRetriever.METADATA_KEY_TITLE, MediaMetadataRetriever.METADATA_KEY_ARTIST,
            MediaMetadataRetriever.METADATA_KEY_ALBUM, MediaMetadataRetriever.METADATA_KEY_ALBUMARTIST,
            MediaMetadataRetriever.METADATA_KEY_AUTHOR, MediaMetadataRetriever.METADATA_KEY_WRITER,
            MediaMetadataRetriever.METADATA_KEY_COMPOSER, MediaMetadataRetriever.METADATA_KEY_GENRE,
            MediaMetadataRetriever.METADATA_KEY_DATE};
    private static final String[] g = {"DURATION", "YEAR", "TRACK_NUMBER", "DISC_NUMBER"};
    private static final int[] h = {MediaMetadataRetriever.METADATA_KEY_DURATION, MediaMetadataRetriever.METADATA_KEY_YEAR,
            MediaMetadataRetriever.METADATA_KEY_CD_TRACK_NUMBER, MediaMetadataRetriever.METADATA_KEY_DISC_NUMBER};

    /** Copies the text and number entries present in the bundle into the editor. */
    static void a(Bundle metadata, RemoteControlClient.MetadataEditor editor) {
        for (int i = 0; i < e.length; i++) {
            String key = "android.media.metadata." + e[i];
            if (metadata.containsKey(key)) {
                editor.putString(f[i], metadata.getString(key));
            }
        }
        for (int i = 0; i < g.length; i++) {
            String key = "android.media.metadata." + g[i];
            if (metadata.containsKey(key)) {
                editor.putLong(h[i], metadata.getLong(key));
            }
        }
    }
}
