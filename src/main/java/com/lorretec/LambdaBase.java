package com.lorretec;

import kotlin.jvm.internal.Lambda;

/**
 * Base of the app's function objects, with the number of arguments they take.
 */
public abstract class LambdaBase<R> extends Lambda<R> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
