// Stand-in for FastBle (com.clj.fastble, not served by the registry): hands on to android.bluetooth; only the members the app calls.
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

/** A device found by a scan. */
public class BleDevice {
    private final BluetoothDevice device;

    public BleDevice(BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    /** null when the device has no name or the name may not be read (no BLUETOOTH_CONNECT). */
    public String getName() {
        try {
            return device.getName();
        } catch (SecurityException e) {
            return null;
        }
    }

    public String getMac() {
        return device.getAddress();
    }

    public String getKey() {
        return getName() + getMac();
    }
}
