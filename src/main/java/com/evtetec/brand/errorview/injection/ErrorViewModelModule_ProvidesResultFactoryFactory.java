package com.evtetec.brand.errorview.injection;

import com.evtetec.brand.errorview.viewmodel.ErrorResultFactory;
import com.google.android.gms.internal.ads.cz0;

import dagger.internal.Factory;

/**
 * Dagger factory for the error result factory; it has no dependencies beyond the module.
 */
public final class ErrorViewModelModule_ProvidesResultFactoryFactory implements Factory<ErrorResultFactory> {

    private final ErrorViewModelModule module;

    private ErrorViewModelModule_ProvidesResultFactoryFactory(ErrorViewModelModule module) {
        this.module = module;
    }

    public static ErrorViewModelModule_ProvidesResultFactoryFactory create(
            ErrorViewModelModule instance) {
        return new ErrorViewModelModule_ProvidesResultFactoryFactory(instance);
    }

    /**
     * Each call asks the module again, and the result passes through cz0.e.
     */
    public static ErrorResultFactory providesResultFactory(ErrorViewModelModule instance) {
        ErrorResultFactory resultFactory = instance.providesResultFactory();
        cz0.e(resultFactory);
        return resultFactory;
    }

    @Override
    public ErrorResultFactory get() {
        return providesResultFactory(module);
    }
}
