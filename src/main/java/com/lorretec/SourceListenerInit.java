/*
 * A stateless zero-argument function, shared through INSTANCE, that returns a new
 * SourceSelector.SourceItemListener on each invoke. The 0 passed to LambdaBase is that arity.
 */
package com.lorretec;

import kotlin.jvm.functions.Function0;

/**
 * Makes the listener that the line dialog's rows report to.
 */
public final class SourceListenerInit extends LambdaBase<SourceSelector.SourceItemListener> implements Function0<SourceSelector.SourceItemListener> {
    public static final SourceListenerInit INSTANCE = new SourceListenerInit();

    private SourceListenerInit() {
        super(0);
    }

    @Override
    public SourceSelector.SourceItemListener invoke() {
        return new SourceSelector.SourceItemListener();
    }
}
