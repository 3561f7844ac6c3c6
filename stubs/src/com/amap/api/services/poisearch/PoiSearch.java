// Stand-in for AMap search's com.amap.api.services.poisearch.PoiSearch (the vendor's map service can't be had here): keyword search answered from the place list in core.Places, one page at a time.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int resultCode);

        void onPoiItemSearched(PoiItem item, int resultCode);
    }

    /** Keyword, place type (not used for matching: the list has no types) and city (empty: any city). */
    public static class Query {
        final String keyword;
        final String type;
        final String city;
        int pageSize = 20;
        int pageNum = 0;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** 0-based page. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** Answers on the main thread with code 1000 and the requested page of matches, or another code for an empty keyword. */
    public void searchPOIAsyn() {
        final OnPoiSearchListener l = listener;
        final Query q = query;
        Places.deliver(new Runnable() {
            @Override
            public void run() {
                if (l == null) {
                    return;
                }
                if (q == null || q.keyword == null || q.keyword.trim().isEmpty()) {
                    l.onPoiSearched(null, Places.BAD_QUERY);
                    return;
                }
                List<Places.Place> found = Places.byKeyword(q.keyword, q.city);
                ArrayList<PoiItem> page = new ArrayList<>();
                int size = Math.max(1, q.pageSize);
                int from = Math.max(0, q.pageNum) * size;
                for (int i = from; i < found.size() && i < from + size; i++) {
                    page.add(new PoiItem(found.get(i)));
                }
                l.onPoiSearched(new PoiResult(page), Places.SUCCESS);
            }
        });
    }
}
