// Stand-in for Baidu's location SDK (not served by any registry here): the address of a fix.
package com.baidu.location;

public class Address {
    /** The first address line from Android's Geocoder, or null when it found none. */
    public String address;
}
