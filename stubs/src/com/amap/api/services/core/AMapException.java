// Stand-in for AMap search's com.amap.api.services.core.AMapException (the vendor's map service can't be had here): thrown when a search request can't be made.
package com.amap.api.services.core;

public class AMapException extends Exception {

    public AMapException(String message) {
        super(message);
    }
}
