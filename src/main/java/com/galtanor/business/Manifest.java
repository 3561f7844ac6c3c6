/*
 * Exposes one custom permission name as a constant, nested like Android's own Manifest.permission
 * class.
 */
package com.galtanor.business;

/**
 * Manifest permission
 *
 */
public final class Manifest {

    /**
     * perm
     */
    public static final class permission {
        public static final String business = "getui.permission.GetuiService.com.galtanor.business";// 个推权限
    }
}
