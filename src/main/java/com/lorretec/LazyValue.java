package com.lorretec;

import kotlin.Lazy;

/**
 * A value computed on the first getValue call and kept after that.
 */
public final class LazyValue<T> {
    private final Lazy<T> lazy;

    LazyValue(Lazy<T> lazy) {
        this.lazy = lazy;
    }

    public T getValue() {
        return lazy.getValue();
    }
}
