/*
 * Builds the FullscreenPlayerViewModel by delegating to
 * FullscreenPlayerViewModelModule.provideViewModel. get() resolves the activity, the exception
 * handler and the BreadCrumber. It passes the result, view-state and side-effect factory providers
 * through unresolved, so the module decides whether and when those three are built. The static
 * provideViewModel takes the same mixed list and throws NullPointerException if the module returns
 * null.
 */
package com.evtetec.mediaplayer.fullscreen.injection;

import com.evtetec.mediaplayer.fullscreen.FullscreenPlayerActivity;
import com.evtetec.mediaplayer.fullscreen.viewmodel.FullscreenPlayerResultFactory;
import com.evtetec.mediaplayer.fullscreen.viewmodel.FullscreenPlayerSideEffectFactory;
import com.evtetec.mediaplayer.fullscreen.viewmodel.FullscreenPlayerViewModel;
import com.evtetec.mediaplayer.fullscreen.viewmodel.FullscreenPlayerViewStateFactory;
import com.evtetec.mvi.viewmodel.BreadCrumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FullscreenPlayerViewModelModule_ProvideViewModelFactory implements Factory<FullscreenPlayerViewModel> {
    private final FullscreenPlayerViewModelModule module;
    private final Provider<FullscreenPlayerActivity> activityProvider;
    /**
     * This provider and the next two are never called in this class; they are handed over as
     * Provider objects, so their values are produced only if the module or what it builds asks for
     * them.
     */
    private final Provider<FullscreenPlayerResultFactory> resultFactoryProvider;
    private final Provider<FullscreenPlayerViewStateFactory> viewStateFactoryProvider;
    private final Provider<FullscreenPlayerSideEffectFactory> sideEffectFactoryProvider;
    /**
     * Function of a String and a Throwable returning Unit; it is resolved on each get() and passed
     * to the module as a plain function value.
     */
    private final Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider;
    private final Provider<BreadCrumber> breadCrumberProvider;

    public FullscreenPlayerViewModelModule_ProvideViewModelFactory(FullscreenPlayerViewModelModule module,
            Provider<FullscreenPlayerActivity> activityProvider,
            Provider<FullscreenPlayerResultFactory> resultFactoryProvider,
            Provider<FullscreenPlayerViewStateFactory> viewStateFactoryProvider,
            Provider<FullscreenPlayerSideEffectFactory> sideEffectFactoryProvider,
            Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider,
            Provider<BreadCrumber> breadCrumberProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.resultFactoryProvider = resultFactoryProvider;
        this.viewStateFactoryProvider = viewStateFactoryProvider;
        this.sideEffectFactoryProvider = sideEffectFactoryProvider;
        this.exceptionHandlerProvider = exceptionHandlerProvider;
        this.breadCrumberProvider = breadCrumberProvider;
    }

    @Override
    public FullscreenPlayerViewModel get() {
        // Argument order must match provideViewModel's parameters. The three plain values are
        // fetched left to right (activity first, BreadCrumber last), so a throwing activity
        // provider stops the handler and BreadCrumber from being requested.
        return provideViewModel(module, this.activityProvider.get(), this.resultFactoryProvider, this.viewStateFactoryProvider,
                this.sideEffectFactoryProvider, this.exceptionHandlerProvider.get(), this.breadCrumberProvider.get());
    }

    /**
     * Takes the same seven arguments, in the same order, as the constructor and stores them
     * unchanged.
     */
    public static FullscreenPlayerViewModelModule_ProvideViewModelFactory create(
            FullscreenPlayerViewModelModule module, Provider<FullscreenPlayerActivity> activityProvider,
            Provider<FullscreenPlayerResultFactory> resultFactoryProvider,
            Provider<FullscreenPlayerViewStateFactory> viewStateFactoryProvider,
            Provider<FullscreenPlayerSideEffectFactory> sideEffectFactoryProvider,
            Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider,
            Provider<BreadCrumber> breadCrumberProvider) {
        return new FullscreenPlayerViewModelModule_ProvideViewModelFactory(module, activityProvider, resultFactoryProvider,
                viewStateFactoryProvider, sideEffectFactoryProvider, exceptionHandlerProvider, breadCrumberProvider);
    }

    /**
     * Accepts already-resolved activity, handler and BreadCrumber while keeping the three
     * factories as providers. The module's return value is checked with checkNotNullFromProvides
     * before it is returned.
     */
    public static FullscreenPlayerViewModel provideViewModel(FullscreenPlayerViewModelModule module,
            FullscreenPlayerActivity activity,
            Provider<FullscreenPlayerResultFactory> resultFactoryProvider,
            Provider<FullscreenPlayerViewStateFactory> viewStateFactoryProvider,
            Provider<FullscreenPlayerSideEffectFactory> sideEffectFactoryProvider,
            Function2<String, Throwable, Unit> exceptionHandler, BreadCrumber breadCrumber) {
        return Preconditions.checkNotNullFromProvides(module.provideViewModel(activity, resultFactoryProvider, viewStateFactoryProvider, sideEffectFactoryProvider, exceptionHandler, breadCrumber));
    }
}
