/*
 * Wraps the default greenrobot EventBus in one shared instance, so every caller registers on and
 * posts to the same bus. post hands the event to each registered subscriber whose @Subscribe
 * method accepts its type.
 */
package com.lorretec;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus: AppEvents posted here reach every registered subscriber.
 */
public final class EventHub {
    private static final EventHub DEFAULT = new EventHub(EventBus.getDefault());
    private final EventBus bus;

    private EventHub(EventBus bus) {
        this.bus = bus;
    }

    public static EventHub getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        bus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    public void post(Object event) {
        bus.post(event);
    }
}
