/*
 * Groups a Bluetooth device with a name, a MAC string and an integer kind. The constructor sets
 * all four at once, and each can be replaced later through its setter.
 */
package com.zennebex.enterprise.event;

import android.bluetooth.BluetoothDevice;

public class BluetoothEvent {

    /**
     * No constants for type are defined here, so what each number means depends on the code that
     * builds and reads the event.
     */
    private int type;
    private String name;
    private String mac;
    private BluetoothDevice device;

    public BluetoothEvent(int type, String name, String mac, BluetoothDevice device) {
        this.type = type;
        this.name = name;
        this.mac = mac;
        this.device = device;
    }


    public BluetoothDevice getDevice() {
        return device;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
