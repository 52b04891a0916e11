/*
 * Turns the arguments Bundle into a PlayableMediaContent through
 * DmpViewModelModule.providePlayableMediaContent, behind Dagger's Factory interface: get() pulls
 * the Bundle from its Provider, the module builds the content, and a null result is rejected.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import android.os.Bundle;

import com.evtetec.player.data.PlayableMediaContent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DmpViewModelModule_ProvidePlayableMediaContentFactory implements Factory<PlayableMediaContent> {
  private final DmpViewModelModule module;

  private final Provider<Bundle> argumentsProvider;

  private DmpViewModelModule_ProvidePlayableMediaContentFactory(DmpViewModelModule module,
      Provider<Bundle> argumentsProvider) {
    this.module = module;
    this.argumentsProvider = argumentsProvider;
  }

  @Override
  public PlayableMediaContent get() {
    return providePlayableMediaContent(module, argumentsProvider.get());
  }

  public static DmpViewModelModule_ProvidePlayableMediaContentFactory create(
      DmpViewModelModule module, Provider<Bundle> argumentsProvider) {
    return new DmpViewModelModule_ProvidePlayableMediaContentFactory(module, argumentsProvider);
  }

  /**
   * Static so callers already holding a Bundle can skip the Provider; the module's result is
   * returned unchanged after the null check, which throws NullPointerException on null.
   */
  public static PlayableMediaContent providePlayableMediaContent(DmpViewModelModule instance,
      Bundle arguments) {
    PlayableMediaContent content = instance.providePlayableMediaContent(arguments);
    Preconditions.checkNotNullFromProvides(content);
    return content;
  }
}
