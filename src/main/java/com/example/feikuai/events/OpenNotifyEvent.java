package com.example.feikuai.events;

public class OpenNotifyEvent extends BaseEvent {

    boolean isOk;
    String serviceUUID;

    public boolean isOk() {
        return isOk;
    }

    public String getServiceUUID() {
        return serviceUUID;
    }

    /**
     * Whether turning notifications on succeeded, with the UUID that the write went to.
     */
    public OpenNotifyEvent(String address, boolean isOk, String serviceUUID) {
        super(address);
        this.isOk = isOk;
        this.serviceUUID = serviceUUID;
    }
}
