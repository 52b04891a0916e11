/*
 * Supplies the ad tag String by passing an arguments Bundle, fetched from an injected provider, to
 * the module's provideAdTag. get() asks the Bundle provider again on every call and keeps no
 * result between calls.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.injection;

import android.os.Bundle;

import javax.inject.Provider;

public final class FullscreenPlayerMviModule_ProvideAdTagFactory implements dagger.internal.Factory<String> {
  private final FullscreenPlayerMviModule module;

  private final Provider<Bundle> argumentsProvider;

  public FullscreenPlayerMviModule_ProvideAdTagFactory(FullscreenPlayerMviModule module,
      Provider<Bundle> argumentsProvider) {
    this.module = module;
    this.argumentsProvider = argumentsProvider;
  }

  @Override
  public String get() {
    return provideAdTag(module, argumentsProvider.get());
  }

  public static FullscreenPlayerMviModule_ProvideAdTagFactory create(
      FullscreenPlayerMviModule module, Provider<Bundle> argumentsProvider) {
    return new FullscreenPlayerMviModule_ProvideAdTagFactory(module, argumentsProvider);
  }

  /**
   * There is no Preconditions step here, so whatever the module returns, null included, is handed
   * back as is.
   */
  public static String provideAdTag(FullscreenPlayerMviModule instance, Bundle arguments) {
    return instance.provideAdTag(arguments);
  }
}
