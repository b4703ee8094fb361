package com.lorretec;

import com.orhanobut.hawk.Hawk;

/**
 * Cached responses by cache key, kept in the app's Hawk store so they outlive a restart.
 */
public final class CacheStore {
    public static final class Holder {
        public static final CacheStore INSTANCE = new CacheStore();
    }

    private CacheStore() {
    }

    public CacheRecord get(String key) {
        return Hawk.get("cache_" + key);
    }

    public void put(String key, CacheRecord record) {
        Hawk.put("cache_" + key, record);
    }
}
