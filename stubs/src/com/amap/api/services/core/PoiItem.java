// Stand-in for AMap search's com.amap.api.services.core.PoiItem (the vendor's map service can't be had here): one place found by PoiSearch.
package com.amap.api.services.core;

public class PoiItem {
    private final Places.Place place;

    public PoiItem(Places.Place place) {
        this.place = place;
    }

    public String getTitle() {
        return place.name;
    }

    public String getCityName() {
        return place.city;
    }

    public String getBusinessArea() {
        return place.businessArea;
    }

    public LatLonPoint getLatLonPoint() {
        return place.point();
    }
}
