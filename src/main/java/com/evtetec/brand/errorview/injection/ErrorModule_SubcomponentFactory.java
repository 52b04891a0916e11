/*
 * Provides an ErrorSubcomponent by pairing a subcomponent builder with the ErrorFragment it
 * serves. The factory stores the module and two providers. get() reads the builder first and the
 * fragment second, then calls the static subcomponent method, which delegates the pairing to the
 * module. Both providers are read again on every get(), so repeated calls do not reuse earlier
 * inputs unless the providers themselves do.
 */
package com.evtetec.brand.errorview.injection;

import com.evtetec.brand.errorview.ErrorFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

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

    /**
     * This is the only way to obtain an instance, because the constructor is private. The
     * providers are stored here and are not called until get() runs.
     */
    public static ErrorModule_SubcomponentFactory create(ErrorModule module,
                                                         Provider<ErrorSubcomponent.Builder> builderProvider,
                                                         Provider<ErrorFragment> fragmentProvider) {
        return new ErrorModule_SubcomponentFactory(module, builderProvider, fragmentProvider);
    }

    /**
     * The module decides how the builder and fragment are combined;
     * Preconditions.checkNotNullFromProvides is applied to the result before it is returned.
     */
    public static ErrorSubcomponent subcomponent(ErrorModule instance, ErrorSubcomponent.Builder builder,
            ErrorFragment fragment) {
        ErrorSubcomponent subcomponent = instance.subcomponent(builder, fragment);
        Preconditions.checkNotNullFromProvides(subcomponent);
        return subcomponent;
    }

    @Override
    public ErrorSubcomponent get() {
        // If either provider throws, the module is never called and no subcomponent is built.
        return subcomponent(module, builderProvider.get(), fragmentProvider.get());
    }
}
