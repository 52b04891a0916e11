/*
 * Supplies VODUtils from TelxModule, which builds it with a SignpostManager. get() resolves the
 * manager from its provider and calls the static provideVodUtils, where a null module result ends
 * in NullPointerException.
 */
package com.solrotix.fantasy.application.injection;

import com.solrotix.framework.insights.signpostmanager.SignpostManager;
import com.solrotix.watchespn.sdk.VODUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TelxModule_ProvideVodUtilsFactory implements Factory<VODUtils> {
    private final TelxModule module;
    /**
     * Resolved only when get() runs, not when the factory is made.
     */
    private final Provider<SignpostManager> signpostManagerProvider;

    public TelxModule_ProvideVodUtilsFactory(TelxModule telxModule, Provider<SignpostManager> provider) {
        this.module = telxModule;
        this.signpostManagerProvider = provider;
    }

    public static TelxModule_ProvideVodUtilsFactory create(TelxModule telxModule, Provider<SignpostManager> provider) {
        return new TelxModule_ProvideVodUtilsFactory(telxModule, provider);
    }

    /**
     * Static path for callers holding a SignpostManager. The module result passes through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static VODUtils provideVodUtils(TelxModule telxModule, SignpostManager signpostManager) {
        VODUtils provideVodUtils = telxModule.provideVodUtils(signpostManager);
        Preconditions.checkNotNullFromProvides(provideVodUtils);
        return provideVodUtils;
    }

    @Override
    public VODUtils get() {
        // No caching: two get() calls mean two provider lookups and two module calls.
        return provideVodUtils(this.module, this.signpostManagerProvider.get());
    }
}
