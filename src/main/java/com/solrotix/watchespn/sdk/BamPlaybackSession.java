/*
 * Runs the authorization and start steps for a playback session built on the shared base session.
 * authorizeAiring asks the auth callback to authorize the airing. A direct success starts the BAM
 * path, which fetches an advertising id and then calls initiateStartSession. Failures and the
 * final start request are posted to the main handler as messages, and the failure callbacks and
 * initiateStartSession check mStopped first. Conviva metadata updates go either through the
 * analytics broker or straight to the Conviva tracker, depending on the modularizedAnalytics flag.
 * copy rebuilds a session from the same collaborators.
 */
package com.solrotix.watchespn.sdk;

import android.annotation.SuppressLint;
import android.app.Application;
import android.net.ConnectivityManager;
import android.os.Message;

import com.solrotix.analytics.app.configurator.TrackerConfigManagement;
import com.solrotix.analytics.broker.AnalyticsBroker;
import com.solrotix.watchespn.sdk.progress.ProgressTracker;
import com.squareup.moshi.Moshi;

import java.util.List;
import java.util.Map;

import static com.solrotix.watchespn.sdk.LogUtils.LOGD;
import static com.solrotix.watchespn.sdk.LogUtils.LOGE;

public class BamPlaybackSession extends BaseAuthPlaybackSession {
    private static final String TAG = LogUtils.makeLogTag(BamPlaybackSession.class);
    /**
     * Picks the Conviva update route in both updateConvivaData overrides and is passed on by copy;
     * the same value is also given to the parent constructor.
     */
    private boolean modularizedAnalytics;

    /**
     * Builds a session without a token; copy always goes through this constructor.
     */
    public BamPlaybackSession(
            Airing initialAiring,
            AuthenticatedSessionCallback authenticatedSessionCallback,
            String eventOverErrorMessage,
            String eventReplayErrorMessage,
            ContentFetcher contentFetcher,
            SessionAuthCallback sessionAuthCallback,
            SessionAnalyticsCallback sessionAnalyticsCallback,
            SessionAffiliateAnalyticsCallback sessionAffiliateAnalyticsCallback,
            ClientEventTracker clientEventTracker,
            ProvidorFetcher providorFetcher,
            VideoPlaybackTrackerFactory videoPlaybackTrackerFactory,
            ConvivaTracker convivaTracker,
            ComScoreTracker comScoreTracker,
            NetworkUtils networkUtils,
            ConnectivityManager connectivityManager,
            boolean allowReplays,
            SwidManager swidManager,
            AnonymousSwidFetcher swidFetcher,
            Moshi moshi,
            Application application,
            AdvertisingFetcher advertisingFetcher,
            ProgressTracker progressTracker,
            AnalyticsBroker analyticsBroker,
            TrackerConfigManagement trackerConfigManagement,
            boolean modularizedAnalytics,
            String entitlementsForAds,
            String affiliatePartner
    ) {
        super(
                initialAiring,
                authenticatedSessionCallback,
                eventOverErrorMessage,
                eventReplayErrorMessage,
                contentFetcher,
                sessionAuthCallback,
                sessionAnalyticsCallback,
                sessionAffiliateAnalyticsCallback,
                clientEventTracker,
                providorFetcher,
                videoPlaybackTrackerFactory,
                convivaTracker,
                comScoreTracker,
                networkUtils,
                connectivityManager,
                allowReplays,
                swidManager,
                swidFetcher,
                moshi,
                application,
                advertisingFetcher,
                progressTracker,
                analyticsBroker,
                trackerConfigManagement,
                modularizedAnalytics,
                entitlementsForAds,
                affiliatePartner
        );
        this.modularizedAnalytics = modularizedAnalytics;
    }

    /**
     * Same as the constructor above, except that the token is handed on to the parent constructor.
     */
    public BamPlaybackSession(
            Airing initialAiring,
            String token,
            AuthenticatedSessionCallback authenticatedSessionCallback,
            String eventOverErrorMessage,
            String eventReplayErrorMessage,
            ContentFetcher contentFetcher,
            SessionAuthCallback sessionAuthCallback,
            SessionAnalyticsCallback sessionAnalyticsCallback,
            SessionAffiliateAnalyticsCallback sessionAffiliateAnalyticsCallback,
            ClientEventTracker clientEventTracker,
            ProvidorFetcher providorFetcher,
            VideoPlaybackTrackerFactory videoPlaybackTrackerFactory,
            ConvivaTracker convivaTracker,
            ComScoreTracker comScoreTracker,
            NetworkUtils networkUtils,
            ConnectivityManager connectivityManager,
            boolean allowReplays,
            SwidManager swidManager,
            AnonymousSwidFetcher swidFetcher,
            Moshi moshi,
            Application application,
            AdvertisingFetcher advertisingFetcher,
            ProgressTracker progressTracker,
            AnalyticsBroker analyticsBroker,
            TrackerConfigManagement trackerConfigManagement,
            boolean modularizedAnalytics,
            String entitlementsForAds,
            String affiliatePartner
    ) {
        super(
                initialAiring,
                token,
                authenticatedSessionCallback,
                eventOverErrorMessage,
                eventReplayErrorMessage,
                contentFetcher,
                sessionAuthCallback,
                sessionAnalyticsCallback,
                sessionAffiliateAnalyticsCallback,
                clientEventTracker,
                providorFetcher,
                videoPlaybackTrackerFactory,
                convivaTracker,
                comScoreTracker,
                networkUtils,
                connectivityManager,
                allowReplays,
                swidManager,
                swidFetcher,
                moshi,
                application,
                advertisingFetcher,
                progressTracker,
                analyticsBroker,
                trackerConfigManagement,
                modularizedAnalytics,
                entitlementsForAds,
                affiliatePartner
        );
        this.modularizedAnalytics = modularizedAnalytics;
    }

    @Override
    public void updateConvivaData(Map<String, Object> customMetadata) {
        // With modular analytics the metadata is wrapped in a ConvivaDataUpdate event for the
        // analytics broker; otherwise it goes straight to the Conviva tracker.
        if (modularizedAnalytics) {
            analyticsBroker.w(new com.solrotix.analytics.event.video.VideoEvent.ConvivaDataUpdate(customMetadata));
        } else {
            mConvivaTracker.updateCustomMetadata(customMetadata);
        }
    }

    @Override
    public void updateConvivaData(Map<String, Object> customMetadata, String airingUrl) {
        if (modularizedAnalytics) {
            analyticsBroker.w(new com.solrotix.analytics.event.video.VideoEvent.ConvivaDataUpdate(customMetadata, airingUrl));
        } else {
            mConvivaTracker.updatePlaybackUrl(airingUrl);
            mConvivaTracker.updateCustomMetadata(customMetadata);
        }
    }

    @Override
    public void authorizeAiring(Airing airing, boolean initializing, boolean checkStream, boolean isReauthorization, List<String> dmaEventIds,
                                List<Message> pendingMessages) {
        LOGD(TAG, "Authorize Listing");
        // The second argument to authorize is always null here. Only onDirectSuccess continues the
        // flow. The open, MVPD and IP success callbacks throw IllegalStateException, so any of
        // those reaching this session fails loudly.
        mSessionAuthCallback.authorize(airing, null, new AuthAuthorizeCallback() {
            @Override
            public void onAuthorizeFailure(String errorMessage) {
                LOGE(getLogTag(), "Authorize Listing: Authorize Failure");
                // A stopped session drops the failure instead of posting it, so nothing reaches
                // the handler after stop.
                if (mStopped) {
                    LOGD(getLogTag(), "Authorize Listing: Authorize Failure: Playback Session Stopped");
                    return;
                }

                // The error text travels as the message object, and the handler processes it on
                // its own looper thread rather than in this callback.
                mMainHandler.obtainMessage(9, errorMessage).sendToTarget();
            }

            @Override
            public void onOpenSuccess(String authorizationString, String tveRating) {
                throw new IllegalStateException("onOpenSuccess called during BAM session");
            }

            @Override
            public void onMvpdSuccess(String authorizationString, TokenType tokenType, String tveRating) {
                LOGD(getLogTag(), "Authorize Listing: MVPD Success");
                throw new IllegalStateException("onMvpdSuccess called during BAM session");
            }

            @Override
            public void onDirectSuccess(String authorizationString, TokenType tokenType, String tveRating) {
                LOGD(getLogTag(), "Authorize Listing: Success");
                // Message 20 with the airing is posted only when initializing, and it is posted
                // before the BAM start begins. This callback does not check mStopped;
                // initiateStartSession does that later.
                if (initializing) {
                    mMainHandler.obtainMessage(20, airing).sendToTarget();
                }
                startBamSession(BamPlaybackSession.this, airing, initializing, checkStream, isReauthorization);
            }

            @Override
            public void onIpSuccess(String authorizationString, String tveRating) {
                throw new IllegalStateException("onIpSuccess called during BAM session");
            }

            @Override
            public void onAuthenticationFailure() {
                LOGE(getLogTag(), "Authorize Listing: Authentication Failure");
                if (mStopped) {
                    LOGD(getLogTag(), "Authorize Listing: Authentication Failure: Playback Session Stopped");
                    return;
                }

                // Authentication failure has no payload, so an empty message is sent.
                mMainHandler.sendEmptyMessage(10);
            }

            @Override
            public void onFailure(String message) {
                LOGE(getLogTag(), "Authorize Listing: Failure");
                if (mStopped) {
                    LOGD(getLogTag(), "Authorize Listing: Failure: Playback Session Stopped");
                    return;
                }

                // Generic failures are wrapped in a SessionFailureWrapper whose second field is
                // null before posting.
                mMainHandler.obtainMessage(6,
                        new SessionFailureWrapper(message, null)).sendToTarget();
            }
        });
    }

    @Override
    public void initiateStartSession(StartSessionResponse startSessionResponse, Airing airing, boolean initializing,
                                        boolean checkStream, SessionAuthorization sessionAuthorization, boolean checkNetwork, boolean isReauthorization,
                                        String advertisingId) {
        LOGD(TAG, "Initiate Start Session");
        // This can run from the advertising id fetch callbacks, by which point the session may
        // already have been stopped.
        if (mStopped) {
            LOGD(TAG, "Initiate Start Session: Playback Session Stopped");
            return;
        }

        AiringStartSessionMessageWrapper startSessionMessageWrapper = new AiringStartSessionMessageWrapper(
                startSessionResponse, airing, sessionAuthorization, checkNetwork, advertisingId);
        // A stream check posts only the session authorization; the wrapper built above is sent
        // only on the other branch.
        if (checkStream) {
            mMainHandler.obtainMessage(5, sessionAuthorization).sendToTarget();
        } else {
            // The inherited getSessionType turns the initializing and reauthorization flags into
            // the message code that carries the full wrapper.
            int type = getSessionType(initializing, isReauthorization);
            mMainHandler.obtainMessage(type, startSessionMessageWrapper).sendToTarget();
        }
    }

    // Falls back to an all-zero advertising id when fetching it fails
    @SuppressLint("CheckResult")
    private void initiateStartBamSession(Airing airing, boolean initializing,
                                         boolean checkStream, boolean isReauthorization) {
        LOGD(TAG, "Initiate Start BAM Session");
        // Both outcomes call initiateStartSession with no start session response, an empty
        // SessionAuthorization and network checking off. They differ only in the advertising id
        // passed.
        advertisingFetcher.fetchAdvertisingId().T(io.reactivex.schedulers.Schedulers.c())
                .R((advertisingIdCallback) -> {
                    initiateStartSession(
                            null,
                            airing, initializing, checkStream, new SessionAuthorization(null, null), false,
                            isReauthorization, advertisingIdCallback);
                }, (e) -> {
                    initiateStartSession(
                            null,
                            airing, initializing, checkStream, new SessionAuthorization(null, null), false,
                            isReauthorization,
                            "00000000-0000-0000-0000-000000000000");
                });
    }

    /**
     * Static, so the anonymous authorization callback and other callers can log under this class's
     * tag.
     */
    public static String getLogTag() {
        return TAG;
    }

    /**
     * Static entry point that forwards to the private initiateStartBamSession on the given
     * session; onDirectSuccess passes the enclosing session.
     */
    public static void startBamSession(BamPlaybackSession playbackSession, Airing airing, boolean initializing,
                                       boolean checkStream, boolean isReauthorization) {
        playbackSession.initiateStartBamSession(airing, initializing, checkStream, isReauthorization);
    }

    /**
     * Makes a new session from this one's collaborators and settings. allowReplays is read as a
     * boolean at copy time, so later changes to this session's value do not reach the copy.
     */
    public BamPlaybackSession copy() {
        return new BamPlaybackSession(
                initialAiring,
                authenticatedSessionCallback,
                mEventOverErrorMessage,
                mEventReplayErrorMessage,
                mContentFetcher,
                mSessionAuthCallback,
                sessionAnalyticsCallback,
                sessionAffiliateAnalyticsCallback,
                mClientEventTracker,
                mProvidorFetcher,
                videoPlaybackTrackerFactory,
                mConvivaTracker,
                mComScoreTracker,
                mNetworkUtils,
                mConnectivityManager,
                mAllowReplays.get(),
                mSwidManager,
                mSwidFetcher,
                mMoshi,
                mApplication,
                advertisingFetcher,
                progressTracker,
                analyticsBroker,
                trackerConfigManagement,
                modularizedAnalytics,
                entitlementsForAds,
                affiliatePartner
        );
    }
}
