/*
 * Keeps one BluetoothEntity in memory behind a static instance. It is loaded from CacheUtils
 * storage on the first read, and each save writes through to storage. init must run before
 * saveBluetoothEntity.
 */
package com.zennebex.enterprise.cache;

import android.app.Application;

import com.zennebex.commlibrary.util.CacheUtils;
import com.zennebex.enterprise.data.entity.BluetoothEntity;

public class BluetoothCache {
    private static BluetoothCache instance;
    private Application application;
    private BluetoothEntity bluetoothEntity;

    public BluetoothCache(Application application) {
        this.application = application;
    }

    public static synchronized BluetoothEntity getBluetoothEntity() {
        // Before init, each call returns a new empty entity, so any changes made to it are not
        // kept.
        if (instance == null) return new BluetoothEntity();

        if (instance.bluetoothEntity == null)
            instance.bluetoothEntity = CacheUtils.load(instance.application, BluetoothEntity.class);

        if (instance.bluetoothEntity == null) {
            instance.bluetoothEntity = new BluetoothEntity();
        }

        return instance.bluetoothEntity;
    }

    public static void init(Application application) {
        if (instance == null) {
            instance = new BluetoothCache(application);
        } else {
            // A repeat init keeps the first Application and only refreshes the entity from
            // storage.
            instance.bluetoothEntity = CacheUtils.reload(instance.application, BluetoothEntity.class);
        }
    }

    public static boolean saveBluetoothEntity(BluetoothEntity bluetoothEntity) {
        if (bluetoothEntity == null) return false;
        // The in-memory copy is replaced even if the save that follows returns false.
        instance.bluetoothEntity = bluetoothEntity;
        return CacheUtils.save(instance.application, bluetoothEntity);
    }
}
