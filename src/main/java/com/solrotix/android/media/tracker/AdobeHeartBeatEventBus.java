/*
 * Single shared bus for heartbeat events, created when the class loads and reached through
 * getInstance(); the private constructor prevents other instances.
 */
package com.solrotix.android.media.tracker;

import com.solrotix.android.media.bus.ESPNMediaBus;

public class AdobeHeartBeatEventBus extends ESPNMediaBus<AdobeHeartBeatEvent> {
    private static AdobeHeartBeatEventBus INSTANCE = new AdobeHeartBeatEventBus();

    private AdobeHeartBeatEventBus() {

    }

    public static AdobeHeartBeatEventBus getInstance() {
        return INSTANCE;
    }
}
