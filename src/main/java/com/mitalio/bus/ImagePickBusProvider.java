/*
 * Holds one shared Otto Bus in a static field; getInstance returns null until setBus has run.
 */
package com.mitalio.bus;

import com.squareup.otto.Bus;

public class ImagePickBusProvider {
    public static Bus bus;

    public static Bus getInstance() {
        return bus;
    }

    public static void setBus(Bus bus) {
        ImagePickBusProvider.bus = bus;
    }
}
