/*
 * Empty marker interface, used as the model type bound in LazyFragmentActivity.
 */
package com.calvonor.common.base;

public interface BaseModel {
}
