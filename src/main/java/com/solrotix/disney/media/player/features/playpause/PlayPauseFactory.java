/*
 * Dagger factory whose get() builds a fresh PlayPauseButtonViewModelFactory on every call, while
 * InstanceHolder keeps one shared factory.
 */
package com.solrotix.disney.media.player.features.playpause;

import dagger.internal.Factory;

public final class PlayPauseFactory implements Factory {

    @Override
    public final Object get() {
        return new PlayPauseButtonViewModelFactory();
    }

    public static final class InstanceHolder {
        public static final PlayPauseFactory INSTANCE = new PlayPauseFactory();
    }
}
