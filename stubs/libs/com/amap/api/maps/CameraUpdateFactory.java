// Stand-in for the AMap SDK (not served by the registry): only the members the app calls.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    static final float MIN_ZOOM = 3f, MAX_ZOOM = 20f;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, clamp(zoom), c.tilt, c.bearing));
    }

    public static CameraUpdate changeLatLng(LatLng target) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(target, c.zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(position.target, clamp(position.zoom), position.tilt, position.bearing));
    }

    /** Centres on the bounds at the largest zoom that keeps them inside the view less padding. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((c, w, h) -> {
            LatLng sw = bounds.southwest, ne = bounds.northeast;
            double x0 = mercatorX(sw.longitude), x1 = mercatorX(ne.longitude);
            double y0 = mercatorY(ne.latitude), y1 = mercatorY(sw.latitude);
            LatLng centre = new LatLng(latitudeOf((y0 + y1) / 2), (sw.longitude + ne.longitude) / 2);
            float zoom = c.zoom;
            int aw = w - 2 * padding, ah = h - 2 * padding;
            if (aw > 0 && ah > 0) {
                double scale = Math.min(aw / Math.max((x1 - x0) * TILE, 1e-9), ah / Math.max((y1 - y0) * TILE, 1e-9));
                zoom = clamp((float) (Math.log(scale) / Math.log(2)));
            }
            return new CameraPosition(centre, zoom, c.tilt, c.bearing);
        });
    }

    static final double TILE = 256;

    static float clamp(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    /** Web Mercator, 0..1 from west to east. */
    static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    /** Web Mercator, 0..1 from north to south. */
    static double mercatorY(double latitude) {
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    static double latitudeOf(double mercatorY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * mercatorY))));
    }

    static double longitudeOf(double mercatorX) {
        return mercatorX * 360 - 180;
    }
}
