/*
 * Supplies an ErrorResultFactory by asking ErrorViewModelModule, which needs no inputs for it, so
 * the stored module is the only state. get() passes that module to the static
 * providesResultFactory, the single route through which the value is built.
 */
package com.evtetec.brand.errorview.injection;

import com.evtetec.brand.errorview.viewmodel.ErrorResultFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ErrorViewModelModule_ProvidesResultFactoryFactory implements Factory<ErrorResultFactory> {

    private final ErrorViewModelModule module;

    private ErrorViewModelModule_ProvidesResultFactoryFactory(ErrorViewModelModule module) {
        this.module = module;
    }

    /**
     * The constructor is private, so instances come only from here, with the module stored for
     * every later get().
     */
    public static ErrorViewModelModule_ProvidesResultFactoryFactory create(
            ErrorViewModelModule instance) {
        return new ErrorViewModelModule_ProvidesResultFactoryFactory(instance);
    }

    /**
     * Each call asks the module again, and the result passes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static ErrorResultFactory providesResultFactory(ErrorViewModelModule instance) {
        ErrorResultFactory resultFactory = instance.providesResultFactory();
        Preconditions.checkNotNullFromProvides(resultFactory);
        return resultFactory;
    }

    @Override
    public ErrorResultFactory get() {
        return providesResultFactory(module);
    }
}
