/*
 * Supplies PlayoutRequiredProvider instances built from two injected providers: one for
 * SeekEnforcementBehaviorProvider and one for MediaItemPayloadProvider. Each get() resolves both
 * and passes them to the constructor in that order; the static newInstance does the same for
 * callers that already hold the two objects.
 */
package com.evtetec.dmp.media3.ads;

import com.evtetec.dmp.media3.MediaItemPayloadProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayoutRequiredProvider_Factory implements Factory<PlayoutRequiredProvider> {
  private final Provider<SeekEnforcementBehaviorProvider> seekEnforcementBehaviorProvider;

  private final Provider<MediaItemPayloadProvider> mediaItemPayloadProvider;

  public PlayoutRequiredProvider_Factory(
      Provider<SeekEnforcementBehaviorProvider> seekEnforcementBehaviorProvider,
      Provider<MediaItemPayloadProvider> mediaItemPayloadProvider) {
    this.seekEnforcementBehaviorProvider = seekEnforcementBehaviorProvider;
    // Both fields hold providers rather than values, so neither dependency is created until get()
    // is called.
    this.mediaItemPayloadProvider = mediaItemPayloadProvider;
  }

  @Override
  public PlayoutRequiredProvider get() {
    // Java evaluates the arguments left to right, so the seek enforcement provider is resolved
    // first; if it throws, the payload provider is never asked.
    return newInstance(seekEnforcementBehaviorProvider.get(), mediaItemPayloadProvider.get());
  }

  public static PlayoutRequiredProvider_Factory create(
      Provider<SeekEnforcementBehaviorProvider> seekEnforcementBehaviorProvider,
      Provider<MediaItemPayloadProvider> mediaItemPayloadProvider) {
    return new PlayoutRequiredProvider_Factory(seekEnforcementBehaviorProvider, mediaItemPayloadProvider);
  }

  public static PlayoutRequiredProvider newInstance(
      SeekEnforcementBehaviorProvider seekEnforcementBehaviorProvider,
      MediaItemPayloadProvider mediaItemPayloadProvider) {
    return new PlayoutRequiredProvider(seekEnforcementBehaviorProvider, mediaItemPayloadProvider);
  }
}
