/*
 * Supplies a PlaybackFlowListener by passing a SignpostManager from its provider to
 * DmpModule.providePlaybackFlowTracker and rejecting a null result. It asks the provider for a
 * SignpostManager on every get call and keeps no instance.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import com.solrotix.framework.insights.signpostmanager.SignpostManager;
import com.solrotix.media.init.PlaybackFlowListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DmpModule_ProvidePlaybackFlowTrackerFactory
    implements Factory<PlaybackFlowListener> {
  private final DmpModule module;

  private final Provider<SignpostManager> signpostManagerProvider;

  private DmpModule_ProvidePlaybackFlowTrackerFactory(DmpModule module,
      Provider<SignpostManager> signpostManagerProvider) {
    this.module = module;
    this.signpostManagerProvider = signpostManagerProvider;
  }

  @Override
  public PlaybackFlowListener get() {
    // The provider is asked before the module method runs, so a failure while obtaining the
    // SignpostManager surfaces here and no tracker is created.
    return providePlaybackFlowTracker(module, signpostManagerProvider.get());
  }

  public static DmpModule_ProvidePlaybackFlowTrackerFactory create(DmpModule module,
      Provider<SignpostManager> signpostManagerProvider) {
    return new DmpModule_ProvidePlaybackFlowTrackerFactory(module, signpostManagerProvider);
  }

  public static PlaybackFlowListener providePlaybackFlowTracker(DmpModule instance,
      SignpostManager signpostManager) {
    PlaybackFlowListener listener = instance.providePlaybackFlowTracker(signpostManager);
    Preconditions.checkNotNullFromProvides(listener);
    return listener;
  }
}
