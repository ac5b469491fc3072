// Stand-in for the Kaer Bluetooth ID-card reader SDK (not served by the registry): only the members the app calls.
package com.kaer.sdk.bt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import com.kaer.sdk.IDCardItem;

import java.util.UUID;

/**
 * The Bluetooth link is handed to android.bluetooth (an RFCOMM socket on the serial-port
 * profile). Decoding a card needs the vendor's SAM cloud service, which cannot be had: the
 * stand-in never logs in to it, so connectServer fails and readCert returns no card.
 */
public class BtReadClient {
    /** Code for a cloud SAM service that cannot be reached. */
    private static final int SERVER_UNAVAILABLE = -1;
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");
    private static BtReadClient instance;

    private BluetoothSocket socket;

    public static synchronized BtReadClient getInstance() {
        if (instance == null)
            instance = new BtReadClient();
        return instance;
    }

    public synchronized boolean connectBt(String address) {
        disconnectBt();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(address))
            return false;
        try {
            adapter.cancelDiscovery();
            socket = adapter.getRemoteDevice(address).createRfcommSocketToServiceRecord(SPP_UUID);
            socket.connect();
            return true;
        } catch (Exception e) {
            disconnectBt();
            return false;
        }
    }

    public synchronized void disconnectBt() {
        if (socket != null) {
            try {
                socket.close();
            } catch (Exception ignored) {
            }
            socket = null;
        }
    }

    public int connectServer(Context context, String url, String account, String password) {
        return SERVER_UNAVAILABLE;
    }

    public void disconnectServer() {
    }

    /** Without a reader link and the SAM service no card can be read: returns null. */
    public IDCardItem readCert(int mode) {
        return null;
    }
}
