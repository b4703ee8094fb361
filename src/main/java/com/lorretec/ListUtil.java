/*
 * Copies any collection into a new ArrayList, so changing the result leaves the source untouched.
 */
package com.lorretec;

import java.util.ArrayList;
import java.util.Collection;

public final class ListUtil {
    private ListUtil() {
    }

    public static <T> ArrayList<T> toArrayList(Collection<? extends T> collection) {
        return new ArrayList<>(collection);
    }
}
