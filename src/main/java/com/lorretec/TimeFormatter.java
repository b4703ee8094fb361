package com.lorretec;

public final class TimeFormatter {
    public static final Companion COMPANION = new Companion();

    public static final class Companion {
    }
}
