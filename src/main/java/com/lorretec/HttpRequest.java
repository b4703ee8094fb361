/*
 * Loads a URL's body as text with a cache in front. execute first looks in CacheStore under
 * cacheKey and goes to the network only when no record is fresh enough. A network result is stored
 * with the current time as its local expire time, so freshness is measured from the moment of
 * fetching.
 */
package com.lorretec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * A GET request whose body is cached under a key for cacheTime milliseconds (-1: for ever).
 */
public class HttpRequest<T> {
    private final String url;
    private final String cacheKey;
    private final long cacheTime;

    public HttpRequest(String url, String cacheKey, long cacheTime) {
        this.url = url;
        this.cacheKey = cacheKey;
        this.cacheTime = cacheTime;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    /**
     * An unexpired cached body goes to onCacheSuccess at once; otherwise the body is fetched off
     * the main thread, cached, and handed to onSuccess, or the failure to onError, on the main
     * thread.
     */
    public void execute(StringResultCallback callback) {
        CacheRecord record = CacheStore.Holder.INSTANCE.get(cacheKey);
        // Fresh means any stored record when cacheTime is -1, and otherwise one stored less than
        // cacheTime ago: a record stored at 1000 with cacheTime 500 is used until 1500.
        if (record != null && (cacheTime == -1 || record.getLocalExpire() + cacheTime > System.currentTimeMillis())) {
            HttpResult<String> result = new HttpResult<>();
            result.body = record.getData();
            // The cached result reaches the callback on the calling thread, before execute
            // returns.
            callback.onCacheSuccess(result);
            return;
        }
        new Thread(() -> {
            HttpResult<String> result = new HttpResult<>();
            try {
                result.body = fetch();
                // Stored before posting, so a second request made from onSuccess already finds the
                // cache.
                CacheStore.Holder.INSTANCE.put(cacheKey, new CacheRecord(System.currentTimeMillis(), result.body));
                MainHandler.handler.post(() -> callback.onSuccess(result));
            } catch (IOException e) {
                result.exception = e;
                MainHandler.handler.post(() -> callback.onError(result));
            }
        }).start();
    }

    private String fetch() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            int code = connection.getResponseCode();
            // Any status outside 200 to 299, such as 404, becomes an IOException and so reaches
            // onError.
            if (code < 200 || code > 299) {
                throw new IOException("HTTP " + code + " " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
                return out.toString(StandardCharsets.UTF_8.name());
            }
        } finally {
            // Runs whether reading succeeded or threw, so the connection is released in both
            // cases.
            connection.disconnect();
        }
    }
}
