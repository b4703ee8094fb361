package com.lorretec;

/**
 * How a LazyValue guards its first computation; NONE does not synchronise.
 */
public enum LazyMode {
    NONE
}
