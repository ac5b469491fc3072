/*
 * Lists nearby Bluetooth LE card readers and returns the one the user taps. A refresh or a retry
 * starts a FastBLE scan that uses a name rule for the two reader names with fuzzy matching on and
 * a 10-second timeout. The scan adds one entity per reported device to the adapter, and it shows
 * an empty-state message if the scan ends with nothing found. A tap saves a copy of the entity to
 * BluetoothCache, posts a BluetoothEvent on the default EventBus and closes the screen. BleManager
 * is one shared singleton, so the scan rule set here replaces any rule set elsewhere, such as in
 * BluetoothScanner.
 */
package com.zennebex.enterprise.ui.authentication.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.adapter.comm.BluetoothAdapter;
import com.zennebex.enterprise.data.entity.BluetoothEntity;
import com.zennebex.enterprise.event.BluetoothEvent;
import com.zennebex.enterprise.cache.BluetoothCache;
import com.zennebex.enterprise.ui.base.BaseToolBarListActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BluetoothListActivity extends BaseToolBarListActivity<BluetoothAdapter, BluetoothEntity> {

    public static void start(Context context) {
        Intent intent = new Intent(context, BluetoothListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_base;
    }

    // Set in onDestroy so that late scan callbacks are ignored
    private boolean destroyed = false;

    @Override
    protected String getTitleText() {
        return "发现设备";
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected void requestData() {
        startScan();
    }

    /**
     * Unlike requestData, this catches any exception from starting the scan and shows an error
     * empty state instead.
     */
    public void onRetry() {
        try {
            startScan();
        } catch (Exception e) {
            e.printStackTrace();
            showEmptyState("错误", "该设备的蓝牙版本过低，搜索蓝牙读卡器失败");
        }
    }

    @Override
    protected BluetoothAdapter createAdapter() {
        return new BluetoothAdapter();
    }

    /**
     * Sets the rule on the shared BleManager before every scan, because BluetoothScanner sets a
     * 5-second rule with no name filter on the same instance. Results arrive on the callback
     * below, not as a return value.
     */
    protected void startScan() {
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setDeviceName(true, "INVS", "KT8003")
                .setScanTimeOut(10000)
                .build();
        BleManager bleManager = BleManager.getInstance();
        bleManager.initScanRule(scanRuleConfig);
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                getEmptyView().show(true);
                // A scan that fails to start reports no finish, so it ends here.
                if (!success) {
                    // Reusing the finish handler stops the refresh indicator and shows the empty
                    // state when the list holds nothing.
                    onScanFinished(new ArrayList<>());
                }
            }

            @Override
            public void onScanning(BleDevice bleDevice) {

                if (bleDevice == null || destroyed) {
                    return;
                }
                String name = bleDevice.getName();
                String mac = bleDevice.getMac();

                BluetoothEntity entity = new BluetoothEntity();
                entity.setName(name);
                entity.setMac(mac);
                entity.setKey(bleDevice.getKey());
                entity.setDevice(bleDevice.getDevice());

                // A name that contains both tokens ends up as type 2, because the second check
                // runs last and overwrites the first. A name with neither token keeps whatever
                // type the new entity starts with.
                if (name.contains("INVS")) {
                    entity.setType(1);
                }

                if (name.contains("KT8003")) {
                    entity.setType(2);
                }

                getAdapter().addData(entity);
                getEmptyView().hide();
            }

            @Override
            public void onScanFinished(List<BleDevice> list) {
                // Returns early once the screen is destroyed, so the views are not touched after
                // onDestroy.
                if (destroyed) {
                    return;
                }
                getRefreshLayout().setRefreshing(false);
                // The message shows only when nothing at all was added. Any device found keeps the
                // list on screen.
                if (getAdapter().getData().isEmpty()) {
                    showEmptyState("扫描结束", "没有找到蓝牙读卡器设备");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Set before the cancel calls, so any callback that arrives during teardown is dropped.
        destroyed = true;
        BleManager.getInstance().cancelScan();
        BleManager.getInstance().cancelScan();
        // destroy() acts on the app-wide BleManager singleton, not only on this screen's scan.
        BleManager.getInstance().destroy();
        super.onDestroy();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BluetoothEntity entity = (BluetoothEntity) adapter.getItem(position);
        if (entity == null) {
            return;
        }
        // The cached copy also carries the key, while the event posted next carries only the type,
        // name, MAC and device.
        BluetoothEntity cacheEntity = new BluetoothEntity(entity.getType(), entity.getKey(), entity.getName(), entity.getMac(), entity.getDevice());
        BluetoothCache.saveBluetoothEntity(cacheEntity);
        sendMessage(entity);
    }

    private void sendMessage(BluetoothEntity entity) {
        // The result goes back through EventBus rather than through an activity result, so only
        // subscribers registered at the moment of posting receive it. The screen closes right
        // after.
        EventBus.getDefault().post(new BluetoothEvent(entity.getType(), entity.getName(), entity.getMac(), entity.getDevice()));
        finish();
    }
}
