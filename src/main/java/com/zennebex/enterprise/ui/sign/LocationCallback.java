/*
 * Receives the result of a location request: either an address with coordinates, or error text.
 */
package com.zennebex.enterprise.ui.sign;

public interface LocationCallback {

    /**
     * Longitude comes before latitude.
     */
    void onAddressResolved(String address, double longitude, double latitude);
    void onLocationError(String errorInfo);
}
