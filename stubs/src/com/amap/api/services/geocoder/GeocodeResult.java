// Stand-in for AMap search's com.amap.api.services.geocoder.GeocodeResult (the vendor's map service can't be had here): the places an address lookup found, best match first.
package com.amap.api.services.geocoder;

import java.util.List;

public class GeocodeResult {
    private final List<GeocodeAddress> addresses;

    GeocodeResult(List<GeocodeAddress> addresses) {
        this.addresses = addresses;
    }

    public List<GeocodeAddress> getGeocodeAddressList() {
        return addresses;
    }
}
