// Stand-in for AMap search's com.amap.api.services.geocoder.GeocodeQuery (the vendor's map service can't be had here): an address to look up, within a city.
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    final String locationName;
    final String city;

    /** @param city city name; empty or null searches every city */
    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }
}
