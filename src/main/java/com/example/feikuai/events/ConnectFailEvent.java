/*
 * Event marking a failed connection attempt to the device at the given address.
 */
package com.example.feikuai.events;

public class ConnectFailEvent extends BaseEvent {

    public ConnectFailEvent(String address) {
        super(address);
    }
}
