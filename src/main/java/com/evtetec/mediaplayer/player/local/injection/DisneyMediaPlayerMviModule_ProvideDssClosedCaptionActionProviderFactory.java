/*
 * Dagger factory that builds an EspnClosedCaptionActionProvider by handing the activity from its
 * provider to the module's provideDssClosedCaptionActionProvider method, with a null check on the
 * result.
 */
package com.evtetec.mediaplayer.player.local.injection;

import com.evtetec.mediaplayer.player.closedcaption.EspnClosedCaptionActionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DisneyMediaPlayerMviModule_ProvideDssClosedCaptionActionProviderFactory implements Factory<EspnClosedCaptionActionProvider> {
  private final DisneyMediaPlayerMviModule module;

  /**
   * Typed with androidx.appcompat.app.d_2 as it stands; the resolved value is passed straight
   * through to the module.
   */
  private final Provider<androidx.appcompat.app.d_2> activityProvider;

  public DisneyMediaPlayerMviModule_ProvideDssClosedCaptionActionProviderFactory(
      DisneyMediaPlayerMviModule module, Provider<androidx.appcompat.app.d_2> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public EspnClosedCaptionActionProvider get() {
    // Nothing is cached here, so each get() resolves the activity again and asks the module again.
    return provideDssClosedCaptionActionProvider(module, activityProvider.get());
  }

  /**
   * Returns a new factory holding the given module and provider; no work happens until get().
   */
  public static DisneyMediaPlayerMviModule_ProvideDssClosedCaptionActionProviderFactory create(
      DisneyMediaPlayerMviModule module, Provider<androidx.appcompat.app.d_2> activityProvider) {
    return new DisneyMediaPlayerMviModule_ProvideDssClosedCaptionActionProviderFactory(module, activityProvider);
  }

  public static EspnClosedCaptionActionProvider provideDssClosedCaptionActionProvider(
      DisneyMediaPlayerMviModule instance, androidx.appcompat.app.d_2 activity) {
    // The module's result is passed through Preconditions.checkNotNullFromProvides before it is
    // returned, the same as in the other factories.
    return Preconditions.checkNotNullFromProvides(instance.provideDssClosedCaptionActionProvider(activity));
  }
}
