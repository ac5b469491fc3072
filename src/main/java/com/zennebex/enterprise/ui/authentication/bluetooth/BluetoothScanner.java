/*
 * Looks for one Bluetooth LE device by its exact name and reports the outcome through
 * ScanCallback. Construction sets a 5-second scan rule with no name filter on the shared
 * BleManager. startScan then runs a scan and calls onFound with the first device whose name equals
 * the requested one, and it stops the scan at that point. If the scan fails to start, or ends
 * without a match, onNotFound is called instead.
 */
package com.zennebex.enterprise.ui.authentication.bluetooth;

import android.app.Application;
import android.bluetooth.BluetoothDevice;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.zennebex.commlibrary.util.LogUtils;

import java.util.List;

public class BluetoothScanner {
    public BluetoothScanner(Application application) {
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setScanTimeOut(5000)              // 扫描超时时间
                .build();
        BleManager bleManager = BleManager.getInstance();

        bleManager.initScanRule(scanRuleConfig);
    }

    private void stopScan() {
        BleManager.getInstance().cancelScan();
        BleManager.getInstance().cancelScan();
        BleManager.getInstance().destroy();
    }

    public void startScan(final String name, ScanCallback callback) {
        BleManager.getInstance().scan(new BleScanCallback() {
            // Each startScan call creates its own callback object, so this flag never carries over
            // from an earlier scan.
            boolean found = false;

            @Override
            public void onScanStarted(boolean success) {
                if (!success) {
                    callback.onNotFound();
                    return;
                }
                callback.onStart();
                LogUtils.log("device onScanStarted");
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                if (bleDevice == null) {
                    return;
                }
                if (bleDevice.getName() == null) {
                    return;
                }
                if (bleDevice.getName().equals(name)) {
                    // Set before stopping, so a finish callback caused by the cancellation does
                    // not also report not-found.
                    found = true;
                    callback.onFound(bleDevice.getDevice());
                    stopScan();
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> list) {
                LogUtils.log("device onScanFinished");
                if (!found) {
                    callback.onNotFound();
                }
            }
        });
    }

    /**
     * A scan that fails to start calls only onNotFound, never onStart.
     */
    public interface ScanCallback {
        void onStart();

        void onFound(BluetoothDevice bluetoothDevice);

        void onNotFound();
    }
}
