/*
 * Function0 that pairs a stored receiver with a branch code, so each invoke runs one static read
 * on that receiver. The reads are the tracker's stream config, RuntimeAppConfigurationProvider.a
 * on a BrazeConfig, or a break processor's media availability info.
 */
package com.fentatia.player.services.bandwidth;

import com.braze.configuration.BrazeConfig;
import com.braze.configuration.RuntimeAppConfigurationProvider;
import com.evtetec.dmp.media3.ads.BreakEventProcessor;

import kotlin.jvm.functions.Function0;

public final class TrackerSupplier implements Function0 {
    public TrackerSupplier(Object recipient, int value) {
        this.value = value;
        this.recipient = recipient;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch(value) {
            case 0:
                result = BandwidthTracker.readStreamConfig((BandwidthTracker)this.recipient);
                break;
            case 1:
                result = RuntimeAppConfigurationProvider.a((BrazeConfig)this.recipient);
                break;
            // Every value other than 0 and 1 casts the receiver to BreakEventProcessor; a receiver
            // of another type throws ClassCastException here.
            default:
                result = BreakEventProcessor.getMediaAvailabilityInfo((BreakEventProcessor)this.recipient);
        }

        return result;
    }
    public final Object recipient;
    public final int value;
}
