// Stand-in for the AMap SDK (not served by the registry): only the members the app calls.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The map controller of a MapView: keeps the overlays and the camera, and redraws the view when
 * they change. Overlays may be added from any thread.
 */
public class AMap {
    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    final List<Marker> markers = Collections.synchronizedList(new ArrayList<>());
    final List<Polyline> polylines = Collections.synchronizedList(new ArrayList<>());
    final List<Polygon> polygons = Collections.synchronizedList(new ArrayList<>());
    final List<Circle> circles = Collections.synchronizedList(new ArrayList<>());
    final UiSettings uiSettings = new UiSettings();
    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable redraw;
    private volatile CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    OnMarkerClickListener markerClickListener;
    private LocationSource locationSource;
    private boolean myLocationEnabled, locationActive;
    MyLocationStyle myLocationStyle;
    volatile Location myLocation;

    AMap(MapView view) {
        this.view = view;
        redraw = view::postInvalidate;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.step.apply(camera, view.getWidth(), view.getHeight());
        redraw.run();
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    /** Moves at once; the callback hears onFinish on the main thread, as after an animation. */
    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) main.post(callback::onFinish);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers, redraw);
        markers.add(marker);
        redraw.run();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines, redraw);
        polylines.add(polyline);
        redraw.run();
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options, polygons, redraw);
        polygons.add(polygon);
        redraw.run();
        return polygon;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options, circles, redraw);
        circles.add(circle);
        redraw.run();
        return circle;
    }

    /** Removes every marker and shape (the my-location layer stays). */
    public void clear() {
        markers.clear();
        polylines.clear();
        polygons.clear();
        circles.clear();
        redraw.run();
    }

    /** The markers on the map (all of them: the view draws what falls on screen). */
    public List<Marker> getMapScreenMarkers() {
        synchronized (markers) {
            return new ArrayList<>(markers);
        }
    }

    /** Test view of the shapes on the map. */
    public List<Polyline> getPolylines() {
        synchronized (polylines) {
            return new ArrayList<>(polylines);
        }
    }

    public List<Polygon> getPolygons() {
        synchronized (polygons) {
            return new ArrayList<>(polygons);
        }
    }

    public List<Circle> getCircles() {
        synchronized (circles) {
            return new ArrayList<>(circles);
        }
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        redraw.run();
    }

    /** True shows the my-location layer and starts the location source. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) {
            startLocation();
        } else if (locationActive) {
            locationActive = false;
            locationSource.deactivate();
        }
        redraw.run();
    }

    public Location getMyLocation() {
        return myLocation;
    }

    void startLocation() {
        if (!myLocationEnabled || locationSource == null || locationActive) return;
        locationActive = true;
        locationSource.activate(location -> {
            myLocation = location;
            redraw.run();
        });
    }

    /** The owner pauses location itself (LocationSource.deactivate); resume starts it again. */
    void onPause() {
        locationActive = false;
    }

    void onDestroy() {
        if (locationActive) locationSource.deactivate();
        locationActive = false;
        main.removeCallbacksAndMessages(null);
    }
}
