/*
 * Keeps a static map from a Bluetooth device address to its BleControl, so code that holds only an
 * address can find its connection. Adding a control whose address is already present replaces the
 * earlier entry. Looking up an unknown address returns null.
 */
package com.example.feikuai.utils;

import com.example.feikuai.bean.BleControl;

import java.util.HashMap;

/**
 * 放已经连接的蓝牙连接，方便做回调
 */
public class BluetoothDeviceUtils {
    final static HashMap<String, BleControl> bleControls = new HashMap<>();


    public static void addConnect(BleControl bleControl) {
        bleControls.put(bleControl.getBluetoothDevice().getAddress(), bleControl);
    }

    public static void removeConnect(BleControl bleControl) {
        bleControls.remove(bleControl.getBluetoothDevice().getAddress());
    }

    public static BleControl getControlByAddress(String address) {
        return bleControls.get(address);
    }
}
