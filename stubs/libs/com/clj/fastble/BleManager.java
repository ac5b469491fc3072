// Stand-in for FastBle (com.clj.fastble, not served by the registry): hands on to android.bluetooth; only the members the app calls.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.List;

/** Bluetooth LE scanning through the platform BluetoothLeScanner. */
public class BleManager {
    private static final BleManager INSTANCE = new BleManager();
    private static final String TAG = "FastBle";

    private final Handler main = new Handler(Looper.getMainLooper());
    private Application context;
    private BleScanRuleConfig rule = new BleScanRuleConfig.Builder().build();
    private boolean log;
    /**
     * Both values are stored by their setters, but nothing in this stub reads them. FastBle uses
     * them to split characteristic writes and to time out operations.
     */
    private int splitWriteNum = 20, operateTimeout = 5000;
    private BluetoothLeScanner scanner;
    private ScanCallback platformCallback;
    private BleScanCallback callback;
    private final List<BleDevice> found = new ArrayList<>();

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
    }

    public BleManager enableLog(boolean enable) {
        log = enable;
        return this;
    }

    /** Bytes per write packet (kept for writes; this app only scans). */
    public BleManager setSplitWriteNum(int num) {
        splitWriteNum = num;
        return this;
    }

    /** Milliseconds (kept for operations; this app only scans). */
    public BleManager setOperateTimeout(int millis) {
        operateTimeout = millis;
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        rule = config;
    }

    /**
     * Only the name filter and the timeout of the scan rule apply here. FastBle's rule can also
     * filter by service UUIDs and by MAC address.
     */
    public void scan(BleScanCallback scanCallback) {
        cancelScan();
        BluetoothAdapter adapter = null;
        if (context != null) {
            BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            adapter = manager == null ? null : manager.getAdapter();
        }
        scanner = adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
        if (scanner == null) {
            if (log) Log.w(TAG, context == null ? "BleManager.init was not called" : "Bluetooth is off or missing");
            scanCallback.onScanStarted(false);
            return;
        }
        callback = scanCallback;
        found.clear();
        platformCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                main.post(() -> onFound(result));
            }

            @Override
            public void onScanFailed(int errorCode) {
                if (log) Log.w(TAG, "scan failed: " + errorCode);
                main.post(() -> finish());
            }
        };
        try {
            scanner.startScan(platformCallback);
        } catch (SecurityException e) {
            if (log) Log.w(TAG, "no permission to scan", e);
            callback = null;
            scanCallback.onScanStarted(false);
            return;
        }
        scanCallback.onScanStarted(true);
        if (rule.getScanTimeOut() > 0) main.postDelayed(this::cancelScan, rule.getScanTimeOut());
    }

    private void onFound(ScanResult result) {
        if (callback == null || result.getDevice() == null) return;
        BleDevice device = new BleDevice(result.getDevice());
        for (BleDevice d : found) if (d.getMac().equals(device.getMac())) return;
        if (!acceptsName(device.getName())) return;
        found.add(device);
        if (log) Log.i(TAG, "found " + device.getName() + " " + device.getMac());
        callback.onScanning(device);
    }

    /** Any name passes when the rule names none; fuzzy: contains one of them, else equals one. */
    private boolean acceptsName(String name) {
        String[] names = rule.getDeviceNames();
        if (names == null || names.length == 0) return true;
        if (name == null) return false;
        for (String n : names) if (rule.isFuzzy() ? name.contains(n) : name.equals(n)) return true;
        return false;
    }

    /** Stops a running scan; its callback then hears onScanFinished. */
    public void cancelScan() {
        main.removeCallbacksAndMessages(null);
        if (scanner != null && platformCallback != null) {
            try {
                scanner.stopScan(platformCallback);
            } catch (RuntimeException e) {
                if (log) Log.w(TAG, "stopScan", e);
            }
        }
        finish();
    }

    private void finish() {
        scanner = null;
        platformCallback = null;
        BleScanCallback done = callback;
        callback = null;
        if (done != null) done.onScanFinished(new ArrayList<>(found));
    }

    /**
     * This only stops the scan and forgets the devices found. FastBle's destroy also closes its
     * device connections, which this stub never opens.
     */
    public void destroy() {
        cancelScan();
        found.clear();
    }
}
