package com.jalvivik.androidmediaplugin

import com.jalvivik.androidmediaplugin.data.Break2
import com.jalvivik.androidmediaplugin.data.PlayerEventListener2
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdErrorData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdServerRequest
import io.reactivex.subjects.PublishSubject

/**
 * Every subject here is a PublishSubject, so a listener attached after a break is scheduled misses
 * that event and must read breakSessions or interstitialSessions instead.
 */
abstract class AdManager {

  // Dispatched whenever a break is scheduled for playback.
  val breakScheduled: PublishSubject<AdBreak> = PublishSubject.create()

  // Dispatched whenever a pause is scheduled for playback.
  val pauseScheduled: PublishSubject<Any> = PublishSubject.create()

  // Dispatched whenever an interstitial break is scheduled for playback.
  val interstitialScheduled: PublishSubject<InterstitialSession2> = PublishSubject.create()

  // Same as above but dispatched when the final interstitial position can be resolved and its assets
  // also resolved.
  val resolveInterstitial: PublishSubject<InterstitialSession2> = PublishSubject.create()

  // Dispatched when a beacon fails to be sent.
  val beaconError: PublishSubject<AdServerRequest> = PublishSubject.create()

  // The underlying timeline manager for handling regular playback in the app.
  abstract val mainContentTimelineManager: PlayerEventListener2

  // The break session which is currently playing.
  abstract var activeBreak: AdBreak?

  // The interstitial break session which is currently playing.
  abstract var activeInterstitial: InterstitialSession2?

  // A list of all break sessions the manager is currently tracking.
  abstract val breakSessions: List<AdBreak>

  // A list of all interstitial sessions the manager is currently tracking.
  abstract val interstitialSessions: List<InterstitialSession2>

  // A map of all interstitials to their respective sessions.
  abstract val interstitialMap: Map<Interstitial2, InterstitialSession2>

  // Schedule an ad break in the player for playback. Returns the AdBreak instance for
  // later updating.
  abstract fun scheduleBreak(breakData: Break2): AdBreak

  // Schedule an interstitial break in the player for playback. Returns the InterstitialSession2 instance for
  // later updating.
  abstract fun scheduleInterstitial(interstitial: Interstitial2): InterstitialSession2

  /**
   * Starts playback of an interstitial session returned by scheduleInterstitial.
   */
  abstract fun playInterstitial(session: InterstitialSession2)

  /**
   * Records a failed beacon together with its error details; beaconError carries the matching
   * request.
   */
  abstract fun reportBeaconError(adServerRequest: AdServerRequest, adErrorData: AdErrorData)

  /**
   * Either avail id may be null, for example when no avail is ending or starting.
   */
  abstract fun signalProgramRollover(endingAvailId: String?, startingAvailId: String?)
}
