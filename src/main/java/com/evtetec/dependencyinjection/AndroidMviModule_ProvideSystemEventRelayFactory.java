/*
 * Supplies a SystemEventRelay by calling the module's provideSystemEventRelay; like the lifecycle
 * relay factory it needs nothing but the module. create stores the module, get() delegates to the
 * static method, and that method adds the null check.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.mvi.AndroidMviViewModel;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviViewState;
import com.evtetec.mvi.relay.SystemEventRelay;
import com.evtetec.mvi.view.AndroidMviView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidMviModule_ProvideSystemEventRelayFactory<I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, S>, VM extends AndroidMviViewModel<I, ?, S>> implements Factory<SystemEventRelay> {
    private final AndroidMviModule<I, S, V, VM> module;

    private AndroidMviModule_ProvideSystemEventRelayFactory(AndroidMviModule<I, S, V, VM> module) {
        this.module = module;
    }

    @Override
    public SystemEventRelay get() {
        // Each get() calls the module again; the factory keeps no relay of its own, so any single
        // shared relay must come from the module or from scoping outside this class.
        return provideSystemEventRelay(this.module);
    }

    public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, S>, VM extends AndroidMviViewModel<I, ?, S>> AndroidMviModule_ProvideSystemEventRelayFactory<I, S, V, VM> create(AndroidMviModule<I, S, V, VM> module) {
        return new AndroidMviModule_ProvideSystemEventRelayFactory<>(module);
    }

    /**
     * Static form for callers that hold the module directly.
     */
    public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, S>, VM extends AndroidMviViewModel<I, ?, S>> SystemEventRelay provideSystemEventRelay(AndroidMviModule<I, S, V, VM> instance) {
        SystemEventRelay relay = instance.provideSystemEventRelay();
        // rejects a null result from the module
        Preconditions.checkNotNullFromProvides(relay);
        return relay;
    }
}
