package com.renvovex.batteryfullalert.helpers;

import com.squareup.otto.Bus;

/**
 * Holds the app's one event bus.
 */
public class EventBusHolder {

    private static final Bus BUS = new Bus();

    public static Bus getBus() {
        return BUS;
    }
}
