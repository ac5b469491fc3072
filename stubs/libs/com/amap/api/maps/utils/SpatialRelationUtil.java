// Stand-in for the AMap SDK (not served by the registry): only the members the app calls.
package com.amap.api.maps.utils;

import android.util.Pair;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public final class SpatialRelationUtil {
    private SpatialRelationUtil() {
    }

    /**
     * The point of the line through points that lies nearest to point, with the index of the
     * segment's first point (planar in degrees, scaled for latitude; fine at city distances).
     */
    public static Pair<Integer, LatLng> calShortestDistancePoint(List<LatLng> points, LatLng point) {
        if (points == null || points.isEmpty() || point == null) return null;
        if (points.size() == 1) return new Pair<>(0, points.get(0));
        double k = Math.cos(Math.toRadians(point.latitude));
        int bestIndex = 0;
        LatLng best = points.get(0);
        double bestDistance = Double.MAX_VALUE;
        for (int i = 0; i + 1 < points.size(); i++) {
            LatLng a = points.get(i), b = points.get(i + 1);
            double ax = a.longitude * k, ay = a.latitude, bx = b.longitude * k, by = b.latitude;
            double px = point.longitude * k, py = point.latitude;
            double len = (bx - ax) * (bx - ax) + (by - ay) * (by - ay);
            double t = len == 0 ? 0 : Math.max(0, Math.min(1, ((px - ax) * (bx - ax) + (py - ay) * (by - ay)) / len));
            double qx = ax + t * (bx - ax), qy = ay + t * (by - ay);
            double d = (px - qx) * (px - qx) + (py - qy) * (py - qy);
            if (d < bestDistance) {
                bestDistance = d;
                bestIndex = i;
                best = new LatLng(qy, qx / k);
            }
        }
        return new Pair<>(bestIndex, best);
    }
}
