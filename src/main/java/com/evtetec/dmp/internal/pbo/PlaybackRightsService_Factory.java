/*
 * Creates PlaybackRightsService instances by resolving an EdgeSdk from its provider on each get
 * call and passing it to the service constructor through newInstance. The constructor and create
 * only store the provider.
 */
package com.evtetec.dmp.internal.pbo;

import com.jalnovo.sdk.edge.EdgeSdk;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlaybackRightsService_Factory implements Factory<PlaybackRightsService> {
  private final Provider<EdgeSdk> edgeSdkProvider;

  public PlaybackRightsService_Factory(Provider<EdgeSdk> edgeSdkProvider) {
    this.edgeSdkProvider = edgeSdkProvider;
  }

  @Override
  public PlaybackRightsService get() {
    // A new service is built on every call, using whatever EdgeSdk the provider returns at that
    // moment.
    return newInstance(edgeSdkProvider.get());
  }

  public static PlaybackRightsService_Factory create(Provider<EdgeSdk> edgeSdkProvider) {
    return new PlaybackRightsService_Factory(edgeSdkProvider);
  }

  public static PlaybackRightsService newInstance(EdgeSdk edgeSdk) {
    return new PlaybackRightsService(edgeSdk);
  }
}
