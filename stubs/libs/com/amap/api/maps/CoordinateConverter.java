// Stand-in for the AMap SDK (not served by the registry): only the members the app calls.
package com.amap.api.maps;

import android.content.Context;

import com.amap.api.maps.model.LatLng;

/** Converts a point from another coordinate system to AMap's GCJ-02. */
public class CoordinateConverter {
    public enum CoordType {BAIDU}

    private CoordType from;
    private LatLng source;

    public CoordinateConverter(Context context) {
    }

    public CoordinateConverter from(CoordType type) {
        from = type;
        return this;
    }

    public CoordinateConverter coord(LatLng latLng) {
        source = latLng;
        return this;
    }

    public LatLng convert() {
        if (source == null) return null;
        if (from != CoordType.BAIDU) return source;
        // BD-09 to GCJ-02: undo Baidu's offset of the GCJ-02 point.
        double k = Math.PI * 3000.0 / 180.0;
        double x = source.longitude - 0.0065, y = source.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * k);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * k);
        return new LatLng(z * Math.sin(theta), z * Math.cos(theta));
    }
}
