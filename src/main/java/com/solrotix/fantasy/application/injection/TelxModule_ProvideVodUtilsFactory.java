package com.solrotix.fantasy.application.injection;

import com.solrotix.framework.insights.signpostmanager.SignpostManager;
import com.solrotix.watchespn.sdk.VODUtils;
import com.google.android.gms.internal.cast.L6;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for VODUtils, which TelxModule builds from a SignpostManager.
 */
public final class TelxModule_ProvideVodUtilsFactory implements Factory<VODUtils> {
    private final TelxModule module;
    private final Provider<SignpostManager> signpostManagerProvider;

    public TelxModule_ProvideVodUtilsFactory(TelxModule telxModule, Provider<SignpostManager> provider) {
        this.module = telxModule;
        this.signpostManagerProvider = provider;
    }

    public static TelxModule_ProvideVodUtilsFactory create(TelxModule telxModule, Provider<SignpostManager> provider) {
        return new TelxModule_ProvideVodUtilsFactory(telxModule, provider);
    }

    /**
     * Static path for callers holding a SignpostManager. The module result passes through L6.d
     * before it is returned.
     */
    public static VODUtils provideVodUtils(TelxModule telxModule, SignpostManager signpostManager) {
        VODUtils provideVodUtils = telxModule.provideVodUtils(signpostManager);
        L6.d(provideVodUtils);
        return provideVodUtils;
    }

    @Override
    public VODUtils get() {
        // The SignpostManager provider is resolved on each get().
        return provideVodUtils(this.module, this.signpostManagerProvider.get());
    }
}
