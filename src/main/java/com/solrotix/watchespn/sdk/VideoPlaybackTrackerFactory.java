/*
 * Holds app-wide analytics dependencies and builds a tracker for each playback from them.
 * heartbeatTracker wires an Airing into a VideoPlaybackTracker, and standardHeartbeatTracker wires
 * a VOD into a StandardVideoPlaybackTracker. Each creates a NielsenTracker with a content-specific
 * data provider unless disableNielsen is set, in which case null is passed instead. The name from
 * getPlayerName serves as the player name and also selects the Adobe tracker. nielsenOptOut
 * forwards an opt-out URL to the Nielsen app SDK when one exists.
 */
package com.solrotix.watchespn.sdk;

import android.app.Application;

import java.util.Collections;
import java.util.List;

public class VideoPlaybackTrackerFactory {

    private static final String TAG = com.solrotix.logging.b.b(VideoPlaybackTrackerFactory.class);

    protected final Application application;
    protected final Configure configure;
    protected final ConfigurationUtils configurationUtils;
    protected final String heartbeatServer;
    protected final String heartbeatPublisher;
    protected final SwidManager swidManager;
    protected final boolean isWatchPlayer;
    /**
     * The tracker builders call this unguarded whenever Nielsen is enabled, so it must be non-null
     * unless every call passes disableNielsen.
     */
    public final NielsenInstanceManager nielsenInstanceManager;
    public final List<String> heartbeatTags;
    protected final AdobeHeartbeatTrackerProvider adobeHeartbeatTrackerProvider;
    protected final DataPrivacyComplianceProvider dataPrivacyComplianceProvider;
    private final DeportesContentProvider deportesContentProvider;

    public VideoPlaybackTrackerFactory(Application application, Configure configure, ConfigurationUtils configurationUtils,
                                       String heartbeatServer, String heartbeatPublisher, SwidManager swidManager, NielsenInstanceManager nielsenInstanceManager,
                                       boolean isWatchPlayer, List<String> heartbeatTags,
                                       AdobeHeartbeatTrackerProvider adobeHeartbeatTrackerProvider, DataPrivacyComplianceProvider dataPrivacyComplianceProvider,
                                       DeportesContentProvider deportesContentProvider) {
        this.application = application;
        this.configure = configure;
        this.configurationUtils = configurationUtils;
        this.heartbeatServer = heartbeatServer;
        this.heartbeatPublisher = heartbeatPublisher;
        this.swidManager = swidManager;
        this.nielsenInstanceManager = nielsenInstanceManager;
        this.isWatchPlayer = isWatchPlayer;
        // A null list becomes an empty list, so heartbeatTags is never null. A non-null list is
        // stored as given.
        if (heartbeatTags == null) {
            this.heartbeatTags = Collections.emptyList();
        } else {
            this.heartbeatTags = heartbeatTags;
        }
        this.adobeHeartbeatTrackerProvider = adobeHeartbeatTrackerProvider;
        this.dataPrivacyComplianceProvider = dataPrivacyComplianceProvider;
        // A null provider is replaced with DefaultDeportesContentProvider, so the Nielsen data
        // providers always receive one.
        this.deportesContentProvider = deportesContentProvider == null ? new DefaultDeportesContentProvider() : deportesContentProvider;
    }

    /**
     * The watch player uses the configured analytics app name. Otherwise the name is the string
     * resource formatted with the DSS player version from the callback.
     */
    private String getPlayerName(SessionAnalyticsCallback sessionAnalyticsCallback) {
        return isWatchPlayer
                ? configure.analyticsAppName()
                : application.getString(R.string.analytics_player_name_dss, sessionAnalyticsCallback.dssPlayerVersion());
    }

    /**
     * The heartbeatPublisher argument, not the field of the same name, is what reaches the
     * tracker.
     */
    public VideoPlaybackTracker heartbeatTracker(Airing airing, AuthenticatedSessionCallback authenticatedSessionCallback,
                                                 SessionAnalyticsCallback sessionAnalyticsCallback,
                                                 SessionAffiliateAnalyticsCallback sessionAffiliateAnalyticsCallback,
                                                 String heartbeatPublisher,
                                                 boolean disableNielsen) {
        NielsenTracker nielsenTracker = disableNielsen ? null :
            new NielsenTracker(nielsenInstanceManager,
                                new NielsenAiringDataProvider(airing, sessionAnalyticsCallback,
                                        nielsenInstanceManager.getConfiguration(), deportesContentProvider));

        // The Adobe tracker is requested with the player name and the airing's network id.
        return new VideoPlaybackTracker(application, configure, configurationUtils, airing, authenticatedSessionCallback,
                sessionAnalyticsCallback, sessionAffiliateAnalyticsCallback, heartbeatServer, swidManager, nielsenTracker,
                heartbeatPublisher, getPlayerName(sessionAnalyticsCallback),
                adobeHeartbeatTrackerProvider.provideAdobeTracker(getPlayerName(sessionAnalyticsCallback), airing.networkId()),
                dataPrivacyComplianceProvider);
    }

    /**
     * Does nothing when the manager or its app SDK is null.
     */
    public void nielsenOptOut(String url) {
        if (nielsenInstanceManager != null
                && nielsenInstanceManager.getAppSdk() != null)
            nielsenInstanceManager.getAppSdk().userOptOut(url);
    }

    public StandardVideoPlaybackTracker standardHeartbeatTracker(VOD vod,
                                                                 StandardSessionCallback standardSessionCallback,
                                                                 SessionAnalyticsCallback sessionAnalyticsCallback,
                                                                 SessionAffiliateAnalyticsCallback sessionAffiliateAnalyticsCallback,
                                                                 String heartbeatPublisher,
                                                                 boolean disableNielsen) {
        NielsenTracker nielsenTracker = disableNielsen ? null
            : new NielsenTracker(nielsenInstanceManager, new NielsenVodDataProvider(vod, sessionAnalyticsCallback,
                        nielsenInstanceManager.getConfiguration(), deportesContentProvider));

        // Unlike heartbeatTracker, this path requests the Adobe tracker with an empty network id.
        return new StandardVideoPlaybackTracker(application, configure, configurationUtils, vod, standardSessionCallback,
                sessionAnalyticsCallback, sessionAffiliateAnalyticsCallback, heartbeatServer, swidManager, nielsenTracker,
                heartbeatPublisher, getPlayerName(sessionAnalyticsCallback),
                adobeHeartbeatTrackerProvider.provideAdobeTracker(getPlayerName(sessionAnalyticsCallback), ""),
                dataPrivacyComplianceProvider);
    }
}
