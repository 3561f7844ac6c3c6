// Stand-in for AMap search's com.amap.api.services.geocoder.GeocodeSearch (the vendor's map service can't be had here): address <-> point lookups answered from the place list in core.Places.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

/**
 * Both lookups answer on the main thread through OnGeocodeSearchListener with code 1000 when
 * the lookup ran (the list may be empty), or another code when the query is empty.
 */
public class GeocodeSearch {
    /** AMap's own (GCJ-02) coordinate system; the place list is kept in it. */
    public static final String AMAP = "amap";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int resultCode);

        void onGeocodeSearched(GeocodeResult result, int resultCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** Address to points: the places the query's text names, in the query's city. */
    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        final OnGeocodeSearchListener l = listener;
        Places.deliver(new Runnable() {
            @Override
            public void run() {
                if (l == null) {
                    return;
                }
                if (query == null || query.locationName == null || query.locationName.trim().isEmpty()) {
                    l.onGeocodeSearched(null, Places.BAD_QUERY);
                    return;
                }
                List<GeocodeAddress> list = new ArrayList<>();
                for (Places.Place p : Places.byAddress(query.locationName, query.city)) {
                    list.add(new GeocodeAddress(p.point()));
                }
                l.onGeocodeSearched(new GeocodeResult(list), Places.SUCCESS);
            }
        });
    }

    /** Point to address: the province, city and district of the nearest place. */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final OnGeocodeSearchListener l = listener;
        Places.deliver(new Runnable() {
            @Override
            public void run() {
                if (l == null) {
                    return;
                }
                if (query == null || query.point == null) {
                    l.onRegeocodeSearched(null, Places.BAD_QUERY);
                    return;
                }
                LatLonPoint point = query.point;
                Places.Place p = Places.nearest(point.getLatitude(), point.getLongitude());
                l.onRegeocodeSearched(new RegeocodeResult(
                        new RegeocodeAddress(p.province, p.city, p.district)), Places.SUCCESS);
            }
        });
    }
}
