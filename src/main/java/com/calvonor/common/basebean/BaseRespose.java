/*
 * Generic wrapper for a server reply: a success flag, an error code and message, and a typed
 * payload. Java serialization of it succeeds only if data is serializable too.
 */
package com.calvonor.common.basebean;

import java.io.Serializable;

public class BaseRespose<T>  implements Serializable{

    public boolean succeed;
    public int errCode;
    public String errMsg;
    public T data;

    @Override
    public String toString() {
        // Quotes succeed and errCode as if they were strings; the output is for logging, not a
        // parsable format.
        return "BaseRespose{" +
                "succeed='" + succeed + '\'' +
                ", errCode='" + errCode + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", data=" + data +
                '}';
    }
}
