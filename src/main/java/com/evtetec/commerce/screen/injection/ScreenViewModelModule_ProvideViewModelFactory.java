/*
 * Builds a ScreenViewModel for injection by delegating to ScreenViewModelModule.provideViewModel
 * and rejecting a null result. The factory is made only through create, which stores the module
 * instance and seven providers. get() resolves the fragment, exception handler and BreadCrumber
 * providers on each call. It passes the result, view-state, side-effect and default-view-state
 * providers through unresolved, so the module decides when and how often those are obtained. The
 * static provideViewModel lets callers that already hold resolved values run the same module call
 * and null check without a factory instance.
 */
package com.evtetec.commerce.screen.injection;

import androidx.fragment.app.Fragment;

import com.evtetec.commerce.screen.viewmodel.ScreenResultFactory;
import com.evtetec.commerce.screen.viewmodel.ScreenSideEffectFactory;
import com.evtetec.commerce.screen.viewmodel.ScreenViewModel;
import com.evtetec.commerce.screen.viewmodel.ScreenViewState;
import com.evtetec.commerce.screen.viewmodel.ScreenViewStateFactory;
import com.evtetec.mvi.viewmodel.BreadCrumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenViewModelModule_ProvideViewModelFactory implements Factory<ScreenViewModel> {
    private final Provider<ScreenResultFactory> resultFactoryProvider;

    private final Provider<ScreenSideEffectFactory> sideEffectFactoryProvider;

    private final Provider<ScreenViewState> defaultViewStateProvider;

    private final Provider<Fragment> fragmentProvider;

    /**
     * Handler taking a String and a Throwable and returning Unit; resolved on each get() and
     * passed to the module as a plain function.
     */
    private final Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider;

    private final Provider<ScreenViewStateFactory> viewStateFactoryProvider;

    /**
     * Held directly rather than through a provider, so every get() calls provideViewModel on this
     * same module instance.
     */
    private final ScreenViewModelModule module;

    private final Provider<BreadCrumber> breadCrumberProvider;

    private ScreenViewModelModule_ProvideViewModelFactory(ScreenViewModelModule module,
            Provider<Fragment> fragmentProvider, Provider<ScreenResultFactory> resultFactoryProvider,
            Provider<ScreenViewStateFactory> viewStateFactoryProvider,
            Provider<ScreenSideEffectFactory> sideEffectFactoryProvider,
            Provider<ScreenViewState> defaultViewStateProvider,
            Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider,
            Provider<BreadCrumber> breadCrumberProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.resultFactoryProvider = resultFactoryProvider;
        this.viewStateFactoryProvider = viewStateFactoryProvider;
        this.sideEffectFactoryProvider = sideEffectFactoryProvider;
        this.defaultViewStateProvider = defaultViewStateProvider;
        this.exceptionHandlerProvider = exceptionHandlerProvider;
        this.breadCrumberProvider = breadCrumberProvider;
    }

    /**
     * The constructor is private, so this is the only way to obtain the factory; arguments are
     * stored as given, with no null checks, in the order the constructor takes them.
     */
    public static ScreenViewModelModule_ProvideViewModelFactory create(ScreenViewModelModule module, Provider<Fragment> fragmentProvider,
            Provider<ScreenResultFactory> resultFactoryProvider,
            Provider<ScreenViewStateFactory> viewStateFactoryProvider,
            Provider<ScreenSideEffectFactory> sideEffectFactoryProvider,
            Provider<ScreenViewState> defaultViewStateProvider,
            Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider,
            Provider<BreadCrumber> breadCrumberProvider) {
        return new ScreenViewModelModule_ProvideViewModelFactory(module, fragmentProvider, resultFactoryProvider, viewStateFactoryProvider, sideEffectFactoryProvider, defaultViewStateProvider, exceptionHandlerProvider, breadCrumberProvider);
    }

    /**
     * The four javax.inject.Provider parameters accept the dagger.internal.Provider fields passed
     * from get(), because that Dagger type extends javax.inject.Provider.
     */
    public static ScreenViewModel provideViewModel(ScreenViewModelModule instance, Fragment fragment,
            javax.inject.Provider<ScreenResultFactory> resultFactoryProvider,
            javax.inject.Provider<ScreenViewStateFactory> viewStateFactoryProvider,
            javax.inject.Provider<ScreenSideEffectFactory> sideEffectFactoryProvider,
            javax.inject.Provider<ScreenViewState> defaultViewStateProvider,
            Function2<String, Throwable, Unit> exceptionHandler,
            BreadCrumber breadCrumber) {
        ScreenViewModel viewModel = instance.provideViewModel(fragment, resultFactoryProvider, viewStateFactoryProvider, sideEffectFactoryProvider, defaultViewStateProvider, exceptionHandler, breadCrumber);
        // The module's result is passed to Preconditions.checkNotNullFromProvides before it is
        // returned. Keep that call between construction and return.
        Preconditions.checkNotNullFromProvides(viewModel);
        // Reached only when viewModel is non-null, since checkNotNullFromProvides throws
        // NullPointerException on null.
        return viewModel;
    }

    @Override
    public ScreenViewModel get() {
        // Java evaluates the arguments left to right, so fragmentProvider, then
        // exceptionHandlerProvider, then breadCrumberProvider are resolved once per call. The
        // module is asked again on each call, so whether ScreenViewModel instances are shared
        // depends on the module or on scoping outside this class.
        return provideViewModel(module, fragmentProvider.get(), resultFactoryProvider, viewStateFactoryProvider, sideEffectFactoryProvider, defaultViewStateProvider, exceptionHandlerProvider.get(), breadCrumberProvider.get());
    }
}
