/*
 * Supplies an ErrorSideEffectFactory from ErrorViewModelModule. That module method takes no
 * dependencies, so this factory holds only the module. get() forwards the stored module to the
 * static provideSideEffectFactory, and both routes return the same kind of value.
 */
package com.evtetec.brand.errorview.injection;

import com.evtetec.brand.errorview.viewmodel.ErrorSideEffectFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ErrorViewModelModule_ProvideSideEffectFactoryFactory implements Factory<ErrorSideEffectFactory> {

    private final ErrorViewModelModule module;

    private ErrorViewModelModule_ProvideSideEffectFactoryFactory(ErrorViewModelModule module) {
        this.module = module;
    }

    /**
     * The parameter named instance is the module that later get() calls will use.
     */
    public static ErrorViewModelModule_ProvideSideEffectFactoryFactory create(
            ErrorViewModelModule instance) {
        return new ErrorViewModelModule_ProvideSideEffectFactoryFactory(instance);
    }

    /**
     * Each call asks the module again, and the result passes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static ErrorSideEffectFactory provideSideEffectFactory(ErrorViewModelModule instance) {
        ErrorSideEffectFactory sideEffectFactory = instance.provideSideEffectFactory();
        Preconditions.checkNotNullFromProvides(sideEffectFactory);
        return sideEffectFactory;
    }

    @Override
    public ErrorSideEffectFactory get() {
        return provideSideEffectFactory(module);
    }
}
