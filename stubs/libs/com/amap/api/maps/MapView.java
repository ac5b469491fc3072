// Stand-in for the AMap SDK (not served by the registry): only the members the app calls.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.Polyline;

import java.util.List;

/**
 * A plain map view without tiles: draws the AMap overlays in Web Mercator around the camera,
 * reports marker taps, and pans/zooms by touch while gestures are enabled.
 */
public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    /**
     * Only drag-to-pan and double-tap zoom-in are handled here; pinch zoom, rotation and fling,
     * which AMap's map view supports, do nothing in this stub.
     */
    private final GestureDetector gestures = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            Marker marker = markerAt(e.getX(), e.getY());
            if (marker != null && map.markerClickListener != null) map.markerClickListener.onMarkerClick(marker);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
            if (!map.uiSettings.gestures) return false;
            CameraPosition c = map.getCameraPosition();
            double world = worldSize(c.zoom);
            LatLng target = new LatLng(CameraUpdateFactory.latitudeOf(CameraUpdateFactory.mercatorY(c.target.latitude) + dy / world),
                    CameraUpdateFactory.longitudeOf(CameraUpdateFactory.mercatorX(c.target.longitude) + dx / world));
            map.moveCamera(CameraUpdateFactory.changeLatLng(target));
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (map.uiSettings.gestures) map.moveCamera(CameraUpdateFactory.zoomTo(map.getCameraPosition().zoom + 1));
            return true;
        }
    });

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setBackgroundColor(0xfff5f3ef);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * Does nothing in this stub, whereas in AMap this call creates the map and must come before
     * the map is used.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
        map.startLocation();
    }

    public void onPause() {
        map.onPause();
    }

    public void onDestroy() {
        map.onDestroy();
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onLowMemory() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private double worldSize(float zoom) {
        return CameraUpdateFactory.TILE * Math.pow(2, zoom);
    }

    /**
     * Ignores the camera's tilt and bearing, so the map is always drawn north-up and flat, unlike
     * AMap, which rotates and tilts the view.
     */
    private PointF toScreen(LatLng p) {
        CameraPosition c = map.getCameraPosition();
        double world = worldSize(c.zoom);
        double dx = (CameraUpdateFactory.mercatorX(p.longitude) - CameraUpdateFactory.mercatorX(c.target.longitude)) * world;
        double dy = (CameraUpdateFactory.mercatorY(p.latitude) - CameraUpdateFactory.mercatorY(c.target.latitude)) * world;
        return new PointF((float) (getWidth() / 2.0 + dx), (float) (getHeight() / 2.0 + dy));
    }

    private float metresToPixels(double metres, double latitude) {
        double metresPerPixel = Math.cos(Math.toRadians(latitude)) * 2 * Math.PI * 6378137 / worldSize(map.getCameraPosition().zoom);
        return (float) (metres / metresPerPixel);
    }

    private Path path(List<LatLng> points, boolean close) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            PointF s = toScreen(points.get(i));
            if (i == 0) path.moveTo(s.x, s.y);
            else path.lineTo(s.x, s.y);
        }
        if (close) path.close();
        return path;
    }

    /** Screen box of a marker: left, top, right, bottom. */
    private float[] box(Marker m) {
        PointF s = toScreen(m.getPosition());
        Bitmap icon = m.getIcon() == null ? null : m.getIcon().getBitmap(getContext());
        float w = icon == null ? 24 * density : icon.getWidth(), h = icon == null ? 24 * density : icon.getHeight();
        float left = s.x - w * m.getAnchorU(), top = s.y - h * m.getAnchorV();
        return new float[]{left, top, left + w, top + h};
    }

    private Marker markerAt(float x, float y) {
        List<Marker> markers = map.getMapScreenMarkers();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker m = markers.get(i);
            if (m.getPosition() == null) continue;
            float[] b = box(m);
            if (x >= b[0] && x <= b[2] && y >= b[1] && y <= b[3]) return m;
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Circle c : map.getCircles()) {
            if (c.getCenter() == null) continue;
            PointF s = toScreen(c.getCenter());
            float r = metresToPixels(c.getRadius(), c.getCenter().latitude);
            fill(c.getFillColor());
            canvas.drawCircle(s.x, s.y, r, paint);
            stroke(c.getStrokeColor(), c.getStrokeWidth());
            canvas.drawCircle(s.x, s.y, r, paint);
        }
        for (Polygon p : map.getPolygons()) {
            Path path = path(p.getPoints(), true);
            fill(p.getFillColor());
            canvas.drawPath(path, paint);
            stroke(p.getStrokeColor(), p.getStrokeWidth());
            canvas.drawPath(path, paint);
        }
        for (Polyline p : map.getPolylines()) {
            stroke(p.getColor(), p.getWidth());
            canvas.drawPath(path(p.getPoints(), false), paint);
        }
        // A marker without an icon is drawn as a plain red dot here, not as AMap's default marker
        // image.
        for (Marker m : map.getMapScreenMarkers()) {
            if (m.getPosition() == null) continue;
            float[] b = box(m);
            Bitmap icon = m.getIcon() == null ? null : m.getIcon().getBitmap(getContext());
            if (icon != null) {
                canvas.drawBitmap(icon, b[0], b[1], null);
            } else {
                fill(0xffe53935);
                canvas.drawCircle((b[0] + b[2]) / 2, (b[1] + b[3]) / 2, (b[2] - b[0]) / 3, paint);
            }
        }
        Location location = map.myLocation;
        if (location != null) {
            MyLocationStyle style = map.myLocationStyle != null ? map.myLocationStyle : new MyLocationStyle();
            PointF s = toScreen(new LatLng(location.getLatitude(), location.getLongitude()));
            float r = metresToPixels(location.getAccuracy(), location.getLatitude());
            fill(style.getRadiusFillColor());
            canvas.drawCircle(s.x, s.y, r, paint);
            stroke(style.getStrokeColor(), density);
            canvas.drawCircle(s.x, s.y, r, paint);
            Bitmap icon = style.getMyLocationIcon() == null ? null : style.getMyLocationIcon().getBitmap(getContext());
            if (icon != null) {
                canvas.drawBitmap(icon, s.x - icon.getWidth() / 2f, s.y - icon.getHeight() / 2f, null);
            } else {
                fill(0xff2196f3);
                canvas.drawCircle(s.x, s.y, 6 * density, paint);
            }
        }
    }

    private void fill(int color) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    private void stroke(int color, float width) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setColor(color);
    }
}
