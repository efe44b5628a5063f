/*
 * Event carrying an int signal strength reading for the device at the given address.
 */
package com.example.feikuai.events;

public class RssiEvent extends BaseEvent {

    int Rssi;

    public int getRssi() {
        return Rssi;
    }

    public void setRssi(int rssi) {
        Rssi = rssi;
    }

    public RssiEvent(String address, int rssi) {
        super(address);
        Rssi = rssi;
    }
}
