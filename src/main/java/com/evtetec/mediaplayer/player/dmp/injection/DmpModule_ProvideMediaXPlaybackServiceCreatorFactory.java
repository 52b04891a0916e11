/*
 * Supplies a MediaXPlaybackServiceCreator by calling the module's no-argument provide method;
 * get() and the static method share that one path, and the factory holds only the module.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import com.solrotix.media.init.wrapper.MediaXPlaybackServiceCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DmpModule_ProvideMediaXPlaybackServiceCreatorFactory implements Factory<MediaXPlaybackServiceCreator> {
    private final DmpModule module;

    private DmpModule_ProvideMediaXPlaybackServiceCreatorFactory(DmpModule module) {
        this.module = module;
    }

    public static DmpModule_ProvideMediaXPlaybackServiceCreatorFactory create(DmpModule module) {
        return new DmpModule_ProvideMediaXPlaybackServiceCreatorFactory(module);
    }

    public static MediaXPlaybackServiceCreator provideMediaXPlaybackServiceCreator(DmpModule instance) {
        MediaXPlaybackServiceCreator creator = instance.provideMediaXPlaybackServiceCreator();
        Preconditions.d(creator);
        return creator;
    }

    @Override
    public MediaXPlaybackServiceCreator get() {
        // No dependencies are needed, so each get() just calls the module again; this factory
        // keeps no earlier result.
        return provideMediaXPlaybackServiceCreator(this.module);
    }
}
