// Stand-in for AMap's location result (the AMap location SDK needs a device and AMap's servers): a fix with an error code, read through the getters the app calls.
package com.amap.api.location;

/**
 * 一次定位的结果。错误码 0 表示定位成功。
 */
public class AMapLocation {
    private final int errorCode;
    private final String errorInfo;
    private final String province;
    private final String city;
    private final String district;
    private final String address;
    private final double longitude;
    private final double latitude;

    AMapLocation(int errorCode, String errorInfo, String province, String city, String district,
                 String address, double longitude, double latitude) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.province = province;
        this.city = city;
        this.district = district;
        this.address = address;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
