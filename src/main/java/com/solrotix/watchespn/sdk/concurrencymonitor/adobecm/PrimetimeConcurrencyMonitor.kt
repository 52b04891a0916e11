/*
 * Keeps one stream-concurrency session alive against the remote service and turns the server's
 * replies into ConcurrencyMonitorCallback events. start or resume calls initSession. Its
 * PrimetimeInitSessionCallback stores the parsed ConcurrencySession and posts a Runnable on a
 * main-looper Handler; that runnable calls heartbeat, and each successful heartbeat reposts it
 * after a delay taken from the Date and Expires headers. Non-2xx replies go to
 * handleErrorResponse, which may refresh metadata and restart, or report kick-out, logout or
 * error. The callbacks read the shared isStopped flag and drop replies that arrive after pause or
 * stop.
 */
package com.solrotix.watchespn.sdk.concurrencymonitor.adobecm

import android.os.Handler
import android.os.Looper
import com.solrotix.watchespn.sdk.PrimetimeConcurrencyConfig
import com.solrotix.watchespn.sdk.concurrencymonitor.cmLogD
import com.solrotix.watchespn.sdk.concurrencymonitor.cmLogE
import com.solrotix.watchespn.sdk.concurrencymonitor.cmLogV
import com.solrotix.watchespn.sdk.concurrencymonitor.ConcurrencyMonitor
import com.solrotix.watchespn.sdk.concurrencymonitor.ConcurrencyMonitorCallback
import com.solrotix.watchespn.sdk.concurrencymonitor.adobecm.model.AdviceType
import com.solrotix.watchespn.sdk.concurrencymonitor.adobecm.model.ConcurrencyMetadataKey
import com.solrotix.watchespn.sdk.concurrencymonitor.adobecm.model.ConcurrencySession
import com.solrotix.watchespn.sdk.concurrencymonitor.adobecm.model.EvaluationResult
import com.solrotix.watchespn.sdk.concurrencymonitor.adobecm.model.ObligationAction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import okhttp3.Headers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.math.max

private const val TAG = "PrimetimeConcurrencyMon"
/**
 * Lower bound for every parsed heartbeat delay, and the fallback when the headers cannot be parsed
 * or no session is left after a failed heartbeat.
 */
private const val MIN_HEARTBEAT_DELAY_MILLIS = 30_000L

internal class PrimetimeConcurrencyMonitor(
    private val metadata: PrimetimeConcurrencyMetadata,
    val config: PrimetimeConcurrencyConfig,
    private val service: PrimetimeConcurrencyService,
    moshi: Moshi
) : ConcurrencyMonitor {

    // SimpleDateFormats are NOT thread-safe.
    private val dateFormatter = SimpleDateFormat(
        "EEE, dd MMM yyyy HH:mm:ss z", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }

    /**
     * Retrofit's body() is null for non-2xx responses, so handleErrorResponse decodes errorBody()
     * itself with this adapter.
     */
    private val moshiErrorAdapter: JsonAdapter<EvaluationResult> =
        moshi.adapter(EvaluationResult::class.java)
    /**
     * Heartbeat runnables run on the main thread, and this same handler both posts and cancels
     * them.
     */
    internal val heartbeatHandler = Handler(Looper.getMainLooper())
    /**
     * Set by PrimetimeInitSessionCallback after a successful init. Heartbeat callbacks repost it,
     * and once it is null a late callback cannot reschedule.
     */
    internal var heartbeatRunnable: Runnable? = null
    internal var callback: ConcurrencyMonitorCallback? = null
    /**
     * Starts true so the first start is accepted. pause and stop set it again, and the async
     * callbacks check it.
     */
    internal var isStopped = true
    /**
     * Kept through pause so that resume can re-init with the same identity provider, subject and
     * metadata; stop sets it to null.
     */
    internal var session: ConcurrencySession? = null

    /**
     * After this, a heartbeat request already in flight finds heartbeatRunnable null and does not
     * post again.
     */
    private fun clearHeartbeat() {
        heartbeatRunnable?.let { heartbeatHandler.removeCallbacks(it) }
        heartbeatRunnable = null
    }

    /**
     * Used on the init, heartbeat and terminate calls.
     */
    private fun createHeaderAuth() = service.createHeaderAuth(config.applicationId)

    /**
     * The error body becomes null if it is absent or unparsable. The action then depends on the
     * HTTP status plus the body's advice and obligations.
     */
    internal fun handleErrorResponse(response: Response<EvaluationResult>) {
        val responseError = try {
            response.errorBody()?.string()?.let {
                moshiErrorAdapter.fromJson(it)
            }
        } catch (e: Exception) {
            cmLogE(TAG, "", e)
            null
        }
        cmLogD(TAG, "Error Handler - $responseError")
        when (response.raw().code) {
            // A REFRESH obligation refreshes metadata. It then re-inits the current session if its
            // metadata still validates, or reports onErrorLimitNotReached. Without that
            // obligation, no callback fires.
            400 -> {
                responseError?.obligations?.find { it.action == ObligationAction.REFRESH }?.let {
                    refreshMetadata(
                        {
                            restartSession(session)
                        },
                        {
                            callback?.onErrorLimitNotReached()
                        }
                    )
                }
            }
            // With RULE_VIOLATION advice, a LOGOUT obligation leads to onLogOut and anything else
            // to onKickOut, both with the configured limit message.
            409 -> {
                responseError?.associatedAdvice?.find { it.type == AdviceType.RULE_VIOLATION }?.let {
                    if (responseError.obligations?.find { obs ->
                            obs.action == ObligationAction.LOGOUT } != null) {
                        callback?.onLogOut(config.streamLimitReachedMessage)
                    } else {
                        callback?.onKickOut(config.streamLimitReachedMessage)
                    }
                }
            }
            // With REMOTE_TERMINATION advice this behaves like 409. Any other 410, including one
            // with an unreadable body, re-inits the session while running.
            410 -> {
                if (responseError?.associatedAdvice?.find { it.type == AdviceType.REMOTE_TERMINATION } != null) {
                    if (responseError.obligations?.find { obs ->
                            obs.action == ObligationAction.LOGOUT
                        } != null) {
                        callback?.onLogOut(config.streamLimitReachedMessage)
                    } else {
                        callback?.onKickOut(config.streamLimitReachedMessage)
                    }
                } else {
                    restartSession(this.session)
                }
            }
            else -> {
                // Any other status, such as 401 or 500, only reports onErrorLimitNotReached.
                callback?.onErrorLimitNotReached()
            }
        }
    }

    /**
     * Sends nothing when session is null. Rescheduling happens only in the callbacks, and only
     * while not stopped and a runnable is set.
     */
    internal fun heartbeat() {
        session?.let { liveSession ->
            service.sessionHeartbeat(
                createHeaderAuth(),
                liveSession.identityProvider,
                liveSession.subject,
                liveSession.id
            ).enqueue(object : Callback<EvaluationResult> {
                override fun onFailure(call: Call<EvaluationResult>, t: Throwable) {
                    cmLogE(TAG, "Heartbeat Failed - ${t.message}")
                    // A network failure is not reported to the callback. The retry waits for the
                    // last saved delay.
                    if (isStopped) return
                    heartbeatRunnable?.let {
                        this@PrimetimeConcurrencyMonitor.heartbeatHandler.postDelayed(
                            it, this@PrimetimeConcurrencyMonitor.session?.heartbeatDelay ?: MIN_HEARTBEAT_DELAY_MILLIS)
                    }
                }

                override fun onResponse(call: Call<EvaluationResult>, response: Response<EvaluationResult>) {
                    val rawResponse = response.raw()
                    cmLogD(TAG, " Heartbeat Success - ${rawResponse.code}")
                    if (isStopped) return
                    if (rawResponse.isSuccessful) {
                        cmLogV(TAG, "Heartbeat Success")
                        // The delay is saved on the session, so a later network failure retries
                        // with the same spacing.
                        val heartbeatDelay = rawResponse.headers.parseHeartbeatDelay()
                        this@PrimetimeConcurrencyMonitor.session =
                            this@PrimetimeConcurrencyMonitor.session?.copy(heartbeatDelay = heartbeatDelay)
                        heartbeatRunnable?.let {
                            heartbeatHandler.postDelayed(it, heartbeatDelay)
                        }
                    } else {
                        // A rejected heartbeat is not reposted here; the error handler decides
                        // what follows.
                        handleErrorResponse(response)
                    }
                }
            })
        }
    }

    /**
     * The callback keeps the original, unmapped map so a restart can send it again.
     */
    private fun initSession(
        identityProvider: String,
        subject: String,
        sessionMetadataMap: Map<ConcurrencyMetadataKey, String>
    ) {
        service.sessionInit(
            createHeaderAuth(),
            identityProvider,
            subject,
            metadata.map(sessionMetadataMap)
        ).enqueue(PrimetimeInitSessionCallback(
            this,
            identityProvider,
            subject,
            sessionMetadataMap
        ))
    }

    /**
     * The session id is the whole Location header value, or empty if the header is missing.
     */
    internal fun parseConcurrencySession(
        identityProvider: String,
        subject: String,
        sessionMetadata: Map<ConcurrencyMetadataKey, String>,
        headers: Headers
    ) = ConcurrencySession(
            headers["location"] ?: "",
            identityProvider,
            subject,
            sessionMetadata,
            heartbeatDelay = headers.parseHeartbeatDelay()
        )

    /**
     * The delay is Expires minus Date, with a floor of 30 s. Expires 90 s after Date gives 90000
     * ms, and 10 s after gives 30000. A missing header parses an empty string, throws
     * ParseException and also yields 30000.
     */
    private fun Headers.parseHeartbeatDelay(): Long {
        val dateHeader = this["date"] ?: ""
        val expirationHeader = this["expires"] ?: ""
        val delay = try {
            val expirationDate =
                dateFormatter.parse(expirationHeader)!!.time
            val date = dateFormatter.parse(dateHeader)!!
            expirationDate - date.time
        } catch (e: ParseException) {
            cmLogE(TAG, e.message ?: "")
            MIN_HEARTBEAT_DELAY_MILLIS
        }
        return max(MIN_HEARTBEAT_DELAY_MILLIS, delay)
    }

    /**
     * Succeeds only if the refresh worked and the current session's metadata passes isValid. The
     * empty map is checked when there is no session.
     */
    private fun refreshMetadata(onSuccess: () -> Unit = {}, onFailure: () -> Unit = {}) {
        metadata.refresh {
            if (it) {
                if (metadata.isValid(session?.metadata ?: mapOf())) {
                    onSuccess()
                } else {
                    onFailure()
                }
            } else {
                onFailure()
            }
        }
    }

    private fun restartSession(currentSession: ConcurrencySession?) {
        cmLogV(TAG, "Restart Session")
        // Does nothing once stopped or when there is no session.
        if (currentSession != null && !isStopped) {
            initSession(currentSession.identityProvider, currentSession.subject, currentSession.metadata)
        }
    }

    /**
     * Always returns null; stop stores that into session. pause ignores the result, so the session
     * stays for resume.
     */
    private fun stopSession(): ConcurrencySession? {
        session?.let {
            service.sessionTerminate(
                createHeaderAuth(),
                it.identityProvider,
                it.subject,
                it.id
            ).enqueue(PrimetimeStopSessionCallback())
        }
        return null
    }

    override fun pause() {
        cmLogV(TAG, "Pause")
        // pause keeps session and callback, so a later resume can reopen the same session.
        if (!config.enabled || isStopped) return

        isStopped = true
        clearHeartbeat()
        stopSession()
    }

    override fun resume(): Boolean {
        cmLogV(TAG, "Resume")
        // When disabled or already running, it only reports whether monitoring is active.
        if (!config.enabled || !isStopped) return !isStopped

        isStopped = false
        // Returns false when no session was kept, for example after stop.
        return session?.let {
            initSession(it.identityProvider, it.subject, it.metadata)
            true
        } ?: false
    }

    override fun start(
        identityProvider: String,
        subject: String,
        sessionMetadataMap: Map<ConcurrencyMetadataKey, String>,
        callback: ConcurrencyMonitorCallback
    ) {
        // The callback is stored before any request so that replies can reach it.
        if (!config.enabled) return
        if (!isStopped) {
            cmLogE(TAG, "Stream limiting is already active")
            return
        }
        isStopped = false
        this.callback = callback

        // Init runs only when the refresh succeeds and the given map validates.
        if (!metadata.isReady()) {
            metadata.refresh {
                if (it && metadata.isValid(sessionMetadataMap)) {
                    initSession(identityProvider, subject, sessionMetadataMap)
                } else {
                    callback.onErrorLimitNotReached()
                }
            }
        } else {
            initSession(identityProvider, subject, sessionMetadataMap)
        }
    }

    override fun stop() {
        cmLogV(TAG, "Stop")
        if (!config.enabled) return
        isStopped = true
        clearHeartbeat()
        // After this, no further events are delivered, and the null session makes a later resume
        // return false.
        callback = null
        session = stopSession()
    }
}
