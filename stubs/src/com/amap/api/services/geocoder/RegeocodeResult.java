// Stand-in for AMap search's com.amap.api.services.geocoder.RegeocodeResult (the vendor's map service can't be had here): the answer to a reverse lookup.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
    private final RegeocodeAddress address;

    RegeocodeResult(RegeocodeAddress address) {
        this.address = address;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
