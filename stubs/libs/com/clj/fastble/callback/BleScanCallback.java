// Stand-in for FastBle (com.clj.fastble, not served by the registry): hands on to android.bluetooth; only the members the app calls.
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

/** Scan events, on the main thread. */
public abstract class BleScanCallback {
    public abstract void onScanStarted(boolean success);

    /** Each newly found device that passes the scan rule. */
    public abstract void onScanning(BleDevice bleDevice);

    /** The devices found, when the scan times out or is cancelled. */
    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
