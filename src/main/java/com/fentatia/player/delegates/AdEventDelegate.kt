/*
 * Turns ad insertion events from PlayerEvents into lifecycle calls on interstitial sessions and
 * their ad asset sessions, which it gets from an interstitial controller supplied through the
 * AmpProvider. An ad group change picks the active interstitial, an ad change picks an asset by
 * its index, and asset progress drives marker reporting and an optional total play-out cap. The
 * state shared by the handlers is the current interstitial, the assets announced for it and the
 * last reported asset index. That state is needed because the assets can arrive before or after
 * the group and asset change events. Skipped ad groups are held back and replayed as start/end
 * pairs once content time passes their position, and content resume clears the ad state and
 * corrects the resume position with a seek.
 */
package com.fentatia.player.delegates

import android.annotation.SuppressLint
import com.fentatia.player.PlayerEvents
import com.fentatia.player.SeekSource
import com.fentatia.player.VideoPlayer
import com.fentatia.player.ads.AdError
import com.fentatia.player.ads.groupIndex
import com.fentatia.player.ads.om.OpenMeasurementAsset
import com.fentatia.player.ads.toHHmmss
import com.fentatia.player.conviva.AdAssetMetadataFactory
import com.fentatia.player.plugin.AssetTimelineManager
import com.fentatia.player.plugin.BtmpAssetSession
import com.fentatia.player.plugin.BtmpInterstitialController
import com.fentatia.player.plugin.BtmpInterstitialSession
import com.jalvivik.androidmediaplugin.AmpProvider
import com.jalvivik.androidmediaplugin.AssetSession
import com.jalvivik.androidmediaplugin.InterstitialController
import java.lang.ref.WeakReference
import kotlin.math.abs
import timber.log.Timber

/**
 * All subscriptions are made during construction, so events and the optional provider must be
 * ready to emit by the time the object is built.
 */
class AdEventDelegate(
    private val events: PlayerEvents,
    private val videoPlayer: VideoPlayer,
    ampProvider: AmpProvider?,
    private val adAssetMetadataFactory: AdAssetMetadataFactory = object : AdAssetMetadataFactory {},
) : ControllerDelegate {

    // Only set by onNewInterstitialController. Every lookup goes through get(), so while this is
    // null or its referent has been collected, group change and skip events do nothing.
    internal var interstitialController: WeakReference<BtmpInterstitialController>? = null
    internal var currentInterstitialSession: BtmpInterstitialSession? = null
    // Interstitials whose group was skipped. They stay here until onTimeChanged passes their
    // position, or until a reset for new media clears them.
    internal val skippedInterstitials = mutableListOf<BtmpInterstitialSession>()
    internal var currentAssetSession: BtmpAssetSession? = null
    // Assets of the current interstitial in the order they were announced, looked up by the ad
    // index within the group. Content resume and reset for new media clear this list.
    internal val currentAssets = mutableListOf<BtmpAssetSession>()
    // The ad index may be reported before assetsReady fills currentAssets, so it is kept here and
    // assetsReady then starts that asset late.
    internal var currentAssetIndex = NOT_SET
    // The highest progress seen for each asset, indexed by asset index. When this is null, the
    // play-out cap is not checked.
    internal var assetProgressList: MutableList<Long>? = null

    init {
        // Subscribing here wires every handler below before any caller can use the instance.
        initialize(ampProvider)
    }

    @SuppressLint("CheckResult")
    private fun initialize(ampProvider: AmpProvider?) {
        Timber.d("initialize()")
        // The subscription results are not kept, so they are never disposed by this class.
        ampProvider?.let { events.prepareFlowable(it.interstitialControllers()).subscribe(::onNewInterstitialController) }
        val insertionEvents = events.insertionEvents()
        insertionEvents.onAdGroupChanged().subscribe(::adGroupChanged)
        insertionEvents.onAdGroupSkipped().subscribe(::adGroupSkipped)
        insertionEvents.onAdChanged().subscribe(::assetChanged)
        insertionEvents.onAdFailed().subscribe(::assetFailed)
        insertionEvents.onAdTimeChanged().subscribe(::assetProgress)
        insertionEvents.onAssetsReady().subscribe(::assetsReady)
        insertionEvents.onContentResumed().subscribe(::contentResumed)
        insertionEvents.onFetchAssetsError().subscribe(::onFetchAssetsError)
        events.onTimeChanged().subscribe(::onTimeChanged)
        events.onResetForNewMedia().subscribe { onResetForNewMedia() }
    }

    // Starts the interstitial now only when its assets are already known. Otherwise assetsReady
    // starts it when they arrive.
    private fun adGroupChanged(adGroupIndex: Int) {
        Timber.d("adGroupChanged() adGroupIndex: $adGroupIndex")
        interstitialController?.get()?.let { controller ->
            controller.getInterstitial(groupIndex = adGroupIndex)?.let { interstitialSession ->

                if (interstitialSession == currentInterstitialSession) {

                    Timber.w("adGroupChanged on same interstitialSession")
                    // This leaves only the inner lambda, and since nothing follows it, the whole
                    // handler returns with the state unchanged.
                    return@let
                }

                currentInterstitialSession?.let {
                    // The open asset is ended before its interstitial, so an asset never outlives
                    // the session it belongs to.
                    endAsset()
                    endInterstitialSession(it)
                }
                // With maxDurationMs of 0 or less, the list stays null and assetProgress never
                // applies a cap to this interstitial.
                if (interstitialSession.maxDurationMs > 0) {
                    // start a fresh progress tracking
                    assetProgressList = mutableListOf()
                } else {
                    assetProgressList = null
                }

                Timber.g("current InterstitialSession start() $interstitialSession")
                setActiveSession(interstitialSession)
                if (currentAssets.isNotEmpty()) {
                    startInterstitialSession(interstitialSession)
                }
            }
        }
    }

    // A skipped group is only recorded here. Its start and end are reported later from
    // onTimeChanged.
    private fun adGroupSkipped(adGroupIndex: Int) {
        Timber.d("adGroupSkipped() adGroupIndex: $adGroupIndex")
        interstitialController?.get()?.let { controller ->
            controller.getInterstitial(groupIndex = adGroupIndex)?.let { interstitialSession ->
                Timber.g(
                    "added adGroupIndex: $adGroupIndex at time: ${interstitialSession.interstitial.positionMs.toHHmmss()}"
                )
                skippedInterstitials.add(interstitialSession)
            }
        }
    }

    // The index is stored even when no asset exists for it yet, so that assetsReady can use it
    // later.
    private fun assetChanged(adIndexInAdGroup: Int) {
        Timber.d("adChanged() adIndexInAdGroup:$adIndexInAdGroup")
        // value has changed, end the current asset and start a new one
        currentAssetIndex = adIndexInAdGroup
        // Yields null when the assets have not arrived or the index is out of range. For example,
        // with an empty list and index 0, any current asset is ended and none is started until
        // assetsReady.
        val newSession = currentAssets.getOrNull(adIndexInAdGroup)
        if (currentAssetSession != newSession) {
            // end old session
            endAsset()
        }
        newSession?.let {
            startAsset(it)
        }
    }

    // Only an asset that is already running is marked as failed. Without one, the error is only
    // logged.
    private fun assetFailed(adError: AdError) {
        Timber.e(adError.exception, "assetFailed() $adError")
        currentAssetSession?.let {
            // mark the current asset as failed
            Timber.g("current asset failed()")
            it.failed(adError.exception)
        }
    }

    // Markers are checked on every tick. The cap is checked only while an interstitial is active
    // and its progress list exists.
    private fun assetProgress(timeMS: Long) {
        Timber.d("assetProgress() $timeMS ${debugString()}")
        currentAssetSession?.let { currentAssetSession ->
            checkAssetMarkerProgress(currentAssetSession, timeMS)
            currentInterstitialSession?.let interstitialSessionLet@{ interstitialSession ->
                assetProgressList?.let assetProgressListLet@{ assetProgressList ->
                    checkMaxPlayOutDuration(interstitialSession, currentAssetSession, assetProgressList, timeMS)
                }
            }
        }
    }

    // Entries that are not BtmpAssetSession are dropped, and the remaining ones are appended after
    // any assets already held.
    private fun assetsReady(assets: List<AssetSession>) {
        Timber.d("assetsReady() $assets")

        val btmpAssets = assets.mapNotNull { it as? BtmpAssetSession }
        currentAssets.addAll(btmpAssets)
        currentInterstitialSession?.let {
            startInterstitialSession(it)
        }
        // While the index is still NOT_SET, getOrNull(-1) returns null, so no asset starts until
        // assetChanged reports one.
        val newAssetSession = currentAssets.getOrNull(index = currentAssetIndex)
        newAssetSession?.let {
            startAsset(it)
        }
    }

    private fun cancelAsset() {
        Timber.d("cancelAsset() ${debugString()}")
        currentAssetSession?.let {
            Timber.g("current asset cancel()")
            it.cancel()
        }
        currentAssetSession = null
    }

    // findLast picks the latest marker at or before the time. With markers at 0, 5000 and 10000
    // and a time of 7000, the 5000 marker is passed, and the same marker is passed again on each
    // tick until 10000.
    private fun checkAssetMarkerProgress(assetSession: BtmpAssetSession, timeMS: Long) {
        Timber.d("checkAssetMarkerProgress() $assetSession")
        assetSession.markers.findLast { marker ->
            marker.timeMs <= timeMS
        }?.let {
            Timber.g("marker reached $it")
            assetSession.markerReached(it)
        }
    }

    // Sums the highest time each asset reached and skips the rest of the interstitial once that
    // sum reaches maxDurationMs. With a limit of 30000, asset 0 at 15000 and asset 1 at 15000, the
    // sum is 30000 and the skip happens.
    private fun checkMaxPlayOutDuration(
        interstitialSession: BtmpInterstitialSession,
        assetSession: BtmpAssetSession,
        assetProgressList: MutableList<Long>,
        timeMS: Long,
    ) {
        // check if MaxPlayOutDuration has been reached
        assetProgressList.getOrNull(assetSession.index)?.let { existingPlayOut ->
            if (timeMS > existingPlayOut) {
                // only update values when they are higher
                assetProgressList[assetSession.index] = timeMS
            }
        } ?: run {
            // Earlier assets that reported no progress (a failed ad, or a bumper, which sends no ad
            // time) count as 0, so the index is in range for the add.
            while (assetProgressList.size < assetSession.index) assetProgressList.add(0L)
            // After padding, the size equals the index. For example, with a size of 1 and an index
            // of 3, two zeros are added and then the time is placed at index 3.
            assetProgressList.add(assetSession.index, timeMS)
        }

        val playOutSum = assetProgressList.sum()
        Timber.d("$assetProgressList sum $playOutSum")
        if (playOutSum >= interstitialSession.maxDurationMs) {
            Timber.w("Max play-out duration reached ${interstitialSession.maxDurationMs}")
            // Clearing the list stops assetProgress from checking again, so the skip is requested
            // only once for this interstitial.
            this.assetProgressList = null
            // skip the rest of the interstitial
            interstitialSession.skipInterstitial()
        }
    }

    // With an intended position of 12000, a resume at 12300 differs by 300 and is kept, while a
    // resume at 11400 differs by 600 and triggers a seek that keeps the current playWhenReady.
    private fun checkResumePosition(currentResumedPositionMs: Long, intendedResumePositionMs: Long) {
        Timber.d(
            "content position currentResumedPositionMs:$currentResumedPositionMs / intendedResumePositionMs:$intendedResumePositionMs"
        )
        // re-issue a seek when the resumed position is off by at least MIN_RESUME_POSITION_DIFFERENCE_MS
        if (abs(currentResumedPositionMs - intendedResumePositionMs) >= MIN_RESUME_POSITION_DIFFERENCE_MS) {
            Timber.g("performing seek to apply intended resume position")
            videoPlayer.seek(
                position = intendedResumePositionMs,
                playWhenReady = videoPlayer.playWhenReady(),
                seekSource = SeekSource.ResumeOffsetCorrectionSource
            )
        }
    }

    // The session is ended before the position check and before setActiveSession(null) resets it.
    // The ad state is then cleared so that the next group starts from empty.
    private fun contentResumed(resumedPositionMs: Long) {
        Timber.d("contentResumed() at:$resumedPositionMs ${debugString()}")
        currentInterstitialSession?.let { interstitialSession ->
            endInterstitialSession(interstitialSession)

            checkResumePosition(resumedPositionMs, interstitialSession.resumePositionMs)
        }
        setActiveSession(null)
        currentAssets.clear()
        currentAssetIndex = NOT_SET
        assetProgressList = null
    }

    private fun debugString(): String {
        return "Current sessionIndex:${currentInterstitialSession?.groupIndex} assetIndex:${currentAssetSession?.index}"
    }

    // Clearing the reference makes repeated calls do nothing.
    private fun endAsset() {
        Timber.d("endAsset() ${debugString()}")
        currentAssetSession?.let {
            Timber.g("current asset end()")
            it.end()
        }
        currentAssetSession = null
    }

    private fun endInterstitialSession(interstitialSession: BtmpInterstitialSession) {
        Timber.g("InterstitialSession end() $interstitialSession")
        interstitialSession.end()
    }

    // Seeks straight to the given position with the same seek source as the resume correction,
    // keeping the current play state.
    private fun onFetchAssetsError(resumePositionMs: Long) {
        Timber.w("onFetchAssetsError(), resuming main content from: $resumePositionMs")
        videoPlayer.seek(
            position = resumePositionMs,
            playWhenReady = videoPlayer.playWhenReady(),
            seekSource = SeekSource.ResumeOffsetCorrectionSource
        )
    }

    // The unchecked cast is done only after the referent passed the is check. A controller of any
    // other type leaves the previous reference in place.
    private fun onNewInterstitialController(interstitialController: WeakReference<InterstitialController>) {
        Timber.d("onNewInterstitialController()")
        if (interstitialController.get() is BtmpInterstitialController) {
            @Suppress("UNCHECKED_CAST")
            this.interstitialController = interstitialController as WeakReference<BtmpInterstitialController>
        } else {
            Timber.e(
                "OnNewInterstitialController received an instance of Interstitial controller thats not a BTMPInterstitialController"
            )
        }
    }

    // Sessions are dropped here without end or cancel. setActiveSession still resets the current
    // interstitial and publishes a null active session.
    private fun onResetForNewMedia() {
        Timber.d("onResetForNewMedia()")
        setActiveSession(null)
        skippedInterstitials.clear()
        currentAssets.clear()
        currentAssetIndex = NOT_SET
        currentAssetSession = null
    }

    // Matches are collected first and then removed, so skippedInterstitials is not changed while
    // it is being filtered. With skips at 60000 and 120000 and a time of 90000, only the first is
    // replayed.
    private fun onTimeChanged(timeMs: Long) {
        Timber.d("onTimeChanged $timeMs")
        // iterate over skipped interstitials and consume any that should have been consumed
        val filter = skippedInterstitials.filter { it.interstitial.positionMs <= timeMs }
        filter.forEach { session ->
            // artificially trigger events
            Timber.g("skipped interstitial events triggered $session")
            skippedInterstitials.remove(session)
            // Start and end are reported back to back, so a skipped group still produces both
            // lifecycle calls, with no asset calls in between.
            session.start()
            session.end()
        }
    }

    // Nothing is published without an active interstitial. Missing friendlyObstructions are sent
    // as an empty list.
    private fun publishOpenMeasurementAsset(session: BtmpAssetSession) {
        currentInterstitialSession?.let { interstitialSession ->
            events.insertionEvents().openMeasurementAssetReady(
                OpenMeasurementAsset(
                    friendlyObstructions = session.asset.friendlyObstructions ?: emptyList(),
                    interstitialId = interstitialSession.adPodPlacement.interstitialId,
                    adId = session.asset.adId
                )
            )
        }
    }

    // The previous session is reset before it is replaced. The change event is skipped only when
    // the old and new sessions are both null, and the controller is always told the new value,
    // including null.
    private fun setActiveSession(interstitialSession: BtmpInterstitialSession?) {
        Timber.d("setActiveSession() interstitialSession:$interstitialSession")

        currentInterstitialSession?.reset()

        val valueChanged = interstitialSession != null || currentInterstitialSession != null
        currentInterstitialSession = interstitialSession
        if (valueChanged) {
            events.insertionEvents().activeInterstitialSessionChanged(interstitialSession)
        }
        interstitialController?.get()?.setActiveInterstitial(interstitialSession)
    }

    // The asset becomes current before start() is called, and each asset gets its own
    // AssetTimelineManager. assetStarted is published only while an interstitial is active.
    private fun startAsset(newSession: BtmpAssetSession) {
        Timber.g("new asset start() $newSession")
        currentAssetSession = newSession
        newSession.start(AssetTimelineManager(videoPlayer))
        publishOpenMeasurementAsset(newSession)
        currentInterstitialSession?.let { interstitialSession ->
            val adAssetMetadata =
                adAssetMetadataFactory.createAdAssetMetadata(newSession.asset, interstitialSession.interstitial)
            events.insertionEvents().assetStarted(adAssetMetadata)
        }
    }

    private fun startInterstitialSession(interstitialSession: BtmpInterstitialSession) {
        Timber.g("InterstitialSession start() $interstitialSession")
        interstitialSession.start()
    }

    // Both sessions are cancelled and then dropped without calling setActiveSession, so no change
    // event is sent. currentAssets, currentAssetIndex and skippedInterstitials keep their values.
    override fun onLifecycleStop() {
        Timber.d("onLifecycleStop()")
        currentInterstitialSession?.let { interstitialSession ->
            Timber.g("InterstitialSession cancel()")
            interstitialSession.cancel()
        }
        currentAssetSession?.let { assetSession ->
            Timber.g("AssetSession cancel()")
            assetSession.cancel()
        }
        assetProgressList = null
        currentInterstitialSession = null
        currentAssetSession = null
    }

    companion object {

        /**
         * Used as the "no asset index" value, which getOrNull turns into null.
         */
        internal const val NOT_SET = -1

        // minimum offset between the resumed and the intended resume position that triggers a corrective seek
        internal const val MIN_RESUME_POSITION_DIFFERENCE_MS = 500
    }
}
