/*
 * Builds framework PlaybackState objects from plain values and reads their fields back, with every
 * state passed around as Object and cast at each accessor.
 */
package android.support.v4.media.session;

import android.media.session.PlaybackState;

class PlaybackStateCompatApi21 {
    public static int getState(Object stateObj) {
        return ((PlaybackState) stateObj).getState();
    }

    /**
     * Position, speed and updateTime go into one setState call because the framework ties them
     * together; the buffered position, the action bitmask and the error message are set separately
     * before build.
     */
    public static Object newInstance(int state, long position, long bufferedPosition, float playbackSpeed, long actions, CharSequence errorMessage, long updateTime) {
        android.media.session.PlaybackState.Builder builder = new android.media.session.PlaybackState.Builder();
        builder.setState(state, position, playbackSpeed, updateTime);
        builder.setBufferedPosition(bufferedPosition);
        builder.setActions(actions);
        builder.setErrorMessage(errorMessage);
        return builder.build();
    }

    /**
     * Pairs with getPosition(): the position returned there was measured at this update time.
     */
    public static long getLastPositionUpdateTime(Object stateObj) {
        return ((PlaybackState) stateObj).getLastPositionUpdateTime();
    }

    public static float getPlaybackSpeed(Object stateObj) {
        return ((PlaybackState) stateObj).getPlaybackSpeed();
    }

    public static long getBufferedPosition(Object stateObj) {
        return ((PlaybackState) stateObj).getBufferedPosition();
    }

    public static long getActions(Object stateObj) {
        return ((PlaybackState) stateObj).getActions();
    }

    public static CharSequence getErrorMessage(Object stateObj) {
        return ((PlaybackState) stateObj).getErrorMessage();
    }

    /**
     * This is the position as of getLastPositionUpdateTime. With speed 1.0, a position of 10000 ms
     * stamped at 5000 has advanced to about 12000 by time 7000.
     */
    public static long getPosition(Object stateObj) {
        return ((PlaybackState) stateObj).getPosition();
    }
}
