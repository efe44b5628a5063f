package com.example.feikuai.events;

public class NotifyEvent extends BaseEvent {

    byte[] data;

    public byte[] getData() {
        return data;
    }

    /**
     * The raw bytes of one notification from the device at the given address.
     */
    public NotifyEvent(String address, byte[] data) {
        super(address);
        this.data = data;
    }
}
