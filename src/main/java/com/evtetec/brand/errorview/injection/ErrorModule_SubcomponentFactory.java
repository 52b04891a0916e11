package com.evtetec.brand.errorview.injection;

import com.evtetec.brand.errorview.ErrorFragment;
import com.google.android.gms.internal.ads.cz0;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory that builds the error subcomponent from a builder and the fragment it is being
 * built for.
 */
public final class ErrorModule_SubcomponentFactory implements Factory<ErrorSubcomponent> {

    private final ErrorModule         module;

    private final Provider<ErrorSubcomponent.Builder> builderProvider;

    private final Provider<ErrorFragment>        fragmentProvider;

    private ErrorModule_SubcomponentFactory(ErrorModule module, Provider<ErrorSubcomponent.Builder> builderProvider,
            Provider<ErrorFragment> fragmentProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
        this.fragmentProvider = fragmentProvider;
    }

    public static ErrorModule_SubcomponentFactory create(ErrorModule module,
                                                         Provider<ErrorSubcomponent.Builder> builderProvider,
                                                         Provider<ErrorFragment> fragmentProvider) {
        return new ErrorModule_SubcomponentFactory(module, builderProvider, fragmentProvider);
    }

    /**
     * The module decides how the builder and fragment are combined; cz0.e is applied to the result
     * before it is returned.
     */
    public static ErrorSubcomponent subcomponent(ErrorModule instance, ErrorSubcomponent.Builder builder,
            ErrorFragment fragment) {
        ErrorSubcomponent subcomponent = instance.subcomponent(builder, fragment);
        cz0.e(subcomponent);
        return subcomponent;
    }

    @Override
    public ErrorSubcomponent get() {
        // Each get() takes a fresh builder and fragment from the providers.
        return subcomponent(module, builderProvider.get(), fragmentProvider.get());
    }
}
