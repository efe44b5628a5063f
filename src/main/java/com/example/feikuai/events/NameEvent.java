package com.example.feikuai.events;

public class NameEvent extends BaseEvent {

    String name;

    public String getName() {
        return name;
    }

    /**
     * The Bluetooth name that the device at the given address reported.
     */
    public NameEvent(String address, String name) {
        super(address);
        this.name = name;
    }
}
