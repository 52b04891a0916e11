/*
 * Supplies a TelxReceiver by passing a CohortSubjectHolder, taken from videoMetricsRelayProvider,
 * to the module's provideFantasyPlayerReceiver. create builds the factory. get() resolves the
 * holder on every call and goes through the static helper, which rejects a null receiver.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.telx.TelxReceiver;
import com.solrotix.fantasy.videos.CohortSubjectHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TelxModule_ProvideFantasyPlayerReceiverFactory implements Factory<TelxReceiver> {
  private final TelxModule module;

  /**
   * Named as a relay but typed as CohortSubjectHolder. The holder it supplies is the only input
   * the receiver is built from.
   */
  private final Provider<CohortSubjectHolder> videoMetricsRelayProvider;

  private TelxModule_ProvideFantasyPlayerReceiverFactory(TelxModule module,
      Provider<CohortSubjectHolder> videoMetricsRelayProvider) {
    this.module = module;
    this.videoMetricsRelayProvider = videoMetricsRelayProvider;
  }

  @Override
  public TelxReceiver get() {
    // Each call resolves the holder and invokes the module again; this class keeps no receiver
    // between calls.
    return provideFantasyPlayerReceiver(module, videoMetricsRelayProvider.get());
  }

  public static TelxModule_ProvideFantasyPlayerReceiverFactory create(TelxModule module,
      Provider<CohortSubjectHolder> videoMetricsRelayProvider) {
    return new TelxModule_ProvideFantasyPlayerReceiverFactory(module, videoMetricsRelayProvider);
  }

  public static TelxReceiver provideFantasyPlayerReceiver(TelxModule instance,
      CohortSubjectHolder videoMetricsRelayProvider) {
    TelxReceiver receiver = instance.provideFantasyPlayerReceiver(videoMetricsRelayProvider);
    // Throws NullPointerException if the module returned null.
    Preconditions.checkNotNullFromProvides(receiver);
    return receiver;
  }
}
