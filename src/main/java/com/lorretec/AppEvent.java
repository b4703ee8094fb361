package com.lorretec;

/**
 * An event on EventHub: 8 a line was chosen (obj is its name), 18 the home tabs changed.
 */
public final class AppEvent {
    public final int type;
    public final Object obj;

    public AppEvent(int type) {
        this(type, null);
    }

    public AppEvent(int type, Object obj) {
        this.type = type;
        this.obj = obj;
    }
}
