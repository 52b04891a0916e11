/*
 * Declares how the onboarding fragment gets its own injector. An abstract binding maps the
 * subcomponent's factory to AndroidInjector.Factory, and the nested subcomponent, held in
 * OnboardingScope, injects whatever instance its factory was created with.
 */
package com.evtetec.mydisney.injection;

import dagger.android.AndroidInjector;

public abstract class OnboardingInjectorModule_ProvideFragment {
    private OnboardingInjectorModule_ProvideFragment() {}

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OnboardingFragmentSubcomponent.Factory builder);

    @OnboardingScope
    public interface OnboardingFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
