/*
 * View contract with a single method for reporting an error message string.
 */
package com.calvonor.common.base;

public interface BaseView {

    void showErrorTip(String msg);
}
