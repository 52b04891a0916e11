/*
 * Produces an MviCycle by resolving a view, a view model, cycle options, a router and a
 * BreadCrumber from their providers and handing them to the module's provideCycle. create stores
 * the module and providers, get() resolves them on every call, and the static provideCycle
 * performs the module call plus the null check. The MviCycle<I, S> it yields has the same type
 * that AndroidMviModule_ProvideAndroidMviCycleFactory takes from its mviCycleProvider.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.mvi.AndroidMviViewModel;
import com.evtetec.mvi.MviCycle;
import com.evtetec.mvi.MviCycleOptions;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviRouter;
import com.evtetec.mvi.MviView;
import com.evtetec.mvi.MviViewModel;
import com.evtetec.mvi.MviViewState;
import com.evtetec.mvi.view.AndroidMviView;
import com.evtetec.mvi.viewmodel.BreadCrumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * V and VM appear only through the module's type; the view and view model themselves are taken by
 * their MviView and MviViewModel interfaces.
 */
public final class AndroidMviModule_ProvideCycleFactory<I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, S>, VM extends AndroidMviViewModel<I, ?, S>> implements Factory<MviCycle<I, S>> {
    private final AndroidMviModule<I, S, V, VM> module;
    private final Provider<MviView<I, S>> viewProvider;
    private final Provider<MviViewModel<I, S>> viewModelProvider;
    private final Provider<MviCycleOptions> customizationOptionsProvider;
    private final Provider<MviRouter> routerProvider;
    private final Provider<BreadCrumber> breadCrumberProvider;

    private AndroidMviModule_ProvideCycleFactory(AndroidMviModule<I, S, V, VM> module, Provider<MviView<I, S>> viewProvider, Provider<MviViewModel<I, S>> viewModelProvider, Provider<MviCycleOptions> customizationOptionsProvider, Provider<MviRouter> routerProvider, Provider<BreadCrumber> breadCrumberProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.viewModelProvider = viewModelProvider;
        this.customizationOptionsProvider = customizationOptionsProvider;
        this.routerProvider = routerProvider;
        this.breadCrumberProvider = breadCrumberProvider;
    }

    @Override
    public MviCycle<I, S> get() {
        // Java evaluates arguments left to right, so the providers run in the order view, view
        // model, options, router, BreadCrumber, and one that throws stops the rest and the module
        // call.
        return provideCycle(this.module, this.viewProvider.get(), this.viewModelProvider.get(), this.customizationOptionsProvider.get(), this.routerProvider.get(), this.breadCrumberProvider.get());
    }

    public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, S>, VM extends AndroidMviViewModel<I, ?, S>> AndroidMviModule_ProvideCycleFactory<I, S, V, VM> create(AndroidMviModule<I, S, V, VM> module, Provider<MviView<I, S>> viewProvider, Provider<MviViewModel<I, S>> viewModelProvider, Provider<MviCycleOptions> customizationOptionsProvider, Provider<MviRouter> routerProvider, Provider<BreadCrumber> breadCrumberProvider) {
        return new AndroidMviModule_ProvideCycleFactory<>(module, viewProvider, viewModelProvider, customizationOptionsProvider, routerProvider, breadCrumberProvider);
    }

    /**
     * Static and free of factory state, so a caller that already holds resolved values can build
     * the cycle without a factory instance.
     */
    public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, S>, VM extends AndroidMviViewModel<I, ?, S>> MviCycle<I, S> provideCycle(AndroidMviModule<I, S, V, VM> instance, MviView<I, S> view, MviViewModel<I, S> viewModel, MviCycleOptions customizationOptions, MviRouter router, BreadCrumber breadCrumber) {
        MviCycle<I, S> cycle = instance.provideCycle(view, viewModel, customizationOptions, router, breadCrumber);
        // rejects a null result from the module
        Preconditions.checkNotNullFromProvides(cycle);
        return cycle;
    }
}
