package com.fentatia.player.delegates

import android.content.Context
import android.view.ViewGroup
import com.fentatia.player.ads.toOpenMeasurementPodPosition
import com.jalvivik.androidmediaplugin.qoe.ads.data.PodPosition
import com.iab.omid.library.partner.Omid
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
import timber.log.Timber

/**
 * Manages an Open Measurement (OMID) ad session. The session is started on creation and
 * finished by [finish] or [onEndAd].
 *
 * @param partnerName the integration partner's name
 * @param omidJs the OMID JavaScript library content
 * @param applicationContext used to activate the OMID SDK
 * @param rootViewGroup the view which is being measured
 * @param verificationScriptResources the verification script resources,
 * containing information about OM JavaScript, verification vendor and verification parameters
 * @param podPosition current ad pod position
 */
internal class OpenMeasurementSession(
    partnerName: String,
    omidJs: String,
    adSessionFactory: AdSessionFactory,
    applicationContext: Context,
    rootViewGroup: ViewGroup,
    private val verificationScriptResources: List<VerificationScriptResource>,
    private val podPosition: PodPosition
) {

    //region properties
    private val partner: Partner = Partner.createPartner(partnerName, "96.0-rc3")
    private val adSession: AdSession
    private val adEvents: AdEvents
    private val mediaEvents: MediaEvents
    private var finished: Boolean = false
    private var lastSentQuartile: Quartile = Quartile.UNKNOWN
    //endregion

    init {
        // The SDK is activated before the session is created. The view is registered, and the
        // event objects are created, before start(). The loaded event is reported last, on the
        // started session.
        adSessionFactory.activateOmid(applicationContext)
        adSession = createAdSession(omidJs, adSessionFactory)
        adSession.registerAdView(rootViewGroup)
        adEvents = adSessionFactory.createAdEvents(adSession)
        mediaEvents = adSessionFactory.createMediaEvents(adSession)
        adSession.start()

        Timber.d("started a new OM ad session")

        reportAdLoaded()
    }

    /**
     * Default methods call the OMID statics directly. Implementations can override them to supply
     * other objects.
     */
    internal interface AdSessionFactory {
        fun activateOmid(context: Context) {
            Omid.activate(context)
        }

        fun createAdEvents(adSession: AdSession): AdEvents = AdEvents.createAdEvents(adSession)

        fun createMediaEvents(adSession: AdSession): MediaEvents = MediaEvents.createMediaEvents(adSession)

        fun createAdSession(
            sessionConfig: AdSessionConfiguration,
            sessionContext: AdSessionContext
        ): AdSession = AdSession.createAdSession(sessionConfig, sessionContext)
    }

    private fun createAdSession(omidJs: String, adSessionFactory: AdSessionFactory): AdSession =
        AdSessionConfiguration.createAdSessionConfiguration(
            CreativeType.VIDEO,
            ImpressionType.BEGIN_TO_RENDER,
            Owner.NATIVE,
            Owner.NATIVE,
            false
        ).let { sessionConfig ->
            val sessionContext = AdSessionContext.createNativeAdSessionContext(
                partner,
                omidJs,
                verificationScriptResources,
                null,
                null
            )
            adSessionFactory.createAdSession(sessionConfig, sessionContext)
        }

    private fun reportAdLoaded() {
        if (!finished) {
            try {
                Timber.d("report ad loaded, pod position: $podPosition")
                // The media is non-skippable, it does not autoplay, and its position comes from
                // podPosition.
                VastProperties.createVastPropertiesForNonSkippableMedia(false, podPosition.toOpenMeasurementPodPosition()).also {
                    adEvents.loaded(it)
                }
            } catch (e: Exception) {
                Timber.e(e, "OM SDK thrown an exception")
            }
        }
    }

    /**
     * Calling the [call] lambda only if the session is not [finished]. In case of an [Exception] it
     * logs the exception and does nothing.
     */
    private inline fun safeSdkCall(call: () -> Unit) {
        // Once the session is finished, every event is ignored rather than sent to an ended
        // AdSession.
        if (finished) {
            return
        }
        try {
            call()
        } catch (e: Exception) {
            Timber.e(e, "OM SDK thrown an exception")
        }
    }

    /**
     * Finishes the ongoing OMID session.
     */
    fun finish() {
        if (!finished) {
            try {
                Timber.d("finished the OM ad session")
                adSession.finish()
            } catch (e: Exception) {
                Timber.e(e, "OM SDK thrown an exception")
            }
        }
        // This is set even if adSession.finish() threw, so later calls never touch the session
        // again.
        finished = true
    }

    /**
     * Calculates the quartile, from [adProgressMs] and [adDurationMs], then sends it to the OM SDK.
     * Quartiles are always in ascending order. For example if the last quartile that was sent to
     * the OM SDK was [Quartile.START], then only, [Quartile.FIRST] or greater can be sent to OM SDK
     * next. Nothing will happen if the same quartile is tried to be sent more than once.
     */
    fun onAdPlaybackTimeChanged(adProgressMs: Long, adDurationMs: Long, playerVolume: Float) {
        val quartile = getQuartile(adProgressMs, adDurationMs)

        // Quartiles only move forward. A repeat or a lower value, such as START arriving after
        // FIRST was sent, is dropped before any SDK call.
        if (quartile == lastSentQuartile || quartile <= lastSentQuartile) {
            return
        }

        safeSdkCall {
            when (quartile) {
                // START also reports the impression, and it carries the ad duration in seconds as a
                // float.
                Quartile.START -> {
                    mediaEvents.start(adDurationMs / 1000f, playerVolume)
                    adEvents.impressionOccurred()
                }
                Quartile.FIRST -> mediaEvents.firstQuartile()
                Quartile.SECOND -> mediaEvents.midpoint()
                Quartile.THIRD -> mediaEvents.thirdQuartile()
                else -> {}
            }

            // nothing is sent to the OM SDK for an unknown quartile, so nothing is logged either
            if (quartile != Quartile.UNKNOWN) {
                Timber.d("adProgressMs: $adProgressMs, adDurationMs:$adDurationMs")
                Timber.d("sent $quartile Quartile to OM SDK")
            }
        }

        // This is recorded even when the session is finished or the SDK call threw, so the same
        // quartile is not retried.
        lastSentQuartile = quartile
    }

    fun onBufferingFinished() = safeSdkCall { mediaEvents.bufferFinish(); Timber.d("ad buffering finished") }

    fun onBufferingStarted() = safeSdkCall { mediaEvents.bufferStart(); Timber.d("ad buffering started") }

    fun onEndAd() {
        safeSdkCall {
            // If the midpoint was the last quartile sent, the third quartile is sent before
            // complete, so the sequence has no gap at the end.
            if (lastSentQuartile == Quartile.SECOND) {
                mediaEvents.thirdQuartile()
            }
            mediaEvents.complete()
            Timber.d("ad completed")
        }
        // finish() runs after the completion events because safeSdkCall skips everything once
        // finished is set.
        finish()
    }

    fun onOrientationChanged(orientation: Int) =
        safeSdkCall {
            // 1 maps to NORMAL and any other value to FULLSCREEN.
            mediaEvents.playerStateChange(if (orientation == 1) PlayerState.NORMAL else PlayerState.FULLSCREEN)
            Timber.d("orientation changed")
        }

    fun onPauseAd() = safeSdkCall { Timber.d("ad paused"); mediaEvents.pause() }

    fun onPlayAd() = safeSdkCall { mediaEvents.resume(); Timber.d("ad resumed") }

    fun onPlayerVolumeChanged(volume: Float) = safeSdkCall {
        mediaEvents.volumeChange(volume); Timber.d("onPlayerVolumeChanged $volume")
    }

    fun onSkipAd() = safeSdkCall {
        mediaEvents.skipped()
        Timber.d("ad skipped")
    }

    private fun getQuartile(adProgressMs: Long, adDurationMs: Long): Quartile {
        return when {
            // Zero progress or zero duration yields UNKNOWN, which sends nothing and avoids
            // dividing by zero.
            adProgressMs == 0L || adDurationMs == 0L -> Quartile.UNKNOWN
            else -> {
                val completionFraction = adProgressMs.toDouble() / adDurationMs
                when {
                    hasReachedQuartile(completionFraction, Quartile.START) -> Quartile.START
                    hasReachedQuartile(completionFraction, Quartile.FIRST) -> Quartile.FIRST
                    hasReachedQuartile(completionFraction, Quartile.SECOND) -> Quartile.SECOND
                    else -> Quartile.THIRD
                }
            }
        }
    }

    /**
     * A quartile matches when progress is still below its upper bound, or when it is beyond the
     * last one sent. So each call advances at most one step. For example, with nothing sent and
     * 600 of 1000 ms played, START is returned. The next call at 0.6 returns FIRST, and the one
     * after returns SECOND. Each reported quartile is therefore preceded by all earlier ones.
     */
    private fun hasReachedQuartile(completionFraction: Double, quartile: Quartile): Boolean =
        completionFraction < quartile.upperBoundPercent || quartile > lastSentQuartile

    /**
     * Each bound is the completion fraction below which that quartile still applies.
     */
    private enum class Quartile(val upperBoundPercent: Double) {
        UNKNOWN(.0),
        START(.25),
        FIRST(.5),
        SECOND(.75),
        THIRD(1.0)
    }
}
