/*
 * Dagger factory that returns a new TimelineViewModelFactory on each get(); InstanceHolder keeps
 * the one shared factory.
 */
package com.solrotix.disney.media.player.features.timeline;

import dagger.internal.Factory;

public final class TimelineFactory implements Factory {

    @Override
    public final Object get() {
        return new TimelineViewModelFactory();
    }

    public static final class InstanceHolder {
        public static final TimelineFactory INSTANCE = new TimelineFactory();
    }
}
