package com.zennebex.enterprise.util;

import android.bluetooth.BluetoothDevice;

import java.nio.charset.StandardCharsets;

/**
 * Pairing helpers for a classic Bluetooth device.
 */
public class BluetoothDeviceHelper {

    /**
     * Answers a pairing request with the given PIN; returns false when the system refuses it.
     */
    public static boolean setPin(BluetoothDevice device, String pin) {
        return device.setPin(pin.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Starts bonding with the device; the result arrives as ACTION_BOND_STATE_CHANGED.
     */
    public static boolean createBond(BluetoothDevice device) {
        return device.createBond();
    }
}
