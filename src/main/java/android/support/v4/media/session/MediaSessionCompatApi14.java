/*
 * Translates a metadata Bundle into a RemoteControlClient editor. buildOldMetadata walks two pairs
 * of parallel arrays. It builds each bundle key from a fixed prefix plus a short name, then writes
 * the value under the editor key at the same index. Text entries go through putString and number
 * entries through putLong.
 */
package android.support.v4.media.session;

import android.media.MediaMetadataRetriever;
import android.media.RemoteControlClient;
import android.os.Bundle;

public class MediaSessionCompatApi14 {

    /** Receives a rating the user set through the remote control client. */
    interface Callback {
        void onSetRating(Object rating);
    }

    /**
     * Index i here must match index i in STRING_EDITOR_KEYS. Reordering one array without the
     * other writes values under the wrong editor key.
     */
    private static final String[] STRING_KEY_NAMES = {"TITLE", "ARTIST", "ALBUM", "ALBUM_ARTIST", "AUTHOR", "WRITER", "COMPOSER", "GENRE", "DATE"};
    private static final int[] STRING_EDITOR_KEYS = {MediaMetadataRetriever.METADATA_KEY_TITLE, MediaMetadataRetriever.METADATA_KEY_ARTIST,
            MediaMetadataRetriever.METADATA_KEY_ALBUM, MediaMetadataRetriever.METADATA_KEY_ALBUMARTIST,
            MediaMetadataRetriever.METADATA_KEY_AUTHOR, MediaMetadataRetriever.METADATA_KEY_WRITER,
            MediaMetadataRetriever.METADATA_KEY_COMPOSER, MediaMetadataRetriever.METADATA_KEY_GENRE,
            MediaMetadataRetriever.METADATA_KEY_DATE};
    private static final String[] LONG_KEY_NAMES = {"DURATION", "YEAR", "TRACK_NUMBER", "DISC_NUMBER"};
    private static final int[] LONG_EDITOR_KEYS = {MediaMetadataRetriever.METADATA_KEY_DURATION, MediaMetadataRetriever.METADATA_KEY_YEAR,
            MediaMetadataRetriever.METADATA_KEY_CD_TRACK_NUMBER, MediaMetadataRetriever.METADATA_KEY_DISC_NUMBER};

    /** Copies the text and number entries present in the bundle into the editor. */
    static void buildOldMetadata(Bundle metadata, RemoteControlClient.MetadataEditor editor) {
        // Only keys present in the bundle are written. For example, a bundle holding just
        // android.media.metadata.TITLE makes one putString under METADATA_KEY_TITLE and no
        // putLong.
        for (int i = 0; i < STRING_KEY_NAMES.length; i++) {
            String key = "android.media.metadata." + STRING_KEY_NAMES[i];
            if (metadata.containsKey(key)) {
                editor.putString(STRING_EDITOR_KEYS[i], metadata.getString(key));
            }
        }
        for (int i = 0; i < LONG_KEY_NAMES.length; i++) {
            String key = "android.media.metadata." + LONG_KEY_NAMES[i];
            if (metadata.containsKey(key)) {
                editor.putLong(LONG_EDITOR_KEYS[i], metadata.getLong(key));
            }
        }
    }
}
