/*
 * Builds a BetAccountLinkView for the dependency graph from two inputs: the default view state and
 * an exception handler that takes a message String and a Throwable. get() resolves both providers
 * when it is called, state first and handler second, and passes them to the module's provideView.
 * The module is asked again on each call. Whether callers share one view is decided by the module
 * or by whoever holds this factory.
 */
package com.evtetec.bet.accountlink.injection;

import com.evtetec.bet.accountlink.view.BetAccountLinkView;
import com.evtetec.bet.accountlink.viewmodel.BetAccountLinkViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BetAccountLinkViewModule_ProvideViewFactory implements Factory<BetAccountLinkView> {
    private final BetAccountLinkViewModule module;
    private final Provider<BetAccountLinkViewState> defaultViewStateProvider;
    /**
     * The handler is typed as a Kotlin Function2 that returns Unit, so it can receive a Kotlin
     * lambda. It is passed to the module unchanged.
     */
    private final Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider;

    private BetAccountLinkViewModule_ProvideViewFactory(BetAccountLinkViewModule module, Provider<BetAccountLinkViewState> defaultViewStateProvider, Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider) {
        this.module = module;
        this.defaultViewStateProvider = defaultViewStateProvider;
        this.exceptionHandlerProvider = exceptionHandlerProvider;
    }

    public static BetAccountLinkViewModule_ProvideViewFactory create(BetAccountLinkViewModule module, Provider<BetAccountLinkViewState> defaultViewStateProvider, Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider) {
        return new BetAccountLinkViewModule_ProvideViewFactory(module, defaultViewStateProvider, exceptionHandlerProvider);
    }

    public static BetAccountLinkView provideView(BetAccountLinkViewModule instance, BetAccountLinkViewState defaultViewState, Function2<String, Throwable, Unit> exceptionHandler) {
        BetAccountLinkView view = instance.provideView(defaultViewState, exceptionHandler);
        // The view goes through Preconditions.checkNotNullFromProvides before it is handed back.
        Preconditions.checkNotNullFromProvides(view);
        return view;
    }

    @Override
    public BetAccountLinkView get() {
        return provideView(module, defaultViewStateProvider.get(), exceptionHandlerProvider.get());
    }
}
