/*
 * Hands Dagger the Set<Observable<I>> returned by the module's
 * provideEmptyAdditionalIntentSources; only the module is needed, so there are no providers to
 * resolve. The set has the type that AndroidMviModule_ProvideSafeAdditionalSourcesFactory reads
 * from its additionalIntentSourcesProvider.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.mvi.AndroidMviViewModel;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviViewState;
import com.evtetec.mvi.view.AndroidMviView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import java.util.Set;

public final class AndroidMviModule_ProvideEmptyAdditionalIntentSourcesFactory<I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, S>, VM extends AndroidMviViewModel<I, ?, S>> implements Factory<Set<Observable<I>>> {
    private final AndroidMviModule<I, S, V, VM> module;

    private AndroidMviModule_ProvideEmptyAdditionalIntentSourcesFactory(AndroidMviModule<I, S, V, VM> module) {
        this.module = module;
    }

    @Override
    public Set<Observable<I>> get() {
        // Calls the module on every get(), so whether callers share one set or receive separate
        // ones is up to the module.
        return provideEmptyAdditionalIntentSources(this.module);
    }

    public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, S>, VM extends AndroidMviViewModel<I, ?, S>> AndroidMviModule_ProvideEmptyAdditionalIntentSourcesFactory<I, S, V, VM> create(AndroidMviModule<I, S, V, VM> module) {
        return new AndroidMviModule_ProvideEmptyAdditionalIntentSourcesFactory<>(module);
    }

    /**
     * The set comes back from the module as the same reference; this method only adds the null
     * check.
     */
    public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, S>, VM extends AndroidMviViewModel<I, ?, S>> Set<Observable<I>> provideEmptyAdditionalIntentSources(AndroidMviModule<I, S, V, VM> instance) {
        Set<Observable<I>> intentSources = instance.provideEmptyAdditionalIntentSources();
        // rejects a null result from the module
        Preconditions.checkNotNullFromProvides(intentSources);
        return intentSources;
    }
}
