/*
 * Derives a PlayableMediaContent from an Android Bundle. get() pulls the Bundle from
 * argumentsProvider and passes it to BtmpViewModelModule.providePlayableMediaContent. The static
 * helper turns a null result into a NullPointerException, so a Bundle that makes the module return
 * null fails here instead of further downstream.
 */
package com.evtetec.mediaplayer.player.btmp.injection;

import android.os.Bundle;

import com.evtetec.player.data.PlayableMediaContent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BtmpViewModelModule_ProvidePlayableMediaContentFactory implements Factory<PlayableMediaContent> {
  private final BtmpViewModelModule module;

  private final Provider<Bundle> argumentsProvider;

  public BtmpViewModelModule_ProvidePlayableMediaContentFactory(BtmpViewModelModule module,
      Provider<Bundle> argumentsProvider) {
    this.module = module;
    this.argumentsProvider = argumentsProvider;
  }

  public static BtmpViewModelModule_ProvidePlayableMediaContentFactory create(
      BtmpViewModelModule module, Provider<Bundle> argumentsProvider) {
    return new BtmpViewModelModule_ProvidePlayableMediaContentFactory(module, argumentsProvider);
  }

  public static PlayableMediaContent providePlayableMediaContent(BtmpViewModelModule instance,
      Bundle arguments) {
    PlayableMediaContent content = instance.providePlayableMediaContent(arguments);
    Preconditions.checkNotNullFromProvides(content);
    return content;
  }

  @Override
  public PlayableMediaContent get() {
    // The Bundle is fetched anew on every call, so the content reflects whatever arguments
    // argumentsProvider holds at that moment.
    return providePlayableMediaContent(module, argumentsProvider.get());
  }
}
