// Stand-in for the AMap SDK (not served by the registry): only the members the app calls.
package com.amap.api.maps;

import android.location.Location;

/** Supplies positions for the map's my-location layer. */
public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
