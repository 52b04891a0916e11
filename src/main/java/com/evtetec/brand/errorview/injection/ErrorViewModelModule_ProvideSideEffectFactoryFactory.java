package com.evtetec.brand.errorview.injection;

import com.evtetec.brand.errorview.viewmodel.ErrorSideEffectFactory;
import com.google.android.gms.internal.ads.cz0;

import dagger.internal.Factory;

/**
 * Dagger factory for the side effect factory; it needs nothing but the module.
 */
public final class ErrorViewModelModule_ProvideSideEffectFactoryFactory implements Factory<ErrorSideEffectFactory> {

    private final ErrorViewModelModule module;

    private ErrorViewModelModule_ProvideSideEffectFactoryFactory(ErrorViewModelModule module) {
        this.module = module;
    }

    public static ErrorViewModelModule_ProvideSideEffectFactoryFactory create(
            ErrorViewModelModule instance) {
        return new ErrorViewModelModule_ProvideSideEffectFactoryFactory(instance);
    }

    /**
     * Each call asks the module again, and the result passes through cz0.e.
     */
    public static ErrorSideEffectFactory provideSideEffectFactory(ErrorViewModelModule instance) {
        ErrorSideEffectFactory sideEffectFactory = instance.provideSideEffectFactory();
        cz0.e(sideEffectFactory);
        return sideEffectFactory;
    }

    @Override
    public ErrorSideEffectFactory get() {
        return provideSideEffectFactory(module);
    }
}
