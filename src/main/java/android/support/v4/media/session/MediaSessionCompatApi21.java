/*
 * Wraps the framework media session classes behind static helpers that take and return plain
 * Object, casting to MediaSession, MediaSession.Token, QueueItem, PlaybackState and similar types
 * at each call. A caller creates a session with createSession and builds a framework callback with
 * createCallback around its own Callback implementation. It registers that callback with
 * setCallback, then pushes state, metadata and queue into the same session object until release.
 * Passing an object of the wrong type to a setter fails with ClassCastException at the cast, while
 * verifySession and verifyToken throw IllegalArgumentException instead.
 */
package android.support.v4.media.session;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaDescription;
import android.media.MediaMetadata;
import android.media.Rating;
import android.media.VolumeProvider;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.os.ResultReceiver;

import java.util.ArrayList;
import java.util.List;

class MediaSessionCompatApi21 {
    MediaSessionCompatApi21() {
    }

    public static Object createSession(Context context, String tag) {
        return new MediaSession(context, tag);
    }

    /**
     * Adapts framework callback calls to the Callback interface: each method passes its arguments
     * to one delegate method and returns that method's result unchanged, so the delegate never
     * deals with MediaSession.Callback itself.
     */
    static class CallbackProxy<T extends Callback> extends MediaSession.Callback {
        /**
         * Set once in the constructor; every forwarding call reads it.
         */
        protected final T mCallback;

        public CallbackProxy(T delegate) {
            this.mCallback = delegate;
        }

        public boolean a(Intent mediaButtonEvent) {
            return this.mCallback.onMediaButtonEvent(mediaButtonEvent);
        }

        public void a() {
            this.mCallback.a();
        }

        public void b() {
            this.mCallback.b();
        }

        public void c() {
            this.mCallback.c();
        }

        public void d() {
            this.mCallback.d();
        }

        public void a(String command, Bundle args, ResultReceiver cb) {
            this.mCallback.onCommand(command, args, cb);
        }

        public void a(long pos) {
            this.mCallback.onSeekTo(pos);
        }

        /**
         * The framework Rating is handed over as Object, matching the parameter type of
         * onSetRating.
         */
        public void a(Rating rating) {
            this.mCallback.onSetRating(rating);
        }

        public void e() {
            this.mCallback.e();
        }

        public void f() {
            this.mCallback.f();
        }

        public void g() {
            this.mCallback.g();
        }
    }

    public interface Callback {
        void a();

        void a(String action, Bundle extras);

        void b();

        void c();

        void d();

        void e();

        void onSetRating(Object rating);

        boolean onMediaButtonEvent(Intent mediaButtonEvent);

        void f();

        void g();

        void b(String action, Bundle extras);

        void onSkipToQueueItem(long id);

        void c(String action, Bundle extras);

        void onCommand(String command, Bundle extras, ResultReceiver cb);

        void onSeekTo(long pos);
    }

    /**
     * Returns the proxy as Object; pass it to setCallback, whose cast to MediaSession.Callback it
     * satisfies.
     */
    public static Object createCallback(Callback callback) {
        return new CallbackProxy(callback);
    }

    /**
     * Returns the argument unchanged when it is a MediaSession; null fails the instanceof test and
     * so also throws.
     */
    public static Object verifySession(Object mediaSessionObj) {
        if (mediaSessionObj instanceof MediaSession) {
            return mediaSessionObj;
        }
        throw new IllegalArgumentException("mediaSession is not a valid MediaSession object");
    }

    public static void setFlags(Object mediaSessionObj, int flags) {
        ((MediaSession) mediaSessionObj).setFlags(flags);
    }

    public static void setSessionActivity(Object mediaSessionObj, PendingIntent pi) {
        ((MediaSession) mediaSessionObj).setSessionActivity(pi);
    }

    public static void setExtras(Object mediaSessionObj, Bundle extras) {
        ((MediaSession) mediaSessionObj).setExtras(extras);
    }

    public static void setQueueTitle(Object mediaSessionObj, CharSequence title) {
        ((MediaSession) mediaSessionObj).setQueueTitle(title);
    }

    /**
     * volumeProviderObj must be a VolumeProvider; the session then reports remote playback, with
     * volume changes going to that provider.
     */
    public static void setPlaybackToRemote(Object mediaSessionObj, Object volumeProviderObj) {
        ((MediaSession) mediaSessionObj).setPlaybackToRemote((VolumeProvider) volumeProviderObj);
    }

    /**
     * callbackObj must be a MediaSession.Callback, such as the proxy from createCallback; the
     * handler is passed to the framework along with it.
     */
    public static void setCallback(final Object mediaSessionObj, Object callbackObj, Handler handler) {
        ((MediaSession) mediaSessionObj).setCallback((MediaSession.Callback) callbackObj, handler);
    }

    public static void sendSessionEvent(Object mediaSessionObj, String event, Bundle extras) {
        ((MediaSession) mediaSessionObj).sendSessionEvent(event, extras);
    }

    /**
     * Null clears the queue. Otherwise each element is cast into a new list before the session
     * sees it: three QueueItems give a three-item list in the same order, while a single foreign
     * element throws ClassCastException and leaves the session's queue as it was.
     */
    public static void setQueue(Object mediaSessionObj, List<Object> queue) {
        MediaSession session = (MediaSession) mediaSessionObj;
        if (queue == null) {
            session.setQueue(null);
            return;
        }
        List<MediaSession.QueueItem> queueList = new ArrayList<MediaSession.QueueItem>();
        for (Object item : queue) {
            queueList.add((MediaSession.QueueItem) item);
        }
        session.setQueue(queueList);
    }

    /**
     * Static accessors for MediaSession.QueueItem held as Object; createItem needs a
     * MediaDescription and an id, and getQueueId returns that same id.
     */
    static class QueueItem {
        QueueItem() {
        }

        public static Object getDescription(Object queueItemObj) {
            return ((MediaSession.QueueItem) queueItemObj).getDescription();
        }

        public static Object createItem(Object description, long id) {
            return new MediaSession.QueueItem((MediaDescription) description, id);
        }

        public static long getQueueId(Object queueItemObj) {
            return ((MediaSession.QueueItem) queueItemObj).getQueueId();
        }
    }

    /**
     * Same contract as verifySession: the token is returned unchanged, and any other object, null
     * included, throws IllegalArgumentException.
     */
    public static Object verifyToken(Object tokenObj) {
        if (tokenObj instanceof MediaSession.Token) {
            return tokenObj;
        }
        throw new IllegalArgumentException("token is not a valid MediaSession.Token object");
    }

    /**
     * The framework takes AudioAttributes here, so the int stream type (for example
     * AudioManager.STREAM_MUSIC) is wrapped in attributes built from it as a legacy stream type.
     */
    public static void setPlaybackToLocal(Object sessionObj, int stream) {
        android.media.AudioAttributes.Builder bob = new AudioAttributes.Builder();
        bob.setLegacyStreamType(stream);
        ((MediaSession) sessionObj).setPlaybackToLocal(bob.build());
    }

    public static void setMediaButtonReceiver(Object sessionObj, PendingIntent mbr) {
        ((MediaSession) sessionObj).setMediaButtonReceiver(mbr);
    }

    public static void setPlaybackState(Object sessionObj, Object stateObj) {
        ((MediaSession) sessionObj).setPlaybackState((PlaybackState) stateObj);
    }

    public static void setMetadata(Object sessionObj, Object metadataObj) {
        ((MediaSession) sessionObj).setMetadata((MediaMetadata) metadataObj);
    }

    public static boolean isActive(Object sessionObj) {
        return ((MediaSession) sessionObj).isActive();
    }

    public static void setActive(Object sessionObj, boolean active) {
        ((MediaSession) sessionObj).setActive(active);
    }

    public static void release(Object sessionObj) {
        ((MediaSession) sessionObj).release();
    }

    /**
     * The MediaSession.Token comes back typed as Parcelable, and verifyToken accepts it.
     */
    public static Parcelable getSessionToken(Object sessionObj) {
        return ((MediaSession) sessionObj).getSessionToken();
    }
}
