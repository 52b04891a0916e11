/*
 * Builds an AndroidMviCycle by resolving an MviCycle, two Throwable handlers and a list of extra
 * intent Observables from their providers and passing them to the module's provideAndroidMviCycle.
 * The static create method captures the module and the providers once. Each get() then resolves
 * every provider afresh and delegates to the static provideAndroidMviCycle, which callers holding
 * ready values can use directly. Both handlers have the type Function1<Throwable, Unit>, so only
 * their position tells them apart: the view model handler comes before the view handler.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.mvi.AndroidMviCycle;
import com.evtetec.mvi.AndroidMviViewModel;
import com.evtetec.mvi.MviCycle;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviViewState;
import com.evtetec.mvi.view.AndroidMviView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AndroidMviModule_ProvideAndroidMviCycleFactory<I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, S>, VM extends AndroidMviViewModel<I, ?, S>> implements Factory<AndroidMviCycle<I, S>> {
    private final AndroidMviModule<I, S, V, VM> module;
    private final Provider<MviCycle<I, S>> mviCycleProvider;
    /**
     * Declared ahead of the view model handler, yet the constructor, create, get() and the module
     * call all take the view model handler first; swapping them anywhere still compiles because
     * the types are identical.
     */
    private final Provider<Function1<Throwable, Unit>> viewExceptionHandlerProvider;
    private final Provider<Function1<Throwable, Unit>> viewModelExceptionHandlerProvider;
    private final Provider<List<Observable<I>>> additionalIntentSourcesProvider;

    /**
     * Private, so instances come only through create, which passes its arguments in the same
     * order.
     */
    private AndroidMviModule_ProvideAndroidMviCycleFactory(AndroidMviModule<I, S, V, VM> module, Provider<MviCycle<I, S>> mviCycleProvider, Provider<Function1<Throwable, Unit>> viewModelExceptionHandlerProvider, Provider<Function1<Throwable, Unit>> viewExceptionHandlerProvider, Provider<List<Observable<I>>> additionalIntentSourcesProvider) {
        this.module = module;
        this.mviCycleProvider = mviCycleProvider;
        this.viewModelExceptionHandlerProvider = viewModelExceptionHandlerProvider;
        this.viewExceptionHandlerProvider = viewExceptionHandlerProvider;
        this.additionalIntentSourcesProvider = additionalIntentSourcesProvider;
    }

    @Override
    public AndroidMviCycle<I, S> get() {
        // Nothing is cached here: each call asks all four providers again and calls the module
        // again, so whether the same cycle object comes back rests on the providers and the
        // module.
        return provideAndroidMviCycle(this.module, this.mviCycleProvider.get(), this.viewModelExceptionHandlerProvider.get(), this.viewExceptionHandlerProvider.get(), this.additionalIntentSourcesProvider.get());
    }

    public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, S>, VM extends AndroidMviViewModel<I, ?, S>> AndroidMviModule_ProvideAndroidMviCycleFactory<I, S, V, VM> create(AndroidMviModule<I, S, V, VM> module, Provider<MviCycle<I, S>> mviCycleProvider, Provider<Function1<Throwable, Unit>> viewModelExceptionHandlerProvider, Provider<Function1<Throwable, Unit>> viewExceptionHandlerProvider, Provider<List<Observable<I>>> additionalIntentSourcesProvider) {
        return new AndroidMviModule_ProvideAndroidMviCycleFactory<>(module, mviCycleProvider, viewModelExceptionHandlerProvider, viewExceptionHandlerProvider, additionalIntentSourcesProvider);
    }

    /**
     * Static so a caller with resolved values can run the module call and the null check without a
     * factory instance.
     */
    public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, S>, VM extends AndroidMviViewModel<I, ?, S>> AndroidMviCycle<I, S> provideAndroidMviCycle(AndroidMviModule<I, S, V, VM> instance, MviCycle<I, S> mviCycle, Function1<Throwable, Unit> viewModelExceptionHandler, Function1<Throwable, Unit> viewExceptionHandler, List<Observable<I>> additionalIntentSources) {
        AndroidMviCycle<I, S> androidMviCycle = instance.provideAndroidMviCycle(mviCycle, viewModelExceptionHandler, viewExceptionHandler, additionalIntentSources);
        // rejects a null result from the module
        Preconditions.checkNotNullFromProvides(androidMviCycle);
        return androidMviCycle;
    }
}
