/*
 * Acts as an event hub for ad and insertion playback: producers call the imperative methods, which
 * push values into Rx subjects through onNextLogged, and consumers call the on* methods, which
 * hand those subjects to factory.prepareObservable, often after filtering. The current
 * InsertionState lives in stateStream. playInsertion builds a fresh state. The other transitions
 * copy the current state with a new play state. adChanged and adGroupChanged mutate the held state
 * in place without emitting. Time ticks from timeChanged are routed to insertion-type or
 * break-type streams by pairing each tick with the latest state or the latest active-break list.
 * Behavior subjects give late subscribers their latest value, while publish subjects deliver only
 * to subscribers already attached.
 */
package com.fentatia.player.ads

import android.annotation.SuppressLint

import com.fentatia.player.DetachableObservableFactory
import com.fentatia.player.PlayerEvents
import com.fentatia.player.ads.om.OpenMeasurementAsset
import com.fentatia.player.ads.state.AssetVariantData
import com.fentatia.player.ads.state.InsertionPlayState
import com.fentatia.player.ads.state.InsertionState
import com.fentatia.player.conviva.AdAssetMetadata
import com.fentatia.player.onNextLogged
import com.fentatia.player.util.RxOptional
import com.jalvivik.androidmediaplugin.AssetSession2
import com.jalvivik.androidmediaplugin.AdBreak
import com.jalvivik.androidmediaplugin.InterstitialSession2
import com.jalvivik.androidmediaplugin.data.BreakContentType2
import com.jalvivik.androidmediaplugin.data.DateRange2
import com.jalvivik.androidmediaplugin.playio.InsertionVisual
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdErrorData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdServerRequest
import com.jalvivik.androidmediaplugin.qoe.ads.events.AdPlaybackEndedEvent
import com.jalvivik.androidmediaplugin.qoe.ads.events.AdPodFetchedEvent
import com.jalvivik.androidmediaplugin.qoe.ads.events.AdPodRequestedEvent
import com.jalnovo.sdk.media.AssetInsertionStrategies
import com.jalnovo.sdk.media.MediaItem
import com.google.common.base.Optional
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlin.Pair
import org.joda.time.DateTime
import timber.log.Timber

/**
 * Class that manages data streams that show what type of ad is being viewed.
 */
@SuppressLint("CheckResult")
class InsertionEvents(
    private val factory: DetachableObservableFactory
) {
    //region Rx Streams

    private val stateStream: BehaviorSubject<InsertionState> =
        BehaviorSubject.createDefault(InsertionState.EMPTY)

    /**
     * Each publish subject drops values emitted while it has no subscribers, so consumers must
     * subscribe before the matching producer method is called.
     */
    private val adGroupChangedSubject = PublishSubject.create<Int>()
    private val adGroupSkippedSubject = PublishSubject.create<Int>()
    private val adChangedSubject = PublishSubject.create<Int>()
    private val assetStartedSubject = PublishSubject.create<AdAssetMetadata>()
    private val adFailedSubject = PublishSubject.create<AdError>()
    private val adTappedSubject = PublishSubject.create<Any>()
    private val dateRangesRetrievedSubject = PublishSubject.create<Pair<DateTime, List<DateRange2>>>()
    private val adPodRequestedSubject = PublishSubject.create<AdPodRequestedEvent>()
    private val resolvePrerollSubject = PublishSubject.create<Unit>()
    private val adPodFetchedSubject = PublishSubject.create<AdPodFetchedEvent>()
    private val renderedFirstFrameSubject = PublishSubject.create<MediaPeriodData>()
    private val adPlaybackErrorEventSubject = PublishSubject.create<AdPlaybackEndedEvent>()
    private val beaconErrorSubject = PublishSubject.create<Pair<AdServerRequest, AdErrorData>>()
    private val mediaItemSubject = PublishSubject.create<MediaItem>()
    /**
     * The default instance gives subscribers a value before any media item arrives;
     * mediaItemFetched later replaces it with the item's own strategies.
     */
    private val assetInsertionStrategySubject = BehaviorSubject.createDefault(AssetInsertionStrategies())
    /**
     * The session is wrapped in RxOptional because RxJava 2 rejects null onNext values, and a null
     * session still has to be emitted.
     */
    private val activeInterstitialSessionChangedSubject = PublishSubject.create<RxOptional<InterstitialSession2?>>()
    /**
     * The default is a mutable list because addActiveBreakSession and removeActiveBreakSession
     * cast the held value to MutableList, mutate it in place and re-emit the same instance, so
     * every emission shares one list object.
     */
    private val activeBreakSessionChangedSubject =
        BehaviorSubject.createDefault<List<AdBreak>>(mutableListOf())
    /**
     * This has no default, so a subscriber gets nothing until contentResumed is first called. The
     * same holds for the max-time, assets-ready and fetch-error subjects.
     */
    private val contentResumedSubject = BehaviorSubject.create<Long>()
    /**
     * Every tick feeds onInsertionTimeChanged and onBreakInsertionTimeChanged, which decide per
     * tick whether it belongs to their stream.
     */
    private val timeChangedSubject = PublishSubject.create<Long>()
    private val maxTimeChangedSubject = BehaviorSubject.create<Long>()
    private val assetsReadySubject = BehaviorSubject.create<List<AssetSession2>>()
    private val fetchAssetsErrorSubject = BehaviorSubject.create<Long>()
    private val adClickedSubject = PublishSubject.create<String>()
    private val scrubResultSubject = PublishSubject.create<ScrubResult>()
    private val openMeasurementAssetReadySubject = PublishSubject.create<OpenMeasurementAsset>()
    private val suppressErrorWhenPlayingAdSubject = PublishSubject.create<Throwable>()

    private val interstitialTracksAvailableSubject = PublishSubject.create<InterstitialTracks>()

    private val adMultiVariantFetchedSubject = PublishSubject.create<AssetVariantData.MultiVariant>()

    private val adVariantFetchedSubject = PublishSubject.create<AssetVariantData.Variant>()

    private val programRolloverPublishSubject =  PublishSubject.create<ProgramRollover>()

    /**
     * This starts at NONE, so startBreakSessionIfNotStarted emits STARTED on its first call.
     */
    private val breakSessionStateSubject = BehaviorSubject.createDefault(BreakSessionState.NONE)

    //endregion

    //region Internal

    fun activeInterstitialSessionChanged(interstitialSession: InterstitialSession2?) =
        activeInterstitialSessionChangedSubject.onNextLogged("activeInterstitialSessionChanged", RxOptional(interstitialSession))

    /**
     * Only adChangedSubject emits here; the index is written into the held state without a new
     * emission, so onInsertionState subscribers see it only in the next copied state. For example,
     * after playInsertion(AD, 0, 0), adChanged(2) and then pauseInsertion(), the emitted Paused
     * state carries adIndexInAdGroup 2.
     */
    fun adChanged(adIndexInAdGroup: Int) {
        adChangedSubject.onNextLogged("adChanged", adIndexInAdGroup)
        stateStream.value?.adIndexInAdGroup = adIndexInAdGroup
    }

    fun adClicked(clickUrl: String) = adClickedSubject.onNextLogged("adClicked", clickUrl)

    fun adFailed(adError: AdError) = adFailedSubject.onNextLogged("adFailed", adError)

    /**
     * As with adChanged, the group index reaches stateStream subscribers only through the next
     * state that copies the held value.
     */
    fun adGroupChanged(adGroupIndex: Int) {
        adGroupChangedSubject.onNextLogged("adGroupChanged", adGroupIndex)
        stateStream.value?.adGroupIndex = adGroupIndex
    }

    fun adGroupSkipped(adGroupIndex: Int) = adGroupSkippedSubject.onNextLogged("adGroupSkipped", adGroupIndex)

    fun adMultiVariantFetched(multiVariant: AssetVariantData.MultiVariant) = adMultiVariantFetchedSubject.onNextLogged("adMultiVariantFetched", multiVariant)

    fun adPlaybackError(adPlaybackEndedEvent: AdPlaybackEndedEvent) =
        adPlaybackErrorEventSubject.onNextLogged("adPlaybackErrorEvent", adPlaybackEndedEvent)

    fun adPodFetched(adPodFetchedEvent: AdPodFetchedEvent) =
        adPodFetchedSubject.onNextLogged("adPodFetched", adPodFetchedEvent)

    fun adPodRequested(adPodRequestedEvent: AdPodRequestedEvent) =
        adPodRequestedSubject.onNextLogged("adPodRequested", adPodRequestedEvent)

    /**
     * The subject is typed Any, so PlayerEvents.VOID serves as the emitted item for a tap that
     * carries no data.
     */
    fun adTapped() = adTappedSubject.onNextLogged("adTapped", PlayerEvents.VOID)

    fun adVariantFetched(variant: AssetVariantData.Variant) = adVariantFetchedSubject.onNextLogged("adVariantFetched", variant)

    /**
     * The add call always appends, so adding the same break twice gives two entries, and
     * hasActiveBreakSession stays true until both are removed.
     */
    fun addActiveBreakSession(breakSession: AdBreak) {
        val list = activeBreakSessionChangedSubject.value as MutableList<AdBreak>
        list.add(breakSession)
        activeBreakSessionChangedSubject.onNextLogged("activeBreakSessionChanged", list)
    }

    /**
     * Two states are emitted in order. The first is the current state copied as
     * AllInsertionsComplete, so onAllInsertionsComplete subscribers receive the last insertion's
     * type and indices. The second is EMPTY, which resets the stream. Swapping them would report
     * EMPTY's fields instead. checkNotNull throws IllegalStateException if the subject holds no
     * value.
     */
    fun allInsertionComplete() {
        val state = checkNotNull(stateStream.value)
        stateStream.onNextLogged("InsertionState", state.copy(state = InsertionPlayState.AllInsertionsComplete))
        stateStream.onNextLogged("InsertionState", InsertionState.EMPTY)
    }

    fun assetInsertionStrategiesChanged(assetInsertionStrategies: AssetInsertionStrategies) =
        assetInsertionStrategySubject.onNextLogged("assetInsertionStrategies", assetInsertionStrategies)

    fun assetStarted(assetMetadata: AdAssetMetadata) =
        assetStartedSubject.onNextLogged("assetStarted", assetMetadata)

    fun assetsReady(assetSessionList: List<AssetSession2>) =
        assetsReadySubject.onNextLogged("assetsReady", assetSessionList)

    fun beaconError(errorData: Pair<AdServerRequest, AdErrorData>) =
        beaconErrorSubject.onNextLogged("beaconError", errorData)

    fun breakSessionCanceled() =
        breakSessionStateSubject.onNextLogged("breakSessionCanceled", BreakSessionState.CANCELED)

    fun breakSessionEnded() =
        breakSessionStateSubject.onNextLogged("breakSessionEnded", BreakSessionState.ENDED)

    fun breakSessionStarted() =
        breakSessionStateSubject.onNextLogged("breakSessionStarted", BreakSessionState.STARTED)

    fun breakSessionUpdated() =
        breakSessionStateSubject.onNextLogged("breakSessionUpdated", BreakSessionState.UPDATED)

    /**
     * Type, indices and visuals are kept from the current state, so type filters such as
     * onCancelAd still match the insertion being cancelled.
     */
    fun cancelInsertion() {
        stateStream.onNextLogged("InsertionState", checkNotNull(stateStream.value).copy(state = InsertionPlayState.Cancelled))
    }

    fun contentResumed(resumedPositionMs: Long) =
        contentResumedSubject.onNextLogged("contentResumed", resumedPositionMs)

    fun dateRangesRetrieved(playlistArgs: Pair<DateTime, List<DateRange2>>) =
        dateRangesRetrievedSubject.onNextLogged("dateRangesRetrieved", playlistArgs)

    fun endInsertion() =
        stateStream.onNextLogged("InsertionState", checkNotNull(stateStream.value).copy(state = InsertionPlayState.End))

    fun fetchAssetsError(resumePositionMs: Long) =
        fetchAssetsErrorSubject.onNextLogged("fetchAssetsError", resumePositionMs)

    /**
     * The list is re-emitted on every add and remove with no distinct step, so this can repeat the
     * same boolean. For example, two adds in a row give true, then true.
     */
    fun hasActiveBreakSession(): Observable<Boolean> =
        factory.prepareObservable(activeBreakSessionChangedSubject.map { it.isNotEmpty() })

    fun interstitialTracksAvailable(interstitialTracks: InterstitialTracks) = interstitialTracksAvailableSubject.onNextLogged("interstitialTracks", interstitialTracks)

    fun maxTimeChanged(timeInMilliseconds: Long) =
        maxTimeChangedSubject.onNextLogged("adMaxTimeChanged", timeInMilliseconds)

    /**
     * The item is emitted before its strategies are pushed, so onMediaItemFetched subscribers see
     * the item before onAssetInsertionStrategiesChanged updates.
     */
    fun mediaItemFetched(mediaItem: MediaItem) {
        mediaItemSubject.onNextLogged("mediaItem", mediaItem)
        assetInsertionStrategiesChanged(mediaItem.descriptor.assetInsertionStrategies)
    }

    fun onActiveBreakSessionChanged() =
        factory.prepareObservable(activeBreakSessionChangedSubject)

    fun onActiveInterstitialSessionChanged() =
        factory.prepareObservable(activeInterstitialSessionChangedSubject)

    fun onAdChanged() = factory.prepareObservable(adChangedSubject)

    fun onAdClicked() = factory.prepareObservable(adClickedSubject)

    fun onAdFailed() = factory.prepareObservable(adFailedSubject)

    fun onAdGroupChanged() = factory.prepareObservable(adGroupChangedSubject)

    fun onAdGroupSkipped() = factory.prepareObservable(adGroupSkippedSubject)

    fun onAdMultiVariantFetched() = factory.prepareObservable(adMultiVariantFetchedSubject)

    fun onAdPlaybackError() = factory.prepareObservable(adPlaybackErrorEventSubject)

    fun onAdPodFetched() = factory.prepareObservable(adPodFetchedSubject)

    fun onAdPodRequested() = factory.prepareObservable(adPodRequestedSubject)

    fun onAdTapped() = factory.prepareObservable(adTappedSubject)

    /**
     * Only ticks arriving while the held state's type is AD get through, and negative ones are
     * then dropped. For example, timeChanged(-1) is discarded while timeChanged(1500) emits 1500.
     */
    fun onAdTimeChanged() = onInsertionTimeChanged(InsertionType.AD)
        .filter { it >= 0 } // drops negative ad times

    fun onAdVariantFetched() = factory.prepareObservable(adVariantFetchedSubject)

    /**
     * No type list is passed, so completion of any insertion type matches.
     */
    fun onAllInsertionsComplete() = onInsertionState(InsertionPlayState.AllInsertionsComplete)

    fun onAssetInsertionStrategiesChanged() = factory.prepareObservable(assetInsertionStrategySubject)

    fun onAssetStarted() = factory.prepareObservable(assetStartedSubject)

    fun onAssetsReady() = factory.prepareObservable(assetsReadySubject)

    fun onBeaconError() = factory.prepareObservable(beaconErrorSubject)

    fun onBreakSessionCanceled(): Observable<BreakSessionState> =
        onBreakSessionEvent(onState = BreakSessionState.CANCELED)

    fun onBreakSessionEnded(): Observable<BreakSessionState> =
        onBreakSessionEvent(BreakSessionState.ENDED)

    fun onBreakSessionStarted() =
        onBreakSessionEvent(onState = BreakSessionState.STARTED)

    fun onBreakSessionStateChanged(): Observable<BreakSessionState> =
        factory.prepareObservable(breakSessionStateSubject)

    fun onBreakSessionUpdated(): Observable<BreakSessionState> =
        onBreakSessionEvent(onState = BreakSessionState.UPDATED)

    /**
     * With anyBreak true, the type argument is ignored, and a tick passes whenever at least one
     * break session is active.
     */
    fun onBreakTimeChanged() = onBreakInsertionTimeChanged(null, true)

    fun onCancelAd() = onCancelInsertion(InsertionType.AD)

    /**
     * A null type becomes an empty list in onInsertionState, which matches cancellation of every
     * insertion type.
     */
    fun onCancelInsertion(type: InsertionType? = null): Observable<InsertionState> =
        onInsertionState(InsertionPlayState.Cancelled, type)

    fun onContentPromoTimeChanged() = onInsertionTimeChanged(InsertionType.CONTENT_PROMO)

    fun onContentResumed() = factory.prepareObservable(contentResumedSubject)

    fun onDateRangesRetrieved() = factory.prepareObservable(dateRangesRetrievedSubject)

    /**
     * Ticks pass only while some active break has content type DynamicAds. The slate and
     * passthrough streams below work the same way with their own types.
     */
    fun onDynamicAdsTimeChanged(): Observable<Long> = onBreakInsertionTimeChanged(BreakContentType2.DynamicAds)

    fun onEndAd() = onEndInsertion(InsertionType.AD)

    fun onEndInsertion(type: InsertionType? = null): Observable<InsertionState> =
        onInsertionState(InsertionPlayState.End, type)

    fun onFetchAssetsError() = factory.prepareObservable(fetchAssetsErrorSubject)

    fun onInterstitialTracksAvailable() = factory.prepareObservable(interstitialTracksAvailableSubject)

    fun onMaxTimeChanged() = factory.prepareObservable(maxTimeChangedSubject)

    fun onMediaItemFetched() = factory.prepareObservable(mediaItemSubject)

    fun onOpenMeasurementAssetReady() = factory.prepareObservable(openMeasurementAssetReadySubject)

    fun onPassTroughContentTimeChanged(): Observable<Long> = onBreakInsertionTimeChanged(BreakContentType2.PassthroughContent)

    fun onPasstroughAdsTimeChanged(): Observable<Long> = onBreakInsertionTimeChanged(BreakContentType2.PassthroughAds)

    fun onPauseAd() = onPauseInsertion(InsertionType.AD)

    fun onPauseInsertion(type: InsertionType? = null) =
        onInsertionState(InsertionPlayState.Paused, type)

    fun onPlayAd() = onPlayInsertion(InsertionType.AD)

    fun onPlayInsertion(type: InsertionType? = null): Observable<InsertionState> =
        onInsertionState(InsertionPlayState.Playing, type)

    internal fun onProgramRollover() = factory.prepareObservable(programRolloverPublishSubject)

    fun onRenderedFirstFrame() = factory.prepareObservable(renderedFirstFrameSubject)

    fun onResolvingPreRoll() = factory.prepareObservable(resolvePrerollSubject)

    fun onScrubResult() = factory.prepareObservable(scrubResultSubject)

    fun onSkipAd() = onSkipInsertion(InsertionType.AD)

    fun onSkipInsertion(type: InsertionType? = null) =
        onInsertionState(InsertionPlayState.Skipped, type)

    fun onSlateTimeChanged(): Observable<Long> = onBreakInsertionTimeChanged(BreakContentType2.Slate)

    fun onSuppressErrorWhenPlayingAd() = factory.prepareObservable(suppressErrorWhenPlayingAdSubject)

    fun openMeasurementAssetReady(asset: OpenMeasurementAsset) =
        openMeasurementAssetReadySubject.onNextLogged("openMeasurementAssetReady", asset)

    fun pauseInsertion() {
        stateStream.onNextLogged("InsertionState", checkNotNull(stateStream.value).copy(state = InsertionPlayState.Paused))
    }

    /**
     * This is the only transition that sets type and visuals; pause, resume, skip, cancel and end
     * reuse them by copying. Visuals default to null when not supplied.
     */
    fun playInsertion(insertionType: InsertionType, adGroupIndex: Int, adIndexInAdGroup: Int, visuals: List<InsertionVisual>? = null) {
        stateStream.onNextLogged("InsertionState", InsertionState(
            state = InsertionPlayState.Playing,
            type = insertionType,
            adGroupIndex = adGroupIndex,
            adIndexInAdGroup = adIndexInAdGroup,
            visuals = visuals
        ))
    }

    /**
     * MutableList.remove drops only the first equal entry and does nothing if the break is absent,
     * yet the list is re-emitted either way.
     */
    fun removeActiveBreakSession(breakSession: AdBreak) {
        val list = activeBreakSessionChangedSubject.value as MutableList<AdBreak>
        list.remove(breakSession)
        activeBreakSessionChangedSubject.onNextLogged("activeBreakSessionChanged", list)
    }

    fun renderedFirstFrame(mediaPeriodData: MediaPeriodData) =
        renderedFirstFrameSubject.onNextLogged("adRenderedFirstFrame", mediaPeriodData)

    fun resolvingPreroll() = resolvePrerollSubject.onNextLogged("resolvePreroll", Unit)

    fun resumeInsertion() {
        stateStream.onNextLogged("InsertionState", checkNotNull(stateStream.value).copy(state = InsertionPlayState.Playing))
    }

    /**
     * OutsideAd is an open class rather than an object, so each call emits a new instance whose
     * triggersSeekImmediately is false.
     */
    fun scrubOutsideAd() = scrubResultSubject.onNextLogged("scrubResult", ScrubResult.OutsideAd())

    fun scrubOutsidePromo() = scrubResultSubject.onNextLogged("scrubResult", ScrubResult.OutsidePromo)

    fun scrubOverAd() = scrubResultSubject.onNextLogged("scrubResult", ScrubResult.OverAd)

    fun scrubOverPretune() = scrubResultSubject.onNextLogged("scrubResult", ScrubResult.DuringPretune)

    fun scrubWithUnskippableAssetAfter() = scrubResultSubject.onNextLogged("scrubResult", ScrubResult.OutsideWithUnskippableAssetAfter)

    fun scrubWithoutAd() = scrubResultSubject.onNextLogged("scrubResult", ScrubResult.WithoutAd)

    internal fun signalProgramRollover(programRollover: ProgramRollover) = programRolloverPublishSubject.onNextLogged("programRollover", programRollover)

    fun skipInsertion() {
        stateStream.onNextLogged("InsertionState", checkNotNull(stateStream.value).copy(state = InsertionPlayState.Skipped))
    }

    /**
     * This emits STARTED from every other state, including UPDATED, ENDED and CANCELED, and skips
     * only when the held value is already STARTED. For example, after breakSessionUpdated() the
     * held value is UPDATED, so this call emits STARTED again.
     */
    fun startBreakSessionIfNotStarted() {
        val currentState = breakSessionStateSubject.value
        Timber.d("startBreakSessionIfNotStarted() currentState:$currentState ")
        if (currentState != BreakSessionState.STARTED) {
            breakSessionStarted()
        }
    }

    fun suppressErrorWhenPlayingAd(throwable: Throwable) {
        suppressErrorWhenPlayingAdSubject.onNextLogged("suppressErrorWhenPlayingAd", throwable)
    }

    fun timeChanged(timeInMilliseconds: Long) =
        timeChangedSubject.onNextLogged("adTimeChanged", timeInMilliseconds)

    //endregion

    //region private

    /**
     * Filters break times to a given break content type {a time for each content type of a break event}
     * @param type the [BreakContentType2] of the result
     * @param anyBreak bool defining if it should return any break or specific type
     */
    private fun onBreakInsertionTimeChanged(
        type: BreakContentType2? = null,
        anyBreak: Boolean = false
    ): Observable<Long> = factory.prepareObservable(
        timeChangedSubject.withLatestFrom(activeBreakSessionChangedSubject,
            BiFunction<Long, List<AdBreak>, Optional<Long>> { time: Long, activeSession: List<AdBreak> ->
                if (anyBreak && activeSession.isNotEmpty()) {
                    // In this branch the requested type is not checked; any active break is
                    // enough.
                    Optional.of(time)
                } else {
                    // The loop returns the tick on the first active break whose contentType equals
                    // the requested type, so several matching breaks still yield a single
                    // emission.
                    for (breakData in activeSession) {
                        if (breakData.breakData.contentType == type) {
                            return@BiFunction Optional.of(time)
                        }
                    }

                    // Guava's Optional stands in for a null result, which RxJava 2 cannot emit;
                    // absent values are dropped by the filter below.
                    return@BiFunction Optional.absent()
                }
            })
            .filter { it.isPresent }
            .map { it.get() }
    )

    /**
     * Each emission equal to onState passes, with no distinct step, so calling breakSessionUpdated
     * twice delivers two UPDATED events to onBreakSessionUpdated.
     */
    private fun onBreakSessionEvent(onState: BreakSessionState): Observable<BreakSessionState> =
        factory.prepareObservable(breakSessionStateSubject)
            .filter { it == onState }

    /**
     * A single optional type is turned into a list: null gives an empty list, meaning every type,
     * and a value gives a one-element list.
     */
    private fun onInsertionState(
        onState: InsertionPlayState,
        onType: InsertionType?
    ): Observable<InsertionState> =
        onInsertionState(onState, onType?.let { listOf(it) } ?: emptyList())

    /**
     * A state must match the play state and, unless the list is empty, one of the listed types.
     * For example, onPauseAd passes (Paused, AD) but not (Paused, CONTENT_PROMO).
     */
    private fun onInsertionState(
        onState: InsertionPlayState,
        onTypes: List<InsertionType> = emptyList()
    ): Observable<InsertionState> =
        factory.prepareObservable(stateStream)
            .filter { it.state == onState }
            .filter { onTypes.isEmpty() || it.type in onTypes }

    /**
     * Each tick is paired with the latest insertion state and kept only when its type matches.
     * Play state is not checked, so a tick while the state is (Paused, AD) still reaches
     * onAdTimeChanged. Because stateStream has a default, ticks are paired from the first one.
     */
    private fun onInsertionTimeChanged(type: InsertionType): Observable<Long> {
        return factory.prepareObservable(
            timeChangedSubject.withLatestFrom(stateStream, BiFunction { time: Long, state: InsertionState ->
                if (state.type == type) Optional.of(time) else Optional.absent()
            }).filter { it.isPresent }.map { it.get() }
        )
    }
    //endregion

    /**
     * Sealed class to hold the results of scrubbing through the content.
     */
    sealed class ScrubResult(val triggersSeekImmediately: Boolean) {
        /**
         * Scrubbing during pretune does not seek immediately.
         */
        data object DuringPretune : ScrubResult(false)
        /**
         * This is open, so OutsidePromo also matches type checks against OutsideAd; plain
         * OutsideAd defaults to not seeking immediately.
         */
        open class OutsideAd(seekImmediately : Boolean = false) : ScrubResult(seekImmediately)
        /**
         * This is the one OutsideAd case that seeks immediately.
         */
        data object OutsidePromo : OutsideAd(true)
        /**
         * This does not seek immediately.
         */
        data object OutsideWithUnskippableAssetAfter : ScrubResult(false)
        /**
         * This seeks immediately.
         */
        data object OverAd : ScrubResult(true)
        /**
         * This seeks immediately.
         */
        data object WithoutAd : ScrubResult(true)
    }
}
