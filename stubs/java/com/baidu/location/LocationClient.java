// Stand-in for the Baidu location SDK, which cannot be had here (see README).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's client, which cannot be had here.
 * It reports the position set in latitude and longitude to its listeners on the main looper.
 */
public class LocationClient {
    /** The position this client reports; a test or run sets it. */
    public static double latitude = 39.9087;
    public static double longitude = 116.3975;

    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;

    public LocationClient(Context context) {
    }

    /** Registers a listener. */
    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    /** Starts the client and reports a first fix. */
    public void start() {
        started = true;
        requestLocation();
    }

    /** Requests a fix; 0 when one is on its way, 1 when the client is not started. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        final BDLocation location = new BDLocation(latitude, longitude);
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
        return 0;
    }

    /** Stops the client; fixes not yet delivered are dropped. */
    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }
}
