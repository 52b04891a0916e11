/*
 * Holds one object and a branch index, and runs the chosen branch lazily when invoke is called.
 * Three branches cast the object and return a lookup or helper result. Any other index runs the
 * object as a function.
 */
package com.braze.managers;

import com.jalnovo.sdk.internal.eventedge.DefaultEventEdgeManager;
import com.solrotix.disney.media.player.analytics.providers.AppDataPublisher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class n2 implements Function0 {
    public final Object b;
    public final int a;

    public n2(Object value, int index) {
        this.a = index;
        this.b = value;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return h.h((String) this.b);
            case 1:
                return DefaultEventEdgeManager.getGlimpseEventBuffer((DefaultEventEdgeManager) this.b);
            case 2:
                // The viewing mode is read from the publisher's source on each invoke, not
                // captured at construction.
                return ((AppDataPublisher) this.b).publishers.source.getViewingMode();
            // The wrapped function is run only for its effect; its result is dropped and Unit is
            // returned in its place.
            default:
                ((Function0) this.b).invoke();
                return Unit.INSTANCE;
        }
    }
}
