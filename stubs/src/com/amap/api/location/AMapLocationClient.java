// Stand-in for AMap's location client (the AMap location SDK needs a device and AMap's servers): reports the position set by the amap.location.* system properties, on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 定位客户端。这台机器没有定位硬件，位置来自系统属性：
 * amap.location.province / .city / .district / .address / .longitude / .latitude，
 * 未设置时是一个固定的示例地点（杭州市西湖区）。结果的错误码为 0，在主线程回调给监听者；
 * 按选项只报一次，或每隔 INTERVAL 毫秒报一次直到 stopLocation。
 */
public class AMapLocationClient {
    /**
     * 连续定位的间隔（毫秒）
     */
    public static final long INTERVAL = 2000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!option.isOnceLocation()) {
                handler.postDelayed(this, INTERVAL);
            }
            if (listener != null) {
                listener.onLocationChanged(currentLocation());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    private static AMapLocation currentLocation() {
        return new AMapLocation(0, "success",
                System.getProperty("amap.location.province", "浙江省"),
                System.getProperty("amap.location.city", "杭州市"),
                System.getProperty("amap.location.district", "西湖区"),
                System.getProperty("amap.location.address", "浙江省杭州市西湖区龙井路1号"),
                Double.parseDouble(System.getProperty("amap.location.longitude", "120.148")),
                Double.parseDouble(System.getProperty("amap.location.latitude", "30.242")));
    }
}
