package com.lorretec;

/**
 * A cached response body and the time it was stored (its local expire time).
 */
public class CacheRecord {
    private long localExpire;
    private String data;

    public CacheRecord() {
    }

    public CacheRecord(long localExpire, String data) {
        this.localExpire = localExpire;
        this.data = data;
    }

    public long getLocalExpire() {
        return localExpire;
    }

    public String getData() {
        return data;
    }
}
