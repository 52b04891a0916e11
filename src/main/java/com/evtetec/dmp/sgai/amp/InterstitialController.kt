/*
 * Declares how ad breaks and single interstitials are scheduled and played. It keeps lookup maps,
 * ordered lists and the currently active session of each kind. The controller's RxJava subjects
 * announce scheduling, resolution and beacon errors. These subjects are created per instance, so
 * subclasses emit into them while outside code subscribes. PublishSubject delivers only to current
 * subscribers, so anyone subscribing late misses earlier events.
 */
package com.evtetec.dmp.sgai.amp

import com.evtetec.dmp.sgai.amp.data.Break
import com.evtetec.dmp.sgai.amp.data.PlaybackTimelineManager
import com.jalnovo.sdk.pqoe.models.AdErrorData
import com.jalnovo.sdk.pqoe.models.ServerRequest
import io.reactivex.subjects.PublishSubject
import javax.inject.Provider

abstract class InterstitialController {

    /**
     * The start position comes through a Provider instead of a plain Long, so it is read on demand
     * by get() rather than fixed when the call is made.
     */
    abstract fun scheduleBreak(breakData: Break, startPositionProvider: Provider<Long>): BreakSession
    abstract fun scheduleInterstitial(interstitial: Interstitial): InterstitialSession
    abstract fun playInterstitial(session: InterstitialSession)
    abstract fun playBreak(session: BreakSession)
    abstract fun signalProgramRollover(endingAvailId: String, startingAvailId: String)
    abstract val breakMap: Map<String, BreakSession>
    abstract val breakSessions: List<BreakSession>
    abstract val interstitialMap: Map<Interstitial, InterstitialSession>
    abstract val interstitialSessions: List<InterstitialSession>
    abstract var activeBreak: BreakSession?
    abstract var activeInterstitial: InterstitialSession?
    abstract val mainContentTimelineManager: PlaybackTimelineManager
    /**
     * Reports a failed beacon; beaconError carries the same non-null ServerRequest.
     */
    abstract fun reportBeaconError(adServerRequest: ServerRequest, adErrorData: AdErrorData)
    abstract fun updateBreakSession(breakSession: BreakSession)
    abstract fun initiatePlayback()
    val breakScheduled = PublishSubject.create<BreakSession>()
    val pauseScheduled = PublishSubject.create<PauseSession>()
    val interstitialScheduled = PublishSubject.create<InterstitialSession>()
    val resolveInterstitial = PublishSubject.create<InterstitialSession>()
    val resolveBreak = PublishSubject.create<BreakSession>()
    val beaconError = PublishSubject.create<ServerRequest>()
}
