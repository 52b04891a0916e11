/*
 * Supplies VODUtils by passing a SignpostManager from its provider to DmpModule.provideVodUtils
 * and rejecting a null result. It has the same shape as the playback flow tracker factory, which
 * also depends only on a SignpostManager.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import com.solrotix.framework.insights.signpostmanager.SignpostManager;
import com.solrotix.watchespn.sdk.VODUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DmpModule_ProvideVodUtilsFactory implements Factory<VODUtils> {
  private final DmpModule module;

  private final Provider<SignpostManager> signpostManagerProvider;

  private DmpModule_ProvideVodUtilsFactory(DmpModule module,
      Provider<SignpostManager> signpostManagerProvider) {
    this.module = module;
    this.signpostManagerProvider = signpostManagerProvider;
  }

  @Override
  public VODUtils get() {
    // The SignpostManager is fetched from the provider on every get call, before the module method
    // runs.
    return provideVodUtils(module, signpostManagerProvider.get());
  }

  public static DmpModule_ProvideVodUtilsFactory create(DmpModule module,
      Provider<SignpostManager> signpostManagerProvider) {
    return new DmpModule_ProvideVodUtilsFactory(module, signpostManagerProvider);
  }

  /**
   * Static path that can be used with a SignpostManager that is already resolved. The result is
   * checked for null before it is returned.
   */
  public static VODUtils provideVodUtils(DmpModule instance, SignpostManager signPostManager) {
    VODUtils utils = instance.provideVodUtils(signPostManager);
    Preconditions.checkNotNullFromProvides(utils);
    return utils;
  }
}
