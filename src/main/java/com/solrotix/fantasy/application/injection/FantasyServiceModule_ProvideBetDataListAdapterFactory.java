/*
 * Supplies the Moshi JsonAdapter for a List of EspnBetData from FantasyServiceModule. The module
 * is the only dependency, so get() just calls the static provideBetDataListAdapter, which forwards
 * to the module and throws NullPointerException on a null adapter.
 */
package com.solrotix.fantasy.application.injection;

import com.melrolio.fantasyservice.espnbet.model.EspnBetData;
import com.squareup.moshi.JsonAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class FantasyServiceModule_ProvideBetDataListAdapterFactory implements Factory<JsonAdapter<List<EspnBetData>>> {
    private final FantasyServiceModule module;

    public FantasyServiceModule_ProvideBetDataListAdapterFactory(FantasyServiceModule module) {
        this.module = module;
    }

    public static FantasyServiceModule_ProvideBetDataListAdapterFactory create(FantasyServiceModule module) {
        return new FantasyServiceModule_ProvideBetDataListAdapterFactory(module);
    }

    /**
     * Static path usable without a factory instance; the same null rule applies.
     */
    public static JsonAdapter<List<EspnBetData>> provideBetDataListAdapter(FantasyServiceModule module) {
        JsonAdapter<List<EspnBetData>> provideBetDataListAdapter = module.provideBetDataListAdapter();
        Preconditions.checkNotNullFromProvides(provideBetDataListAdapter);
        return provideBetDataListAdapter;
    }

    @Override
    public JsonAdapter<List<EspnBetData>> get() {
        // No caching here, so each get() asks the module for an adapter again.
        return provideBetDataListAdapter(this.module);
    }
}
