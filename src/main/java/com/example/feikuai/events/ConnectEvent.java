/*
 * Event reporting that the device at the given address is now connected or disconnected, as the
 * isConnect flag says.
 */
package com.example.feikuai.events;

public class ConnectEvent extends BaseEvent {

    boolean isConnect;

    public boolean isConnect() {
        return isConnect;
    }

    public void setConnect(boolean connect) {
        isConnect = connect;
    }

    public ConnectEvent(String address, boolean isConnect) {
        super(address);
        this.isConnect = isConnect;
    }
}
