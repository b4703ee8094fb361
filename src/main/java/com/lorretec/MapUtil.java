package com.lorretec;

public final class MapUtil {
    private MapUtil() {
    }

    /**
     * A hash map capacity that holds expectedSize entries without rehashing.
     */
    public static int capacity(int expectedSize) {
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
