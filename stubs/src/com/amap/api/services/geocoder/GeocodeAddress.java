// Stand-in for AMap search's com.amap.api.services.geocoder.GeocodeAddress (the vendor's map service can't be had here): one place an address lookup found.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class GeocodeAddress {
    private final LatLonPoint point;

    GeocodeAddress(LatLonPoint point) {
        this.point = point;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }
}
