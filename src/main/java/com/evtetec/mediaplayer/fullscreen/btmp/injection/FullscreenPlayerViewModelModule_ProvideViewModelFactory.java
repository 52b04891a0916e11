/*
 * Supplies a FullscreenPlayerViewModel that the module builds from the activity, an exception
 * handler, a BreadCrumber and three factories. get() resolves the activity, exception handler and
 * BreadCrumber up front. It forwards the result, view state and side effect factory providers
 * unresolved, so the module decides when, and whether, to obtain those factories. The static
 * provide method then delegates to the module and rejects a null view model. Because of this
 * split, the three factories need not be built before the view model is. Each time the module
 * calls one of those providers, that provider is queried again.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.injection;

import com.evtetec.mediaplayer.fullscreen.btmp.FullscreenPlayerActivity;
import com.evtetec.mediaplayer.fullscreen.btmp.viewmodel.FullscreenPlayerResultFactory;
import com.evtetec.mediaplayer.fullscreen.btmp.viewmodel.FullscreenPlayerSideEffectFactory;
import com.evtetec.mediaplayer.fullscreen.btmp.viewmodel.FullscreenPlayerViewModel;
import com.evtetec.mediaplayer.fullscreen.btmp.viewmodel.FullscreenPlayerViewStateFactory;
import com.evtetec.mvi.viewmodel.BreadCrumber;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FullscreenPlayerViewModelModule_ProvideViewModelFactory implements Factory<FullscreenPlayerViewModel> {
    private final Provider<BreadCrumber> breadCrumberProvider;
    private final Provider<FullscreenPlayerActivity> activityProvider;
    /**
     * A Kotlin two-argument function taking a String and a Throwable and returning Unit; get()
     * resolves it to a concrete function before it reaches the module.
     */
    private final Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider;
    private final FullscreenPlayerViewModelModule module;
    /**
     * Like the result and view state factory providers, this one is passed through to the module
     * as is rather than resolved here.
     */
    private final Provider<FullscreenPlayerSideEffectFactory> sideEffectFactoryProvider;
    private final Provider<FullscreenPlayerResultFactory> resultFactoryProvider;
    private final Provider<FullscreenPlayerViewStateFactory> viewStateFactoryProvider;

    /**
     * Seven positional parameters in a fixed order that create and the static provide method
     * mirror; the generic types differ, so a swapped argument fails to compile.
     */
    public FullscreenPlayerViewModelModule_ProvideViewModelFactory(FullscreenPlayerViewModelModule fullscreenPlayerViewModelModule, Provider<FullscreenPlayerActivity> activityProvider, Provider<FullscreenPlayerResultFactory> resultFactoryProvider, Provider<FullscreenPlayerViewStateFactory> viewStateFactoryProvider, Provider<FullscreenPlayerSideEffectFactory> sideEffectFactoryProvider, Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider, Provider<BreadCrumber> breadCrumberProvider) {
        this.module = fullscreenPlayerViewModelModule;
        this.activityProvider = activityProvider;
        this.resultFactoryProvider = resultFactoryProvider;
        this.viewStateFactoryProvider = viewStateFactoryProvider;
        this.sideEffectFactoryProvider = sideEffectFactoryProvider;
        this.exceptionHandlerProvider = exceptionHandlerProvider;
        this.breadCrumberProvider = breadCrumberProvider;
    }

    public static FullscreenPlayerViewModelModule_ProvideViewModelFactory create(FullscreenPlayerViewModelModule fullscreenPlayerViewModelModule, Provider<FullscreenPlayerActivity> activityProvider, Provider<FullscreenPlayerResultFactory> resultFactoryProvider, Provider<FullscreenPlayerViewStateFactory> viewStateFactoryProvider, Provider<FullscreenPlayerSideEffectFactory> sideEffectFactoryProvider, Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider, Provider<BreadCrumber> breadCrumberProvider) {
        return new FullscreenPlayerViewModelModule_ProvideViewModelFactory(fullscreenPlayerViewModelModule, activityProvider, resultFactoryProvider, viewStateFactoryProvider, sideEffectFactoryProvider, exceptionHandlerProvider, breadCrumberProvider);
    }

    /**
     * Takes three providers but only resolved values for the other inputs, so callers must already
     * hold the activity, handler and BreadCrumber.
     */
    public static FullscreenPlayerViewModel provideViewModel(FullscreenPlayerViewModelModule fullscreenPlayerViewModelModule, FullscreenPlayerActivity fullscreenPlayerActivity, Provider<FullscreenPlayerResultFactory> resultFactoryProvider, Provider<FullscreenPlayerViewStateFactory> viewStateFactoryProvider, Provider<FullscreenPlayerSideEffectFactory> sideEffectFactoryProvider, Function2<String, Throwable, Unit> exceptionHandler, BreadCrumber breadCrumber) {
        // The created view model is passed through Preconditions.checkNotNullFromProvides before it
        // is returned.
        FullscreenPlayerViewModel model = fullscreenPlayerViewModelModule.provideViewModel(fullscreenPlayerActivity, resultFactoryProvider, viewStateFactoryProvider, sideEffectFactoryProvider, exceptionHandler, breadCrumber);
        Preconditions.checkNotNullFromProvides(model);
        return model;
    }

    @Override // javax.inject.Provider
    public FullscreenPlayerViewModel get() {
        // Only three get() calls happen here, in the order activity, exception handler,
        // BreadCrumber; the three factory providers are handed over untouched.
        return provideViewModel(this.module, this.activityProvider.get(), this.resultFactoryProvider, this.viewStateFactoryProvider, this.sideEffectFactoryProvider, this.exceptionHandlerProvider.get(), this.breadCrumberProvider.get());
    }
}
