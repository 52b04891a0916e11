/*
 * Declares a subcomponent in BetAccountLinkScope whose factory creates an injector for a given
 * instance, plus an abstract method that binds that factory to the general AndroidInjector.Factory
 * type.
 */
package com.evtetec.bet.accountlink.injection;

import dagger.android.AndroidInjector;

public abstract class BetAccountLinkInjector_ProvideFragment {

    @BetAccountLinkScope
    public interface BetAccountLinkFragmentSubcomponent extends AndroidInjector {

        @Override
        void inject(Object instance);

        public interface Factory extends AndroidInjector.Factory {

            @Override
            AndroidInjector create(Object instance);
        }
    }

    private BetAccountLinkInjector_ProvideFragment() {
    }

    /**
     * Takes the typed subcomponent factory and exposes it as the wildcard factory type.
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BetAccountLinkFragmentSubcomponent.Factory factory);
}
