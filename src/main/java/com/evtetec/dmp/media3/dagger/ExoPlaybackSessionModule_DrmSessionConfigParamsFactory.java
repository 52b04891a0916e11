/*
 * Supplies DrmSessionConfigParams by asking ExoPlaybackSessionModule to build them from a
 * DrmSessionConfigParamsProvider. Each get() first pulls a provider value from providerProvider.
 * It then hands the module and that value to the static drmSessionConfigParams, which rejects a
 * null result.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.drm.DrmSessionConfigParams;
import com.evtetec.dmp.media3.DrmSessionConfigParamsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExoPlaybackSessionModule_DrmSessionConfigParamsFactory implements Factory<DrmSessionConfigParams> {
  private final ExoPlaybackSessionModule module;

  private final Provider<DrmSessionConfigParamsProvider> providerProvider;

  public ExoPlaybackSessionModule_DrmSessionConfigParamsFactory(ExoPlaybackSessionModule module,
      Provider<DrmSessionConfigParamsProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public DrmSessionConfigParams get() {
    // The provider is resolved again on every call, and nothing is cached in this class. Whether
    // the same params come back each time depends on the module and on the provider.
    return drmSessionConfigParams(module, providerProvider.get());
  }

  public static ExoPlaybackSessionModule_DrmSessionConfigParamsFactory create(
      ExoPlaybackSessionModule module,
      Provider<DrmSessionConfigParamsProvider> providerProvider) {
    return new ExoPlaybackSessionModule_DrmSessionConfigParamsFactory(module, providerProvider);
  }

  public static DrmSessionConfigParams drmSessionConfigParams(ExoPlaybackSessionModule instance,
      DrmSessionConfigParamsProvider provider) {
    DrmSessionConfigParams params = instance.drmSessionConfigParams(provider);
    Preconditions.checkNotNullFromProvides(params);
    return params;
  }
}
