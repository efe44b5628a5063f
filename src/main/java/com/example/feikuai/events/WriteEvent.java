package com.example.feikuai.events;

public class WriteEvent extends BaseEvent {

    byte[] data;
    boolean ok;

    public byte[] getData() {
        return data;
    }

    public boolean isOk() {
        return ok;
    }

    /**
     * The outcome of one write to the device at the given address; data is null when nothing was
     * written.
     */
    public WriteEvent(String address, byte[] data, boolean ok) {
        super(address);
        this.data = data;
        this.ok = ok;
    }
}
