/*
 * Supplies DrmSessionConfigParamsProvider objects from a single MediaParametersProvider provider,
 * which get resolves on every call before constructing a new DrmSessionConfigParamsProvider.
 */
package com.evtetec.dmp.media3;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrmSessionConfigParamsProvider_Factory implements Factory<DrmSessionConfigParamsProvider> {
  private final Provider<MediaParametersProvider> mediaParametersProvider;

  public DrmSessionConfigParamsProvider_Factory(
      Provider<MediaParametersProvider> mediaParametersProvider) {
    this.mediaParametersProvider = mediaParametersProvider;
  }

  @Override
  public DrmSessionConfigParamsProvider get() {
    return newInstance(mediaParametersProvider.get());
  }

  /**
   * Only stores the provider, so no MediaParametersProvider is obtained until get runs;
   * newInstance below skips the provider layer for callers holding a resolved value.
   */
  public static DrmSessionConfigParamsProvider_Factory create(
      Provider<MediaParametersProvider> mediaParametersProvider) {
    return new DrmSessionConfigParamsProvider_Factory(mediaParametersProvider);
  }

  public static DrmSessionConfigParamsProvider newInstance(
      MediaParametersProvider mediaParametersProvider) {
    return new DrmSessionConfigParamsProvider(mediaParametersProvider);
  }
}
