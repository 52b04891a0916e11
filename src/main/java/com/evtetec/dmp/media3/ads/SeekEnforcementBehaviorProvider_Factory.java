/*
 * Supplies SeekEnforcementBehaviorProvider instances from a PcsResponseProvider and a
 * MediaItemPayloadProvider, each taken from an injected provider. The ads factories in this
 * package take a SeekEnforcementBehaviorProvider as a constructor argument, which a factory like
 * this one can supply. Each get() builds a new object without caching here.
 */
package com.evtetec.dmp.media3.ads;

import com.evtetec.dmp.internal.pbo.PcsResponseProvider;
import com.evtetec.dmp.media3.MediaItemPayloadProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeekEnforcementBehaviorProvider_Factory implements Factory<SeekEnforcementBehaviorProvider> {
  private final Provider<PcsResponseProvider> pcsResponseProvider;

  private final Provider<MediaItemPayloadProvider> mediaItemPayloadProvider;

  public SeekEnforcementBehaviorProvider_Factory(Provider<PcsResponseProvider> pcsResponseProvider,
      Provider<MediaItemPayloadProvider> mediaItemPayloadProvider) {
    this.pcsResponseProvider = pcsResponseProvider;
    // Both dependencies stay as providers, so they are resolved lazily, once per get() call.
    this.mediaItemPayloadProvider = mediaItemPayloadProvider;
  }

  @Override
  public SeekEnforcementBehaviorProvider get() {
    // Arguments are evaluated left to right, so PcsResponseProvider is resolved before
    // MediaItemPayloadProvider, and an exception in the first skips the second.
    return newInstance(pcsResponseProvider.get(), mediaItemPayloadProvider.get());
  }

  public static SeekEnforcementBehaviorProvider_Factory create(
      Provider<PcsResponseProvider> pcsResponseProvider,
      Provider<MediaItemPayloadProvider> mediaItemPayloadProvider) {
    return new SeekEnforcementBehaviorProvider_Factory(pcsResponseProvider, mediaItemPayloadProvider);
  }

  public static SeekEnforcementBehaviorProvider newInstance(PcsResponseProvider pcsResponseProvider,
      MediaItemPayloadProvider mediaItemPayloadProvider) {
    return new SeekEnforcementBehaviorProvider(pcsResponseProvider, mediaItemPayloadProvider);
  }
}
