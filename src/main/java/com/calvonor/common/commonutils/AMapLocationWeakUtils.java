/*
 * Wraps an AMap location client for one-shot, high-accuracy positioning and passes each successful
 * fix to a listener. Instances are cached through a static weak reference: getWeakInstance returns
 * the same object while something holds it and builds a new client once it has been collected.
 * Callers set a listener with setListener and then call location(); failures are only logged.
 */
package com.calvonor.common.commonutils;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.lang.ref.WeakReference;

public class AMapLocationWeakUtils {
    private static final String TAG = "AMapLocationUtils";
    /**
     * Weak, so the cache alone does not keep the client, or the Context it was built with, alive.
     */
    static WeakReference<AMapLocationWeakUtils> aMapLocationUtilsWeakReference;
    AMapLocationClient aMapLocationClient;
    AMapLocationClientOption aMapLocationClientOption;

    private LocationListener locationListener;


    public AMapLocationWeakUtils(Context context) {
        aMapLocationClient = new AMapLocationClient(context);
        aMapLocationClientOption = new AMapLocationClientOption();
        //单次定位
        aMapLocationClientOption.setOnceLocation(true);

    }

    public static AMapLocationWeakUtils getWeakInstance(Context context) {

        // The reference may exist yet be cleared, so both null cases lead to a new instance.
        AMapLocationWeakUtils instance = aMapLocationUtilsWeakReference == null ? null : aMapLocationUtilsWeakReference.get();
        if (instance == null) {
            // A new instance uses the context given now; a cached one keeps the context it was
            // first built with.
            instance = new AMapLocationWeakUtils(context);
            aMapLocationUtilsWeakReference = new WeakReference<AMapLocationWeakUtils>(instance);
        }
        return instance;
    }

    /**
     * Each call replaces the client's listener and reapplies the options before starting the
     * request.
     */
    public void location() {
        aMapLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    // Error code zero means success; only then is the listener called and the
                    // client stopped.
                    if (aMapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                       if (locationListener!=null){
                           locationListener.locationBallback(aMapLocation);
                       }
                        // Stopped after a success; a failed result is logged and leaves the client
                        // as it is.
                        aMapLocationClient.stopLocation();
                    }else {
                        //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                        Log.d(TAG, "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                    }
                }
            }
        });
       aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        aMapLocationClient.setLocationOption(aMapLocationClientOption);
        aMapLocationClient.startLocation();
    }

    public interface LocationListener{
        void locationBallback(AMapLocation location);
    }

    /**
     * Returns this so the call can be chained into location(); the callback reads whichever
     * listener was set last.
     */
    public AMapLocationWeakUtils setListener(LocationListener locationListener) {
        this.locationListener = locationListener;
        return this;
    }

}
