// Stand-in for the AMap SDK (not served by the registry): only the members the app calls.
package com.amap.api.maps.model;

import java.util.Collection;

public final class Circle {
    private final CircleOptions options;
    private final Collection<Circle> owner;
    private final Runnable onChange;

    /** Made by AMap.addCircle: owner is the map's circle list, onChange redraws the map. */
    public Circle(CircleOptions options, Collection<Circle> owner, Runnable onChange) {
        this.options = options;
        this.owner = owner;
        this.onChange = onChange;
    }

    public LatLng getCenter() {
        return options.center;
    }

    public double getRadius() {
        return options.radius;
    }

    public int getFillColor() {
        return options.fillColor;
    }

    public int getStrokeColor() {
        return options.strokeColor;
    }

    public float getStrokeWidth() {
        return options.strokeWidth;
    }

    public void remove() {
        synchronized (owner) {
            owner.remove(this);
        }
        onChange.run();
    }
}
