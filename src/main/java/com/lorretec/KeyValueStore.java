/*
 * Opens a named private SharedPreferences through the application instance, so of needs
 * YingcangApp.onCreate to have run first. putString saves with apply, which updates memory at once
 * and writes to disk in the background.
 */
package com.lorretec;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences of one name.
 */
public final class KeyValueStore {
    private final SharedPreferences preferences;

    private KeyValueStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static KeyValueStore of(String name) {
        return new KeyValueStore(YingcangApp.instance.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
