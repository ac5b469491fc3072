// Stand-in for the AMap location SDK (not served by the registry): only the members the app calls.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Reports the device position on the main thread once per startLocation(). The position is the
 * one this machine is set to: System properties "amap.latitude" and "amap.longitude" (degrees,
 * GCJ-02) and optionally "amap.address". With no position set the fix fails with error code 12
 * (no location permission/provider), as a device without a usable location source does.
 */
public class AMapLocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        main.removeCallbacksAndMessages(null);
        main.post(() -> {
            if (listener != null) listener.onLocationChanged(locate());
        });
    }

    public void stopLocation() {
        main.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation locate() {
        AMapLocation location = new AMapLocation("lbs");
        String lat = System.getProperty("amap.latitude"), lng = System.getProperty("amap.longitude");
        try {
            location.setLatitude(Double.parseDouble(lat));
            location.setLongitude(Double.parseDouble(lng));
            location.setAccuracy(30f);
            location.setTime(System.currentTimeMillis());
            location.setAddress(System.getProperty("amap.address", ""));
        } catch (RuntimeException e) {
            location.setErrorCode(12);
            location.setErrorInfo("定位失败：没有可用的定位信息 (amap.latitude/amap.longitude not set)");
        }
        return location;
    }
}
