/*
 * Supplies the default view state from a module method that takes no input; get() and the static
 * method share one path that turns a null state into an exception.
 */
package com.evtetec.espnbetsheet.injection;

import com.evtetec.espnbetsheet.viewmodel.EspnBetViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EspnBetMviModule_ProvideDefaultViewStateFactory implements Factory<EspnBetViewState> {
    private final EspnBetMviModule module;

    private EspnBetMviModule_ProvideDefaultViewStateFactory(EspnBetMviModule module) {
        this.module = module;
    }

    public static EspnBetMviModule_ProvideDefaultViewStateFactory create(EspnBetMviModule module) {
        return new EspnBetMviModule_ProvideDefaultViewStateFactory(module);
    }

    public static EspnBetViewState provideDefaultViewState(EspnBetMviModule module) {
        EspnBetViewState state = module.provideDefaultViewState();
        // Rejects a null result from the module
        Preconditions.checkNotNullFromProvides(state);
        return state;
    }

    @Override
    public EspnBetViewState get() {
        // The module is called anew on each get(), so whether callers share one state object is up
        // to that method.
        return provideDefaultViewState(module);
    }
}
