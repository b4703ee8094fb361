/*
 * Builds a LazyValue on Kotlin's lazy, using the Kotlin thread-safety mode whose name matches the
 * LazyMode, so NONE maps to LazyThreadSafetyMode.NONE.
 */
package com.lorretec;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class LazyFactory {
    private LazyFactory() {
    }

    public static <T> LazyValue<T> create(LazyMode mode, Function0<? extends T> initializer) {
        return new LazyValue<>(LazyKt.lazy(LazyThreadSafetyMode.valueOf(mode.name()), initializer));
    }
}
