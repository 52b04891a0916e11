/*
 * Tracks MediaX ad breaks and interstitials for the MEL AdManager. The SDK first calls
 * createBreakSession or createInterstitialSession, which stores the new session under its
 * converted MEL data. Later schedule and resolve callbacks convert their MediaX argument again and
 * look the session up by that key, so a callback that arrives before the matching create call, or
 * whose converted data does not equal the stored key, is only logged. The list and map views read
 * straight from the two shadow maps.
 */
package com.jalvivik.nve.player.mel

import androidx.annotation.Keep
import com.jalvivik.androidmediaplugin.AdBreak
import com.jalvivik.androidmediaplugin.AdManager
import com.jalvivik.androidmediaplugin.Interstitial2
import com.jalvivik.androidmediaplugin.InterstitialSession2
import com.jalvivik.androidmediaplugin.data.Break2
import com.jalvivik.androidmediaplugin.data.PlayerEventListener2
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdErrorData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdServerRequest
import com.jalvivik.nve.player.mel.adapter.MediaXAdServerRequest
import com.jalvivik.nve.player.mel.adapter.MediaXBreak
import com.jalvivik.nve.player.mel.adapter.MediaXInterstitial
import timber.log.Timber

class MediaXInterstitialController : AdManager() {

    // Sessions keyed by their MEL data so MediaX events can be routed back to them
    private val shadowBreakMap = mutableMapOf<Break2, MediaXBreakSession>()
    private val shadowInterstitialMap = mutableMapOf<Interstitial2, MediaXInterstitialSession>()

    override var activeBreak: AdBreak? = null
        get() = TODO("Not yet implemented")

    override var activeInterstitial: InterstitialSession2? = null
        get() = TODO("Not yet implemented")

    /**
     * A new list is built on each read, so callers get a snapshot that does not change as sessions
     * are added later.
     */
    override val breakSessions: List<AdBreak>
        get() = shadowBreakMap.values.toList()

    /**
     * This is the same map object rather than a copy, so interstitial sessions created later also
     * show up through it.
     */
    override val interstitialMap: Map<Interstitial2, InterstitialSession2> =
        shadowInterstitialMap

    /**
     * Like breakSessions, this copies the map values on each read.
     */
    override val interstitialSessions: List<InterstitialSession2>
        get() = shadowInterstitialMap.values.toList()

    override val mainContentTimelineManager: PlayerEventListener2
        get() = TODO("Not yet implemented")

    override fun playInterstitial(session: InterstitialSession2) {
        TODO("Not yet implemented")
    }

    override fun reportBeaconError(
        adServerRequest: AdServerRequest,
        adErrorData: AdErrorData,
    ) {
        TODO("Not yet implemented")
    }

    override fun scheduleBreak(breakData: Break2): AdBreak {
        TODO("Not yet implemented")
    }

    override fun scheduleInterstitial(interstitial: Interstitial2): InterstitialSession2 {
        TODO("Not yet implemented")
    }

    override fun signalProgramRollover(
        endingAvailId: String?,
        startingAvailId: String?,
    ) {
        TODO("Not yet implemented")
    }

    /**
     * Empties the asset list of each interstitial session but keeps the sessions in the map, so
     * later events for them still find a match.
     */
    fun clear() {
        interstitialSessions.forEach(InterstitialSession2::clearAssets)
    }

    @Keep
    fun createBreakSession(mediaXBreak: MediaXBreak): MediaXBreakSession {
        val breakData = mediaXBreak.into()
        val session = MediaXBreakSession(breakData = breakData)
        // A second create call with an equal Break2 replaces the stored session, and breakSessions
        // then returns only the newer one.
        shadowBreakMap[breakData] = session
        return session
    }

    @Keep
    fun createInterstitialSession(mediaXInterstitial: MediaXInterstitial): MediaXInterstitialSession {
        val interstitialData = mediaXInterstitial.into()
        val interstitialSession = MediaXInterstitialSession(interstitial = interstitialData)
        shadowInterstitialMap[interstitialData] = interstitialSession
        return interstitialSession
    }

    @Keep
    fun onBeaconError(adServerRequest: MediaXAdServerRequest) {
        // The converted request is emitted directly, with no session lookup.
        beaconError.onNext(adServerRequest.into())
    }

    @Keep
    fun onBreakScheduled(mediaXBreak: MediaXBreak) {
        val breakData = mediaXBreak.into()
        // The lookup depends on Break2 equality: when into() does not produce a key equal to the
        // one stored at creation, only an error is logged and no event is emitted.
        shadowBreakMap[breakData]?.let {
            breakScheduled.onNext(it)
        } ?: logBreakSessionNotFoundOnSchedule()
    }

    @Keep
    fun onInterstitialScheduled(mediaXInterstitial: MediaXInterstitial) {
        val interstitial = mediaXInterstitial.into()
        // Same key-equality lookup as for breaks, here against the interstitial map.
        shadowInterstitialMap[interstitial]?.let {
            interstitialScheduled.onNext(it)
        } ?: logInterstitialSessionNotFoundOnSchedule()
    }

    @Keep
    fun onResolveInterstitial(mediaXInterstitial: MediaXInterstitial) {
        val interstitial = mediaXInterstitial.into()
        // A resolve event for an interstitial that was never created is logged and dropped.
        shadowInterstitialMap[interstitial]?.let {
            resolveInterstitial.onNext(it)
        } ?: logInterstitialSessionNotFoundOnResolve()
    }

    // Helper methods

    private fun logBreakSessionNotFoundOnSchedule() {
        Timber.e("BreakSession not found on schedule event!")
    }

    private fun logInterstitialSessionNotFoundOnSchedule() {
        Timber.e("InterstitialSession not found on schedule event!")
    }

    private fun logInterstitialSessionNotFoundOnResolve() {
        Timber.e("InterstitialSession not found on resolve event!")
    }

}
