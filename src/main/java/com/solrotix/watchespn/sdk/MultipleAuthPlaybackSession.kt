/*
 * Authorizes an airing by trying the caller's auth types one at a time, turns a successful token
 * into a shield or start session request, and then keeps the session alive with maintain requests
 * and stream limiting. authorizeAiring removes the first type, the matching handle*Authorization
 * method asks an auth callback for a token, and startSession or startIpOrOpenAuthSession sends the
 * request. The response goes to processShield or processStartSession, then through
 * fetchAdvertisingId to initiateShield or initiateStartSession. Results and failures leave as
 * numbered messages on mMainHandler, and failures travel through sendAuthorizeMessage with the
 * shortened auth type list. Most callbacks check mStopped before acting, and playback events
 * pause, resume or start the stream limit handler.
 */
package com.solrotix.watchespn.sdk

import android.annotation.SuppressLint
import android.app.Application
import android.net.ConnectivityManager
import android.os.Message
import com.solrotix.analytics.videosession.VideoAnalyticsAuthSession
import com.solrotix.watchespn.sdk.LogUtils.LOGD
import com.solrotix.watchespn.sdk.LogUtils.LOGE
import com.solrotix.watchespn.sdk.LogUtils.makeLogTag
import com.solrotix.watchespn.sdk.concurrencymonitor.ConcurrencyMonitorCallback
import com.solrotix.watchespn.sdk.concurrencymonitor.adobecm.model.ConcurrencyMetadataKey
import com.solrotix.watchespn.sdk.progress.ProgressTracker
import com.squareup.moshi.Moshi
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.Cookie
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Adds four auth flows (MVPD, ISP, OPEN, DIRECT), maintain scheduling and concurrency limiting on
 * top of BaseAuthPlaybackSession; mMainHandler, mStopped, mSessionAuthCallback,
 * mClientEventTracker and the schedule* helpers used here are inherited, while this class decides
 * which requests to make and which messages to post.
 */
open class MultipleAuthPlaybackSession : BaseAuthPlaybackSession {
    // region Variables
    protected val mSessionFetcher: SessionFetcher
    /**
     * Driven entirely from this class: stop() and errors reading the user id or in-home status
     * stop it, active pauses pause it, and a false result from resume() or from the metadata
     * start(...) sends the code down another start path.
     */
    protected val mStreamLimitHandler: SessionStreamLimitingHandler
    /**
     * Passed unchanged to every shield and start session request; it may be null.
     */
    protected val advertisingData: AdvertisingData?
    protected val defaultMediaAuthCookieName: String?
    protected val defaultMaintainSessionPath: String?
    protected val defaultMaintainSessionDelay: Long
    /**
     * Sent with message 8 when processShield sees a blackout; blackouts reported by start session
     * and maintain responses send the response's own message() instead.
     */
    protected val defaultBlackoutMessage: String
    /**
     * Used as the affiliate id when stream limiting runs for direct shield auth; in this class
     * only the constructor assigns it.
     */
    protected var streamLimitingProvider: String
    /**
     * Kept apart from the inherited mSessionAuthCallback: DIRECT authorization and the token
     * refresh in processShield go through this callback, and it is the one placed in the tracker
     * message after a direct success.
     */
    private val directAuthCallBack: SessionAuthCallback
    /**
     * Read only by startStreamLimiting. startSession and startIpOrOpenAuthSession set it to true
     * and initiateStartBamSession sets it to false, so a direct token on a non-shield airing is
     * never stream limited unless a later request sets it back.
     */
    protected var shouldLimitStreams = true
    /**
     * Recomputed on every authorizeAiring call and true only for a DIRECT type on a shield airing.
     * It chooses between startSession and the BAM path on direct success, and makes
     * startStreamLimiting use streamLimitingProvider instead of looking up an affiliate id.
     */
    protected var directShieldAuth = false
    // endregion

    // region Constructor
    constructor(
        airing: Airing,
        language: String,
        authenticatedCallback: AuthenticatedSessionCallback,
        userAgent: String,
        appVersion: String,
        contentFetcher: ContentFetcher,
        authCallback: SessionAuthCallback,
        directAuthCallBack: SessionAuthCallback,
        analyticsCallback: SessionAnalyticsCallback,
        affiliateAnalyticsCallback: SessionAffiliateAnalyticsCallback,
        clientEventTracker: ClientEventTracker,
        sessionFetcher: SessionFetcher,
        providorFetcher: ProvidorFetcher,
        streamLimitHandler: SessionStreamLimitingHandler,
        videoPlaybackTrackerFactory: VideoPlaybackTrackerFactory,
        networkUtils: NetworkUtils,
        connectivityManager: ConnectivityManager,
        cacheEnabled: Boolean,
        swidManager: SwidManager,
        anonymousSwidFetcher: AnonymousSwidFetcher,
        moshi: Moshi,
        application: Application,
        advertisingFetcher: AdvertisingFetcher,
        advertisingData: AdvertisingData?,
        defaultMediaAuthCookieName: String?,
        defaultMaintainSessionPath: String?,
        defaultMaintainSessionDelay: Long,
        progressTracker: ProgressTracker,
        videoAnalyticsSession: VideoAnalyticsAuthSession,
        deviceId: String,
        platform: String
    ) : super(
        airing,
        language,
        authenticatedCallback,
        userAgent,
        appVersion,
        contentFetcher,
        authCallback,
        analyticsCallback,
        affiliateAnalyticsCallback,
        clientEventTracker,
        providorFetcher,
        videoPlaybackTrackerFactory,
        networkUtils,
        connectivityManager,
        cacheEnabled,
        swidManager,
        anonymousSwidFetcher,
        moshi,
        application,
        advertisingFetcher,
        progressTracker,
        videoAnalyticsSession,
        deviceId,
        platform
    ) {
        // sessionFetcher, directAuthCallBack and streamLimitHandler are stored only here; they are
        // not among the arguments passed to the base constructor.
        mSessionFetcher = sessionFetcher
        this.directAuthCallBack = directAuthCallBack
        mStreamLimitHandler = streamLimitHandler

        this.advertisingData = advertisingData
        // Name searched for in shield response cookies by both buildSessionAuthorization and
        // buildMaintainSessionData; start session and maintain responses supply their own name
        // instead.
        this.defaultMediaAuthCookieName = defaultMediaAuthCookieName
        // Path segments that buildMaintainSessionData puts on the session cookie URL's scheme and
        // host to form the maintain URL; it must be non-null whenever a shield cookie is found,
        // since that code applies !! to it.
        this.defaultMaintainSessionPath = defaultMaintainSessionPath
        // Read as minutes: buildMaintainSessionData converts it to milliseconds when the cookie
        // expiry gives no usable delay, so 5 becomes 300000.
        this.defaultMaintainSessionDelay = defaultMaintainSessionDelay

        // Both strings are read from resources once, at construction, and kept for the life of the
        // session.
        defaultBlackoutMessage = application.getString(R.string.player_error_message_blackout)
        streamLimitingProvider =
            application.getString(R.string.player_flagship_identity_provider)
    }

    /**
     * Same as the primary constructor, except that the language is taken from the device's default
     * locale at the moment the session is created.
     */
    constructor(
        airing: Airing,
        authenticatedCallback: AuthenticatedSessionCallback,
        userAgent: String,
        appVersion: String,
        contentFetcher: ContentFetcher,
        authCallback: SessionAuthCallback,
        directAuthCallback: SessionAuthCallback,
        analyticsCallback: SessionAnalyticsCallback,
        affiliateAnalyticsCallback: SessionAffiliateAnalyticsCallback,
        clientEventTracker: ClientEventTracker,
        sessionFetcher: SessionFetcher,
        providorFetcher: ProvidorFetcher,
        streamLimitHandler: SessionStreamLimitingHandler,
        videoPlaybackTrackerFactory: VideoPlaybackTrackerFactory,
        networkUtils: NetworkUtils,
        connectivityManager: ConnectivityManager,
        cacheEnabled: Boolean,
        swidManager: SwidManager,
        anonymousSwidFetcher: AnonymousSwidFetcher,
        moshi: Moshi,
        application: Application,
        advertisingFetcher: AdvertisingFetcher,
        advertisingData: AdvertisingData?,
        defaultMediaAuthCookieName: String?,
        defaultMaintainSessionPath: String?,
        defaultMaintainSessionDelay: Long,
        progressTracker: ProgressTracker,
        videoAnalyticsSession: VideoAnalyticsAuthSession,
        deviceId: String,
        platform: String
    ) : this(
        airing,
        Locale.getDefault().language,
        authenticatedCallback,
        userAgent,
        appVersion,
        contentFetcher,
        authCallback,
        directAuthCallback,
        analyticsCallback,
        affiliateAnalyticsCallback,
        clientEventTracker,
        sessionFetcher,
        providorFetcher,
        streamLimitHandler,
        videoPlaybackTrackerFactory,
        networkUtils,
        connectivityManager,
        cacheEnabled,
        swidManager,
        anonymousSwidFetcher,
        moshi,
        application,
        advertisingFetcher,
        advertisingData,
        defaultMediaAuthCookieName,
        defaultMaintainSessionPath,
        defaultMaintainSessionDelay,
        progressTracker,
        videoAnalyticsSession,
        deviceId,
        platform
    )
    // endregion

    override fun authorizeAiring(
        airing: Airing,
        initialCall: Boolean,
        startSessionCheck: Boolean,
        isReauthorization: Boolean,
        authTypes: MutableList<String>,
        errorHandlerData: MutableList<Message>
    ) {
        // authTypes must hold at least one entry, because removeAt(0) throws on an empty list.
        // Each call consumes exactly one type, and the shortened list travels with every forwarded
        // message. Example: ["mvpd", "isp"] is handled as MVPD, leaving ["isp"] for any later
        // attempt.
        LOGD(TAG, "Authorize Airing")

        // Parse the auth type.
        val authType = authTypes.removeAt(0)

        /**
         * Determine if we're going to attempt Shield auth.
         */
        directShieldAuth = authType.equals("Direct", ignoreCase = true) && airing.isShieldAuth

        // Matching ignores case here and in the directShieldAuth test, so "direct" and "DIRECT"
        // take the same branch; any other value is reported as failure 6 with a
        // SessionFailureWrapper and the remaining types are still forwarded.
        when (authType.uppercase(Locale.ROOT)) {
            "MVPD" -> {
                // isReauthorization reaches only the MVPD and DIRECT flows; ISP and OPEN go
                // through startIpOrOpenAuthSession, which always hands processShield false for it.
                handleMvpdAuthorization(
                    airing,
                    authType,
                    initialCall,
                    startSessionCheck,
                    isReauthorization,
                    authTypes,
                    errorHandlerData
                )
            }

            "ISP" -> {
                handleIPAuthorization(
                    airing,
                    authType,
                    initialCall,
                    startSessionCheck,
                    authTypes,
                    errorHandlerData
                )
            }

            "OPEN" -> {
                handleOpenAuthorization(
                    airing,
                    authType,
                    initialCall,
                    startSessionCheck,
                    authTypes,
                    errorHandlerData
                )
            }

            "DIRECT" -> {
                handleDirectAuthorization(
                    airing,
                    authType,
                    initialCall,
                    startSessionCheck,
                    isReauthorization,
                    authTypes,
                    errorHandlerData
                )
            }

            else -> {
                LOGD(TAG, "Unknown AuthType")
                sendAuthorizeMessage(
                    airing,
                    initialCall,
                    startSessionCheck,
                    authTypes,
                    errorHandlerData,
                    6,
                    SessionFailureWrapper("Unknown AuthType", null)
                )
            }
        }
    }

    /**
     * Runs the DIRECT flow through directAuthCallBack. Only onDirectSuccess and the three failure
     * callbacks are expected; the MVPD, IP and open success callbacks throw IllegalStateException.
     * Failures here use codes 9 for authentication, 23 for authorize and 6 for a general failure,
     * each followed by the remaining auth types.
     */
    private fun handleDirectAuthorization(
        airing: Airing,
        authType: String,
        initialCall: Boolean,
        startSessionCheck: Boolean,
        isReauthorization: Boolean,
        authTypes: MutableList<String>,
        errorHandlerData: MutableList<Message>
    ) {
        directAuthCallBack.authorize(
            airing,
            authType,
            object : AuthAuthorizeCallback {
                override fun onMvpdSuccess(
                    token: String,
                    tokenType: TokenType,
                    resource: String
                ) {
                    throw IllegalStateException("onMvpdSuccess called during Direct session")
                }

                override fun onDirectSuccess(
                    token: String,
                    tokenType: TokenType,
                    resource: String
                ) {
                    LOGD(TAG, "Authorize Listing: Success")

                    /**
                     * Send a message to create the Conviva tracker if this is the initial call.
                     */
                    if (initialCall) {
                        // Message 20 is posted only when initialCall is true and carries the
                        // callback that produced the token, here directAuthCallBack.
                        mMainHandler.obtainMessage(
                            20,
                            ConvivaTrackerData(airing, directAuthCallBack)
                        )
                            .sendToTarget()
                    }

                    // directShieldAuth was fixed in authorizeAiring before authorize() was called.
                    // A shield airing goes through startSession with the callback's token type;
                    // any other airing takes the BAM path, which makes no request and does not
                    // receive authTypes or errorHandlerData, so no later auth type can be tried
                    // from there.
                    if (directShieldAuth) {
                        /**
                         * Start the shield session with the direct token.
                         */
                        startSession(
                            airing,
                            token,
                            tokenType,
                            resource,
                            initialCall,
                            startSessionCheck,
                            isReauthorization,
                            authTypes,
                            errorHandlerData,
                            false
                        )
                    } else {
                        /**
                         * Start bam session for the dss token.
                         */
                        initiateStartBamSession(
                            airing,
                            initialCall,
                            startSessionCheck,
                            isReauthorization,
                            token,
                            tokenType
                        )
                    }
                }

                override fun onIpSuccess(token: String, resource: String) {
                    throw IllegalStateException("onIpSuccess called during Direct session")
                }

                override fun onOpenSuccess(token: String, resource: String) {
                    throw IllegalStateException("onOpenSuccess called during Direct session")
                }

                override fun onAuthenticationFailure() {
                    LOGE(TAG, "Authorize Listing: Authentication Failure")
                    // A failure that arrives after stop() is dropped so nothing is posted to a
                    // stopped session; the same guard repeats in the other failure callbacks of
                    // this flow.
                    if (mStopped) {
                        LOGD(TAG, "Authorize Listing: Authentication Failure: Playback Session Stopped")
                        return
                    }
                    // The data is empty but non-null, so sendAuthorizeMessage still records code 9
                    // before forwarding the remaining types.
                    sendAuthorizeMessage(
                        airing,
                        initialCall,
                        startSessionCheck,
                        authTypes,
                        errorHandlerData,
                        9,
                        ""
                    )
                }

                override fun onAuthorizeFailure(s: String) {
                    LOGE(TAG, "Authorize Listing: Authorize Failure")
                    if (mStopped) {
                        LOGD(TAG, "Authorize Listing: Authorize Failure: Playback Session Stopped")
                        return
                    }
                    // The failure text from the callback becomes the message data for code 23.
                    sendAuthorizeMessage(
                        airing,
                        initialCall,
                        startSessionCheck,
                        authTypes,
                        errorHandlerData,
                        23,
                        s
                    )
                }

                override fun onFailure(message: String) {
                    LOGE(TAG, "Authorize Listing: Failure")
                    if (mStopped) {
                        LOGD(TAG, "Authorize Listing: Failure: Playback Session Stopped")
                        return
                    }
                    // A general failure wraps the callback's message with a null detail and
                    // records it as code 6.
                    sendAuthorizeMessage(
                        airing,
                        initialCall,
                        startSessionCheck,
                        authTypes,
                        errorHandlerData,
                        6,
                        SessionFailureWrapper(message, null)
                    )
                }
            }
        )
    }

    /**
     * Runs the ISP flow through the inherited mSessionAuthCallback. Only onIpSuccess and onFailure
     * are handled; every other callback throws IllegalStateException, including the authentication
     * and authorize failures, so those cases never move on to the next auth type.
     */
    private fun handleIPAuthorization(
        airing: Airing,
        authType: String,
        initialCall: Boolean,
        startSessionCheck: Boolean,
        authTypes: MutableList<String>,
        errorHandlerData: MutableList<Message>
    ) {
        mSessionAuthCallback.authorize(
            airing,
            authType,
            object : AuthAuthorizeCallback {
                override fun onMvpdSuccess(
                    token: String,
                    tokenType: TokenType,
                    resource: String
                ) {
                    throw IllegalStateException("onMvpdSuccess called during ISP session")
                }

                override fun onDirectSuccess(
                    token: String,
                    tokenType: TokenType,
                    resource: String
                ) {
                    throw IllegalStateException("onDirectSuccess called during ISP session")
                }

                override fun onIpSuccess(token: String, resource: String) {
                    LOGD(TAG, "Authorize Airing: IP Success")

                    /**
                     * Send a message to create the Conviva tracker if this is the initial call.
                     */
                    if (initialCall) {
                        // As in the other flows, the tracker message is sent only on the initial
                        // call, and carries mSessionAuthCallback.
                        mMainHandler.obtainMessage(
                            20,
                            ConvivaTrackerData(airing, mSessionAuthCallback)
                        )
                            .sendToTarget()
                    }

                    // The ISP token goes to a shield request with no token type; processShield is
                    // then told the token is TokenType.DEVICE.
                    startIpOrOpenAuthSession(
                        airing,
                        token,
                        resource,
                        initialCall,
                        startSessionCheck,
                        authTypes,
                        errorHandlerData
                    )
                }

                override fun onOpenSuccess(token: String, resource: String) {
                    LOGD(TAG, "Authorize Airing: Open Success")
                    throw IllegalStateException("onOpenSuccess called during ISP session")
                }

                override fun onAuthenticationFailure() {
                    LOGE(TAG, "Authorize Airing: Authentication Failure")
                    throw IllegalStateException("onAuthenticationFailure called during ISP session")
                }

                override fun onAuthorizeFailure(s: String) {
                    LOGE(TAG, "Authorize Airing: Authorize Failure")
                    throw IllegalStateException("onAuthorizeFailure called during ISP session")
                }

                override fun onFailure(message: String) {
                    LOGE(TAG, "Authorize Airing: Failure")
                    if (mStopped) {
                        LOGD(TAG, "Authorize Airing: Failure: Playback Session Stopped")
                        return
                    }
                    // Code 6 with the callback's message, then the remaining auth types are
                    // forwarded.
                    sendAuthorizeMessage(
                        airing,
                        initialCall,
                        startSessionCheck,
                        authTypes,
                        errorHandlerData,
                        6,
                        SessionFailureWrapper(message, null)
                    )
                }
            }
        )
    }

    /**
     * Authorizes the airing through the MVPD flow.
     */
    private fun handleMvpdAuthorization(
        airing: Airing,
        authType: String,
        initialCall: Boolean,
        startSessionCheck: Boolean,
        isReauthorization: Boolean,
        authTypes: MutableList<String>,
        errorHandlerData: MutableList<Message>
    ) {
        // Only onMvpdSuccess starts a session. An IP or open success during MVPD records no error
        // and simply forwards the remaining types, while a direct success throws
        // IllegalStateException.
        mSessionAuthCallback.authorize(
            airing,
            authType,
            object : AuthAuthorizeCallback {
                override fun onMvpdSuccess(token: String, tokenType: TokenType, resource: String) {
                    LOGD(TAG, "Authorize Airing: MVPD Success")

                    /**
                     * Send a message to create the Conviva tracker if this is the initial call.
                     */
                    if (initialCall) {
                        // Sent before startSession so the tracker message always precedes any
                        // session message produced by this authorization.
                        mMainHandler.obtainMessage(
                            20,
                            ConvivaTrackerData(airing, mSessionAuthCallback)
                        )
                            .sendToTarget()
                    }

                    /**
                     * Start the new session.
                     */
                    startSession(
                        airing,
                        token,
                        tokenType,
                        resource,
                        initialCall,
                        startSessionCheck,
                        isReauthorization,
                        authTypes,
                        errorHandlerData,
                        false
                    )
                }

                override fun onDirectSuccess(
                    token: String,
                    tokenType: TokenType,
                    resource: String
                ) {
                    LOGE(TAG, "Authorize onDirectSuccess called in MVPD auth type")
                    throw IllegalStateException("onDirectSuccess called during MVPD Authorization")
                }

                override fun onIpSuccess(token: String, resource: String) {
                    LOGD(TAG, "Authorize Airing: IP Success")
                    // failure and data are both null, so sendAuthorizeMessage posts only message
                    // 21 and adds nothing to errorHandlerData or message 25.
                    sendAuthorizeMessage(
                        airing,
                        initialCall,
                        startSessionCheck,
                        authTypes,
                        errorHandlerData,
                        null,
                        null
                    )
                }

                override fun onOpenSuccess(token: String, resource: String) {
                    LOGD(TAG, "Authorize Airing: Open Success")
                    sendAuthorizeMessage(
                        airing,
                        initialCall,
                        startSessionCheck,
                        authTypes,
                        errorHandlerData,
                        null,
                        null
                    )
                }

                override fun onAuthenticationFailure() {
                    LOGE(TAG, "Authorize Airing: Authentication Failure")
                    if (mStopped) {
                        LOGD(
                            TAG,
                            "Authorize Airing: Authentication Failure: Playback Session Stopped"
                        )
                        return
                    }

                    // MVPD uses codes 22 and 24 for authentication and authorize failures, where
                    // the DIRECT flow uses 9 and 23 for the same callbacks.
                    sendAuthorizeMessage(
                        airing,
                        initialCall,
                        startSessionCheck,
                        authTypes,
                        errorHandlerData,
                        22,
                        ""
                    )
                }

                override fun onAuthorizeFailure(s: String) {
                    LOGE(TAG, "Authorize Airing: Authorize Failure")
                    if (mStopped) {
                        LOGD(TAG, "Authorize Airing: Authorize Failure: Playback Session Stopped")
                        return
                    }

                    sendAuthorizeMessage(
                        airing,
                        initialCall,
                        startSessionCheck,
                        authTypes,
                        errorHandlerData,
                        24,
                        s
                    )
                }

                override fun onFailure(message: String) {
                    LOGE(TAG, "Authorize Airing: Failure")
                    if (mStopped) {
                        LOGD(TAG, "Authorize Airing: Failure: Playback Session Stopped")
                        return
                    }

                    sendAuthorizeMessage(
                        airing,
                        initialCall,
                        startSessionCheck,
                        authTypes,
                        errorHandlerData,
                        6,
                        SessionFailureWrapper(message, null)
                    )
                }
            }
        )
    }

    /**
     * Authorizes the airing through the open flow.
     */
    private fun handleOpenAuthorization(
        airing: Airing,
        authType: String,
        initialCall: Boolean,
        startSessionCheck: Boolean,
        authTypes: MutableList<String>,
        errorHandlerData: MutableList<Message>
    ) {
        // Mirror of the ISP flow for OPEN: onOpenSuccess leads to the same
        // startIpOrOpenAuthSession, so both share the shield-only request, TokenType.DEVICE and
        // isReauthorization false.
        mSessionAuthCallback.authorize(
            airing,
            authType,
            object : AuthAuthorizeCallback {
                override fun onMvpdSuccess(token: String, tokenType: TokenType, resource: String) {
                    throw IllegalStateException("onMvpdSuccess called during Open session")
                }

                override fun onDirectSuccess(
                    token: String,
                    tokenType: TokenType,
                    mOpenBrowser: String
                ) {
                    throw IllegalStateException("onDirectSuccess called during Open session")
                }

                override fun onIpSuccess(token: String, resource: String) {
                    throw IllegalStateException("onIpSuccess called during Open session")
                }

                override fun onOpenSuccess(token: String, resource: String) {
                    LOGD(TAG, "Authorize Airing: Open Success")

                    /**
                     * Send a message to create the Conviva tracker if this is the initial call.
                     */
                    if (initialCall) {
                        mMainHandler.obtainMessage(
                            20,
                            ConvivaTrackerData(airing, mSessionAuthCallback)
                        )
                            .sendToTarget()
                    }

                    // The open token is used exactly like an ISP token from here on.
                    startIpOrOpenAuthSession(
                        airing,
                        token,
                        resource,
                        initialCall,
                        startSessionCheck,
                        authTypes,
                        errorHandlerData
                    )
                }

                override fun onAuthenticationFailure() {
                    LOGE(TAG, "Authorize Airing: Authentication Failure")
                    throw IllegalStateException("onAuthorizeFailure called during Open session")
                }

                override fun onAuthorizeFailure(s: String) {
                    LOGE(TAG, "Authorize Airing: Authorize Failure")
                    throw IllegalStateException("onAuthorizeFailure called during Open session")
                }

                override fun onFailure(message: String) {
                    LOGE(TAG, "Authorize Airing: Failure")
                    // In the Open flow authentication and authorize failures throw, while onFailure
                    // moves on to the next auth type.
                    if (mStopped) {
                        LOGD(TAG, "Authorize Airing: Failure: Playback Session Stopped")
                        return
                    }
                    sendAuthorizeMessage(
                        airing, initialCall, startSessionCheck, authTypes, errorHandlerData,
                        6, SessionFailureWrapper(message, null)
                    )
                }
            }
        )
    }

    /**
     * BAM path for a direct token on a non-shield airing. No request is made: the token goes
     * straight to fetchAdvertisingId with an authorization holding a null url and a null cookie,
     * retried false, and no auth type list, so the session message is built without any server
     * response.
     */
    @SuppressLint("CheckResult")
    private fun initiateStartBamSession(
        airing: Airing,
        initialCall: Boolean,
        startSessionCheck: Boolean,
        isReauthorization: Boolean,
        token: String,
        type: TokenType
    ) {
        LOGD(TAG, "Initiate Start BAM Session")
        // Turning limiting off here makes startStreamLimiting return early for this session, until
        // a later startSession or startIpOrOpenAuthSession sets it back to true.
        shouldLimitStreams = false
        // A null response here means initiateStartSession's live-linear branch schedules no
        // maintain session from a response for this airing.
        fetchAdvertisingId(
            null,
            airing,
            initialCall,
            startSessionCheck,
            SessionAuthorization(null, null),
            false,
            isReauthorization,
            token,
            type
        )
    }

    /**
     * Queues the failure (if any) for the error handler and asks the main handler to try the next auth type.
     */
    private fun sendAuthorizeMessage(
        airing: Airing,
        initialCall: Boolean,
        startSessionCheck: Boolean,
        authTypes: MutableList<String>,
        errorHandlerData: MutableList<Message>,
        failure: Int?,
        data: Any?
    ) {
        // Both failure and data must be non-null for anything to be recorded. Message 25 is sent
        // at once with the data, while a second message whose what is the failure code is only
        // obtained and appended to errorHandlerData, not sent. Example: failure 23 with text "x"
        // sends 25("x") now and stores 23("x").
        if (failure != null && data != null) {
            mMainHandler.obtainMessage(25, data).sendToTarget()
            errorHandlerData.add(mMainHandler.obtainMessage(failure, data))
        }
        val wrapper = AuthorizeMessageWrapper(
            airing,
            initialCall,
            startSessionCheck,
            authTypes,
            errorHandlerData
        )
        // Message 21 is posted in every case, with or without a recorded failure, and carries the
        // caller's airing, flags and the two lists.
        mMainHandler.obtainMessage(21, wrapper).sendToTarget()
    }

    /**
     * Builds a ConcurrencyMonitorCallback that closes over the affiliate and user ids, so every
     * tracking call reports them. Calls that arrive after stop() are ignored. Errors, kick outs
     * and log outs post message 7 with the monitor's text; degraded and limit-not-reached cases
     * are only tracked and leave playback alone.
     */
    fun createConcurrencyCallback(affiliateId: String, userId: String): ConcurrencyMonitorCallback {
        return object : ConcurrencyMonitorCallback {
            override fun onError(message: String) {
                LOGD(TAG, "Concurrency Monitor: Error")
                if (mStopped) {
                    LOGD(TAG, "Concurrency Monitor: Error: Playback Session Stopped")
                    return
                }
                // The two trailing flags differ per case: onError passes (false, true),
                // onErrorDegraded (true, false) and onErrorLimitNotReached (false, false). The
                // overloads with a code below pass code.toString() first and keep the same pairs.
                mClientEventTracker.trackStreamLimitErrorEvent(affiliateId, userId, false, true)
                mMainHandler.obtainMessage(7, message).sendToTarget()
            }

            override fun onErrorDegraded() {
                LOGD(TAG, "Concurrency Monitor: Error Degraded")
                if (mStopped) {
                    LOGD(TAG, "Concurrency Monitor: Error Degraded: Playback Session Stopped")
                    return
                }
                mClientEventTracker.trackStreamLimitErrorEvent(affiliateId, userId, true, false)
            }

            override fun onErrorLimitNotReached() {
                LOGD(TAG, "Concurrency Monitor: Error Limit Not Reached")
                if (mStopped) {
                    LOGD(TAG, "Concurrency Monitor: Error Limit Not Reached: Playback Session Stopped")
                    return
                }
                mClientEventTracker.trackStreamLimitErrorEvent(affiliateId, userId, false, false)
            }

            override fun onKickOut(message: String) {
                LOGD(TAG, "Concurrency Monitor: Kick Out")
                if (mStopped) {
                    LOGD(TAG, "Concurrency Monitor: Kick Out: Playback Session Stopped")
                    return
                }
                // Kick out and log out both use trackStreamLimitEvent, with false for a kick out
                // and true for a log out; only the log out also logs the user out.
                mClientEventTracker.trackStreamLimitEvent(false, affiliateId, userId)
                mMainHandler.obtainMessage(7, message).sendToTarget()
            }

            override fun onLogOut(message: String) {
                LOGD(TAG, "Concurrency Monitor: Log Out")
                if (mStopped) {
                    LOGD(TAG, "Concurrency Monitor: Log Out: Playback Session Stopped")
                    return
                }
                mClientEventTracker.trackStreamLimitEvent(true, affiliateId, userId)
                // Message 7 is posted whether the logout completes or fails, always with the
                // original monitor text, so the outcome of the logout does not change what the
                // handler receives.
                mSessionAuthCallback.logout(object : AuthLogoutCallback {
                    override fun onError() {
                        LOGE(TAG, "Concurrency Monitor: Log Out: Error Occurred")
                        if (mStopped) {
                            LOGD(TAG, "Concurrency Monitor: Log Out: Error Occurred: Playback Session Stopped")
                            return
                        }
                        mMainHandler.obtainMessage(7, message).sendToTarget()
                    }

                    override fun onLogoutComplete() {
                        LOGD(TAG, "Concurrency Monitor: Log Out: Complete")
                        if (mStopped) {
                            LOGD(TAG, "Concurrency Monitor: Log Out: Complete: Playback Session Stopped")
                            return
                        }
                        mMainHandler.obtainMessage(7, message).sendToTarget()
                    }
                })
            }

            override fun onStreamStart() {
                LOGD(TAG, "Concurrency Monitor Callback: Stream Start")
                if (mStopped) {
                    LOGD(TAG, "Concurrency Monitor: Stream Start: Playback Session Stopped")
                    return
                }
                // Only tracked; stream start posts no message.
                mClientEventTracker.trackStreamLimitStartEvent(affiliateId, userId)
            }

            override fun onErrorDegraded(code: Int) {
                LOGD(TAG, "Concurrency Monitor: Error Degraded: $code")
                if (mStopped) {
                    LOGD(TAG, "Concurrency Monitor: Error Degraded: Playback Session Stopped")
                    return
                }
                // Example: code 503 is tracked as "503" with the degraded pair (true, false).
                mClientEventTracker.trackStreamLimitErrorEvent(
                    code.toString(),
                    affiliateId,
                    userId,
                    true,
                    false
                )
            }

            override fun onErrorLimitNotReached(code: Int) {
                LOGD(TAG, "Concurrency Monitor: Error Limit Not Reached: $code")
                if (mStopped) {
                    LOGD(TAG, "Concurrency Monitor: Error Limit Not Reached: Playback Session Stopped")
                    return
                }
                mClientEventTracker.trackStreamLimitErrorEvent(
                    code.toString(),
                    affiliateId,
                    userId,
                    false,
                    false
                )
            }

            override fun onError(message: String, code: Int) {
                LOGD(TAG, "Concurrency Monitor: Error: $code")
                if (mStopped) {
                    LOGD(TAG, "Concurrency Monitor: Error: Playback Session Stopped")
                    return
                }
                mClientEventTracker.trackStreamLimitErrorEvent(
                    code.toString(),
                    affiliateId,
                    userId,
                    false,
                    true
                )
                // Tracking happens before the message, so the event is recorded even if the
                // handler reacts at once.
                mMainHandler.obtainMessage(7, message).sendToTarget()
            }
        }
    }

    /**
     * Looks up the advertising id on the io scheduler and always continues to
     * initiateStartSession: a failed lookup passes a fixed id in its place instead of ending the
     * start. The Disposable is not kept, so stop() cannot cancel the lookup; the mStopped check at
     * the start of initiateStartSession drops late results, which may arrive off the main thread.
     */
    @SuppressLint("CheckResult")
    fun fetchAdvertisingId(
        response: StartSessionResponse?,
        airing: Airing,
        initialCall: Boolean,
        startSessionCheck: Boolean,
        authorization: SessionAuthorization,
        retried: Boolean,
        isReauthorization: Boolean,
        token: String,
        type: TokenType?
    ) {
        advertisingFetcher.fetchAdvertisingId()
            .subscribeOn(Schedulers.io())
            .subscribe(
                { advertisingId ->
                    initiateStartSession(
                        response,
                        airing,
                        initialCall,
                        startSessionCheck,
                        authorization,
                        retried,
                        isReauthorization,
                        advertisingId,
                        token,
                        type
                    )
                },
                {
                    // The error branch differs from the success branch only in the advertising id
                    // it passes.
                    initiateStartSession(
                        response,
                        airing,
                        initialCall,
                        startSessionCheck,
                        authorization,
                        retried,
                        isReauthorization,
                        "00000000-0000-0000-0000-000000000000",
                        token,
                        type
                    )
                })
    }

    /**
     * Shield variant of the lookup above, with the same fallback id and the same uncancelled
     * subscription; it carries MaintainSessionData instead of startSessionCheck and continues to
     * initiateShield.
     */
    @SuppressLint("CheckResult")
    fun fetchAdvertisingId(
        response: ShieldResponse,
        airing: Airing,
        initialCall: Boolean,
        authorization: SessionAuthorization,
        data: MaintainSessionData?,
        retried: Boolean,
        isReauthorization: Boolean,
        token: String,
        type: TokenType?
    ) {
        advertisingFetcher.fetchAdvertisingId()
            .subscribeOn(Schedulers.io())
            .subscribe(
                { advertisingId ->
                    initiateShield(
                        response,
                        airing,
                        initialCall,
                        authorization,
                        data,
                        retried,
                        isReauthorization,
                        advertisingId,
                        token,
                        type
                    )
                },
                {
                    initiateShield(
                        response,
                        airing,
                        initialCall,
                        authorization,
                        data,
                        retried,
                        isReauthorization,
                        "00000000-0000-0000-0000-000000000000",
                        token,
                        type
                    )
                })
    }

    /**
     * Last step of the start session path. With startSessionCheck, only the authorization is
     * posted as message 5, the same message processMaintainSession posts after a successful
     * maintain; otherwise a full AiringStartSessionMessageWrapper is posted under the type
     * getSessionType chooses from initialCall and isReauthorization.
     */
    override fun initiateStartSession(
        response: StartSessionResponse?,
        airing: Airing,
        initialCall: Boolean,
        startSessionCheck: Boolean,
        authorization: SessionAuthorization,
        retried: Boolean,
        isReauthorization: Boolean,
        advertisingId: String,
        token: String,
        type: TokenType?
    ) {
        LOGD(TAG, "Initiate Start Session")
        if (mStopped) {
            LOGD(TAG, "Initiate Start Session: Playback Session Stopped")
            return
        }

        // Start The Playback Session.
        if (startSessionCheck) {
            mMainHandler.obtainMessage(5, authorization).sendToTarget()
        } else {
            val playbackSessionData = AiringStartSessionMessageWrapper(
                response,
                airing,
                authorization,
                retried,
                advertisingId,
                token,
                type
            )
            // The message type depends on both flags, so the same wrapper can reach different
            // handler branches for a first start and a reauthorization.
            mMainHandler.obtainMessage(
                getSessionType(initialCall, isReauthorization),
                playbackSessionData
            )
                .sendToTarget()
        }

        // Schedule The Maintain Session.
        if (airing.liveLinearBroadcast()) {
            // For live linear airings a non-null response supplies the maintain delay, URL and
            // token that schedule the first maintain session. useGet is false.
            if (response != null) {
                val data = MaintainSessionData(
                    response.maintainDelay(),
                    response.maintainUrl(),
                    response.token(),
                    false
                )
                scheduleMaintainSession(data)
            }
            // Program change scheduling runs for every live linear airing, with or without a
            // response and whether or not startSessionCheck was set.
            scheduleProgramChange(airing)
        }
    }

    /**
     * Shield counterpart of initiateStartSession. There is no startSessionCheck branch, so a full
     * AiringShieldMessageWrapper is always posted under the type getShieldSessionType returns. For
     * live linear airings the maintain data built from the shield cookies is scheduled as given,
     * and it can be null when buildMaintainSessionData found nothing usable.
     */
    fun initiateShield(
        response: ShieldResponse,
        airing: Airing,
        initialCall: Boolean,
        authorization: SessionAuthorization,
        data: MaintainSessionData?,
        retried: Boolean,
        isReauthorization: Boolean,
        advertisingId: String,
        token: String,
        type: TokenType?
    ) {
        LOGD(TAG, "Initiate Shield")
        if (mStopped) {
            LOGD(TAG, "Initiate Shield: Playback Session Stopped")
            return
        }

        // Start The Playback Session.
        val sessionData = AiringShieldMessageWrapper(
            response,
            airing,
            authorization,
            retried,
            advertisingId,
            token,
            type
        )
        mMainHandler.obtainMessage(getShieldSessionType(initialCall, isReauthorization), sessionData)
            .sendToTarget()

        // Schedule The Maintain Session.
        if (airing.liveLinearBroadcast()) {
            scheduleMaintainSession(data)
            scheduleProgramChange(airing)
        }
    }

    /**
     * Second step of the chain begun in startStreamLimiting: read the user id, then pass both ids
     * to processUserIdStreamLimiting. If the user id cannot be read, the handler is stopped.
     */
    fun processAffiliateIdStreamLimiting(affiliateId: String) {
        LOGD(TAG, "Process Affiliate ID Stream Limiting")
        if (mStopped) {
            LOGD(TAG, "Process Affiliate ID Stream Limiting: Playback Session Stopped")
            return
        }

        /**
         * Get the user id for stream limiting
         */
        mSessionAuthCallback.userId(object : AuthUserIdCallback {
            override fun onUserId(userId: String) {
                if (mStopped) {
                    LOGD(TAG, "Start Stream Limiting: Received User ID: Playback Session Stopped")
                    return
                }

                // The second mStopped check covers a stop that happened while the user id was
                // being fetched.
                processUserIdStreamLimiting(affiliateId, userId)
            }

            override fun onError() {
                LOGE(TAG, "Process Logged In Stream Limiting: Error Receiving User ID")
                mStreamLimitHandler.stop()
            }
        })
    }

    /**
     * Runs one maintain request and, on success, schedules the next one from that response, so the
     * maintain cycle continues only while requests succeed. A session error or an onFailure
     * schedules nothing further, ending the cycle.
     */
    override fun processMaintainSession(data: MaintainSessionData) {
        LOGD(TAG, "Process Maintain Session")
        if (mStopped) {
            LOGD(TAG, "Process Maintain Session: Playback Session Stopped")
            return
        }

        // Send a maintain session request.
        mSessionFetcher.requestMaintainSession(
            data.url,
            data.token,
            data.useGet,
            object : CookieFetcherCallback<MaintainSessionResponse> {
                override fun onSuccess(
                    response: MaintainSessionResponse,
                    sessionCookieUrl: String,
                    cookies: List<String>
                ) {
                    LOGD(TAG, "Process Maintain Session: Received Maintain Session Response")
                    if (mStopped) {
                        LOGD(
                            TAG,
                            "Process Maintain Session: Received Maintain Session Response: Playback Session Stopped"
                        )
                        return
                    }

                    // The cookie name comes from the maintain response itself, unlike shield
                    // responses, which are matched with defaultMediaAuthCookieName.
                    val authorization = buildSessionAuthorization(
                        sessionCookieUrl,
                        cookies,
                        response.authorizationCookieName()
                    )

                    // A blackout posts message 8 and any other session error posts message 7, both
                    // with the response's message; neither branch schedules another maintain.
                    if (response.sessionError()) {
                        if (response.blackedOut()) {
                            LOGE(
                                TAG,
                                "Process Maintain Session: Received Maintain Session Response: Blacked Out"
                            )
                            mMainHandler.obtainMessage(8, response.message())
                                .sendToTarget()
                        } else {
                            LOGE(
                                TAG,
                                "Process Maintain Session: Received Maintain Session Response: Other Error"
                            )
                            mMainHandler.obtainMessage(7, response.message())
                                .sendToTarget()
                        }
                    } else {
                        LOGD(TAG, "Process Maintain Session: Received Maintain Session Response: Success")

                        // An empty cookie or url only skips the message 5 update; the next
                        // maintain is still scheduled.
                        if ((authorization.cookie().isNullOrEmpty()
                                    || authorization.url().isNullOrEmpty())
                        ) {
                            LOGE(
                                TAG,
                                "Process Maintain Session: Received Maintain Session Response: Success: Cookie Empty"
                            )
                        } else {
                            mMainHandler.obtainMessage(5, authorization)
                                .sendToTarget()
                        }

                        // Data taken from a response uses useGet false, unlike the shield-built
                        // data from buildMaintainSessionData, which sets it to true.
                        val maintainSessionData = MaintainSessionData(
                            response.maintainDelay(),
                            response.maintainUrl(),
                            response.token(),
                            false
                        )
                        scheduleMaintainSession(maintainSessionData)
                    }
                }

                // Failure is only logged: no retry is scheduled and no message is posted, so
                // maintaining stops here.
                override fun onFailure() {
                    LOGE(
                        TAG,
                        "Process Maintain Session: Failed to Receive Maintain Session Response"
                    )
                }
            })
    }

    /**
     * Checks a shield response in a fixed order: blackout, not entitled, expired token, invalid
     * token, missing stream, and only then success; the first matching case wins. A blackout posts
     * message 8 instead of calling sendAuthorizeMessage, so it is never followed by another auth
     * type.
     */
    fun processShield(
        response: ShieldResponse,
        airing: Airing,
        authorization: SessionAuthorization,
        data: MaintainSessionData?,
        resource: String,
        initialCall: Boolean,
        startSessionCheck: Boolean,
        isReauthorization: Boolean,
        authTypes: MutableList<String>,
        errorHandlerData: MutableList<Message>,
        retried: Boolean,
        token: String,
        type: TokenType?
    ) {
        LOGD(TAG, "Process Shield")
        if (mStopped) {
            LOGD(TAG, "Process Shield: Playback Session Stopped")
            return
        }

        if (response.isBlackedOut()) {
            LOGE(TAG, "Process Shield: Blacked Out")
            mMainHandler.obtainMessage(8, defaultBlackoutMessage)
                .sendToTarget()
        } else if (response.notEntitled()) {
            LOGE(TAG, "Process Shield: Not Entitled")
            // Not entitled is recorded as code 23 with empty data, then the remaining auth types
            // are tried.
            sendAuthorizeMessage(
                airing,
                initialCall,
                startSessionCheck,
                authTypes,
                errorHandlerData,
                23,
                ""
            )
        } else if (response.tokenExpired()) {
            LOGE(TAG, "Process Shield: Token Expired")
            // Example of the single retry: a first expiry with retried false refreshes the token
            // and calls startSession with retried true; if that shield response is expired again,
            // this branch reports failure 6 with the DSS detail text.
            if (retried) {
                // Already retried, return an error since the token is the same twice.
                sendAuthorizeMessage(
                    airing, initialCall, startSessionCheck, authTypes, errorHandlerData,
                    6, SessionFailureWrapper("DSS Reauthorization Failed", "DSS Token still expired")
                )
            } else {
                // Refresh Token.
                directAuthCallBack.refreshToken(object : TokenRefreshCallback {
                    // The refresh always goes through directAuthCallBack, whichever flow reached
                    // processShield, and the new token is sent as TokenType.DSS with the original
                    // resource; startSession's own mStopped check guards this path.
                    override fun tokenRefreshed(token: String) {
                        LOGE(TAG, "Process Shield: Token Refreshed")
                        startSession(
                            airing,
                            token,
                            TokenType.DSS,
                            resource,
                            initialCall,
                            startSessionCheck,
                            isReauthorization,
                            authTypes,
                            errorHandlerData,
                            true
                        )
                    }

                    override fun onError(throwable: Throwable) {
                        LOGE(TAG, "Process Shield: Failed to Refresh Token")
                        // The throwable's message becomes the detail of the failure wrapper and
                        // may be null.
                        sendAuthorizeMessage(
                            airing,
                            initialCall,
                            startSessionCheck,
                            authTypes,
                            errorHandlerData,
                            6,
                            SessionFailureWrapper("DSS Reauthorization Failed", throwable.message)
                        )
                    }
                })
            }
        } else if (response.tokenInvalid()) {
            LOGE(TAG, "Process Shield: Token Invalid")
            // An invalid token is not refreshed; it is recorded as code 6 and the remaining types
            // are tried.
            val sessionFailureWrapper = SessionFailureWrapper("DSS Token is Invalid", null)
            sendAuthorizeMessage(
                airing,
                initialCall,
                startSessionCheck,
                authTypes,
                errorHandlerData,
                6,
                sessionFailureWrapper
            )
        } else if (response.stream.isNullOrEmpty()) {
            // Even when no flag above is set, a response without a stream is treated as a failed
            // shield call.
            LOGE(TAG, "Process Shield: Stream Not Set")
            val sessionFailureWrapper =
                SessionFailureWrapper("Failed to receive shield response", null)
            sendAuthorizeMessage(
                airing,
                initialCall,
                startSessionCheck,
                authTypes,
                errorHandlerData,
                6,
                sessionFailureWrapper
            )
        } else {
            LOGD(TAG, "Process Shield: Success")
            // The maintain data built from the shield cookies travels with the response to
            // initiateShield, which schedules it for live linear airings.
            fetchAdvertisingId(
                response,
                airing,
                initialCall,
                authorization,
                data,
                false,
                isReauthorization,
                token,
                type
            )
        }
    }

    /**
     * Checks a start session response. A blackout posts message 8 with the response text and
     * forwards nothing. Any other session error is recorded as code 7 and the remaining types are
     * tried. Success also needs both a cookie and a url, otherwise it fails with code 6.
     */
    fun processStartSession(
        response: StartSessionResponse,
        airing: Airing,
        initialCall: Boolean,
        startSessionCheck: Boolean,
        authorization: SessionAuthorization,
        retried: Boolean,
        isReauthorization: Boolean,
        authTypes: MutableList<String>,
        errorHandlerData: MutableList<Message>,
        token: String,
        type: TokenType?
    ) {
        LOGD(TAG, "Process Start Session")
        if (mStopped) {
            LOGD(TAG, "Process Start Session: Playback Session Stopped")
            return
        }

        if (response.sessionError()) {
            if (response.blackedOut()) {
                LOGE(TAG, "Process Start Session: Blacked Out")
                mMainHandler.obtainMessage(8, response.message()).sendToTarget()
            } else {
                LOGE(TAG, "Process Start Session: Other Error")
                // Code 7 and the response text are recorded only when the text is non-null; with a
                // null text sendAuthorizeMessage just forwards the remaining types.
                sendAuthorizeMessage(
                    airing,
                    initialCall,
                    startSessionCheck,
                    authTypes,
                    errorHandlerData,
                    7,
                    response.message()
                )
            }
        } else {
            if (authorization.cookie().isNullOrEmpty() || authorization.url().isNullOrEmpty()) {
                LOGD(TAG, "Process Start Session: Cookie Empty")
                sendAuthorizeMessage(
                    airing,
                    initialCall,
                    startSessionCheck,
                    authTypes,
                    errorHandlerData,
                    6,
                    SessionFailureWrapper("Cookie empty", null)
                )
            } else {
                LOGD(TAG, "Process Start Session: Success")
                // retried is passed on as received; startSession's start session branch always
                // supplies false.
                fetchAdvertisingId(
                    response,
                    airing,
                    initialCall,
                    startSessionCheck,
                    authorization,
                    retried,
                    isReauthorization,
                    token,
                    type
                )
            }
        }
    }

    /**
     * Final step before the handler starts: read in-home status, build the concurrency metadata,
     * and try the handler's metadata start. When that start returns false, the provider lookup in
     * startStreamLimitWithProvidor is tried instead with the same ids.
     */
    fun processUserIdStreamLimiting(affiliateId: String, userId: String) {
        LOGD(TAG, "Process User ID Stream Limiting")
        if (mStopped) {
            LOGD(TAG, "Process User ID Stream Limiting: Playback Session Stopped")
            return
        }

        /*
         * Get in home status.
         */
        mSessionAuthCallback.isInHomeAuthenticated(object : InHomeAuthCallback {
            override fun inHomeAuthenticated(isAuthenticated: Boolean) {
                LOGD(TAG, "Process Affiliate ID Stream Limiting: Received User ID")

                // Build stream limiting meta data.
                val streamLimitData = HashMap<ConcurrencyMetadataKey, String>()
                // Channel and content type are read from the inherited initialAiring. Example:
                // user "u1", a live initialAiring and in-home authentication give AccountId u1,
                // Channel its networkId(), ContentType live and Hba true.
                streamLimitData[ConcurrencyMetadataKey.AccountId] = userId
                streamLimitData[ConcurrencyMetadataKey.Channel] = initialAiring.networkId()
                streamLimitData[ConcurrencyMetadataKey.ContentType] =
                    if (initialAiring.live()) "live" else "vod"
                streamLimitData[ConcurrencyMetadataKey.Hba] =
                    if (isAuthenticated) "true" else "false"

                if (!mStreamLimitHandler.start(
                        affiliateId,
                        userId,
                        streamLimitData,
                        createConcurrencyCallback(affiliateId, userId)
                    )
                ) {
                    // A false start means the metadata path did not take; the provider path gets
                    // its own new callback from createConcurrencyCallback.
                    startStreamLimitWithProvidor(affiliateId, userId)
                }
            }

            // An in-home error stops the handler without trying the provider path.
            override fun onError() {
                LOGE(TAG, "Process Logged In Stream Limiting: Error Receiving In Home Auth Value ID")
                mStreamLimitHandler.stop()
            }
        })
    }

    /**
     * Helper method to process ip and open authentication sessions.
     */
    fun startIpOrOpenAuthSession(
        airing: Airing,
        token: String,
        resource: String,
        initialCall: Boolean,
        startSessionCheck: Boolean,
        authTypes: MutableList<String>,
        errorHandlerData: MutableList<Message>
    ) {
        // Shared by ISP and OPEN: a shield request with no token type, then processShield with
        // isReauthorization and retried both false and TokenType.DEVICE. Because retried is false,
        // an expired token is refreshed once through directAuthCallBack before failing.
        LOGD(TAG, "IP Auth Shield Session")
        if (mStopped) {
            LOGD(TAG, "IP Auth Shield Session: Playback Session Stopped")
            return
        }

        // Undoes any false left by initiateStartBamSession, so startStreamLimiting proceeds for a
        // session started here.
        shouldLimitStreams = true

        // Starting Session
        mSessionFetcher.requestShield(
            airing,
            token,
            null,
            resource,
            advertisingData,
            sessionAffiliateAnalyticsCallback,
            object : CookieFetcherCallback<ShieldResponse> {
                override fun onSuccess(
                    response: ShieldResponse,
                    sessionCookieUrl: String,
                    cookies: List<String>
                ) {
                    LOGD(TAG, "Shield: Received Shield Response")

                    // Shield responses are matched with defaultMediaAuthCookieName, and the same
                    // cookies also feed buildMaintainSessionData, which may return null.
                    val authorization = buildSessionAuthorization(
                        sessionCookieUrl,
                        cookies,
                        defaultMediaAuthCookieName
                    )

                    processShield(
                        response,
                        airing,
                        authorization,
                        buildMaintainSessionData(
                            sessionCookieUrl,
                            cookies,
                            defaultMediaAuthCookieName,
                            defaultMaintainSessionPath,
                            defaultMaintainSessionDelay
                        ),
                        resource,
                        initialCall,
                        startSessionCheck,
                        false,
                        authTypes,
                        errorHandlerData,
                        false,
                        token,
                        TokenType.DEVICE
                    )
                }

                override fun onFailure() {
                    // A missing shield response is recorded as code 6 and the remaining types are
                    // tried, unless the session was stopped meanwhile.
                    LOGE(TAG, "IP Auth Shield Session: Failed to Receive Shield Response")
                    if (mStopped) {
                        LOGD(TAG, "IP Auth Shield Session: Failed to Receive Shield Response: Playback Session Stopped")
                        return
                    }

                    // Send start session response error.
                    sendAuthorizeMessage(
                        airing,
                        initialCall,
                        startSessionCheck,
                        authTypes,
                        errorHandlerData,
                        6,
                        SessionFailureWrapper("IP Auth Shield Session: Failed to receive shield response", null)
                    )
                }
            },
            entitlementsForAds
        )
    }

    /**
     * Starts a shield session for shield airings, otherwise a start session request.
     */
    fun startSession(
        airing: Airing,
        token: String,
        tokenType: TokenType,
        resource: String,
        initialCall: Boolean,
        startSessionCheck: Boolean,
        isReauthorization: Boolean,
        authTypes: MutableList<String>,
        errorHandlerData: MutableList<Message>,
        retried: Boolean
    ) {
        // Chooses between a shield request and a start session request by airing.isShieldAuth, not
        // by auth type; MVPD tokens, direct shield tokens and refreshed tokens all arrive here,
        // with retried true only from the refresh in processShield.
        LOGD(TAG, "Start Session")
        if (mStopped) {
            LOGD(TAG, "Start Session: Playback Session Stopped")
            return
        }

        // Set before the request, so startStreamLimiting proceeds for any session started through
        // this method.
        shouldLimitStreams = true

        if (airing.isShieldAuth) {
            LOGD(TAG, "Start Session: Using Shield")

            // Make shield request
            mSessionFetcher.requestShield(
                airing,
                token,
                tokenType,
                resource,
                advertisingData,
                sessionAffiliateAnalyticsCallback,
                object : CookieFetcherCallback<ShieldResponse> {
                    override fun onSuccess(
                        response: ShieldResponse,
                        sessionCookieUrl: String,
                        cookies: List<String>
                    ) {
                        // Unlike startIpOrOpenAuthSession, the caller's token type,
                        // isReauthorization and retried flags all pass through to processShield.
                        LOGD(TAG, "Shield: Received Shield Response" + response.toString())
                        val authorization = buildSessionAuthorization(
                            sessionCookieUrl,
                            cookies,
                            defaultMediaAuthCookieName
                        )

                        processShield(
                            response,
                            airing,
                            authorization,
                            buildMaintainSessionData(
                                sessionCookieUrl,
                                cookies,
                                defaultMediaAuthCookieName,
                                defaultMaintainSessionPath,
                                defaultMaintainSessionDelay
                            ),
                            resource,
                            initialCall,
                            startSessionCheck,
                            isReauthorization,
                            authTypes,
                            errorHandlerData,
                            retried,
                            token,
                            tokenType
                        )
                    }

                    override fun onFailure() {
                        LOGE(TAG, "Shield: Failed to Receive Shield Response")
                        if (mStopped) {
                            LOGD(TAG, "Shield: Failed to Receive Shield Response: Playback Session Stopped")
                            return
                        }

                        // Send start session response error.
                        sendAuthorizeMessage(
                            airing, initialCall, startSessionCheck, authTypes, errorHandlerData,
                            6, SessionFailureWrapper("Failed to receive shield response", null)
                        )
                    }
                },
                entitlementsForAds
            )
        } else {
            LOGD(TAG, "Start Session Failure: Unrecognized auth type: Not Shield auth")
            // Make start session request
            mSessionFetcher.requestStartSession(
                airing,
                token,
                resource,
                advertisingData,
                sessionAffiliateAnalyticsCallback,
                object : CookieFetcherCallback<StartSessionResponse> {
                    override fun onSuccess(
                        response: StartSessionResponse,
                        sessionCookieUrl: String,
                        cookies: List<String>
                    ) {
                        LOGD(TAG, "Start Session: Received Start Session Response")
                        // Start session responses name their own authorization cookie, and retried
                        // is reset to false before processStartSession.
                        val authorization = buildSessionAuthorization(
                            sessionCookieUrl,
                            cookies,
                            response.authorizationCookieName()
                        )

                        processStartSession(
                            response,
                            airing,
                            initialCall,
                            startSessionCheck,
                            authorization,
                            false,
                            isReauthorization,
                            authTypes,
                            errorHandlerData,
                            token,
                            tokenType
                        )
                    }

                    override fun onFailure() {
                        LOGE(
                            TAG,
                            "Start Session: Failed to Receive Start Session Response"
                        )
                        if (mStopped) {
                            LOGD(
                                TAG,
                                "Start Session: Failed to Receive Start Session Response: Playback Session Stopped"
                            )
                            return
                        }

                        // Send start session response error.
                        sendAuthorizeMessage(
                            airing, initialCall, startSessionCheck, authTypes,
                            errorHandlerData, 6, SessionFailureWrapper("Failed to receive start session response", null)
                        )
                    }
                }
            )
        }
    }

    /**
     * Provider path for stream limiting: fetch the providor for the affiliate and start the
     * handler with its streamLimiting settings, but only when streamLimitingEnabled() is true. A
     * disabled providor or a failed fetch only logs, leaving limiting off.
     */
    fun startStreamLimitWithProvidor(affiliateId: String, userId: String) {
        LOGD(TAG, "Process Start Stream Limiting With Providor")
        if (mStopped) {
            LOGD(TAG, "Process  Start Stream Limiting With Providor: Playback Session Stopped")
            return
        }

        /*
         * Start stream limiting using the legacy provider logic.
         */
        mProvidorFetcher.fetchProvidor(
            affiliateId,
            object : OutcomeCallbackWith<ProvidorResponse.Row.Providor> {
                override fun onSuccess(providor: ProvidorResponse.Row.Providor) {
                    LOGD(
                        TAG,
                        "Start Stream Limiting: Received Affiliate ID: Received Providor Data"
                    )
                    if (providor.streamLimitingEnabled()) {
                        // This start uses the providor's settings instead of the metadata map, and
                        // its result is not checked.
                        mStreamLimitHandler.start(
                            providor.streamLimiting,
                            affiliateId,
                            userId,
                            createConcurrencyCallback(affiliateId, userId)
                        )
                    } else {
                        LOGD(
                            TAG,
                            "Start Stream Limiting: Received Affiliate ID: Received Providor Data: Stream Limiting Not Enabled"
                        )
                    }
                }

                override fun onFailure() {
                    LOGE(
                        TAG,
                        "Start Stream Limiting: Received Affiliate ID: Error Receiving Providor Data"
                    )
                }
            }
        )
    }

    /**
     * Entry point for stream limiting; in this class it is called from playbackStarted and
     * playbackResumed when resume() returns false. It returns early after stop() or while
     * shouldLimitStreams is false.
     */
    override fun startStreamLimiting() {
        LOGD(TAG, "Start Stream Limiting")
        if (mStopped) {
            LOGD(TAG, "Start Stream Limiting: Playback Session Stopped")
            return
        }

        if (!shouldLimitStreams) {
            LOGD(TAG, "Start Stream Limiting: Should Not Limit Streams for Auth Type")
            return
        }

        if (directShieldAuth) {
            // If direct auth is used, we use the flagship provider.
            LOGD(TAG, "Start Stream Limiting: Direct Shield Content")
            // Direct shield auth skips the affiliate and user id lookups: streamLimitingProvider
            // stands in as the affiliate id and mSwidManager.getSwid() as the user id.
            processUserIdStreamLimiting(streamLimitingProvider, mSwidManager.getSwid())
        } else {
            LOGD(TAG, "Start Stream Limiting: Affiliate Content")
            // Affiliate content runs affiliateId, then processAffiliateIdStreamLimiting, userId
            // and processUserIdStreamLimiting; an error getting the affiliate id is only logged
            // and limiting does not start.
            mSessionAuthCallback.affiliateId(object : AuthAffiliateIdCallback {
                override fun onAffiliateId(id: String) {
                    LOGD(TAG, "Start Stream Limiting: Received Affiliate ID")
                    if (mStopped) {
                        LOGD(TAG, "Start Stream Limiting: Received Affiliate ID: Playback Session Stopped")
                        return
                    }

                    processAffiliateIdStreamLimiting(id)
                }

                override fun onError() {
                    LOGE(TAG, "Start Stream Limiting: Error Getting Affiliate ID")
                }
            })
        }
    }

    override fun stop() {
        // The stream limit handler is stopped before the base stop runs.
        mStreamLimitHandler.stop()
        super.stop()
    }

    override fun updateConvivaData(data: Map<String, Any>, path: String?) {
        // Forwards to the video analytics session unchanged.
        videoAnalyticsAuthSession.updateData(data, path)
    }

    override fun updateConvivaData(data: Map<String, Any>) {
        // The single-argument overload is the same call with a null path.
        videoAnalyticsAuthSession.updateData(data, null)
    }

    // region Playback Events
    override fun playbackPaused(isUserInitiated: Boolean) {
        // The handler is paused only while the session is active; the base call always runs.
        if (isActive) {
            mStreamLimitHandler.pause()
        }

        super.playbackPaused(isUserInitiated)
    }

    override fun playbackResumed() {
        // The && short-circuits, so resume() is not even called while inactive. When it returns
        // false, startStreamLimiting is tried, still subject to its mStopped and
        // shouldLimitStreams guards.
        if (isActive && !mStreamLimitHandler.resume()) {
            startStreamLimiting()
        }

        super.playbackResumed()
    }

    override fun playbackStarted(isUserInitiated: Boolean) {
        // Same rule as playbackResumed, so the first start of an active session can begin limiting
        // here.
        if (isActive && !mStreamLimitHandler.resume()) {
            startStreamLimiting()
        }

        super.playbackStarted(isUserInitiated)
    }

    override fun playbackPaused(isUserInitiated: Boolean, isAdPlaying: Boolean) {
        if (isActive) {
            mStreamLimitHandler.pause()
        }
        // Same as the one-argument pause; isAdPlaying only goes on to the base class.
        super.playbackPaused(isUserInitiated, isAdPlaying)
    }
    // endregion

    companion object {
        private val TAG = makeLogTag(MultipleAuthPlaybackSession::class.java)

        // region Methods
        private fun buildSessionAuthorization(
            url: String?, cookies: List<String>,
            authorizationCookieName: String?
        ): SessionAuthorization {
            // Picks the first cookie header that contains the name anywhere in its text, a
            // substring match rather than an exact name match. With a null or empty name, or no
            // match, the cookie stays empty and later cookie checks reject it. Example: name
            // "auth" and headers ["a=1", "auth=x; Path=/"] give "auth=x; Path=/".
            var cookie = ""
            if (!authorizationCookieName.isNullOrEmpty()) {
                for (c in cookies) {
                    if (!c.isNullOrEmpty() && c.contains(authorizationCookieName)) {
                        cookie = c
                        break
                    }
                }
            }

            // The url is passed through unchanged, so a null or empty url also fails the cookie
            // and url checks in processStartSession and processMaintainSession.
            return SessionAuthorization(url, cookie)
        }

        private fun buildMaintainSessionData(
            sessionCookieUrl: String?,
            cookies: List<String>,
            authorizationCookieName: String?,
            maintainDsstokenPath: String?,
            defaultMaintainSessionDelay: Long
        ): MaintainSessionData? {
            // Find the cookie header to extract the cookie from, otherwise use empty string.
            var cookie = ""
            // Same first-substring search as buildSessionAuthorization; the whole matching header
            // is then parsed as a cookie below.
            if (!authorizationCookieName.isNullOrEmpty()) {
                for (c in cookies) {
                    if (!c.isNullOrEmpty() && c.contains(authorizationCookieName)) {
                        cookie = c
                        break
                    }
                }
            }

            var delay: Long
            // Get the time left and build the maintain session url.
            val dsstokenCookie: Cookie? =
                if (sessionCookieUrl.isNullOrEmpty() || cookie.isNullOrEmpty()) {
                    null
                } else {
                    // okhttp's toHttpUrlOrNull gives null for a malformed URL, and Cookie.parse
                    // gives null when the header is not a valid cookie for that URL, so either
                    // case leads to a null result.
                    val sessionUrl = sessionCookieUrl.toHttpUrlOrNull()
                    if (sessionUrl != null) Cookie.parse(sessionUrl, cookie) else null
                }

            // Everything below needs a parsed cookie; without one the method returns null, and
            // initiateShield schedules that null as it is.
            if (dsstokenCookie != null) {
                LOGD(TAG, "Found Cookie: $dsstokenCookie")
                // The cookie's value becomes the token sent with each maintain request.
                val authToken: String = dsstokenCookie.value
                LOGD(TAG, "Token: $authToken")

                val expiresAt = dsstokenCookie.expiresAt
                LOGD(TAG, "Expires At: $expiresAt")

                // A cookie with no expiry is not persistent (its expiresAt is a far-future date)
                // and an expired one has Long.MIN_VALUE, so the subtraction is skipped and delay is
                // marked -1 to force the default below.
                // Example: a cookie expiring 10 minutes from now gives 600000 - 30000 = 570000 ms,
                // so the refresh is scheduled 30 seconds before expiry.
                if (expiresAt != Long.MIN_VALUE && dsstokenCookie.persistent) {
                    LOGD(TAG, "Expires At Is Valid")
                    delay =
                        expiresAt - System.currentTimeMillis() - TimeUnit.MILLISECONDS.convert(
                            30,
                            TimeUnit.SECONDS
                        )
                    LOGD(TAG, "Delay is: $delay")
                } else {
                    delay = -1L
                }

                // Fall back to the default delay when the computed delay is not valid.
                if (delay < 0) {
                    // Also covers a cookie with less than 30 seconds left, whose subtraction goes
                    // negative. Example: a defaultMaintainSessionDelay of 5 gives 300000 ms.
                    LOGE(TAG, "Delay Is NOT Valid")
                    delay = TimeUnit.MILLISECONDS.convert(defaultMaintainSessionDelay, TimeUnit.MINUTES)
                    LOGD(TAG, "Delay Defaulted To: $delay")
                }

                // Build Maintain URL
                val url = sessionCookieUrl!!.toHttpUrlOrNull()
                // sessionCookieUrl is non-empty here because a cookie was parsed from it. Only its
                // scheme and host are kept: port, path and query are dropped, and
                // defaultMaintainSessionPath becomes the path. addPathSegments splits that path on
                // slashes, and the !! throws if it is null.
                if (url != null) {
                    val builder = HttpUrl.Builder()
                        .scheme(url.scheme)
                        .host(url.host)
                        .addPathSegments(maintainDsstokenPath!!)

                    // Got Url, return full data
                    val maintainSessionUrl = builder.build().toString()
                    LOGD(TAG, "Maintain Session URL: $maintainSessionUrl")
                    // An empty cookie value returns null instead of data; true for useGet marks
                    // data built from shield cookies, while maintain data taken from responses
                    // uses false.
                    if (!authToken.isNullOrEmpty()
                        && !maintainSessionUrl.isNullOrEmpty()
                        &&
                        delay != -1L
                    ) {
                        return MaintainSessionData(delay, maintainSessionUrl, authToken, true)
                    }
                }
            }

            // Invalid Data
            return null
        }
        // endregion
    }
}
