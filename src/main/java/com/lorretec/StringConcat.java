/*
 * Joins three strings with Java concatenation, so each null argument appears as "null".
 */
package com.lorretec;

public final class StringConcat {
    private StringConcat() {
    }

    public static String of(String first, String second, String third) {
        return first + second + third;
    }
}
