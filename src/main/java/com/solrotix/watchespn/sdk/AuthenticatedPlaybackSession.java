/*
 * Drives the authenticated playback session: it authorizes an airing, starts either a shield or a
 * start-session request, checks the response, gets an advertising id, and then posts the outcome
 * to mMainHandler as a numbered message. Open and IP authorization go through startIpAuthSession,
 * while MVPD authorization goes through startSession. Both paths end in initiateShield or
 * initiateStartSession, which, for live linear broadcasts, also schedule the maintain-session loop
 * that processMaintainSession keeps running. Stream limiting runs as a separate chain:
 * startStreamLimiting gets the affiliate id, then the user id, then the in-home flag, and starts
 * the concurrency handler, using provider data if that start fails. Almost every step and callback
 * returns early once mStopped is set, so late asynchronous results do nothing after the session
 * stops.
 */
package com.solrotix.watchespn.sdk;

import android.annotation.SuppressLint;
import android.app.Application;
import android.net.ConnectivityManager;
import android.os.Message;
import android.text.TextUtils;

import com.solrotix.analytics.app.configurator.TrackerConfigManagement;
import com.solrotix.analytics.broker.AnalyticsBroker;
import com.solrotix.analytics.event.video.conviva.ConvivaDataEvent;
import com.solrotix.watchespn.sdk.concurrencymonitor.ConcurrencyMonitorCallback;
import com.solrotix.watchespn.sdk.concurrencymonitor.adobecm.model.ConcurrencyMetadataKey;
import com.solrotix.watchespn.sdk.progress.ProgressTracker;
import com.squareup.moshi.Moshi;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Playback session for authenticated users.
 */
public class AuthenticatedPlaybackSession extends BaseAuthPlaybackSession {
    private static final String TAG = LogUtils.makeLogTag(AuthenticatedPlaybackSession.class);

    /**
     * Localized blackout text, resolved once in the constructor. processShield sends it because a
     * shield blackout carries no message of its own.
     */
    protected final String defaultBlackoutMessage;
    /**
     * Cookie name that the shield flows use to pick the auth cookie out of the response headers.
     * Start-session and maintain-session responses supply their own name instead.
     */
    protected final String defaultMediaAuthCookieName;
    protected final String defaultMaintainSessionPath;
    /**
     * Fallback maintain interval in minutes. buildMaintainSessionData converts it to milliseconds,
     * so a value of 5 becomes 300000 ms.
     */
    protected final long defaultMaintainSessionDelay;
    protected final SessionFetcher mSessionFetcher;
    protected final SessionStreamLimitingHandler mStreamLimitHandler;
    protected final AdvertisingData advertisingData;
    /**
     * Decides whether the updateConvivaData methods publish through analyticsBroker or call
     * mConvivaTracker directly. The constructor overwrites the false default, and the same flag is
     * also passed to the superclass.
     */
    private boolean modularizedAnalytics = false;

    /**
     * Creates a session using the device's default language.
     */
    public AuthenticatedPlaybackSession(Airing initialAiring, AuthenticatedSessionCallback playbackSessionCallback,
                                        String eventOverErrorMessage, String eventReplayErrorMessage,
                                        ContentFetcher contentFetcher, SessionAuthCallback sessionAuthCallback,
                                        SessionAnalyticsCallback sessionAnalyticsCallback, SessionAffiliateAnalyticsCallback sessionAffiliateAnalyticsCallback,
                                        ClientEventTracker clientEventTracker, SessionFetcher sessionFetcher,
                                        ProvidorFetcher providorFetcher, SessionStreamLimitingHandler streamLimitHandler,
                                        VideoPlaybackTrackerFactory videoPlaybackTrackerFactory,
                                        ConvivaTracker convivaTracker, ComScoreTracker comScoreTracker, NetworkUtils networkUtils,
                                        ConnectivityManager connectivityManager, boolean allowReplays, SwidManager swidManager,
                                        AnonymousSwidFetcher swidFetcher, Moshi moshi, Application application,
                                        AdvertisingFetcher advertisingFetcher, AdvertisingData advertisingData,
                                        String defaultMediaAuthCookieName, String defaultMaintainSessionPath,
                                        long defaultMaintainSessionDelay, ProgressTracker progressTracker,
                                        AnalyticsBroker analyticsBroker, TrackerConfigManagement trackerConfigManagement,
                                        boolean modularizedAnalytics, String entitlements, String affiliatePartner) {
        // Delegates to the language-taking constructor with the device's current language. copy()
        // also comes through here, so a copy uses the device language at copy time, not the
        // language the original session was given.
        this(initialAiring, Locale.getDefault().getLanguage(), playbackSessionCallback, eventOverErrorMessage,
                eventReplayErrorMessage, contentFetcher, sessionAuthCallback, sessionAnalyticsCallback, sessionAffiliateAnalyticsCallback,
                clientEventTracker, sessionFetcher, providorFetcher, streamLimitHandler,
                videoPlaybackTrackerFactory, convivaTracker, comScoreTracker,
                networkUtils, connectivityManager, allowReplays, swidManager, swidFetcher, moshi, application,
                advertisingFetcher, advertisingData, defaultMediaAuthCookieName,
                defaultMaintainSessionPath, defaultMaintainSessionDelay, progressTracker, analyticsBroker,
                trackerConfigManagement, modularizedAnalytics, entitlements, affiliatePartner);
    }

    /**
     * Creates a session with the given language.
     */
    public AuthenticatedPlaybackSession(Airing initialAiring, String language,
                                        AuthenticatedSessionCallback playbackSessionCallback,
                                        String eventOverErrorMessage, String eventReplayErrorMessage,
                                        ContentFetcher contentFetcher, SessionAuthCallback sessionAuthCallback,
                                        SessionAnalyticsCallback sessionAnalyticsCallback, SessionAffiliateAnalyticsCallback sessionAffiliateAnalyticsCallback,
                                        ClientEventTracker clientEventTracker, SessionFetcher sessionFetcher,
                                        ProvidorFetcher providorFetcher, SessionStreamLimitingHandler streamLimitHandler,
                                        VideoPlaybackTrackerFactory videoPlaybackTrackerFactory,
                                        ConvivaTracker convivaTracker, ComScoreTracker comScoreTracker, NetworkUtils networkUtils,
                                        ConnectivityManager connectivityManager, boolean allowReplays, SwidManager swidManager,
                                        AnonymousSwidFetcher swidFetcher, Moshi moshi, Application application,
                                        AdvertisingFetcher advertisingFetcher, AdvertisingData advertisingData,
                                        String defaultMediaAuthCookieName, String defaultMaintainSessionPath,
                                        long defaultMaintainSessionDelay, ProgressTracker progressTracker,
                                        AnalyticsBroker analyticsBroker, TrackerConfigManagement trackerConfigManagement,
                                        boolean modularizedAnalytics, String entitlements, String affiliatePartner) {
        // The superclass receives most collaborators. sessionFetcher, streamLimitHandler,
        // advertisingData and the three maintain-session defaults are passed only to this class,
        // which is why it stores them itself.
        super(initialAiring, language, playbackSessionCallback, eventOverErrorMessage, eventReplayErrorMessage,
                contentFetcher, sessionAuthCallback, sessionAnalyticsCallback, sessionAffiliateAnalyticsCallback, clientEventTracker, providorFetcher,
                videoPlaybackTrackerFactory, convivaTracker, comScoreTracker,
                networkUtils, connectivityManager, allowReplays, swidManager, swidFetcher, moshi, application,
                advertisingFetcher, progressTracker, analyticsBroker, trackerConfigManagement,
                modularizedAnalytics, entitlements, affiliatePartner);

        mSessionFetcher = sessionFetcher;
        mStreamLimitHandler = streamLimitHandler;
        this.advertisingData = advertisingData;
        this.modularizedAnalytics = modularizedAnalytics;

        this.defaultMediaAuthCookieName = defaultMediaAuthCookieName;
        this.defaultMaintainSessionPath = defaultMaintainSessionPath;
        this.defaultMaintainSessionDelay = defaultMaintainSessionDelay;

        defaultBlackoutMessage = application.getString(R.string.player_error_message_blackout);
    }

    /**
     * Returns null unless a matching cookie parses, a token is present and the maintain URL can be
     * built. Callers such as initiateShield may therefore pass null to scheduleMaintainSession.
     */
    private static MaintainSessionData buildMaintainSessionData(String url,
                                                                List<String> cookieHeaders,
                                                                String defaultMediaAuthCookieName,
                                                                String defaultMaintainSessionPath,
                                                                long defaultMaintainSessionDelay) {
        Cookie cookie = null;
        String encodedCookie = "";

        // An empty or null cookie name skips the search, leaving encodedCookie empty, so the
        // method returns null. A non-empty name with a null cookieHeaders list throws
        // NullPointerException in the for-each loop.
        if (!TextUtils.isEmpty(defaultMediaAuthCookieName)) {
            for (String cookieHeader : cookieHeaders) {
                // The match is a plain substring test anywhere in the header, not a comparison of
                // the cookie name. The first header containing the text wins and later matches are
                // ignored.
                if (!TextUtils.isEmpty(cookieHeader) && cookieHeader.contains(defaultMediaAuthCookieName)) {
                    encodedCookie = cookieHeader;
                    break;
                }
            }
        }

        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(encodedCookie)) {
            HttpUrl urlObject = HttpUrl.m(url);
            if (urlObject != null) {
                // OkHttp's Cookie.parse returns null for a header it cannot parse, and that also
                // ends in a null result.
                cookie = Cookie.parse(urlObject, encodedCookie);
            }
        }

        if (cookie != null) {
            LogUtils.LOGD(TAG, "Found Cookie");

            String token = cookie.o();
            LogUtils.LOGD(TAG, "Token Received");

            // The expiry is an absolute wall-clock time in milliseconds. Below it is turned into a
            // delay relative to now.
            long delay = cookie.expiresAt();
            LogUtils.LOGD(TAG, "Expires At: " + delay);

            // A cookie with no expiry (not persistent, far-future expiresAt) or an expired one
            // (Long.MIN_VALUE) is mapped to -1, so it goes to the default delay below.
            if (delay != Long.MIN_VALUE && cookie.persistent()) {
                LogUtils.LOGD(TAG, "Expires At Is Valid");

                // renew 30 seconds before the cookie expires
                delay = delay - System.currentTimeMillis() - TimeUnit.MILLISECONDS.convert(30L, TimeUnit.SECONDS);

                LogUtils.LOGD(TAG, "Delay is: " + delay);
            } else {
                delay = -1;
            }

            if (delay < 0) {
                LogUtils.LOGE(TAG, "Delay Is NOT Valid");

                // Any negative delay ends up here, covering both the -1 set for session or invalid
                // cookies and an expiry that is too close. With a default of 5 minutes, the delay
                // becomes 300000 ms.
                delay = TimeUnit.MILLISECONDS.convert(defaultMaintainSessionDelay, TimeUnit.MINUTES);

                LogUtils.LOGD(TAG, "Delay Defaulted To: " + delay);
            }

            String maintainUrl = null;

            // The URL is parsed a second time because the earlier parse result only lives inside
            // the cookie block. If this parse yields null, maintainUrl stays null and the method
            // returns null.
            HttpUrl urlObject = HttpUrl.m(url);
            if (urlObject != null) {
                // Builds the maintain URL from two parts of the response URL plus
                // defaultMaintainSessionPath, so it targets the same place as the response but
                // with the configured path.
                maintainUrl = new HttpUrl.Builder()
                        .u(urlObject.v())
                        .i(urlObject.i())
                        .b(defaultMaintainSessionPath).e().toString();
                LogUtils.LOGD(TAG, "Maintain Session URL: " + maintainUrl);
            }

            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(maintainUrl) && delay != -1) {
                // The fourth argument is true only for cookie-derived data. The
                // MaintainSessionData objects built from start-session and maintain-session
                // responses pass false.
                return new MaintainSessionData(delay, maintainUrl, token, true);
            }
        }

        return null;
    }

    /**
     * Unlike buildMaintainSessionData, this never returns null. When no header matches, or the
     * name is empty, the cookie is an empty string, and processStartSession and
     * processMaintainSession check for that emptiness.
     */
    private static SessionAuthorization buildSessionAuthorization(String url,
                                                                  List<String> cookieHeaders,
                                                                  String defaultMediaAuthCookieName) {
        String encodedCookie = "";

        if (!TextUtils.isEmpty(defaultMediaAuthCookieName)) {
            for (String cookieHeader : cookieHeaders) {
                if (!TextUtils.isEmpty(cookieHeader) && cookieHeader.contains(defaultMediaAuthCookieName)) {
                    encodedCookie = cookieHeader;
                    break;
                }
            }
        }
        return new SessionAuthorization(url, encodedCookie);
    }

    public static String getLogTag() {
        return TAG;
    }

    /**
     * Public entry point for the private builder, used by both shield flows with
     * defaultMediaAuthCookieName.
     */
    public static MaintainSessionData createMaintainSessionData(String url,
                                                                List<String> cookieHeaders,
                                                                String defaultMediaAuthCookieName,
                                                                String defaultMaintainSessionPath,
                                                                long defaultMaintainSessionDelay) {
        return buildMaintainSessionData(url, cookieHeaders, defaultMediaAuthCookieName,
                defaultMaintainSessionPath, defaultMaintainSessionDelay);
    }

    /**
     * Public entry point used by every flow. The shield flows pass the default cookie name, and
     * the start-session and maintain-session flows pass the name their response provides.
     */
    public static SessionAuthorization createSessionAuthorization(String url,
                                                                  List<String> cookieHeaders,
                                                                  String defaultMediaAuthCookieName) {
        return buildSessionAuthorization(url, cookieHeaders, defaultMediaAuthCookieName);
    }

    /**
     * Asks the auth callback to authorize, with null as the second argument, and routes the
     * outcome. Open and IP success lead to the IP shield request, MVPD success leads to
     * startSession, and the three failure kinds each map to their own handler message unless the
     * session has stopped.
     */
    @Override
    public void authorizeAiring(final Airing airing, final boolean initialCall,
                                final boolean startSessionCheck, final boolean isReauthorization,
                                final List<String> allowedMvpds,
                                final List<Message> additionalMessages) {
        LogUtils.LOGD(TAG, "Authorize Airing");

        mSessionAuthCallback.authorize(airing, null, new AuthAuthorizeCallback() {
            @Override
            public void onDirectSuccess(String apiUrl, TokenType tokenType, String resourceId) {
                LogUtils.LOGD(TAG, "Authorize Airing: Direct Success");

                // The authenticated session has no direct path. Reaching this callback is treated
                // as a programming error and throws on whatever thread delivered it.
                throw new IllegalStateException("onDirectSuccess called during Authenticated session");
            }

            @Override
            public void onOpenSuccess(String resource, String mvpdId) {
                LogUtils.LOGD(TAG, "Authorize Airing: Open Success");

                if (initialCall) {
                    // Only on the first authorization, the airing is posted before the session
                    // request starts. Any result message from this flow is therefore queued after
                    // it.
                    mMainHandler.obtainMessage(20, airing).sendToTarget();
                }

                // Open and IP success share the same IP shield path. Any reauthorization flag is
                // dropped here, because startIpAuthSession always continues with isReauth false.
                startIpAuthSession(airing, resource, mvpdId, initialCall, startSessionCheck);
            }

            @Override
            public void onIpSuccess(String resource, String mvpdId) {
                LogUtils.LOGD(TAG, "Authorize Airing: IP Success");

                if (initialCall) {
                    mMainHandler.obtainMessage(20, airing).sendToTarget();
                }

                startIpAuthSession(airing, resource, mvpdId, initialCall, startSessionCheck);
            }

            @Override
            public void onMvpdSuccess(String apiUrl, TokenType tokenType, String resourceId) {
                LogUtils.LOGD(TAG, "Authorize Airing: Success");

                if (initialCall) {
                    mMainHandler.obtainMessage(20, airing)
                            .sendToTarget();
                }

                // Arguments are positional: apiUrl arrives as startSession's resource parameter
                // and resourceId as its mvpdId.
                startSession(airing, apiUrl, tokenType, resourceId, initialCall, startSessionCheck, isReauthorization);
            }

            @Override
            public void onFailure(String errorDescription) {
                LogUtils.LOGE(TAG, "Authorize Airing: Failure");

                if (mStopped) {
                    LogUtils.LOGD(TAG, "Authorize Airing: Failure: Playback Session Stopped");

                    return;
                }

                // Generic failures are wrapped with a null second field. Authorization failures
                // send the bare description, and authentication failures send an empty message.
                mMainHandler.obtainMessage(6,
                        new SessionFailureWrapper(errorDescription, null))
                        .sendToTarget();
            }

            @Override
            public void onAuthorizeFailure(String authorizeErrorDescription) {
                LogUtils.LOGE(TAG, "Authorize Airing: Authorize Failure");

                if (mStopped) {
                    LogUtils.LOGD(TAG, "Authorize Airing: Authorize Failure: " +
                            "Playback Session Stopped");

                    return;
                }

                mMainHandler.obtainMessage(9,
                        authorizeErrorDescription)
                        .sendToTarget();
            }

            @Override
            public void onAuthenticationFailure() {
                LogUtils.LOGE(TAG, "Authorize Airing: Authentication Failure");

                if (mStopped) {
                    LogUtils.LOGD(TAG, "Authorize Airing: Authentication Failure: " +
                            "Playback Session Stopped");

                    return;
                }

                mMainHandler.sendEmptyMessage(10);
            }
        });
    }


    /**
     * Builds a fresh session from the same collaborators and settings, starting again from
     * initialAiring. mAllowReplays is read once, so later changes to the original's flag do not
     * reach the copy.
     */
    public AuthenticatedPlaybackSession copy() {
        return new AuthenticatedPlaybackSession(initialAiring, authenticatedSessionCallback,
                mEventOverErrorMessage, mEventReplayErrorMessage, mContentFetcher,
                mSessionAuthCallback, sessionAnalyticsCallback, sessionAffiliateAnalyticsCallback, mClientEventTracker,
                mSessionFetcher, mProvidorFetcher, mStreamLimitHandler,
                videoPlaybackTrackerFactory, mConvivaTracker, mComScoreTracker, mNetworkUtils,
                mConnectivityManager, mAllowReplays.get(), mSwidManager, mSwidFetcher, mMoshi,
                mApplication, advertisingFetcher, advertisingData, defaultMediaAuthCookieName,
                defaultMaintainSessionPath, defaultMaintainSessionDelay, progressTracker, analyticsBroker,
                trackerConfigManagement, modularizedAnalytics, entitlementsForAds, affiliatePartner);
    }

    /**
     * Every callback returns early once the session has stopped. The error callbacks, onKickOut
     * and the completion of onLogOut post code 7 with the server message, which interrupts
     * playback. The degraded and limit-not-reached callbacks only record an event.
     */
    public ConcurrencyMonitorCallback createConcurrencyCallback(final String affiliateId, final String userId) {
        return new ConcurrencyMonitorCallback() {
            @Override
            public void onError(final String message) {
                LogUtils.LOGD(TAG, "Concurrency Monitor: Error");

                if (mStopped) {
                    LogUtils.LOGD(TAG, "Concurrency Monitor: Error: Playback Session Stopped");

                    return;
                }

                // The error and limit-not-reached callbacks each come in two forms. The int
                // overloads send the error code as a string first; otherwise the calls carry the
                // same affiliate, user and flag arguments.
                mClientEventTracker.trackStreamLimitErrorEvent(affiliateId, userId, false, true);

                mMainHandler.obtainMessage(7, message).sendToTarget();
            }

            @Override
            public void onErrorDegraded() {
                LogUtils.LOGD(TAG, "Concurrency Monitor: Error Degraded");

                if (mStopped) {
                    LogUtils.LOGD(TAG, "Concurrency Monitor: Error Degraded: " +
                            "Playback Session Stopped");

                    return;
                }

                mClientEventTracker.trackStreamLimitErrorEvent(affiliateId, userId, true, false);
            }

            @Override
            public void onErrorLimitNotReached() {
                LogUtils.LOGD(TAG, "Concurrency Monitor: Error Limit Not Reached");

                if (mStopped) {
                    LogUtils.LOGD(TAG, "Concurrency Monitor: Error Limit Not Reached: " +
                            "Playback Session Stopped");

                    return;
                }

                mClientEventTracker.trackStreamLimitErrorEvent(affiliateId, userId, false, false);
            }

            @Override
            public void onError(final String message, int errorCode) {
                LogUtils.LOGD(TAG, "Concurrency Monitor: Error: " + errorCode);

                if (mStopped) {
                    LogUtils.LOGD(TAG, "Concurrency Monitor: Error: Playback Session Stopped");

                    return;
                }

                mClientEventTracker.trackStreamLimitErrorEvent(String.valueOf(errorCode), affiliateId, userId, false, true);

                mMainHandler.obtainMessage(7, message).sendToTarget();
            }

            @Override
            public void onErrorDegraded(int errorCode) {
                LogUtils.LOGD(TAG, "Concurrency Monitor: Error Degraded: " + errorCode);

                if (mStopped) {
                    LogUtils.LOGD(TAG, "Concurrency Monitor: Error Degraded: " +
                            "Playback Session Stopped");

                    return;
                }

                mClientEventTracker.trackStreamLimitErrorEvent(String.valueOf(errorCode), affiliateId, userId, true, false);
            }

            @Override
            public void onErrorLimitNotReached(int errorCode) {
                LogUtils.LOGD(TAG, "Concurrency Monitor: Error Limit Not Reached: " + errorCode);

                if (mStopped) {
                    LogUtils.LOGD(TAG, "Concurrency Monitor: Error Limit Not Reached: " +
                            "Playback Session Stopped");

                    return;
                }

                mClientEventTracker.trackStreamLimitErrorEvent(String.valueOf(errorCode), affiliateId, userId, false, false);
            }

            @Override
            public void onStreamStart() {
                LogUtils.LOGD(TAG, "Concurrency Monitor Callback: Stream Start");

                if (mStopped) {
                    LogUtils.LOGD(TAG, "Concurrency Monitor: Stream Start: " +
                            "Playback Session Stopped");

                    return;
                }

                mClientEventTracker.trackStreamLimitStartEvent(affiliateId, userId);
            }

            @Override
            public void onKickOut(final String message) {
                LogUtils.LOGD(TAG, "Concurrency Monitor: Kick Out");

                if (mStopped) {
                    LogUtils.LOGD(TAG, "Concurrency Monitor: Kick Out: Playback Session Stopped");

                    return;
                }

                mClientEventTracker.trackStreamLimitEvent(false, affiliateId, userId);

                mMainHandler.obtainMessage(7, message).sendToTarget();
            }

            @Override
            public void onLogOut(final String message) {
                LogUtils.LOGD(TAG, "Concurrency Monitor: Log Out");

                if (mStopped) {
                    LogUtils.LOGD(TAG, "Concurrency Monitor: Log Out: Playback Session Stopped");

                    return;
                }

                // The event is recorded before logout starts, so it is sent even if the logout
                // then fails.
                mClientEventTracker.trackStreamLimitEvent(true, affiliateId, userId);

                // The same code 7 message is posted whether logout completes or fails. Either way
                // the viewer is told about the limit, and the logout result only changes the log
                // line.
                mSessionAuthCallback.logout(new AuthLogoutCallback() {
                    @Override
                    public void onLogoutComplete() {
                        LogUtils.LOGD(TAG, "Concurrency Monitor: Log Out: Complete");

                        if (mStopped) {
                            LogUtils.LOGD(TAG, "Concurrency Monitor: Log Out: Complete: " +
                                    "Playback Session Stopped");

                            return;
                        }

                        mMainHandler.obtainMessage(7, message).sendToTarget();
                    }

                    @Override
                    public void onError() {
                        LogUtils.LOGE(TAG, "Concurrency Monitor: Log Out: Error Occurred");

                        if (mStopped) {
                            LogUtils.LOGD(TAG, "Concurrency Monitor: Log Out: Error Occurred: " +
                                    "Playback Session Stopped");

                            return;
                        }

                        mMainHandler.obtainMessage(7, message).sendToTarget();
                    }
                });
            }
        };
    }

    /**
     * The subscription's disposable is discarded, as the suppressed lint check shows, so the fetch
     * cannot be cancelled. initiateStartSession's mStopped check is what drops a late result.
     */
    @SuppressLint("CheckResult")
    public void fetchAdvertisingId(final StartSessionResponse startSessionResponse, final Airing airing, final boolean initialCall,
                                   final boolean startSessionCheck, final SessionAuthorization sessionAuthorization, final boolean ipAuth, final boolean isReauth) {
        advertisingFetcher.fetchAdvertisingId()
                .T(io.reactivex.schedulers.a_2.c())
                .R(new Consumer<String>() {
                    @Override
                    public void accept(String advertisingId) {
                        // A successful fetch and an error both continue into initiateStartSession,
                        // so playback setup never stops here for lack of an id.
                        initiateStartSession(startSessionResponse, airing, initialCall, startSessionCheck, sessionAuthorization, ipAuth, isReauth, advertisingId);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // fall back to a zeroed advertising id
                        initiateStartSession(startSessionResponse, airing, initialCall, startSessionCheck, sessionAuthorization, ipAuth, isReauth, "00000000-0000-0000-0000-000000000000");
                    }
                });
    }

    /**
     * Posts the shield result with the message code chosen by getShieldSessionType from
     * initialCall and isReauth. For live linear airings it also schedules the maintain-session
     * loop and program-change handling.
     */
    public void initiateShield(ShieldResponse shieldResponse, Airing airing, boolean initialCall,
                               SessionAuthorization sessionAuthorization, MaintainSessionData maintainSessionData,
                               boolean ipAuth, boolean isReauth, String advertisingId) {
        LogUtils.LOGD(TAG, "Initiate Shield");

        if (mStopped) {
            LogUtils.LOGD(TAG, "Initiate Shield: Playback Session Stopped");

            return;
        }

        AiringShieldMessageWrapper wrapper = new AiringShieldMessageWrapper(
                shieldResponse, airing, sessionAuthorization,
                ipAuth, advertisingId);

        mMainHandler.obtainMessage(getShieldSessionType(initialCall, isReauth), wrapper).sendToTarget();

        if (airing.liveLinearBroadcast()) {
            // maintainSessionData is whatever createMaintainSessionData returned when the shield
            // response arrived, and that value can be null when no usable cookie was found.
            scheduleMaintainSession(maintainSessionData);
            scheduleProgramChange(airing);
        }
    }

    @Override
    public void initiateStartSession(StartSessionResponse startSessionResponse, Airing airing,
                                     boolean initialCall, boolean startSessionCheck,
                                     SessionAuthorization sessionAuthorization, boolean ipAuth,
                                     boolean isReauth, String advertisingId) {
        LogUtils.LOGD(TAG, "Initiate Start Session");

        if (mStopped) {
            LogUtils.LOGD(TAG, "Initiate Start Session: Playback Session Stopped");

            return;
        }

        AiringStartSessionMessageWrapper wrapper = new AiringStartSessionMessageWrapper(
                startSessionResponse, airing, sessionAuthorization,
                ipAuth, advertisingId);

        // A session check only needs the refreshed authorization, so it sends code 5 with it, the
        // same code processMaintainSession uses. Otherwise the full wrapper goes out under the
        // code from getSessionType.
        if (startSessionCheck) {
            mMainHandler.obtainMessage(5, sessionAuthorization).sendToTarget();
        } else {
            mMainHandler.obtainMessage(getSessionType(initialCall, isReauth), wrapper).sendToTarget();
        }

        if (airing.liveLinearBroadcast()) {
            // For non-shield sessions the maintain delay, URL and token come straight from the
            // start-session response rather than from a cookie, with the last flag false.
            scheduleMaintainSession(new MaintainSessionData(startSessionResponse.maintainDelay(),
                    startSessionResponse.maintainUrl(),
                    startSessionResponse.token(), false));

            scheduleProgramChange(airing);
        }
    }

    @Override
    public void playbackPaused(boolean isExplicit) {
        // Stream limiting is paused only while the session is active. The superclass's own pause
        // handling runs in every case.
        if (isActive()) {
            mStreamLimitHandler.pause();
        }

        super.playbackPaused(isExplicit);
    }

    @Override
    public void playbackResumed() {
        if (isActive()) {
            // A false result from resume means there was nothing to resume, so the whole
            // affiliate-id, user-id and in-home chain is started from the beginning.
            if (!mStreamLimitHandler.resume()) {
                startStreamLimiting();
            }
        }

        super.playbackResumed();
    }

    @Override
    public void playbackStarted() {
        if (isActive()) {
            // Same rule as playbackResumed. Starting playback first tries to resume an existing
            // limiter and only otherwise starts a new one.
            if (!mStreamLimitHandler.resume()) {
                startStreamLimiting();
            }
        }

        super.playbackStarted();
    }

    /**
     * Second step of the stream-limiting chain. It resolves the user id and passes it, together
     * with the affiliate id, to processUserIdStreamLimiting.
     */
    public void processAffiliateIdStreamLimiting(final String affiliateId) {
        LogUtils.LOGD(TAG, "Process Affiliate ID Stream Limiting");

        if (mStopped) {
            LogUtils.LOGD(TAG, "Process Affiliate ID Stream Limiting: Playback Session Stopped");

            return;
        }

        mSessionAuthCallback.userId(new AuthUserIdCallback() {
            @Override
            public void onUserId(String userId) {
                if (mStopped) {
                    LogUtils.LOGD(TAG, "Start Stream Limiting: Received User ID: " +
                            "Playback Session Stopped");

                    return;
                }
                processUserIdStreamLimiting(affiliateId, userId);
            }

            @Override
            public void onError() {
                LogUtils.LOGE(TAG, "Process Logged In Stream Limiting: Error Receiving User ID");

                // Failing to get the user id stops the limiter instead of letting playback
                // continue with a half-started limiter.
                mStreamLimitHandler.stop();
            }
        });
    }

    /**
     * Runs one maintain-session request. On success it reschedules itself with the delay, URL and
     * token from the response, which keeps the loop going. A session error or network failure
     * posts or logs and schedules nothing more, which ends the loop.
     */
    @Override
    public void processMaintainSession(final MaintainSessionData maintainSessionData) {
        LogUtils.LOGD(TAG, "Process Maintain Session");

        if (mStopped) {
            LogUtils.LOGD(TAG, "Process Maintain Session: Playback Session Stopped");

            return;
        }

        mSessionFetcher.requestMaintainSession(maintainSessionData.url, maintainSessionData.token,
                maintainSessionData.useGet,
                new CookieFetcherCallback<MaintainSessionResponse>() {
                    @Override
                    public void onSuccess(MaintainSessionResponse maintainSessionResponse,
                                          String url,
                                          List<String> cookieHeaders) {
                        LogUtils.LOGD(TAG, "Process Maintain Session: Received Maintain Session " +
                                "Response");

                        if (mStopped) {
                            LogUtils.LOGD(TAG, "Process Maintain Session: Received Maintain " +
                                    "Session Response: Playback Session Stopped");

                            return;
                        }

                        // The authorization uses the cookie name from the maintain response, not
                        // defaultMediaAuthCookieName. It is built before the error check even
                        // though only the success branch reads it.
                        SessionAuthorization sessionAuthorization = createSessionAuthorization(url, cookieHeaders, maintainSessionResponse.authorizationCookieName());

                        if (maintainSessionResponse.sessionError()) {
                            // Within a session error, blackout takes priority and posts code 8
                            // with the server message. Every other error posts code 7.
                            if (maintainSessionResponse.blackedOut()) {
                                LogUtils.LOGE(TAG, "Process Maintain Session: Received Maintain " +
                                        "Session Response: Blacked Out");

                                mMainHandler.obtainMessage(8,
                                        maintainSessionResponse.message())
                                        .sendToTarget();
                            } else {
                                LogUtils.LOGE(TAG, "Process Maintain Session: Received Maintain " +
                                        "Session Response: Other Error");

                                mMainHandler.obtainMessage(7,
                                        maintainSessionResponse.message())
                                        .sendToTarget();
                            }
                        } else {
                            LogUtils.LOGD(TAG, "Process Maintain Session: Received Maintain " +
                                    "Session Response: Success");

                            if (!TextUtils.isEmpty(sessionAuthorization.cookie()) && !TextUtils.isEmpty(sessionAuthorization.url())) {
                                // Only a refreshed authorization with both a cookie and a URL is
                                // posted. An empty one is logged and skipped, but the next
                                // maintain cycle is scheduled either way.
                                mMainHandler.obtainMessage(5, sessionAuthorization).sendToTarget();
                            } else {
                                LogUtils.LOGE(TAG, "Process Maintain Session: Received Maintain " +
                                        "Session Response: Success: Cookie Empty");
                            }

                            scheduleMaintainSession(new MaintainSessionData(maintainSessionResponse.maintainDelay(),
                                    maintainSessionResponse.maintainUrl(),
                                    maintainSessionResponse.token(), false));
                        }
                    }

                    // A failed request only logs. It neither checks mStopped nor reschedules, so
                    // no further maintain requests follow.
                    @Override
                    public void onFailure() {
                        LogUtils.LOGE(TAG, "Process Maintain Session: Failed to Receive Maintain " +
                                "Session Response");
                    }
                });
    }

    /**
     * Checks the shield response in a fixed order: blackout first, then an empty stream, and only
     * then the advertising-id fetch. A blacked-out response is never treated as a missing-stream
     * failure.
     */
    public void processShield(ShieldResponse shieldResponse, Airing airing, SessionAuthorization sessionAuthorization,
                              MaintainSessionData maintainSessionData, boolean initialCall, boolean isReauth) {
        LogUtils.LOGD(TAG, "Process Shield");

        if (mStopped) {
            LogUtils.LOGD(TAG, "Process Shield: Playback Session Stopped");

            return;
        }

        if (shieldResponse.isBlackedOut()) {
            LogUtils.LOGE(TAG, "Process Shield: Blacked Out");

            // The blackout message comes from the app's string resource, not from the response.
            mMainHandler.obtainMessage(8, defaultBlackoutMessage).sendToTarget();
        } else if (TextUtils.isEmpty(shieldResponse.stream)) {
            LogUtils.LOGE(TAG, "Process Shield: Stream Not Set");

            // The failure carries both a fixed reason and the shield response's own message.
            mMainHandler.obtainMessage(6, new SessionFailureWrapper("Stream not set", shieldResponse.message))
                    .sendToTarget();
        } else {
            LogUtils.LOGD(TAG, "Process Shield: Success");

            // The shield path always continues with ipAuth false. The IP flows also arrive here
            // and are not marked as IP.
            fetchAdvertisingId(shieldResponse, airing, initialCall, sessionAuthorization, maintainSessionData, false, isReauth);
        }
    }

    /**
     * Checks the start-session response in order: a session error first, then an empty cookie or
     * URL in the authorization, and otherwise the advertising-id fetch. A blackout inside an error
     * posts code 8, and other errors post code 7.
     */
    public void processStartSession(StartSessionResponse startSessionResponse, Airing airing,
                                    boolean initialCall, boolean startSessionCheck,
                                    SessionAuthorization sessionAuthorization,
                                    boolean ipAuth, boolean isReauth) {
        LogUtils.LOGD(TAG, "Process Start Session");

        if (mStopped) {
            LogUtils.LOGD(TAG, "Process Start Session: Playback Session Stopped");

            return;
        }

        if (startSessionResponse.sessionError()) {
            if (startSessionResponse.blackedOut()) {
                LogUtils.LOGE(TAG, "Process Start Session: Blacked Out");

                mMainHandler.obtainMessage(8,
                        startSessionResponse.message()).sendToTarget();
            } else {
                LogUtils.LOGE(TAG, "Process Start Session: Other Error");

                mMainHandler.obtainMessage(7,
                        startSessionResponse.message())
                        .sendToTarget();
            }
        } else if (TextUtils.isEmpty(sessionAuthorization.cookie()) || TextUtils.isEmpty(sessionAuthorization.url())) {
            LogUtils.LOGD(TAG, "Process Start Session: Cookie Empty");

            mMainHandler.obtainMessage(6, new SessionFailureWrapper("Cookie empty", null)).sendToTarget();
        } else {
            LogUtils.LOGD(TAG, "Process Start Session: Success");

            fetchAdvertisingId(startSessionResponse, airing, initialCall, startSessionCheck, sessionAuthorization, ipAuth, isReauth);
        }
    }

    /**
     * Last step of the stream-limiting chain. It looks up the in-home flag, builds the concurrency
     * metadata, and tries the stream-limit handler before falling back to provider data.
     */
    public void processUserIdStreamLimiting(final String affiliateId, final String userId) {
        LogUtils.LOGD(TAG, "Process User ID Stream Limiting");

        if (mStopped) {
            LogUtils.LOGD(TAG, "Process User ID Stream Limiting: Playback Session Stopped");

            return;
        }

        mSessionAuthCallback.isInHomeAuthenticated(new InHomeAuthCallback() {
            @Override
            public void inHomeAuthenticated(boolean hba) {
                LogUtils.LOGD(TAG, "Process Affiliate ID Stream Limiting: Received User ID");

                Map<ConcurrencyMetadataKey, String> metadataMap = new HashMap<>();
                metadataMap.put(ConcurrencyMetadataKey.AccountId, userId);
                // Channel and content type come from initialAiring rather than any later airing,
                // so the metadata describes the airing the session was created with.
                metadataMap.put(ConcurrencyMetadataKey.Channel, initialAiring.networkId());
                metadataMap.put(ConcurrencyMetadataKey.ContentType, initialAiring.live() ? "live" : "vod");
                metadataMap.put(ConcurrencyMetadataKey.Hba, hba ? "true" : "false");

                // A false result from the handler's start sends the flow to the provider-based
                // start with the same affiliate and user ids.
                if (!mStreamLimitHandler.start(affiliateId, userId, metadataMap, createConcurrencyCallback(affiliateId, userId))) {
                    startStreamLimitWithProvidor(affiliateId, userId);
                }
            }

            @Override
            public void onError() {
                LogUtils.LOGE(TAG, "Process Logged In Stream Limiting: Error Receiving In Home Auth Value ID");

                // As with the user-id error, failing to get the in-home flag stops the limiter.
                mStreamLimitHandler.stop();
            }
        });
    }

    /**
     * Requests a shield with no token type, using defaultMediaAuthCookieName to pull the auth
     * cookie and maintain data out of the response headers. The result always continues as a
     * non-reauthorization.
     */
    public void startIpAuthSession(final Airing airing, String resource, String mvpdId,
                                   final boolean initialCall, final boolean startSessionCheck) {
        LogUtils.LOGD(TAG, "IP Auth Shield Session");

        if (mStopped) {
            LogUtils.LOGD(TAG, "IP Auth Shield Session: Playback Session Stopped");

            return;
        }

        // entitlementsForAds is passed as a separate trailing argument after the callback, and
        // only the shield requests receive it.
        mSessionFetcher.requestShield(airing, resource, null, mvpdId,
                advertisingData, sessionAffiliateAnalyticsCallback, new CookieFetcherCallback<ShieldResponse>() {
                    @Override
                    public void onSuccess(ShieldResponse shieldResponse, String url,
                                          List<String> cookieHeaders) {
                        LogUtils.LOGD(TAG, "Shield: Received Shield Response");

                        // The authorization and maintain data are both built from the same URL and
                        // headers before processShield decides whether the response can be used.
                        processShield(shieldResponse, airing,
                                createSessionAuthorization(url, cookieHeaders, defaultMediaAuthCookieName),
                                createMaintainSessionData(url, cookieHeaders, defaultMediaAuthCookieName,
                                        defaultMaintainSessionPath,
                                        defaultMaintainSessionDelay),
                                initialCall, false);
                    }

                    @Override
                    public void onFailure() {
                        LogUtils.LOGE(TAG, "IP Auth Shield Session: Failed to Receive Shield Response");
                        if (mStopped) {
                            LogUtils.LOGD(TAG, "IP Auth Shield Session: Failed to Receive Shield Response: " +
                                    "Playback Session Stopped");

                            return;
                        }

                        mMainHandler.obtainMessage(6,
                                new SessionFailureWrapper("IP Auth Shield Session: Failed to receive shield response", null))
                                .sendToTarget();
                    }
                }, entitlementsForAds);
    }

    /**
     * Chooses the request by airing.isShieldAuth(). Shield airings go through requestShield and
     * processShield, and all others go through requestStartSession and processStartSession with
     * ipAuth false.
     */
    public void startSession(final Airing airing, String resource, TokenType tokenType,
                             String mvpdId, final boolean initialCall, final boolean startSessionCheck,
                             final boolean isReauthorization) {
        LogUtils.LOGD(TAG, "Start Session");

        if (mStopped) {
            LogUtils.LOGD(TAG, "Start Session: Playback Session Stopped");

            return;
        }

        if (airing.isShieldAuth()) {
            LogUtils.LOGD(TAG, "Start Session: Using Shield");

            mSessionFetcher.requestShield(airing, resource, tokenType, mvpdId, advertisingData,
                    sessionAffiliateAnalyticsCallback,
                    new CookieFetcherCallback<ShieldResponse>() {
                        @Override
                        public void onSuccess(ShieldResponse shieldResponse, String url,
                                              List<String> cookieHeaders) {
                            LogUtils.LOGD(TAG, "Shield: Received Shield Response");

                            // isReauthorization is passed along here, unlike the IP path, so
                            // getShieldSessionType can tell a reauthorization apart.
                            processShield(shieldResponse, airing,
                                    createSessionAuthorization(url, cookieHeaders, defaultMediaAuthCookieName),
                                    createMaintainSessionData(url, cookieHeaders, defaultMediaAuthCookieName,
                                            defaultMaintainSessionPath,
                                            defaultMaintainSessionDelay),
                                    initialCall, isReauthorization);
                        }

                        @Override
                        public void onFailure() {
                            LogUtils.LOGE(TAG, "Shield: Failed to Receive Shield Response");

                            if (mStopped) {
                                LogUtils.LOGD(TAG, "Shield: Failed to Receive Shield Response: " +
                                        "Playback Session Stopped");

                                return;
                            }

                            mMainHandler.obtainMessage(6,
                                    new SessionFailureWrapper("Failed to receive shield response", null))
                                    .sendToTarget();
                        }
                    }, entitlementsForAds);
        } else {
            LogUtils.LOGD(TAG, "Start Session Failure: Unrecognized auth type: Not Shield auth");
            mSessionFetcher.requestStartSession(airing, resource, mvpdId, advertisingData, sessionAffiliateAnalyticsCallback,
                    new CookieFetcherCallback<StartSessionResponse>() {
                        @Override
                        public void onSuccess(StartSessionResponse startSessionResponse,
                                              String url, List<String> cookieHeaders) {
                            LogUtils.LOGD(TAG, "Start Session: Received Start Session Response");

                            // The start-session path takes its cookie name from the response, so
                            // it can match a cookie different from defaultMediaAuthCookieName.
                            SessionAuthorization sessionAuthorization = createSessionAuthorization(url, cookieHeaders, startSessionResponse.authorizationCookieName());
                            processStartSession(startSessionResponse, airing, initialCall, startSessionCheck, sessionAuthorization, false, isReauthorization);
                        }

                        @Override
                        public void onFailure() {
                            LogUtils.LOGE(TAG, "Start Session: Failed to Receive Start Session " +
                                    "Response");

                            if (mStopped) {
                                LogUtils.LOGD(TAG, "Start Session: Failed to Receive Start Session " +
                                        "Response: Playback Session Stopped");

                                return;
                            }

                            mMainHandler.obtainMessage(6,
                                    new SessionFailureWrapper("Failed to receive start session response", null))
                                    .sendToTarget();
                        }
                    });
        }
    }

    /**
     * Fallback start used when the stream-limit handler rejects the metadata-based start. Provider
     * data decides whether stream limiting applies at all.
     */
    public void startStreamLimitWithProvidor(final String affiliateId, final String userId) {
        LogUtils.LOGD(TAG, "Process Start Stream Limiting With Providor");

        if (mStopped) {
            LogUtils.LOGD(TAG, "Process  Start Stream Limiting With Providor: Playback Session " +
                    "Stopped");

            return;
        }

        mProvidorFetcher.fetchProvidor(affiliateId, new OutcomeCallbackWith<ProvidorResponse.Row.Providor>() {
            @Override
            public void onSuccess(ProvidorResponse.Row.Providor providor) {
                LogUtils.LOGD(TAG, "Start Stream Limiting: Received Affiliate ID: Received " +
                        "Providor Data");

                // When the provider has stream limiting disabled, nothing is started and playback
                // continues unlimited. A provider fetch failure has the same effect.
                if (providor.streamLimitingEnabled()) {
                    mStreamLimitHandler.start(providor.streamLimiting, affiliateId, userId, createConcurrencyCallback(affiliateId, userId));
                } else {
                    LogUtils.LOGD(TAG, "Start Stream Limiting: Received Affiliate ID: Received " +
                            "Providor Data: Stream Limiting Not Enabled");
                }
            }

            @Override
            public void onFailure() {
                LogUtils.LOGE(TAG, "Start Stream Limiting: Received Affiliate ID: Error Receiving " +
                        "Providor Data");
            }
        });
    }

    /**
     * First step of the stream-limiting chain. It resolves the affiliate id and hands it to
     * processAffiliateIdStreamLimiting, and each later callback checks mStopped again.
     */
    @Override
    public void startStreamLimiting() {
        LogUtils.LOGD(TAG, "Start Stream Limiting");

        if (mStopped) {
            LogUtils.LOGD(TAG, "Start Stream Limiting: Playback Session Stopped");

            return;
        }

        mSessionAuthCallback.affiliateId(new AuthAffiliateIdCallback() {
            @Override
            public void onAffiliateId(String affiliateId) {
                LogUtils.LOGD(TAG, "Start Stream Limiting: Received Affiliate ID");

                if (mStopped) {
                    LogUtils.LOGD(TAG, "Start Stream Limiting: Received Affiliate ID: " +
                            "Playback Session Stopped");

                    return;
                }

                processAffiliateIdStreamLimiting(affiliateId);
            }

            @Override
            public void onError() {
                // Unlike the later steps, an affiliate-id error does not stop the limiter.
                LogUtils.LOGE(TAG, "Start Stream Limiting: Error Getting Affiliate ID");
            }
        });
    }

    @Override
    public void stop() {
        // The limiter is stopped before the superclass teardown.
        mStreamLimitHandler.stop();

        super.stop();
    }

    @Override
    public void updateConvivaData(Map<String, Object> entityAnalytics, String playbackUrl) {
        // With modularized analytics the data goes out as a single broker event. Otherwise the
        // tracker gets the playback URL first and then the metadata.
        if (modularizedAnalytics) {
            analyticsBroker.publish(new ConvivaDataEvent(entityAnalytics,playbackUrl));
        } else {
            mConvivaTracker.updatePlaybackUrl(playbackUrl);
            mConvivaTracker.updateCustomMetadata(entityAnalytics);
        }
    }

    /**
     * Shield overload of fetchAdvertisingId. It has the same subscribe-and-forget pattern and the
     * same fallback, but continues into initiateShield and carries the maintain data from the
     * shield response.
     */
    @SuppressLint("CheckResult")
    public void fetchAdvertisingId(final ShieldResponse shieldResponse, final Airing airing, final boolean initialCall,
                                   final SessionAuthorization sessionAuthorization, final MaintainSessionData maintainSessionData,
                                   final boolean ipAuth, final boolean isReauth) {
        advertisingFetcher.fetchAdvertisingId()
                .T(io.reactivex.schedulers.a_2.c())
                .R(new Consumer<String>() {
                    @Override
                    public void accept(String advertisingId) {
                        initiateShield(shieldResponse, airing, initialCall, sessionAuthorization, maintainSessionData, ipAuth, isReauth, advertisingId);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // fall back to a zeroed advertising id
                        initiateShield(shieldResponse, airing, initialCall, sessionAuthorization, maintainSessionData, ipAuth, isReauth, "00000000-0000-0000-0000-000000000000");
                    }
                });
    }

    @Override
    public void playbackPaused(boolean isExplicit, boolean isOverlayEvent) {
        // Same rule as the single-argument pause: the limiter is paused only while active, and the
        // superclass always receives both flags.
        if (isActive()) {
            mStreamLimitHandler.pause();
        }

        super.playbackPaused(isExplicit, isOverlayEvent);
    }

    @Override
    public void updateConvivaData(Map<String, Object> entityAnalytics) {
        // Metadata-only form of the URL-taking overload. It never touches the playback URL.
        if (modularizedAnalytics) {
            analyticsBroker.publish(new ConvivaDataEvent(entityAnalytics));
        } else {
            mConvivaTracker.updateCustomMetadata(entityAnalytics);
        }
    }
}
