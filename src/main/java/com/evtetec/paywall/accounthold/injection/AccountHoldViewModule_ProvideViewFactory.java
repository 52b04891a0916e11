/*
 * Dagger factory that builds an AccountHoldView by delegating to
 * AccountHoldViewModule.provideView. Each get() pulls a SavedStateRegistry, a StringHelper and an
 * exception handler from the three providers, in that order, and passes them with the held module
 * to the static provideView, which rejects a null result. The constructor is private, so create()
 * is the only way to obtain the factory, and the same module instance is reused for every get().
 */
package com.evtetec.paywall.accounthold.injection;

import androidx.savedstate.SavedStateRegistry;

import com.evtetec.helper.app.StringHelper;
import com.evtetec.paywall.accounthold.view.AccountHoldView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AccountHoldViewModule_ProvideViewFactory implements Factory<AccountHoldView> {
    private final AccountHoldViewModule module;
    private final Provider<SavedStateRegistry> savedStateRegistryProvider;
    private final Provider<StringHelper> stringHelperProvider;
    /**
     * This exception handler takes a String as well as the Throwable and returns Unit, unlike the
     * one-argument handler that AccountHoldView_Factory injects.
     */
    private final Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider;

    private AccountHoldViewModule_ProvideViewFactory(AccountHoldViewModule module, Provider<SavedStateRegistry> savedStateRegistryProvider, Provider<StringHelper> stringHelperProvider, Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider) {
        this.module = module;
        this.savedStateRegistryProvider = savedStateRegistryProvider;
        this.stringHelperProvider = stringHelperProvider;
        this.exceptionHandlerProvider = exceptionHandlerProvider;
    }

    @Override
    public AccountHoldView get() {
        // The providers are queried on every call, so whether callers share one view or get a new
        // one depends on those providers and on the module, not on this factory.
        return provideView(module, savedStateRegistryProvider.get(), stringHelperProvider.get(), exceptionHandlerProvider.get());
    }

    public static AccountHoldViewModule_ProvideViewFactory create(AccountHoldViewModule module, Provider<SavedStateRegistry> savedStateRegistryProvider, Provider<StringHelper> stringHelperProvider, Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider) {
        return new AccountHoldViewModule_ProvideViewFactory(module, savedStateRegistryProvider, stringHelperProvider, exceptionHandlerProvider);
    }

    /**
     * Static entry point usable without a factory instance; the module's result is passed to
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static AccountHoldView provideView(AccountHoldViewModule instance, SavedStateRegistry savedStateRegistry, StringHelper stringHelper, Function2<String, Throwable, Unit> exceptionHandler) {
        AccountHoldView view = instance.provideView(savedStateRegistry, stringHelper, exceptionHandler);
        Preconditions.checkNotNullFromProvides(view);
        return view;
    }
}
