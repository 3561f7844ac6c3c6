// Stand-in for AMap search's com.amap.api.services.help.Tip (the vendor's map service can't be had here): one input tip, a place whose name or address matches the typed keyword.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

public class Tip {
    private final Places.Place place;

    Tip(Places.Place place) {
        this.place = place;
    }

    public String getName() {
        return place.name;
    }

    public String getAddress() {
        return place.address;
    }

    /** The area the place lies in: city then district, e.g. 北京市海淀区. */
    public String getDistrict() {
        return place.city + place.district;
    }

    public LatLonPoint getPoint() {
        return place.point();
    }
}
