package com.fentatia.player.ads.om

import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.view.ViewGroup
import com.iab.omid.library.partner.adsession.AdEvents
import com.iab.omid.library.partner.adsession.AdSession
import com.iab.omid.library.partner.adsession.AdSessionConfiguration
import com.iab.omid.library.partner.adsession.AdSessionContext
import com.iab.omid.library.partner.adsession.CreativeType
import com.iab.omid.library.partner.adsession.ImpressionType
import com.iab.omid.library.partner.adsession.Owner
import com.iab.omid.library.partner.adsession.Partner
import com.iab.omid.library.partner.adsession.VerificationScriptResource
import com.iab.omid.library.partner.adsession.media.MediaEvents
import com.iab.omid.library.partner.adsession.media.PlayerState
import com.iab.omid.library.partner.adsession.media.VastProperties
import org.json.JSONObject
import timber.log.Timber

/**
 * A class is responsible to send ad events to OpenMeasurement library. In some cases, it sends
 * the events with support to verification vendors, which is defined at [verificationScriptResources] parameter.
 * Regardless of partners, all events are sent with one instance of [OpenMeasurementSession].
 *
 * Additionally, how an [OpenMeasurementSession] can be controlled:
 *   1. start:   1.1 Activate the OpenMeasurement SDK.
 *               1.2 Create an ad session.
 *               1.3 Register the root view group with the ad session.
 *               1.4 Create ad event and media event instances.
 *               1.5 Start the ad session.
 *               1.6 Report the ad loaded event.
 *   2. onBufferingStarted:  Send OpenMeasurement the ad buffering started.
 *   3. onBufferingFinished: Send OpenMeasurement the ad buffering finished.
 *   5. onPlayAd:            Send Ad play event to OpenMeasurement.
 *   6. onPauseAd:           Send Ad pause event to OpenMeasurement.
 *   7. onSkipAd:            Send Ad skip event to OpenMeasurement.
 *   8. onOrientationChanged:Send Ad orientation changed event to OpenMeasurement.
 *   9. onPlayerVolumeChanged        Send Ad volume changed event to OpenMeasurement.
 *   10. onAdPlaybackTimeChanged     Send Ad quartiles to OpenMeasurement.
 *   11. onEndAd:            Send Ad end event to OpenMeasurement.
 *   12. finish:             Finish the session; nothing more is sent to OpenMeasurement.
 *  @param partnerName The name of your entity integrating with the OMSDK.
 *
 *  @param omidJs The OM SDK script.
 *
 *  @param applicationContext The application context needed to start OpenMeasurement.
 *
 *  @param rootViewGroup The view holding the player views ; registered with the ad session.
 *
 *  @param verificationScriptResources A list of verification vendor configurations.
 *
 *  @param asset Some metadata of information of the ad slot.
 */
class OpenMeasurementSession(
    partnerName: String,
    omidJs: String,
    adSessionFactory: OpenMeasurementAdSessionFactory,
    applicationContext: Context,
    rootViewGroup: ViewGroup,
    private val verificationScriptResources: List<VerificationScriptResource>,
    private val asset: OpenMeasurementAsset
) {

    private val partner: Partner

    private val adSession: AdSession
    private val adEvents: AdEvents
    private val mediaEvents: MediaEvents
    /**
     * Quartiles only move forward; this holds the highest sent so far and starts at UNKNOWN.
     */
    private var lastSentQuartile: Quartile
    /**
     * Once true, every safeSdkCall becomes a no-op.
     */
    private var finished: Boolean = false

    /**
     * Construction performs the whole start sequence, so creating an instance starts an ad session
     * and reports loaded.
     */
    init {
        if (TextUtils.isEmpty(partnerName)) {
            throw IllegalArgumentException("Name is null or empty")
        }
        // Checks a constant, so this branch never throws.
        if (TextUtils.isEmpty("116.1")) {
            throw IllegalArgumentException("Version is null or empty")
        }
        partner = Partner(partnerName, "116.1")
        lastSentQuartile = Quartile.UNKNOWN
        // 1.1
        adSessionFactory.activateOmid(applicationContext)
        // 1.2
        adSession = createAdSession(omidJs, adSessionFactory)
        // 1.3
        adSession.c(rootViewGroup)
        // 1.4
        adEvents = adSessionFactory.createAdEvents(adSession)
        // Both event objects must exist before the session starts, because loaded is reported
        // right after.
        mediaEvents = adSessionFactory.createMediaEvents(adSession)
        // 1.5
        adSession.d()
        Timber.d("started a new OM ad session")
        // 1.6
        reportAdLoaded()
    }

    private fun createAdSession(
        omidJs: String,
        adSessionFactory: OpenMeasurementAdSessionFactory
    ): AdSession {
        val type = CreativeType.VIDEO

        val impressionOwner = Owner.NATIVE

        val impressionRendered = ImpressionType.BEGIN_TO_RENDER
        val config = AdSessionConfiguration.a(
            type,
            impressionRendered,
            impressionOwner,
            impressionOwner
        )
        // Verification vendors are attached here; an empty list means no vendor scripts.
        val context = AdSessionContext.a(
            partner,
            omidJs,
            verificationScriptResources
        )

        return adSessionFactory.createAdSession(config, context)
    }

    /**
     * Drops calls after finish and logs SDK exceptions instead of throwing, so tracking failures
     * never reach playback code.
     */
    private inline fun safeSdkCall(call: () -> Unit) {
        if (finished) return
        try {
            call()
        } catch (e: Exception) {
            Timber.e(e, "OM SDK thrown an exception")
        }
    }

    private fun getQuartile(adProgressMs: Long, adDurationMs: Long): Quartile {
        // Zero progress or zero duration yields UNKNOWN, which avoids dividing by zero and sends
        // nothing.
        if (adProgressMs == 0L || adDurationMs == 0L) return Quartile.UNKNOWN
        val percent = adProgressMs.toDouble() / adDurationMs
        // Checked in ascending order; the first match wins. Progress 600 of 1000 ms gives 0.6,
        // below 0.75, so SECOND when START and FIRST are already sent.
        return when {
            hasReachedQuartile(percent, Quartile.START) -> Quartile.START
            hasReachedQuartile(percent, Quartile.FIRST) -> Quartile.FIRST
            hasReachedQuartile(percent, Quartile.SECOND) -> Quartile.SECOND
            else -> Quartile.THIRD
        }
    }

    /**
     * The second clause keeps an unsent earlier quartile selected, so a jump from 0 to 0.6 still
     * reports START first instead of skipping it.
     */
    private fun hasReachedQuartile(completionFraction: Double, quartile: Quartile) =
        // true while the fraction is below the quartile's bound,
        // or while the quartile comes after the last sent one
        completionFraction < quartile.upperBoundPercent || quartile.compareTo(lastSentQuartile) > 0

    /**
     * 1.6
     */
    private fun reportAdLoaded() {
        safeSdkCall {
            Timber.d("report ad loaded, pod position: ${asset.podPosition}")
            val er = asset.podPosition.toOpenMeasurementPodPosition()
            // Throws when the position is null; the exception is caught and logged by safeSdkCall.
            requireNotNull(er) { "Position is null" }
            val event = VastProperties(er)
            adEvents.loaded(event)
        }
    }

    /**
     * 2. Send OpenMeasurement the ad buffering started.
     */
    fun onBufferingStarted() {
        safeSdkCall {
            // These calls throw when the internal session is missing; safeSdkCall catches and logs
            // it.
            val internalSession = mediaEvents.a
            checkNotNull(internalSession)
            internalSession.e.c("bufferStart", null)
            Timber.d("ad buffering started")
        }
    }

    /**
     * 3. Send OpenMeasurement the ad buffering finished.
     */
    fun onBufferingFinished() {
        safeSdkCall {
            val internalSession = mediaEvents.a
            checkNotNull(internalSession)
            internalSession.e.c("bufferFinish", null)
            Timber.d("ad buffering finished")
        }
    }

    /**
     * 9. Send Ad volume changed event to OpenMeasurement.
     * @param volume A normalized value between 0 and 1 indicates the linear volume.
     */
    fun onPlayerVolumeChanged(volume: Float) {
        safeSdkCall {
            mediaEvents.volumeChange(volume)
            Timber.d("onPlayerVolumeChanged $volume")
        }
    }

    /**
     * Reports that the ad has been skipped by the viewer.
     */
    fun onSkipAd() {
        safeSdkCall {
            val internalSession = mediaEvents.a
            checkNotNull(internalSession)
            internalSession.e.c("skipped", null)
            Timber.d("ad skipped")
        }
    }

    /**
     *  Report pause once media is paused
     */
    fun onPauseAd() {
        safeSdkCall {
            Timber.d("ad paused")
            val internalSession = mediaEvents.a
            checkNotNull(internalSession)
            internalSession.e.c("pause", null)
        }
    }

    /**
     *   Report resume once media is playing after paused set
     */
    fun onPlayAd() {
        safeSdkCall {
            val internalSession = mediaEvents.a
            checkNotNull(internalSession)
            internalSession.e.c("resume", null)
            Timber.d("ad resumed")
        }
    }

    /**
     * 10. Send Ad quartiles to OpenMeasurement.
     *  Only a quartile after the last sent one is reported.
     */
    fun onAdPlaybackTimeChanged(adProgressMs: Long, playerVolume: Float) {
        // Quartile state is updated outside safeSdkCall, so it still advances after finish while
        // nothing more is sent.
        val adDurationMs = asset.durationMs
        val quartile = getQuartile(adProgressMs, adDurationMs)
        // The second condition already includes equality; both block repeats and moving backwards.
        if (quartile == lastSentQuartile || quartile.compareTo(lastSentQuartile) <= 0) return
        safeSdkCall {
            when (quartile) {
                Quartile.UNKNOWN ->
                    return@safeSdkCall
                Quartile.START -> {
                    // Duration is converted from milliseconds to seconds.
                    mediaEvents.start(adDurationMs / 1000f, playerVolume)
                    adEvents.b()
                }
                Quartile.FIRST -> {
                    val internalSession = mediaEvents.a
                    checkNotNull(internalSession)
                    internalSession.e.c("firstQuartile", null)
                }
                Quartile.SECOND -> {
                    val internalSession = mediaEvents.a
                    checkNotNull(internalSession)
                    internalSession.e.c("midpoint", null)
                }
                Quartile.THIRD -> mediaEvents.c()
            }
            Timber.d(
                ("adProgressMs: $adProgressMs, adDurationMs:$adDurationMs")
            )
            Timber.d("sent $quartile Quartile to OM SDK")
        }
        // Set even when the SDK call threw, so a failed quartile is not retried.
        lastSentQuartile = quartile
    }

    /**
     * Declaration order matters: compareTo uses ordinal to check that quartiles move forward.
     */
    enum class Quartile(val upperBoundPercent: Double) {
        UNKNOWN(0.0),
        START(0.25),
        FIRST(0.50),
        SECOND(0.75),
        THIRD(1.0)
    }

    /**
     * 11. Send Ad end event to OpenMeasurement.
     */
    fun onEndAd() {
        safeSdkCall {
            // send the third quartile if only the midpoint was reached
            if (lastSentQuartile == Quartile.SECOND) {
                mediaEvents.c()
            }
            val internalSession = mediaEvents.a
            checkNotNull(internalSession)
            internalSession.e.c("complete", null)
            Timber.d("ad completed")
        }
        // Finishing after completion means later events are ignored.
        finish()
    }

    /**
     * 12. Finish the OpenMeasurement session.
     */
    fun finish() {
        safeSdkCall {
            Timber.d("finished the OM ad session")
            adSession.b()
        }
        // Set after the SDK call, so the finish call itself still runs; a second finish does
        // nothing.
        finished = true
    }

    /**
     * 8. Send Ad orientation changed event to OpenMeasurement.
     * @param orientation One of two possible cases:  Configuration.ORIENTATION_PORTRAIT, or
     * Configuration.ORIENTATION_LANDSCAPE
     */
    fun onOrientationChanged(orientation: Int) {
        // Every value other than portrait, including undefined, is reported as fullscreen.
        val playerState = when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> PlayerState.NORMAL
            else -> PlayerState.FULLSCREEN
        }
        safeSdkCall {
            requireNotNull(playerState) { "PlayerState is null" }
            val internalSession = mediaEvents.a
            checkNotNull(internalSession)
            val state = JSONObject()
            com.iab.omid.library.partner.utils.a.b(state, "state", playerState)
            internalSession.e.c("playerStateChange", state)
            Timber.d("orientation changed")
        }
    }
}
