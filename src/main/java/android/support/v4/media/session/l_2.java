package android.support.v4.media.session;

import android.graphics.Bitmap;
import android.media.MediaMetadataEditor;
import android.media.Rating;
import android.media.RemoteControlClient;
import android.os.Build;
import android.os.Bundle;

public class l_2 {

    /**
     * Passes only user-rating edits from the remote control client on to the delegate. All other
     * metadata fields are ignored.
     */
    static class a_2<T extends j_2.a_2> implements RemoteControlClient.OnMetadataUpdateListener {
        protected final T a;

        public a_2(T delegate) {
            this.a = delegate;
        }

        @Override // android.media.RemoteControlClient.OnMetadataUpdateListener
        public void onMetadataUpdate(int field, Object value) {
            // The instanceof check keeps null and non-Rating values away from the delegate.
            if (field == MediaMetadataEditor.RATING_KEY_BY_USER && (value instanceof Rating)) {
                this.a.a(value);
            }
        }
    }

    public static Object a(j_2.a_2 listener) {
        return new a_2(listener);
    }

    private static final String b = "android.media.metadata.ALBUM_ART";
    private static final String a = "android.media.metadata.ART";
    private static final String d = "android.media.metadata.RATING";
    private static final String c = "android.media.metadata.USER_RATING";

    /**
     * Copies only rating and artwork entries from the bundle into the editor. A key that is
     * missing from the bundle writes nothing.
     */
    static void a(Bundle metadata, RemoteControlClient.MetadataEditor editor) {
        if (metadata.containsKey(d)) {
            ((MediaMetadataEditor) editor).putObject(MediaMetadataEditor.RATING_KEY_BY_OTHERS, metadata.getParcelable(d));
        }
        if (metadata.containsKey(c)) {
            ((MediaMetadataEditor) editor).putObject(MediaMetadataEditor.RATING_KEY_BY_USER, metadata.getParcelable(c));
        }
        // ART wins over ALBUM_ART. Both go to the same artwork key, so at most one bitmap is
        // written.
        if (metadata.containsKey(a)) {
            editor.putBitmap(RemoteControlClient.MetadataEditor.BITMAP_KEY_ARTWORK, (Bitmap) metadata.getParcelable(a));
        } else if (metadata.containsKey(b)) {
            editor.putBitmap(RemoteControlClient.MetadataEditor.BITMAP_KEY_ARTWORK, (Bitmap) metadata.getParcelable(b));
        }
    }

    /**
     * editMetadata(true) starts from empty metadata, so any key not put here is cleared once
     * apply() runs.
     */
    public static void a(Object remoteControlClientObj, Bundle metadata, boolean isSupportEditable) {
        RemoteControlClient.MetadataEditor metadataEditor = ((RemoteControlClient) remoteControlClientObj).editMetadata(true);
        j_2.a(metadata, metadataEditor);
        a(metadata, metadataEditor);
        // The user rating is marked editable only when asked and only on SDK levels above KITKAT.
        if (isSupportEditable && Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            metadataEditor.addEditableKey(MediaMetadataEditor.RATING_KEY_BY_USER);
        }
        // The client sees none of the puts above until apply(), so this call must stay last.
        metadataEditor.apply();
    }

    public static void a(Object remoteControlClientObj, Object metadataUpdateListenerObj) {
        ((RemoteControlClient) remoteControlClientObj).setMetadataUpdateListener((RemoteControlClient.OnMetadataUpdateListener) metadataUpdateListenerObj);
    }
}
