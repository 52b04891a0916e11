/*
 * Assembles a PlaybackAnalyticsManager for injection. Its get method creates three trackers and an
 * event router itself, then takes six objects from the stored providers: the broker, tracker,
 * publisher, tracker-config, app-config and session objects. Nothing is resolved at construction.
 * Each provider is asked once per get call, so each call yields a new manager with new trackers
 * and a new router. The ten constructor arguments are positional, so their order here must match
 * PlaybackAnalyticsManager's parameter list.
 */
package com.solrotix.disney.media.player.analytics;

import com.evtetec.mediaplayer.player.dmp.injection.analytics.DmpAnalyticsModule_ProvideTrackerConfigManagementFactory;
import com.solrotix.analytics.app.configurator.ConfigProvider;
import com.solrotix.analytics.app.configurator.TrackerConfigManagement;
import com.solrotix.disney.media.player.analytics.providers.AnalyticsBrokerProvider;
import com.solrotix.disney.media.player.analytics.providers.AnalyticsPublisherProvider;
import com.solrotix.disney.media.player.analytics.providers.AnalyticsTrackerProvider;
import com.solrotix.disney.media.player.analytics.trackers.AiringAnalyticsTracker;
import com.solrotix.disney.media.player.analytics.trackers.AiringVideoTracker;
import com.solrotix.disney.media.player.analytics.trackers.VodAnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.collections.CollectionsKt;

public final class TrackingManagerFactory implements Factory {
  public final Provider<AnalyticsBrokerProvider> analyticsProvider;

  public final Provider<AnalyticsTrackerProvider> eventsProvider;

  public final Provider<AnalyticsPublisherProvider> bridgeProvider;

  public final Provider<TrackerConfigManagement> configuratorProvider;

  public final Provider<ConfigProvider> appConfiguratorProvider;

  public final Provider<PlayerAnalytics> sessionProvider;

  /**
   * The tracker-config argument is a module factory stored as a plain provider, so it is only
   * asked for its value inside get.
   */
  public TrackingManagerFactory(
      Provider analyticsProvider,
      Provider eventsProvider,
      Provider bridgeProvider,
      DmpAnalyticsModule_ProvideTrackerConfigManagementFactory configuratorProvider,
      Provider appConfiguratorProvider,
      Provider sessionProvider) {
    this.analyticsProvider = analyticsProvider;
    this.eventsProvider = eventsProvider;
    this.bridgeProvider = bridgeProvider;
    this.configuratorProvider = configuratorProvider;
    this.appConfiguratorProvider = appConfiguratorProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public final Object get() {
    // These three trackers and the router below are built directly here and are never shared
    // between managers from separate get calls.
    AiringVideoTracker airingVideoTracker = new AiringVideoTracker();
    VodAnalyticsTracker vodAnalyticsTracker = new VodAnalyticsTracker();
    AiringAnalyticsTracker airingAnalyticsTracker = new AiringAnalyticsTracker();
    // The airing tracker starts with an empty multiview airing list before the manager receives
    // it.
    airingAnalyticsTracker.setMultiviewAirings(CollectionsKt.emptyList());
    AnalyticsBrokerProvider analytics = analyticsProvider.get();
    AnalyticsTrackerProvider events = eventsProvider.get();
    AnalyticsPublisherProvider bridge = bridgeProvider.get();
    TrackerConfigManagement configurator = configuratorProvider.get();
    ConfigProvider appConfigurator = appConfiguratorProvider.get();
    PlaybackEventRouter eventRouter = new PlaybackEventRouter();
    PlayerAnalytics session = sessionProvider.get();
    // Argument order is positional: airing video, VOD and airing trackers, then analytics, events,
    // bridge, configurator, app config, router and session.
    return new PlaybackAnalyticsManager(airingVideoTracker, vodAnalyticsTracker, airingAnalyticsTracker, analytics, events, bridge, configurator, appConfigurator, eventRouter, session);
  }
}
