/*
 * Dagger factory for SdkOfflineMediaItemFactory that resolves the MediaApi and the upstream
 * DataSource.Factory on each get() and builds a new instance from them. newInstance() builds one
 * directly from resolved values, and create() wraps the two providers.
 */
package com.evtetec.dmp.media3.sdk;

import androidx.media3.datasource.DataSource;

import com.jalnovo.sdk.media.MediaApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SdkOfflineMediaItemFactory_Factory implements Factory<SdkOfflineMediaItemFactory> {
  private final Provider<MediaApi> mediaApiProvider;

  /**
   * Supplies the DataSource.Factory passed as the built factory's upstream; it is resolved per
   * get(), not at construction.
   */
  private final Provider<DataSource.Factory> upstreamFactoryProvider;

  public SdkOfflineMediaItemFactory_Factory(Provider<MediaApi> mediaApiProvider,
      Provider<DataSource.Factory> upstreamFactoryProvider) {
    this.mediaApiProvider = mediaApiProvider;
    this.upstreamFactoryProvider = upstreamFactoryProvider;
  }

  public static SdkOfflineMediaItemFactory_Factory create(Provider<MediaApi> mediaApiProvider,
      Provider<DataSource.Factory> upstreamFactoryProvider) {
    return new SdkOfflineMediaItemFactory_Factory(mediaApiProvider, upstreamFactoryProvider);
  }

  public static SdkOfflineMediaItemFactory newInstance(MediaApi mediaApi,
      DataSource.Factory upstreamFactory) {
    return new SdkOfflineMediaItemFactory(mediaApi, upstreamFactory);
  }

  @Override
  public SdkOfflineMediaItemFactory get() {
    return newInstance(mediaApiProvider.get(), upstreamFactoryProvider.get());
  }
}
