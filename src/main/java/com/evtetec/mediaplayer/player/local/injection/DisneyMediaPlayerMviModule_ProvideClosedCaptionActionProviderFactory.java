/*
 * Supplies the ClosedCaptionActionProvider by handing the current AppCompatActivity and a
 * ClosedCaptionsManager to DisneyMediaPlayerMviModule.provideClosedCaptionActionProvider(). Both
 * inputs come from providers that are read on every get(), so the action provider is built around
 * whichever manager that provider returns at that moment. A null from the module is rejected with
 * a NullPointerException instead of being injected.
 */
package com.evtetec.mediaplayer.player.local.injection;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DisneyMediaPlayerMviModule_ProvideClosedCaptionActionProviderFactory implements Factory<com.evtetec.mediaplayer.player.closedcaption.ClosedCaptionActionProvider> {
  private final DisneyMediaPlayerMviModule module;

  private final Provider<AppCompatActivity> activityProvider;

  /**
   * Supplies the ClosedCaptionsManager that the action provider is built around; it is read again
   * on each get().
   */
  private final Provider<com.evtetec.mediaplayer.player.closedcaption.ClosedCaptionsManager> closedCaptionsManagerProvider;

  public DisneyMediaPlayerMviModule_ProvideClosedCaptionActionProviderFactory(
      DisneyMediaPlayerMviModule module, Provider<AppCompatActivity> activityProvider,
      Provider<com.evtetec.mediaplayer.player.closedcaption.ClosedCaptionsManager> closedCaptionsManagerProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.closedCaptionsManagerProvider = closedCaptionsManagerProvider;
  }

  @Override
  public com.evtetec.mediaplayer.player.closedcaption.ClosedCaptionActionProvider get() {
    // Java evaluates arguments left to right, so the activity provider is read before the captions
    // manager provider, in the module method's argument order.
    return Preconditions.checkNotNull(
        module.provideClosedCaptionActionProvider(activityProvider.get(), closedCaptionsManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DisneyMediaPlayerMviModule_ProvideClosedCaptionActionProviderFactory create(
      DisneyMediaPlayerMviModule module, Provider<AppCompatActivity> activityProvider,
      Provider<com.evtetec.mediaplayer.player.closedcaption.ClosedCaptionsManager> closedCaptionsManagerProvider) {
    return new DisneyMediaPlayerMviModule_ProvideClosedCaptionActionProviderFactory(module, activityProvider, closedCaptionsManagerProvider);
  }

  /** Proxies {@code provideClosedCaptionActionProvider} on the module. */
  public static com.evtetec.mediaplayer.player.closedcaption.ClosedCaptionActionProvider provideClosedCaptionActionProvider(
      DisneyMediaPlayerMviModule instance, AppCompatActivity activity,
      com.evtetec.mediaplayer.player.closedcaption.ClosedCaptionsManager closedCaptionsManager) {
    // Direct path for values already resolved; it applies the same non-null rule as get().
    return Preconditions.checkNotNull(
        instance.provideClosedCaptionActionProvider(activity, closedCaptionsManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
