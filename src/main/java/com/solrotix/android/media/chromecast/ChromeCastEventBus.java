/*
 * Provides an eagerly created singleton bus that carries ChromeCastEvents. The private constructor
 * leaves getInstance as the only way to reach it, and subscribers get ESPNMediaBus's default
 * back-pressure buffer because subscribe is not overridden.
 */
package com.solrotix.android.media.chromecast;

import com.solrotix.android.media.bus.ESPNMediaBus;

public class ChromeCastEventBus extends ESPNMediaBus<ChromeCastEvents> {

    private static ChromeCastEventBus INSTANCE = new ChromeCastEventBus();

    private ChromeCastEventBus() {
    }

    public static ChromeCastEventBus getInstance() {
        return INSTANCE;
    }
}
