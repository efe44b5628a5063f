/*
 * Event holding whether the Bluetooth adapter is on. It carries no device address and does not
 * extend BaseEvent.
 */
package com.example.feikuai.events;

public class BlueAdapterOnOffEvent {
    boolean open;

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public BlueAdapterOnOffEvent(boolean open) {
        this.open = open;
    }
}
