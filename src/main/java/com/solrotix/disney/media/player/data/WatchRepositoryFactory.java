/*
 * Creates a new VodContentRepository on each get call from the watch graph API, the airing filter
 * and the VOD utilities, each taken from its provider at that moment.
 */
package com.solrotix.disney.media.player.data;

import com.solrotix.api.watch.graph.WatchGraphAPI;
import com.solrotix.api.watch.utils.AiringFilter;
import com.solrotix.watchespn.sdk.VODUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WatchRepositoryFactory implements Factory {
  public final Provider<WatchGraphAPI> watchGraphApiProvider;

  public final Provider<AiringFilter> watchUtilsProvider;

  public final Provider<VODUtils> vodUtilsProvider;

  /**
   * Only stores providers; resolution is deferred to get.
   */
  public WatchRepositoryFactory(Provider<WatchGraphAPI> watchGraphApiProvider,
      Provider<AiringFilter> watchUtilsProvider, Provider<VODUtils> vodUtilsProvider) {
    this.watchGraphApiProvider = watchGraphApiProvider;
    this.watchUtilsProvider = watchUtilsProvider;
    this.vodUtilsProvider = vodUtilsProvider;
  }

  @Override
  public final Object get() {
    WatchGraphAPI watchGraphApi = watchGraphApiProvider.get();
    AiringFilter watchUtils = watchUtilsProvider.get();
    VODUtils vodUtils = vodUtilsProvider.get();
    // Arguments keep the field order: graph API, airing filter, VOD utilities; nothing is cached
    // between calls.
    return new VodContentRepository(watchGraphApi, watchUtils, vodUtils);
  }
}
