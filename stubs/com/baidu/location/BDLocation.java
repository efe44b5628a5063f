// Stand-in for Baidu's location SDK (not served by any registry here): one fix, read from
// Android's Location.
package com.baidu.location;

import android.location.Location;

public class BDLocation {
    private final Location location;
    private final Address address;

    BDLocation(Location location, Address address) {
        this.location = location;
        this.address = address;
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }

    public float getRadius() {
        return location.getAccuracy();
    }

    public String getCoorType() {
        return "wgs84";
    }

    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;

    /** Which kind of provider gave the fix. */
    public int getLocType() {
        return "gps".equals(location.getProvider()) ? TypeGpsLocation : TypeNetWorkLocation;
    }

    public Address getAddress() {
        return address;
    }
}
