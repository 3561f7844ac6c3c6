/*
 * Receives the result string of a payment started by AlipayRequest.
 */
package com.calvonor.common.alipay;

public interface PayCallback {
    void payResult(String response);
}
