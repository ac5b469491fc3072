// Stand-in for the AMap SDK (not served by the registry): only the members the app calls.
package com.amap.api.maps.model;

import java.util.Collection;
import java.util.List;

public final class Polyline {
    private final PolylineOptions options;
    private final Collection<Polyline> owner;
    private final Runnable onChange;

    /** Made by AMap.addPolyline: owner is the map's polyline list, onChange redraws the map. */
    public Polyline(PolylineOptions options, Collection<Polyline> owner, Runnable onChange) {
        this.options = options;
        this.owner = owner;
        this.onChange = onChange;
    }

    public List<LatLng> getPoints() {
        return options.points;
    }

    public float getWidth() {
        return options.width;
    }

    public int getColor() {
        return options.color;
    }

    public void remove() {
        synchronized (owner) {
            owner.remove(this);
        }
        onChange.run();
    }
}
