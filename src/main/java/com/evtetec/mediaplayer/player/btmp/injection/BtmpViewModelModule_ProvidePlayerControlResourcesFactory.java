/*
 * Derives PlayerControlResources from an Android Bundle. get() takes the Bundle from
 * argumentsProvider and hands it to BtmpViewModelModule.providePlayerControlResources. The static
 * helper throws NullPointerException if the module returns null, so a caller that gets a result
 * always gets a non-null one.
 */
package com.evtetec.mediaplayer.player.btmp.injection;

import android.os.Bundle;

import com.evtetec.mediaplayer.data.PlayerControlResources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BtmpViewModelModule_ProvidePlayerControlResourcesFactory implements Factory<PlayerControlResources> {
  private final BtmpViewModelModule module;

  private final Provider<Bundle> argumentsProvider;

  public BtmpViewModelModule_ProvidePlayerControlResourcesFactory(BtmpViewModelModule module,
      Provider<Bundle> argumentsProvider) {
    this.module = module;
    this.argumentsProvider = argumentsProvider;
  }

  public static BtmpViewModelModule_ProvidePlayerControlResourcesFactory create(
      BtmpViewModelModule module, Provider<Bundle> argumentsProvider) {
    return new BtmpViewModelModule_ProvidePlayerControlResourcesFactory(module, argumentsProvider);
  }

  public static PlayerControlResources providePlayerControlResources(BtmpViewModelModule instance,
      Bundle arguments) {
    PlayerControlResources resources = instance.providePlayerControlResources(arguments);
    // Any Bundle that leads the module to produce null stops here, before the resources reach a
    // consumer.
    Preconditions.checkNotNullFromProvides(resources);
    return resources;
  }

  @Override
  public PlayerControlResources get() {
    // No caching: each call reads the Bundle and runs the module method again.
    return providePlayerControlResources(module, argumentsProvider.get());
  }
}
