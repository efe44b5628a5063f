/*
 * Base for device events, carrying the device address and a tag set to the concrete subclass's
 * simple name.
 */
package com.example.feikuai.events;

public class BaseEvent {
    public String TAG;

    public BaseEvent(String address) {
        TAG = getClass().getSimpleName();
        this.address = address;
    }

    public String address;
}
