/*
 * Builds ThumbnailInfoProvider objects around a BifBitmapManager obtained from a Provider at get()
 * time.
 */
package com.evtetec.dmp.media3;

import com.evtetec.dmp.trickplay.bif.BifBitmapManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThumbnailInfoProvider_Factory implements Factory<ThumbnailInfoProvider> {
  private final Provider<BifBitmapManager> bifBitmapManagerProvider;

  public ThumbnailInfoProvider_Factory(Provider<BifBitmapManager> bifBitmapManagerProvider) {
    this.bifBitmapManagerProvider = bifBitmapManagerProvider;
  }

  public static ThumbnailInfoProvider_Factory create(
      Provider<BifBitmapManager> bifBitmapManagerProvider) {
    return new ThumbnailInfoProvider_Factory(bifBitmapManagerProvider);
  }

  /**
   * Bypasses the provider for callers that already hold a manager.
   */
  public static ThumbnailInfoProvider newInstance(BifBitmapManager bifBitmapManager) {
    return new ThumbnailInfoProvider(bifBitmapManager);
  }

  @Override
  public ThumbnailInfoProvider get() {
    // The manager is requested once per get(); whether successive ThumbnailInfoProviders share a
    // manager depends on how BifBitmapManager is bound.
    return newInstance(bifBitmapManagerProvider.get());
  }
}
