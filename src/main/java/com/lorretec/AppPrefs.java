package com.lorretec;

import com.orhanobut.hawk.Hawk;

/**
 * The app's preferences, read from the Hawk store that the app writes.
 */
public final class AppPrefs {
    private AppPrefs() {
    }

    public static Boolean getBoolean(String key, Boolean defaultValue) {
        return Hawk.get(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return Hawk.get(key, defaultValue);
    }
}
