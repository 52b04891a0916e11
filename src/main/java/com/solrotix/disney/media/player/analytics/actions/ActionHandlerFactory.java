/*
 * Wraps the tracker supplied by the analytics module factory in a new AnalyticsActionHandler on
 * each get call.
 */
package com.solrotix.disney.media.player.analytics.actions;

import com.evtetec.mediaplayer.player.dmp.injection.analytics.DmpAnalyticsModule_ProvideAnalyticsTrackerFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ActionHandlerFactory implements Factory {
  public final Provider<AnalyticsActionTracker> trackerProvider;

  public ActionHandlerFactory(DmpAnalyticsModule_ProvideAnalyticsTrackerFactory trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public final Object get() {
    // The tracker is fetched on each call, not at construction.
    AnalyticsActionTracker tracker = trackerProvider.get();
    return new AnalyticsActionHandler(tracker);
  }
}
