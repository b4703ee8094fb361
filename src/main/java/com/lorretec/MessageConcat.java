/*
 * Joins two strings with Java concatenation, so a null argument appears as "null".
 */
package com.lorretec;

public final class MessageConcat {
    private MessageConcat() {
    }

    public static String of(String first, String second) {
        return first + second;
    }
}
