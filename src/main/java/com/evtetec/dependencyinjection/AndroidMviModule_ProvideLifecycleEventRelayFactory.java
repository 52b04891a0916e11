/*
 * Supplies a LifecycleEventRelay by calling the module's provideLifecycleEventRelay; the module is
 * the only dependency, so there is no provider to resolve first. create wraps the module and get()
 * delegates to the static method, which adds the null check.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.mvi.AndroidMviViewModel;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviViewState;
import com.evtetec.mvi.relay.LifecycleEventRelay;
import com.evtetec.mvi.view.AndroidMviView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidMviModule_ProvideLifecycleEventRelayFactory<I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, S>, VM extends AndroidMviViewModel<I, ?, S>> implements Factory<LifecycleEventRelay> {
    private final AndroidMviModule<I, S, V, VM> module;

    private AndroidMviModule_ProvideLifecycleEventRelayFactory(AndroidMviModule<I, S, V, VM> module) {
        this.module = module;
    }

    @Override
    public LifecycleEventRelay get() {
        // No caching in the factory, so each get() calls the module again and any sharing of one
        // relay rests on the module or on scoping outside this class.
        return provideLifecycleEventRelay(this.module);
    }

    public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, S>, VM extends AndroidMviViewModel<I, ?, S>> AndroidMviModule_ProvideLifecycleEventRelayFactory<I, S, V, VM> create(AndroidMviModule<I, S, V, VM> module) {
        return new AndroidMviModule_ProvideLifecycleEventRelayFactory<>(module);
    }

    /**
     * Static form for callers that hold the module directly.
     */
    public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, S>, VM extends AndroidMviViewModel<I, ?, S>> LifecycleEventRelay provideLifecycleEventRelay(AndroidMviModule<I, S, V, VM> instance) {
        LifecycleEventRelay relay = instance.provideLifecycleEventRelay();
        // rejects a null result from the module
        Preconditions.checkNotNullFromProvides(relay);
        return relay;
    }
}
