// Stand-in for the AMap SDK (not served by the registry): only the members the app calls.
package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/** Moves a marker along points at an even speed over the total duration, ticking on a Handler. */
public class MovingPointOverlay {
    public interface MoveListener {
        /** distance: metres left to the end of the points. */
        void move(double distance);
    }

    private static final long TICK_MS = 40;

    private final Marker marker;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<LatLng> points = new ArrayList<>();
    private double[] travelled = new double[0];
    private long totalMillis = 10_000, startedAt;
    private MoveListener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            double total = travelled.length == 0 ? 0 : travelled[travelled.length - 1];
            double fraction = Math.min(1, (SystemClock.uptimeMillis() - startedAt) / (double) totalMillis);
            double at = total * fraction;
            int i = 0;
            while (i + 2 < travelled.length && travelled[i + 1] < at) i++;
            if (!points.isEmpty()) {
                LatLng a = points.get(i), b = points.get(Math.min(i + 1, points.size() - 1));
                double span = travelled.length > i + 1 ? travelled[i + 1] - travelled[i] : 0;
                double t = span <= 0 ? 1 : (at - travelled[i]) / span;
                marker.setPosition(new LatLng(a.latitude + (b.latitude - a.latitude) * t, a.longitude + (b.longitude - a.longitude) * t));
            }
            if (listener != null) listener.move(fraction >= 1 ? 0.0 : total - at);
            if (fraction < 1) handler.postDelayed(this, TICK_MS);
        }
    };

    public MovingPointOverlay(AMap map, Marker marker) {
        this.marker = marker;
    }

    public void setPoints(List<LatLng> points) {
        this.points.clear();
        this.points.addAll(points);
        travelled = new double[points.size()];
        for (int i = 1; i < points.size(); i++) travelled[i] = travelled[i - 1] + distance(points.get(i - 1), points.get(i));
        if (!points.isEmpty()) marker.setPosition(points.get(0));
    }

    /** Seconds for the whole run. */
    public void setTotalDuration(int seconds) {
        totalMillis = Math.max(1, seconds * 1000L);
    }

    public void setMoveListener(MoveListener listener) {
        this.listener = listener;
    }

    public void startSmoothMove() {
        handler.removeCallbacks(tick);
        startedAt = SystemClock.uptimeMillis();
        handler.post(tick);
    }

    /** Stops where the marker is; startSmoothMove runs the points again from the start. */
    public void stopMove() {
        handler.removeCallbacks(tick);
    }

    public void destroy() {
        handler.removeCallbacks(tick);
        listener = null;
    }

    private static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude), dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371008.8 * Math.asin(Math.sqrt(h));
    }
}
