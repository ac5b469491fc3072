// Stand-in for the AMap SDK (not served by the registry): only the members the app calls.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/** A change of the camera, applied by AMap.moveCamera/animateCamera. */
public final class CameraUpdate {
    interface Step {
        CameraPosition apply(CameraPosition current, int width, int height);
    }

    final Step step;

    CameraUpdate(Step step) {
        this.step = step;
    }
}
