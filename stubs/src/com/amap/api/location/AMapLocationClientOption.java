// Stand-in for AMap's location options (the AMap location SDK needs a device and AMap's servers): one fix or repeated fixes, and the accuracy mode.
package com.amap.api.location;

public class AMapLocationClientOption {
    private boolean onceLocation = false;
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    /**
     * true：只定位一次；false（默认）：每隔 AMapLocationClient.INTERVAL 毫秒定位一次，直到 stopLocation
     */
    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
        return this;
    }
}
