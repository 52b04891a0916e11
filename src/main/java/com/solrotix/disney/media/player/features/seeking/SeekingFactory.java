/*
 * Dagger factory that returns a new SeekingViewModelFactory on each get(); InstanceHolder keeps
 * the one shared factory instance.
 */
package com.solrotix.disney.media.player.features.seeking;

import dagger.internal.Factory;

public final class SeekingFactory implements Factory {

    @Override
    public final Object get() {
        return new SeekingViewModelFactory();
    }

    public static final class InstanceHolder {
        public static final SeekingFactory INSTANCE = new SeekingFactory();
    }
}
