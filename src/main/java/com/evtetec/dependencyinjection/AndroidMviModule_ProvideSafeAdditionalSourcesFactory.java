/*
 * Turns the set of extra intent Observables into the List<Observable<I>> the cycle consumes. It
 * resolves the set, an MviView and a Function2<String, Throwable, Unit> exception handler and
 * passes them to the module's provideSafeAdditionalSources. Each get() resolves all three
 * providers again before the module call. The Set input has the type produced by
 * AndroidMviModule_ProvideEmptyAdditionalIntentSourcesFactory. The List output has the type
 * AndroidMviModule_ProvideAndroidMviCycleFactory reads through its
 * additionalIntentSourcesProvider.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.mvi.AndroidMviViewModel;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviView;
import com.evtetec.mvi.MviViewState;
import com.evtetec.mvi.view.AndroidMviView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AndroidMviModule_ProvideSafeAdditionalSourcesFactory<I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, S>, VM extends AndroidMviViewModel<I, ?, S>> implements Factory<List<Observable<I>>> {
    private final AndroidMviModule<I, S, V, VM> module;
    /**
     * A Set holds each Observable at most once by equals, so a source added twice reaches the
     * module a single time.
     */
    private final Provider<Set<Observable<I>>> additionalIntentSourcesProvider;
    private final Provider<MviView<I, S>> viewProvider;
    /**
     * Unlike the Function1<Throwable, Unit> handlers in the other factories here, this handler
     * takes a String alongside the Throwable.
     */
    private final Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider;

    private AndroidMviModule_ProvideSafeAdditionalSourcesFactory(AndroidMviModule<I, S, V, VM> module, Provider<Set<Observable<I>>> additionalIntentSourcesProvider, Provider<MviView<I, S>> viewProvider, Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider) {
        this.module = module;
        this.additionalIntentSourcesProvider = additionalIntentSourcesProvider;
        this.viewProvider = viewProvider;
        this.exceptionHandlerProvider = exceptionHandlerProvider;
    }

    @Override
    public List<Observable<I>> get() {
        // Arguments resolve left to right, first the set, then the view, then the handler.
        return provideSafeAdditionalSources(this.module, this.additionalIntentSourcesProvider.get(), this.viewProvider.get(), this.exceptionHandlerProvider.get());
    }

    public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, S>, VM extends AndroidMviViewModel<I, ?, S>> AndroidMviModule_ProvideSafeAdditionalSourcesFactory<I, S, V, VM> create(AndroidMviModule<I, S, V, VM> module, Provider<Set<Observable<I>>> additionalIntentSourcesProvider, Provider<MviView<I, S>> viewProvider, Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider) {
        return new AndroidMviModule_ProvideSafeAdditionalSourcesFactory<>(module, additionalIntentSourcesProvider, viewProvider, exceptionHandlerProvider);
    }

    /**
     * Static so the module call and null check can run on values already resolved.
     */
    public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, S>, VM extends AndroidMviViewModel<I, ?, S>> List<Observable<I>> provideSafeAdditionalSources(AndroidMviModule<I, S, V, VM> instance, Set<Observable<I>> additionalIntentSources, MviView<I, S> view, Function2<String, Throwable, Unit> exceptionHandler) {
        List<Observable<I>> safeSources = instance.provideSafeAdditionalSources(additionalIntentSources, view, exceptionHandler);
        // rejects a null result from the module
        Preconditions.checkNotNullFromProvides(safeSources);
        return safeSources;
    }
}
