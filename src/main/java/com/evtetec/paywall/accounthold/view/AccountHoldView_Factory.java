/*
 * Dagger factory that constructs AccountHoldView directly through its constructor rather than
 * through a module method. get() resolves the StringHelper, SavedStateRegistry and exception
 * handler providers in that order and hands them to newInstance, which calls the constructor with
 * the same argument order. No null check is applied to the result, since a constructor cannot
 * return null.
 */
package com.evtetec.paywall.accounthold.view;

import androidx.savedstate.SavedStateRegistry;

import com.evtetec.helper.app.StringHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AccountHoldView_Factory implements Factory<AccountHoldView> {
    private final Provider<StringHelper> stringHelperProvider;
    private final Provider<SavedStateRegistry> savedStateRegistryProvider;
    /**
     * Accepts a function whose parameter type is Throwable or a supertype of it, so a handler
     * declared for Object also fits.
     */
    private final Provider<Function1<? super Throwable, Unit>> exceptionHandlerProvider;

    private AccountHoldView_Factory(Provider<StringHelper> stringHelperProvider, Provider<SavedStateRegistry> savedStateRegistryProvider, Provider<Function1<? super Throwable, Unit>> exceptionHandlerProvider) {
        this.stringHelperProvider = stringHelperProvider;
        this.savedStateRegistryProvider = savedStateRegistryProvider;
        this.exceptionHandlerProvider = exceptionHandlerProvider;
    }

    @Override
    public AccountHoldView get() {
        return newInstance(stringHelperProvider.get(), savedStateRegistryProvider.get(), exceptionHandlerProvider.get());
    }

    public static AccountHoldView_Factory create(Provider<StringHelper> stringHelperProvider, Provider<SavedStateRegistry> savedStateRegistryProvider, Provider<Function1<? super Throwable, Unit>> exceptionHandlerProvider) {
        return new AccountHoldView_Factory(stringHelperProvider, savedStateRegistryProvider, exceptionHandlerProvider);
    }

    public static AccountHoldView newInstance(StringHelper stringHelper, SavedStateRegistry savedStateRegistry, Function1<? super Throwable, Unit> exceptionHandler) {
        return new AccountHoldView(stringHelper, savedStateRegistry, exceptionHandler);
    }
}
