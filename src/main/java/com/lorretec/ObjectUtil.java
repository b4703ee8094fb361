/*
 * Treats a null collection the same as one with no elements: both count as empty.
 */
package com.lorretec;

import java.util.Collection;

public final class ObjectUtil {
    private ObjectUtil() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
