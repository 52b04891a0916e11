/*
 * Schedules and plays interstitials for the media plugin on top of the player. Scheduling creates
 * a session, stores it keyed by its interstitial and registers a position marker with the player
 * events. When playback crosses that marker, or when playInterstitial is called, the session is
 * emitted on resolveInterstitial. Playing also skips every other stored session and seeks to the
 * chosen session's resume position. Break scheduling and program rollover throw as unsupported,
 * and the marker subscription opened in init must be released through dispose.
 */
package com.fentatia.player.plugin

import android.annotation.SuppressLint
import com.fentatia.player.PlayerEvents
import com.fentatia.player.SeekSource
import com.fentatia.player.VideoPlayer
import com.fentatia.player.ads.BtmpAdsManager
import com.fentatia.player.ads.getGroupIndex
import com.fentatia.player.util.InterstitialPositionMarker
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdErrorData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdServerRequest
import io.reactivex.disposables.Disposable
import timber.log.Timber

class BtmpInterstitialController(
    private val player: VideoPlayer,
    private val events: PlayerEvents,
    private val adsManager: BtmpAdsManager
) : com.jalvivik.androidmediaplugin.f() {
    /**
     * Keeps the marker-crossed subscription made in init, so that dispose can end it.
     */
    private var positionMarkerCrossedDisposable: Disposable? = null

    override var activeBreak: com.jalvivik.androidmediaplugin.d? = null
    override val breakSessions: List<com.jalvivik.androidmediaplugin.d> = mutableListOf()
    override var activeInterstitial: com.jalvivik.androidmediaplugin.g? = null
    override val mainContentTimelineManager: com.jalvivik.androidmediaplugin.data.o = BtmpTimelineManager(player)
    private val interstitialSessionMap: MutableMap<com.jalvivik.androidmediaplugin.e, BtmpInterstitialSession> = mutableMapOf()
    override val interstitialMap: Map<com.jalvivik.androidmediaplugin.e, BtmpInterstitialSession>
        get() = interstitialSessionMap
    /**
     * Builds a fresh copy of the stored sessions on each read, so changing the returned list
     * leaves the map untouched.
     */
    override val interstitialSessions: List<com.jalvivik.androidmediaplugin.g>
        get() = interstitialSessionMap.values.toMutableList()


    init {
        subscribeToEvents()
    }

    fun dispose(){
        positionMarkerCrossedDisposable?.dispose()
    }

    override fun scheduleBreak(breakData: com.jalvivik.androidmediaplugin.data.e): com.jalvivik.androidmediaplugin.d {
        throw UnsupportedOperationException("LiveDAI not supported on ExoPlayer")
    }

    override fun reportBeaconError(adServerRequest: AdServerRequest, adErrorData: AdErrorData) {
        events.insertionEvents().beaconError(adServerRequest to adErrorData)
    }

    override fun scheduleInterstitial(interstitial: com.jalvivik.androidmediaplugin.e): com.jalvivik.androidmediaplugin.g {
        Timber.d("scheduleInterstitial() $interstitial")
        // The session is given the ads manager's ExoPlayer playback state as it stands at
        // scheduling time.
        val session = BtmpInterstitialSession(interstitial, events.insertionEvents(), adsManager.exoPlaybackState)
        interstitialSessionMap[interstitial] = session
        // A position marker is registered only when interstitial.g is non-null, using g converted
        // to Long as its position. Without a marker, only playInterstitial can resolve the
        // session.
        interstitial.g?.toLong()?.let { position -> events.setInterstitialPositionMarker(InterstitialPositionMarker(position, interstitial.e, session)) }
        return session
    }

    fun getInterstitial(adGroupIndex: Int): BtmpInterstitialSession? {
        // Returns the first session whose group index matches, or null when none matches or the
        // match is not a BtmpInterstitialSession.
        return interstitialSessions.firstOrNull { it.getGroupIndex() == adGroupIndex } as? BtmpInterstitialSession?
    }

    override fun playInterstitial(session: com.jalvivik.androidmediaplugin.g) {
        Timber.d("playInterstitial() $session")
        resolveInterstitial.onNext(session)
        // Every other scheduled session is skipped before the seek, leaving only this one
        // unskipped.
        interstitialSessionMap.skipAllBut(session)
        player.seek((session as BtmpInterstitialSession).resumePositionMs, true, SeekSource.SeekToInterstitialSource)
    }

    override fun signalProgramRollover(endingAvailId: String, startingAvailId: String) {
        throw UnsupportedOperationException("LiveDAI not supported on ExoPlayer")
    }

    @SuppressLint("CheckResult")
    fun subscribeToEvents(){
        // Each crossed marker resolves the session it was registered with in scheduleInterstitial.
        positionMarkerCrossedDisposable = events.onInterstitialPositionMarkerCrossed().subscribe { positionMarker ->
            Timber.d("onPositionMarkerReached() positionMarker:$positionMarker")
            resolveInterstitial.onNext(positionMarker.interstitialSession)
        }
    }
}
