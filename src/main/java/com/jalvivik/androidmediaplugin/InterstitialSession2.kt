package com.jalvivik.androidmediaplugin

import com.jalvivik.androidmediaplugin.data.TimedRange
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdServerRequest
import com.jalvivik.androidmediaplugin.qoe.ads.events.AdPlaybackEndedEvent
import com.jalvivik.androidmediaplugin.qoe.ads.events.AdPodFetchedEvent
import com.jalvivik.androidmediaplugin.qoe.ads.events.AdPodRequestedEvent
import io.reactivex.subjects.PublishSubject

/**
 * Assets may arrive after the session is scheduled: beginResolve marks when to fetch them, then
 * assetsReady or assetsError reports the result. None of the subjects replay.
 */
abstract class InterstitialSession2 {

    // Dispatched whenever this interstitial break has actually started playback.
    val started: PublishSubject<TimedRange> = PublishSubject.create()

    // Dispatched whenever this interstitial break has actually ended.
    val ended: PublishSubject<Unit> = PublishSubject.create()

    // Dispatched whenever this interstitial break has been canceled from playback.
    val canceled: PublishSubject<Unit> = PublishSubject.create()

    // Dispatched whenever assets for this session are actually resolved and the player
    // is now ready to use them for playback.
    val assetsReady: PublishSubject<AdServerRequest> = PublishSubject.create()

    // Dispatched whenever an error occurs resolving the assets.
    val assetsError: PublishSubject<AdPlaybackEndedEvent> = PublishSubject.create()

    // Used when this session is toggled on or off by something else and the player needs to query
    // the state of it again.
    val isEnabledChanged: PublishSubject<Unit> = PublishSubject.create()

    // Dispatched at the correct time to begin any resolve logic for this session.
    val beginResolve: PublishSubject<Unit> = PublishSubject.create()

    // Dispatched whenever a empty time range countdown started.
    val countdownStarted: PublishSubject<TimedRange> = PublishSubject.create()

    // Dispatched whenever an empty time range countdown ended.
    val countdownEnded: PublishSubject<Unit> = PublishSubject.create()

    // The assets for this interstitial. May or may not be available immediately.
    // Setting it replaces the whole asset list rather than merging with it.
    abstract var assetSessions: List<AssetSession2>

    // The interstitial data item this session applies to.
    abstract val interstitial: Interstitial2

    // Whether or not assets have been loaded or resolved correctly; meant to be set after
    // assetsReady or assetsError.
    abstract var areAssetsReady: Boolean

    // To indicate if this interstitial should be enabled for playback when the break reaches
    // the proper position. Changing it from outside should be followed by an isEnabledChanged
    // emission, so the player queries the state again.
    abstract var isEnabled: Boolean

    /**
     * Sets where main content resumes once this interstitial ends.
     */
    abstract fun setResumePosition(resumePositionMs: Long)

    /**
     * Ends the interstitial after maxDurationMs and resumes main content at resumePositionMs.
     */
    abstract fun endAt(maxDurationMs: Long, resumePositionMs: Long)

    /**
     * Drops the resolved assets, so assetSessions returns to its unresolved state.
     */
    abstract fun clearAssets()

    /**
     * The event is nullable, so resolving can begin without a request event to report.
     */
    abstract fun notifyBeginResolve(adPodRequestedEvent: AdPodRequestedEvent?)

    /**
     * Turns the fetched assets into sessions and returns them; they are expected to be the same
     * ones later returned by assetSessions.
     */
    abstract fun notifyAssetsReady(
        assets: List<Asset2>,
        adPodFetchedEvent: AdPodFetchedEvent
    ): List<AssetSession2>

    /**
     * Reports failure through assetsError with the given end event.
     */
    abstract fun notifyAssetsError(adPlaybackEndedEvent: AdPlaybackEndedEvent)
}
