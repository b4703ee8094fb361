package com.lorretec;

import java.util.Collection;

public final class IterableUtil {
    private IterableUtil() {
    }

    /**
     * The size of a collection, or 10 for an iterable whose size is unknown.
     */
    public static int sizeOrDefault(Iterable<?> iterable) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : 10;
    }
}
