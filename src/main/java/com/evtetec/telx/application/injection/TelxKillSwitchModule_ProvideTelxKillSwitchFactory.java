/*
 * A Dagger factory that supplies the telemetry kill switch as a Single<Boolean>, obtained from the
 * module with a PreferenceRepository taken from its provider on every get(). The Single itself is
 * what gets provided, and nothing here subscribes to it, so its value is produced only when a
 * consumer subscribes. create is the only way to build an instance.
 */
package com.evtetec.telx.application.injection;

import com.evtetec.helper.app.PreferenceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Single;

public final class TelxKillSwitchModule_ProvideTelxKillSwitchFactory implements Factory<Single<Boolean>> {
    private final TelxKillSwitchModule module;
    private final Provider<PreferenceRepository> preferenceRepositoryProvider;

    private TelxKillSwitchModule_ProvideTelxKillSwitchFactory(TelxKillSwitchModule module, Provider<PreferenceRepository> preferenceRepositoryProvider) {
        this.module = module;
        this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    }

    @Override
    public Single<Boolean> get() {
        return provideTelxKillSwitch(module, preferenceRepositoryProvider.get());
    }

    public static TelxKillSwitchModule_ProvideTelxKillSwitchFactory create(TelxKillSwitchModule module, Provider<PreferenceRepository> preferenceRepositoryProvider) {
        return new TelxKillSwitchModule_ProvideTelxKillSwitchFactory(module, preferenceRepositoryProvider);
    }

    public static Single<Boolean> provideTelxKillSwitch(TelxKillSwitchModule instance, PreferenceRepository repository) {
        Single<Boolean> single = instance.provideTelxKillSwitch(repository);
        // A null Single from the module throws NullPointerException here instead of reaching
        // consumers.
        Preconditions.checkNotNullFromProvides(single);
        return single;
    }
}
