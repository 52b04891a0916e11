/*
 * A Kotlin one-argument callback that unboxes a Long position and passes it to
 * NielsenPositionEvents.handlePosition, along with the tracker and flag captured at construction;
 * it returns Unit.
 */
package com.solrotix.analytics.tracker.nielsen.video.events;

import com.solrotix.analytics.tracker.nielsen.video.NielsenVideoTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NielsenPositionForwarderA implements Function1 {
    public final NielsenVideoTracker tracker;
    public final boolean enabled;

    public NielsenPositionForwarderA(NielsenVideoTracker nielsenVideoTracker, boolean z) {
        this.tracker = nielsenVideoTracker;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Long argument throws ClassCastException, and null throws NullPointerException.
        long longValue = ((Long) obj).longValue();
        NielsenPositionEvents.handlePosition(this.tracker, this.enabled, longValue);
        return Unit.INSTANCE;
    }
}
