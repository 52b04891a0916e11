/*
 * Exposes a Boolean computed by DisneyMediaPlayerMviModule.provideCaptioningManager() from the
 * current AppCompatActivity; the activity is fetched from its provider on each get(), so the value
 * is computed again on every call rather than stored.
 */
package com.evtetec.mediaplayer.player.local.injection;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisneyMediaPlayerMviModule_ProvideCaptioningManagerFactory implements Factory<Boolean> {
  private final DisneyMediaPlayerMviModule module;

  private final Provider<AppCompatActivity> activityProvider;

  public DisneyMediaPlayerMviModule_ProvideCaptioningManagerFactory(
      DisneyMediaPlayerMviModule module, Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Boolean get() {
    // No null check is applied here, unlike the factories that return objects; get() returns a
    // Boolean to satisfy Factory<Boolean>, while the static proxy below gives the same result as a
    // primitive boolean.
    return module.provideCaptioningManager(activityProvider.get());
  }

  public static DisneyMediaPlayerMviModule_ProvideCaptioningManagerFactory create(DisneyMediaPlayerMviModule module,
      Provider<AppCompatActivity> activityProvider) {
    return new DisneyMediaPlayerMviModule_ProvideCaptioningManagerFactory(module, activityProvider);
  }

  /** Proxies {@code provideCaptioningManager} on the module. */
  public static boolean provideCaptioningManager(DisneyMediaPlayerMviModule instance,
      AppCompatActivity activity) {
    return instance.provideCaptioningManager(activity);
  }
}
