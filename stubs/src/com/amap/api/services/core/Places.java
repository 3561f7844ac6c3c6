// Stand-in helper (not an AMap class): the small list of places that the AMap search stand-ins answer from, because the vendor's map service can't be had here.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Places in three cities, each with name, address, district, city, province, business area and
 * latitude/longitude. Keyword searches (Inputtips, PoiSearch), address lookups (GeocodeSearch)
 * and reverse lookups (nearest place) are computed from this list. Results are delivered on the
 * main thread.
 */
public final class Places {

    /** Result code of a search that ran. */
    public static final int SUCCESS = 1000;
    /** Result code of a query that could not run (no keyword / no address / no point). */
    public static final int BAD_QUERY = 1001;

    public static final class Place {
        public final String name, address, district, city, province, businessArea;
        public final double latitude, longitude;

        Place(String name, String address, String district, String city, String province,
              String businessArea, double latitude, double longitude) {
            this.name = name;
            this.address = address;
            this.district = district;
            this.city = city;
            this.province = province;
            this.businessArea = businessArea;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public LatLonPoint point() {
            return new LatLonPoint(latitude, longitude);
        }
    }

    private static final List<Place> ALL = Collections.unmodifiableList(java.util.Arrays.asList(
            // 名称, 地址, 区, 市, 省, 商圈, 纬度, 经度
            new Place("中关村广场", "中关村大街1号", "海淀区", "北京市", "北京市", "中关村", 39.9800, 116.3100),
            new Place("中关村图书大厦", "北四环西路68号", "海淀区", "北京市", "北京市", "中关村", 39.9836, 116.3074),
            new Place("五道口购物中心", "成府路28号", "海淀区", "北京市", "北京市", "五道口", 39.9925, 116.3380),
            new Place("王府井百货大楼", "王府井大街255号", "东城区", "北京市", "北京市", "王府井", 39.9146, 116.4109),
            new Place("三里屯太古里", "三里屯路19号", "朝阳区", "北京市", "北京市", "三里屯", 39.9334, 116.4545),
            new Place("西单大悦城", "西单北大街131号", "西城区", "北京市", "北京市", "西单", 39.9107, 116.3733),
            new Place("北京南站", "永外大街车站路12号", "丰台区", "北京市", "北京市", "北京南站", 39.8652, 116.3786),
            new Place("东方明珠广播电视塔", "世纪大道1号", "浦东新区", "上海市", "上海市", "陆家嘴", 31.2397, 121.4998),
            new Place("南京路步行街", "南京东路300号", "黄浦区", "上海市", "上海市", "南京东路", 31.2355, 121.4800),
            new Place("徐家汇公园", "肇嘉浜路889号", "徐汇区", "上海市", "上海市", "徐家汇", 31.1960, 121.4400),
            new Place("静安寺广场", "南京西路1686号", "静安区", "上海市", "上海市", "静安寺", 31.2233, 121.4457),
            new Place("上海火车站", "秣陵路303号", "静安区", "上海市", "上海市", "不夜城", 31.2497, 121.4559),
            new Place("广州塔", "阅江西路222号", "海珠区", "广州市", "广东省", "赤岗", 23.1066, 113.3245),
            new Place("天河城", "天河路208号", "天河区", "广州市", "广东省", "天河路", 23.1326, 113.3234),
            new Place("北京路步行街", "北京路299号", "越秀区", "广州市", "广东省", "北京路", 23.1254, 113.2690),
            new Place("上下九步行街", "上下九路60号", "荔湾区", "广州市", "广东省", "上下九", 23.1185, 113.2480)));

    private Places() {
    }


    /** Places in the city (any city when it is empty) whose name, address, district or business area holds the keyword. */
    public static List<Place> byKeyword(String keyword, String city) {
        List<Place> found = new ArrayList<>();
        String k = keyword == null ? "" : keyword.trim();
        if (k.isEmpty()) {
            return found;
        }
        for (Place p : ALL) {
            if (inCity(p, city) && (p.name.contains(k) || p.address.contains(k)
                    || p.district.contains(k) || p.businessArea.contains(k))) {
                found.add(p);
            }
        }
        return found;
    }

    /**
     * Places in the city (any city when it is empty) that a free address text names: the text
     * holds the place's name or street address, or is part of its full address. Best match first.
     */
    public static List<Place> byAddress(String text, String city) {
        List<Place> found = new ArrayList<>();
        final String t = text == null ? "" : text.trim();
        if (t.isEmpty()) {
            return found;
        }
        for (Place p : ALL) {
            if (inCity(p, city) && score(p, t) > 0) {
                found.add(p);
            }
        }
        Collections.sort(found, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return score(b, t) - score(a, t);
            }
        });
        return found;
    }

    /** The place nearest to the point. */
    public static Place nearest(double latitude, double longitude) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place p : ALL) {
            double d = distanceMetres(latitude, longitude, p.latitude, p.longitude);
            if (d < bestDistance) {
                bestDistance = d;
                best = p;
            }
        }
        return best;
    }

    /** Great-circle distance in metres. */
    private static double distanceMetres(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000d;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.min(1d, Math.sqrt(a)));
    }

    /** Runs the callback on the main thread, after the caller's current work. */
    public static void deliver(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    private static int score(Place p, String text) {
        int s = 0;
        if (text.contains(p.name)) {
            s += p.name.length();
        }
        if (text.contains(p.address)) {
            s += p.address.length();
        }
        if (s == 0 && (p.province + p.city + p.district + p.address + p.name).contains(text)) {
            s = 1;
        }
        return s;
    }

    private static boolean inCity(Place p, String city) {
        String c = trimCity(city);
        return c.isEmpty() || trimCity(p.city).equals(c) || trimCity(p.province).equals(c);
    }

    private static String trimCity(String city) {
        String c = city == null ? "" : city.trim();
        if (c.endsWith("市") || c.endsWith("省")) {
            c = c.substring(0, c.length() - 1);
        }
        return c;
    }
}
