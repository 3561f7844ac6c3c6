/*
 * Null-safe emptiness check for any Collection.
 */
package com.calvonor.common.commonutils;

import java.util.Collection;

public class CollectionUtils {

    /**
     * 判断集合是否为空
     *
     * @param collection
     * @return true-空
     */
    public static boolean isNullOrEmpty(Collection collection) {
        // Null counts as empty, so callers need no separate null check.
        if (collection == null || collection.isEmpty()) {
            return true;
        }
        return false;
    }
}
