// Stand-in for the Baidu location SDK, which cannot be had here (see README).
package com.baidu.location;

/** Stand-in for the Baidu location SDK's location fix, which cannot be had here. */
public class BDLocation {
    private final double latitude;
    private final double longitude;

    public BDLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** Latitude. */
    public double getLatitude() {
        return latitude;
    }

    /** Longitude. */
    public double getLongitude() {
        return longitude;
    }
}
