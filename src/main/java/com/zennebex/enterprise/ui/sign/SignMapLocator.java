/*
 * Wraps an AMap MapView. It passes the activity lifecycle calls on to the map, and it acts as the
 * map's location source, creating a high-accuracy AMapLocationClient when the map activates it.
 * configureMap registers the source, turns off the buttons and gestures, and sets a custom
 * location icon with an invisible accuracy circle. A successful fix moves the blue dot, stops the
 * client, and only the first one goes to LocationCallback; each failed fix sends its error text.
 * onPause deactivates the source and destroys the client, so the next activation builds a new one.
 * showLocation separately places an address marker.
 */
package com.zennebex.enterprise.ui.sign;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.zennebex.enterprise.R;

public class SignMapLocator
        implements LocationSource, AMapLocationListener {

    private LocationCallback callback;

    private MapView mapView;
    private Context context;

    private AMap aMap;
    private OnLocationChangedListener locationChangedListener;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    /**
     * Set on the first reported fix and never reset, so later fixes are not reported, even after a
     * pause and resume.
     */
    private boolean reported;

    public SignMapLocator(
            Context context,
            MapView mapView,
            LocationCallback callback) {
        this.context = context;
        this.mapView = mapView;
        this.callback = callback;
        initAmap();
    }

    /**
     * aMap stays null when no MapView is given, which turns showLocation and configureMap into
     * no-ops.
     */
    private void initAmap() {

        if (mapView == null) {
            return;
        }

        aMap = mapView.getMap();
    }

    @Override
    public void activate(OnLocationChangedListener listener) {

        // onLocationChanged ignores fixes while this is null, for example after deactivate.
        locationChangedListener = listener;

        // deactivate sets the client back to null, so each activation after a deactivate creates
        // and starts a fresh client.
        if (locationClient == null) {

            locationClient = new AMapLocationClient(context);
            locationOption = new AMapLocationClientOption();

            // 设置定位监听
            locationClient.setLocationListener(this);

            // 设置高精度
            locationOption.setLocationMode(
                    AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            // 设置定位参数
            locationClient.setLocationOption(locationOption);

            // 启动定位
            locationClient.startLocation();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        if (mapView != null) {
            mapView.onCreate(savedInstanceState);
        }
    }

    public void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    public void onPause() {
        if (mapView != null) {
            mapView.onPause();
            // Pausing also stops and destroys the location client, not just the map.
            deactivate();
        }
    }

    @Override
    public void deactivate() {

        locationChangedListener = null;

        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }

        // Clearing the reference lets activate tell that a new client is needed.
        locationClient = null;
    }

    public void onResume() {
        if (mapView != null) {
            mapView.onResume();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    /**
     * Takes longitude before latitude, but LatLng is built latitude first.
     */
    public void showLocation(String address, double longitude, double latitude) {

        if (mapView == null || aMap == null) {
            return;
        }

        // Removes earlier markers so that only the newest address marker stays on the map.
        aMap.clear();

        LatLng latLng = new LatLng(latitude, longitude);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15f));

        aMap.addMarker(new MarkerOptions()
                .position(latLng)
                .title("地址：")
                .snippet(address));
        // Setting the zoom first and then the centre leaves the camera at zoom 15 over the marker.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
    }

    public void configureMap() {
        if (mapView == null || aMap == null) {
            return;
        }

        // The map calls activate on this object only after this registration, so no location
        // client starts without configureMap.
        aMap.setLocationSource(this);// 设置定位监听

        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示

        // 缩放按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);

        // With all gestures off, the view changes only through the camera moves in this class.
        aMap.getUiSettings().setAllGesturesEnabled(false);

        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

        // 自定义系统定位蓝点
        MyLocationStyle locationStyle = new MyLocationStyle();
        // 自定义定位蓝点图标
        locationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.drawable.icon_nearbyservice_location_blue));
        // 自定义精度范围的圆形边框颜色
        locationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        // 设置圆形的填充颜色
        locationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        // 将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(locationStyle);
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes that arrive after deactivate, or null fixes, are dropped without a callback.
        if ((locationChangedListener != null) && (amapLocation != null)) {
            if (amapLocation.getErrorCode() == 0) {
                locationChangedListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                aMap.moveCamera(CameraUpdateFactory.zoomTo(15f));

                String address = amapLocation.getAddress();
                double lat = amapLocation.getLatitude();
                // log holds the longitude and is passed first, matching the parameter order of
                // onAddressResolved.
                double log = amapLocation.getLongitude();
                // The client stops after the first good fix but stays alive until deactivate
                // destroys it.
                locationClient.stopLocation();

                // Reports only the first successful location
                if (callback != null && !reported) {
                    reported = true;
                    callback.onAddressResolved(address, log, lat);
                }
            } else {
                // Errors are not limited by reported, so every failed fix is sent to the callback.
                if (callback != null) {
                    callback.onLocationError(amapLocation.getErrorInfo());
                }
            }
        }
    }
}
