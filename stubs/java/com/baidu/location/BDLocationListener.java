// Stand-in for the Baidu location SDK, which cannot be had here (see README).
package com.baidu.location;

/** Stand-in for the Baidu location SDK's listener, which cannot be had here. */
public interface BDLocationListener {
    /** Receives a location fix. */
    void onReceiveLocation(BDLocation location);
}
