/*
 * Defines UUID constants for GATT services, their characteristics and the Serial Port Profile,
 * each parsed once when the class loads. UUID.fromString ignores case, so the upper-case and
 * lower-case strings compare by value alone. BluetoothChannel opens its socket with
 * INSECURE_SPP_UUID.
 */
package com.telvetor;

import java.util.UUID;

/**
 * 蓝牙相关UUID定义
 */
public class BluetoothUuids {
    // Client Characteristic Configuration Descriptor
    public static final UUID CLIENT_CONFIG_DESCRIPTOR = UUID.fromString(
            "00002902-0000-1000-8000-00805f9b34fb");
    
    // ==================== FFE0服务 ====================
    public static final UUID SERVICE_FFE0 = UUID.fromString(
            "0000ffe0-0000-1000-8000-00805f9b34fb");
    public static final UUID CHAR_FFE4 = UUID.fromString(
            "0000ffe4-0000-1000-8000-00805f9b34fb");
    public static final UUID CHAR_FFE5 = UUID.fromString(
            "0000ffe5-0000-1000-8000-00805f9b34fb");
    public static final UUID CHAR_FFE9 = UUID.fromString(
            "0000ffe9-0000-1000-8000-00805f9b34fb");
    
    /**
     * Same value as SERVICE_FFE0, so equals treats both as one service.
     */
    public static final UUID SERVICE_FFE0_ALT = UUID.fromString(
            "0000ffe0-0000-1000-8000-00805f9b34fb");
    public static final UUID CHAR_FFE1 = UUID.fromString(
            "0000ffe1-0000-1000-8000-00805f9b34fb");
    
    public static final UUID SERVICE_FFE0_BACKUP = UUID.fromString(
            "0000ffe0-0000-1000-8000-00805f9b34fb");
    /**
     * Same value as CHAR_FFE1.
     */
    public static final UUID CHAR_FFE1_ALT = UUID.fromString(
            "0000ffe1-0000-1000-8000-00805f9b34fb");

    // ==================== 49535343服务 ====================
    public static final UUID ISSC_SERVICE = UUID.fromString(
            "49535343-FE7D-4AE5-8FA9-9FAFD205E455");
    public static final UUID ISSC_TX_CHAR = UUID.fromString(
            "49535343-1E4D-4BD9-BA61-23C647249616");
    /**
     * Same value as ISSC_SERVICE.
     */
    public static final UUID ISSC_SERVICE_ALT = UUID.fromString(
            "49535343-FE7D-4AE5-8FA9-9FAFD205E455");
    public static final UUID ISSC_CHAR_8841 = UUID.fromString(
            "49535343-8841-43F4-A8D4-ECBE34729BB3");

    // ==================== 标准SPP UUID ====================
    public static final UUID SPP_UUID = UUID.fromString(
            "00001101-0000-1000-8000-00805F9B34FB");
    public static final UUID SPP_UUID_ALT = UUID.fromString(
            "00001101-0000-1000-8000-00805F9B34FB");
    public static final UUID SPP_UUID_BACKUP = UUID.fromString(
            "00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Holds the same value as INSECURE_SPP_UUID and the other SPP constants. The secure or
     * insecure choice comes from which BluetoothDevice socket method is called, not from the UUID.
     */
    public static final UUID SPP_UUID_SECURE = UUID.fromString(
            "00001101-0000-1000-8000-00805F9B34FB");
    public static final UUID INSECURE_SPP_UUID = UUID.fromString(
            "00001101-0000-1000-8000-00805F9B34FB");
}
