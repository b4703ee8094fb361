package com.lorretec;

import android.util.Log;

/**
 * Receives the text result of an HttpRequest on the main thread.
 */
public abstract class StringResultCallback {
    public abstract void onSuccess(HttpResult<String> response);

    public void onCacheSuccess(HttpResult<String> response) {
    }

    public void onError(HttpResult<String> response) {
        Log.e("StringResultCallback", "request failed", response.exception);
    }
}
