// Stand-in for AMap's location listener (the AMap location SDK needs a device and AMap's servers): receives each fix from AMapLocationClient.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
