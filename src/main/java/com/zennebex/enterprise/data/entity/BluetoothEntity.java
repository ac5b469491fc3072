/*
 * Wraps a BluetoothDevice together with an int type and key, name and mac strings. Only the plain
 * fields survive serialization.
 */
package com.zennebex.enterprise.data.entity;

import android.bluetooth.BluetoothDevice;

/**
 * 蓝牙设备实体
 */
public class BluetoothEntity extends BaseEntity {

    /**
     * Transient, so after serialization and restore this is null while type, key, name and mac
     * survive. Code that needs the device again must look it up, for example by mac.
     */
    private transient BluetoothDevice device;
    private int type;
    private String key;
    private String name;
    private String mac;

    public BluetoothEntity() {
    }

    public BluetoothEntity(int type, String key, String name, String mac, BluetoothDevice device) {
        this.type = type;
        this.key = key;
        this.name = name;
        this.mac = mac;
        this.device = device;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getKey() {
        return key;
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

    public void setKey(String key) {
        this.key = key;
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

    @Override
    public String toString() {
        // Leaves out type and device, so two entities with the same key, name and mac print alike.
        return "BluetoothEntity{" +
                "key='" + key + '\'' +
                ", name='" + name + '\'' +
                ", mac='" + mac + '\'' +
                '}';
    }
}
