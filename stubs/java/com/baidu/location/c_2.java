// Stand-in for the Baidu location SDK, which cannot be had here (see README).
package com.baidu.location;

/** Stand-in for the Baidu location SDK's listener (scrambled name c_2), which cannot be had here. */
public interface c_2 {
    /** Receives a location fix. */
    void a(BDLocation location);
}
