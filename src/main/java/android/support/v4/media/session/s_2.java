package android.support.v4.media.session;

import android.media.session.PlaybackState;

class s_2 {
    public static int a(Object stateObj) {
        return ((PlaybackState) stateObj).getState();
    }

    /**
     * setState takes only state, position, speed and update time. Buffered position, actions and
     * error message each need their own builder call.
     */
    public static Object a(int state, long position, long bufferedPosition, float playbackSpeed, long actions, CharSequence errorMessage, long updateTime) {
        android.media.session.PlaybackState.Builder builder = new android.media.session.PlaybackState.Builder();
        builder.setState(state, position, playbackSpeed, updateTime);
        builder.setBufferedPosition(bufferedPosition);
        builder.setActions(actions);
        builder.setErrorMessage(errorMessage);
        return builder.build();
    }

    /**
     * Pairs with b(): the position returned there was measured at this update time.
     */
    public static long g(Object stateObj) {
        return ((PlaybackState) stateObj).getLastPositionUpdateTime();
    }

    public static float d(Object stateObj) {
        return ((PlaybackState) stateObj).getPlaybackSpeed();
    }

    public static long c(Object stateObj) {
        return ((PlaybackState) stateObj).getBufferedPosition();
    }

    public static long e(Object stateObj) {
        return ((PlaybackState) stateObj).getActions();
    }

    public static CharSequence f(Object stateObj) {
        return ((PlaybackState) stateObj).getErrorMessage();
    }

    public static long b(Object stateObj) {
        return ((PlaybackState) stateObj).getPosition();
    }
}
