/*
 * Wraps the measurement for a single ad, sending progress steps, pause, resume, buffering, volume,
 * orientation and completion reports to the SDK objects it holds. The create function builds and
 * starts those objects on the main thread and returns the wrapper, whose constructor immediately
 * reports the ad as loaded with its pod position. Every report goes through safeSdkCall, which
 * launches the call on the session's scope on the main thread and discards any exception, so
 * callers neither block nor fail. finish cancels that scope, and reports launched after that do
 * not run.
 */
package com.evtetec.dmp.internal.om

import android.app.Application
import android.content.res.Configuration
import android.text.TextUtils
import android.view.View
import com.evtetec.dmp.OpenMeasurementAsset
import com.evtetec.dmp.PodPosition
import com.iab.omid.library.partner.adsession.a
import com.iab.omid.library.partner.adsession.b
import com.iab.omid.library.partner.adsession.f
import com.iab.omid.library.partner.adsession.h
import com.iab.omid.library.partner.adsession.j
import com.iab.omid.library.partner.adsession.k
import com.iab.omid.library.partner.adsession.l
import com.iab.omid.library.partner.adsession.media.Position
import com.iab.omid.library.partner.adsession.media.d
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logcat.LogPriority
import logcat.logcat
import org.json.JSONObject

/**
 * Each PodPosition maps to one Position; the when has no else branch, so adding a PodPosition
 * value fails to compile until it is mapped here.
 */
internal fun PodPosition.toOpenMeasurementPodPosition(): Position =
    when (this) {
        PodPosition.PRE_ROLL -> Position.PREROLL
        PodPosition.MID_ROLL -> Position.MIDROLL
        PodPosition.POST_ROLL -> Position.POSTROLL
    }

internal class OpenMeasurementSession(
    private val scope: CoroutineScope,
    private val asset: OpenMeasurementAsset,
    private val adSession: b,
    private val adEvents: a,
    private val mediaEvents: com.iab.omid.library.partner.adsession.media.a
) {

    /**
     * Highest progress step already sent; it only ever rises, so each step is sent at most once
     * per session.
     */
    private var lastSentQuartile = Quartile.UNKNOWN
    private var finished = false

    /**
     * Initiates Open Measurement
     */
    init {
        logcat { "started a new OM ad session" }
        reportAdLoaded()
    }

    /** Called repeatedly when video playback time changes. */
    fun onAdPlaybackTimeChanged(adProgressMs: Long, playerVolume: Float) {
        val adDurationMs = asset.durationMs
        // Next step to report for this position; getQuartile lets it rise at most one step above
        // lastSentQuartile.
        val latestQuartile = getQuartile(adProgressMs, adDurationMs)
        // The comparison follows enum declaration order, so seeking backwards or staying on the
        // same step sends nothing.
        if (latestQuartile != lastSentQuartile && latestQuartile > lastSentQuartile) {
            safeSdkCall {
                when (latestQuartile) {
                    Quartile.START -> {
                        // The START report passes the ad duration and the current player volume.
                        mediaEvents.b(adDurationMs, playerVolume)
                        adEvents.b()
                    }

                    Quartile.FIRST -> {
                        val mediaSession = mediaEvents.a
                        checkNotNull(mediaSession)
                        mediaSession.e.c("firstQuartile", null)
                    }
                    Quartile.SECOND -> {
                        val mediaSession = mediaEvents.a
                        checkNotNull(mediaSession)
                        mediaSession.e.c("midpoint", null)
                    }
                    Quartile.THIRD -> mediaEvents.c()
                    // don't need to bother with unknown
                    else -> Unit
                }
                logcat { "adProgressMs: $adProgressMs, adDurationMs:$adDurationMs" }
                logcat { "sent $latestQuartile Quartile to OM SDK" }
            }
            // Set as soon as the call is queued rather than when it runs, so a failed or dropped
            // SDK call is never retried.
            lastSentQuartile = latestQuartile
        }
    }

    /**
     * Zero progress or zero duration gives UNKNOWN, which is never sent; this also avoids dividing
     * by a zero duration.
     */
    private fun getQuartile(adProgressMs: Long, adDurationMs: Long): Quartile {
        return if (adProgressMs == 0L || adDurationMs == 0L) {
            Quartile.UNKNOWN
        } else {
            // The checks run in step order and stop at the first step that is either not yet
            // passed or not yet sent. Example for a 20000 ms ad: the first positive position gives
            // START; with START sent, 6000 ms gives FIRST; with FIRST sent, 11000 ms gives SECOND;
            // a jump from START straight to 18000 ms still gives only FIRST, and later ticks climb
            // one step each.
            val percentComplete = adProgressMs.toDouble() / adDurationMs
            when {
                hasReachedQuartile(percentComplete, Quartile.START) -> {
                    Quartile.START
                }

                hasReachedQuartile(percentComplete, Quartile.FIRST) -> {
                    Quartile.FIRST
                }

                hasReachedQuartile(percentComplete, Quartile.SECOND) -> {
                    Quartile.SECOND
                }

                else -> {
                    // Reached once progress passes SECOND's bound of 75 percent with SECOND
                    // already sent.
                    Quartile.THIRD
                }
            }
        }
    }

    private fun hasReachedQuartile(completionFraction: Double, quartile: Quartile): Boolean {
        // True when the fraction is still below this step's bound, or when this step has not been
        // sent yet.
        return completionFraction < quartile.upperBoundPercent || quartile > lastSentQuartile
    }

    private fun reportAdLoaded() {
        safeSdkCall {
            logcat { "report ad loaded, pod position: ${asset.podPosition}" }
            val numPodPosition = asset.podPosition.toOpenMeasurementPodPosition()
            requireNotNull(numPodPosition) { "Position is null" }
            val adEvent = d(
                numPodPosition,
            )
            adEvents.c(adEvent)
        }
    }

    /** Called whenever the player emits a resume event. */
    fun onPlayAd() {
        safeSdkCall {
            val mediaSession = mediaEvents.a
            checkNotNull(mediaSession)
            mediaSession.e.c("resume", null)
            logcat { "ad resumed" }
        }
    }

    /** Called when playback for an ad has completed. */
    fun onEndAd() {
        safeSdkCall {
            // When progress stopped at SECOND, the same call that THIRD would have made is made
            // here, before completion.
            if (lastSentQuartile == Quartile.SECOND) {
                mediaEvents.c()
            }
            val mediaSession = mediaEvents.a
            checkNotNull(mediaSession)
            mediaSession.e.c("complete", null)
            logcat { "ad completed" }
        }
        // finish launches its own block after the completion block, so the scope is cancelled only
        // after that block has had its turn on the main thread.
        finish()
    }

    /** Called whenever the user changes the orientation. */
    fun onOrientationChanged(orientation: Int) {
        safeSdkCall {
            val playerState =
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    com.iab.omid.library.partner.adsession.media.b.NORMAL
                } else {
                    com.iab.omid.library.partner.adsession.media.b.FULLSCREEN
                }
            requireNotNull(playerState) { "PlayerState is null" }
            val mediaSession = mediaEvents.a
            checkNotNull(mediaSession)
            mediaSession.e.c(
                "playerStateChange",
                JSONObject().apply {
                    com.iab.omid.library.partner.utils.a.b(this, "state", playerState)
                },
            )
            logcat { "orientation changed" }
        }
    }

    /** Called whenever the player emits a pause event. */
    fun onPauseAd() {
        safeSdkCall {
            logcat { "ad paused" }
            val mediaSession = mediaEvents.a
            checkNotNull(mediaSession)
            mediaSession.e.c("pause", null)
        }
    }

    /** Called when ad buffering starts */
    fun onBufferingStarted() {
        safeSdkCall {
            val mediaSession = mediaEvents.a
            checkNotNull(mediaSession)
            mediaSession.e.c("bufferStart", null)
            logcat { "ad buffering started" }
        }
    }

    /** Called when ad buffering ends */
    fun onBufferingFinished() {
        safeSdkCall {
            val mediaSession = mediaEvents.a
            checkNotNull(mediaSession)
            mediaSession.e.c("bufferFinish", null)
            logcat { "ad buffering finished" }
        }
    }

    /** Called when the player volume changes */
    fun onPlayerVolumeChanged(volume: Float) {
        safeSdkCall {
            mediaEvents.d(volume)
            logcat { "onPlayerVolumeChanged $volume" }
        }
    }

    /**
     * Marks the session finished immediately, while the SDK call and the scope cancellation run
     * later on the main thread.
     */
    fun finish() {
        safeSdkCall {
            logcat { "finished the OM ad session" }
            adSession.b()
            // Cancelled inside the launched block, so SDK work queued earlier still runs first;
            // anything launched after this never starts.
            scope.cancel()
        }
        finished = true
    }

    /**
     * Will try and call swallow all exceptions thrown by the call lambda
     */
    private fun safeSdkCall(call: () -> Unit) = scope.launch(Dispatchers.Main) {
        // runCatching discards any failure, including the checkNotNull and requireNotNull checks,
        // so a missing media session only skips that one report.
        runCatching {
            call()
        }
    }

    companion object {

        /** Create and initialize an AdSession for Open Measurement
         *
         * @param scope Scope used for calling the Measurement SDK on
         * @param application Application context
         * @param rootView the root of the view hierarchy in which this [AdSession]'s native ad view
         * will live.
         *  @param verificationScriptResources Open Measurement verification resources
         *  @param asset Internal asset representation
         */
        suspend fun create(
            scope: CoroutineScope,
            application: Application,
            rootView: View,
            verificationScriptResources: List<l>,
            asset: OpenMeasurementAsset
        ): OpenMeasurementSession = withContext(Dispatchers.Main) {
            // The name and version checks below throw IllegalArgumentException out of create
            // before any SDK object is built.
            com.iab.omid.library.partner.a.a(application)
            if (TextUtils.isEmpty(PartnerName)) {
                throw IllegalArgumentException("Name is null or empty")
            }
            if (TextUtils.isEmpty(PartnerVersion)) {
                throw IllegalArgumentException("Version is null or empty")
            }
            val partner = k(PartnerName, PartnerVersion)
            val creativeType = f.VIDEO
            val impressionType = h.BEGIN_TO_RENDER
            val owner = j.NATIVE
            val mediaEventsOwner = j.NATIVE
            val adSessionConfiguration =
                com.iab.omid.library.partner.adsession.c.a(
                    creativeType,
                    impressionType,
                    owner,
                    mediaEventsOwner
                )

            // The script is read on the IO dispatcher inside OmidJsProvider only on first use;
            // later sessions reuse the cached text.
            val openMeasurementJsProvider = OmidJsProvider.get(application)
            val adSessionContext = com.iab.omid.library.partner.adsession.d.a(
                partner,
                openMeasurementJsProvider,
                verificationScriptResources,
            )
            val adSession = b.a(adSessionConfiguration, adSessionContext)
            adSession.c(rootView)
            adSession.k = OpenMeasurementCollector(this)
            val adEvents = a.a(adSession)
            val mediaEvents = com.iab.omid.library.partner.adsession.media.a.a(adSession)
            // Called last, after the view, the collector and both event objects have been attached
            // to or obtained from adSession.
            adSession.d()

            // Constructing the wrapper queues reportAdLoaded from its init block on the session
            // scope.
            OpenMeasurementSession(
                scope,
                asset,
                adSession,
                adEvents,
                mediaEvents
            )
        }

        /**
         * Logs a warning only for a non-empty list; an empty list produces no output.
         */
        fun logObstructions(list: ArrayList<String>, scope: CoroutineScope) {
            if (!list.isEmpty()) {
                scope.logcat(LogPriority.WARN) {
                    "Possible obstructions detected: $list"
                }
            }
        }

        private const val PartnerName = "Acme"
        private const val PartnerVersion = "com.evtetec.dmp.internal"
    }
}
