// Stand-in for the AMap SDK (not served by the registry): only the members the app calls.
package com.amap.api.maps;

public final class UiSettings {
    /**
     * Only gestures takes effect in this stub; the other flags draw no controls, unlike AMap.
     */
    boolean myLocationButton, zoomControls = true, compass, scaleControls, gestures = true;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButton;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControls;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public boolean isCompassEnabled() {
        return compass;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControls = enabled;
    }

    public boolean isScaleControlsEnabled() {
        return scaleControls;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        gestures = enabled;
    }
}
