/*
 * Event for a newly connected device. It can also carry that device's control object, which is set
 * after construction through the chaining setter and stays null until then.
 */
package com.example.feikuai.events;

import com.example.feikuai.bean.BleControl;

public class NewConnectedEvent extends BaseEvent{

    public NewConnectedEvent(String address) {
        super(address);
    }

    BleControl bleControl;

    public BleControl getBleControl() {
        return bleControl;
    }

    public NewConnectedEvent setBleControl(BleControl bleControl) {
        this.bleControl = bleControl;
        return this;
    }
}
