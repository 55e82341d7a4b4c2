package android.support.v4.media.session;

import android.graphics.Bitmap;
import android.media.MediaMetadataEditor;
import android.media.Rating;
import android.media.RemoteControlClient;
import android.os.Build;
import android.os.Bundle;

public class MediaSessionCompatApi19 {

    /**
     * Passes only user-rating edits from the remote control client on to the delegate. All other
     * metadata fields are ignored.
     */
    static class OnMetadataUpdateListener<T extends MediaSessionCompatApi14.Callback> implements RemoteControlClient.OnMetadataUpdateListener {
        protected final T mCallback;

        public OnMetadataUpdateListener(T delegate) {
            this.mCallback = delegate;
        }

        @Override // android.media.RemoteControlClient.OnMetadataUpdateListener
        public void onMetadataUpdate(int field, Object value) {
            // The instanceof check keeps null and non-Rating values away from the delegate.
            if (field == MediaMetadataEditor.RATING_KEY_BY_USER && (value instanceof Rating)) {
                this.mCallback.onSetRating(value);
            }
        }
    }

    public static Object createMetadataUpdateListener(MediaSessionCompatApi14.Callback listener) {
        return new OnMetadataUpdateListener(listener);
    }

    private static final String METADATA_KEY_ALBUM_ART = "android.media.metadata.ALBUM_ART";
    private static final String METADATA_KEY_ART = "android.media.metadata.ART";
    private static final String METADATA_KEY_RATING = "android.media.metadata.RATING";
    private static final String METADATA_KEY_USER_RATING = "android.media.metadata.USER_RATING";

    /**
     * Copies only rating and artwork entries from the bundle into the editor. A key that is
     * missing from the bundle writes nothing.
     */
    static void addNewMetadata(Bundle metadata, RemoteControlClient.MetadataEditor editor) {
        if (metadata.containsKey(METADATA_KEY_RATING)) {
            ((MediaMetadataEditor) editor).putObject(MediaMetadataEditor.RATING_KEY_BY_OTHERS, metadata.getParcelable(METADATA_KEY_RATING));
        }
        if (metadata.containsKey(METADATA_KEY_USER_RATING)) {
            ((MediaMetadataEditor) editor).putObject(MediaMetadataEditor.RATING_KEY_BY_USER, metadata.getParcelable(METADATA_KEY_USER_RATING));
        }
        // ART wins over ALBUM_ART. Both go to the same artwork key, so at most one bitmap is
        // written.
        if (metadata.containsKey(METADATA_KEY_ART)) {
            editor.putBitmap(RemoteControlClient.MetadataEditor.BITMAP_KEY_ARTWORK, (Bitmap) metadata.getParcelable(METADATA_KEY_ART));
        } else if (metadata.containsKey(METADATA_KEY_ALBUM_ART)) {
            editor.putBitmap(RemoteControlClient.MetadataEditor.BITMAP_KEY_ARTWORK, (Bitmap) metadata.getParcelable(METADATA_KEY_ALBUM_ART));
        }
    }

    /**
     * editMetadata(true) starts from empty metadata, so any key not put here is cleared once
     * apply() runs.
     */
    public static void setMetadata(Object remoteControlClientObj, Bundle metadata, boolean isSupportEditable) {
        RemoteControlClient.MetadataEditor metadataEditor = ((RemoteControlClient) remoteControlClientObj).editMetadata(true);
        MediaSessionCompatApi14.buildOldMetadata(metadata, metadataEditor);
        addNewMetadata(metadata, metadataEditor);
        // The user rating is marked editable only when asked and only on SDK levels above KITKAT.
        if (isSupportEditable && Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            metadataEditor.addEditableKey(MediaMetadataEditor.RATING_KEY_BY_USER);
        }
        // The client sees none of the puts above until apply(), so this call must stay last.
        metadataEditor.apply();
    }

    public static void setOnMetadataUpdateListener(Object remoteControlClientObj, Object metadataUpdateListenerObj) {
        ((RemoteControlClient) remoteControlClientObj).setMetadataUpdateListener((RemoteControlClient.OnMetadataUpdateListener) metadataUpdateListenerObj);
    }
}
