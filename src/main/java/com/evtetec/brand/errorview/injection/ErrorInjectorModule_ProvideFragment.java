/*
 * Declares a binding from ErrorFragmentSubcomponent.Factory to an AndroidInjector.Factory. It also
 * declares the ErrorScope-annotated subcomponent, whose factory creates an injector for one
 * object. The private constructor means this abstract class is never instantiated.
 */
package com.evtetec.brand.errorview.injection;

import dagger.android.AndroidInjector;

public abstract class ErrorInjectorModule_ProvideFragment {
    private ErrorInjectorModule_ProvideFragment() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ErrorFragmentSubcomponent.Factory factory);

    @ErrorScope
    public interface ErrorFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
