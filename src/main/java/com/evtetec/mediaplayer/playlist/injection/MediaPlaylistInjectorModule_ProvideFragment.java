/*
 * Declares a scoped subcomponent for injecting the media playlist fragment, plus an abstract
 * binding that exposes its Factory as an AndroidInjector.Factory.
 */
package com.evtetec.mediaplayer.playlist.injection;

import dagger.android.AndroidInjector;

public abstract class MediaPlaylistInjectorModule_ProvideFragment {

    @MediaPlaylistScope
    public interface MediaPlaylistFragmentSubcomponent extends AndroidInjector {

        public interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }

        @Override
        void inject(Object instance);
    }

    /**
     * The private constructor stops instantiation; the class serves as a holder of declarations.
     */
    private MediaPlaylistInjectorModule_ProvideFragment() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MediaPlaylistFragmentSubcomponent.Factory factory);
}
