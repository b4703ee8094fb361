package com.lorretec;

import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

/**
 * Lists kept in Hawk.
 */
public final class ListHelper {
    private ListHelper() {
    }

    /**
     * The list stored under key, or null when nothing is stored.
     */
    public static <T> ArrayList<T> loadList(String key) {
        return Hawk.get(key);
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
