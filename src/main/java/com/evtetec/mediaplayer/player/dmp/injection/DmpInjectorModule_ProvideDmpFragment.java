/*
 * Abstract holder that declares a DmpScope subcomponent, its factory, and an abstract binding that
 * exposes that factory as an AndroidInjector.Factory.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import dagger.android.AndroidInjector;

public abstract class DmpInjectorModule_ProvideDmpFragment {

    @DmpScope
    public interface DmpFragmentSubcomponent extends AndroidInjector {

        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    /**
     * Takes the subcomponent's own Factory and declares it as the AndroidInjector.Factory to bind.
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DmpFragmentSubcomponent.Factory factory);

    /**
     * Private, so the class cannot be instantiated and serves only to carry its declarations.
     */
    private DmpInjectorModule_ProvideDmpFragment() {
    }
}
