/*
 * Collects ad and insertion events from the player in one place and exposes each as an RxJava
 * stream. Each producer method pushes a value into its own subject through onNextLogged, and each
 * matching on* method hands that subject to the DetachableObservableFactory before returning it to
 * subscribers. Insertion play state works differently: one BehaviorSubject holds an InsertionState
 * that starts at InsertionState.EMPTY. playInsertion builds a fresh state, and the pause, resume,
 * skip, cancel, end and complete methods copy the current one with a new play state. The
 * on*Insertion queries and the per-type time streams filter that shared state stream, so they only
 * emit after playInsertion has set a type.
 */
package com.fentatia.player.ads

import android.annotation.SuppressLint

import com.fentatia.player.DetachableObservableFactory
import com.fentatia.player.PlayerEvents
import com.fentatia.player.ads.state.InsertionPlayState
import com.fentatia.player.ads.state.InsertionPlayState.AllInsertionsComplete
import com.fentatia.player.ads.state.InsertionPlayState.Cancelled
import com.fentatia.player.ads.state.InsertionPlayState.End
import com.fentatia.player.ads.state.InsertionPlayState.Paused
import com.fentatia.player.ads.state.InsertionPlayState.Playing
import com.fentatia.player.ads.state.InsertionPlayState.Skipped
import com.fentatia.player.ads.state.InsertionState
import com.fentatia.player.onNextLogged
import com.fentatia.player.util.RxOptional
import com.jalvivik.androidmediaplugin.AssetSession2
import com.jalvivik.androidmediaplugin.InterstitialSession2
import com.jalvivik.androidmediaplugin.data.DateRange2
import com.jalvivik.androidmediaplugin.playio.InsertionVisual
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdErrorData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdServerRequest
import com.jalvivik.androidmediaplugin.qoe.ads.events.AdPlaybackEndedEvent
import com.jalvivik.androidmediaplugin.qoe.ads.events.AdPodFetchedEvent
import com.jalvivik.androidmediaplugin.qoe.ads.events.AdPodRequestedEvent
import com.jalnovo.sdk.media.AssetInsertionStrategy
import com.jalnovo.sdk.media.MediaItem
import com.google.common.base.Optional

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import org.joda.time.DateTime

/**
 * A hub of subjects with no logic beyond routing. The only state that more than one method reads
 * is stateStream, the insertion state that the transition methods, the adChanged and
 * adGroupChanged writes, and the time filtering all share.
 */
@SuppressLint("CheckResult")
class AdEvents(private val factory: DetachableObservableFactory) {

    /**
     * Starts at InsertionState.EMPTY, so its value is non-null before any insertion plays and the
     * checkNotNull calls below pass. Because it is a BehaviorSubject, a new subscriber is first
     * given the state it currently holds.
     */
    private val stateStream = BehaviorSubject.createDefault(InsertionState.EMPTY)

    /**
     * The PublishSubjects here only deliver values sent after a subscriber attaches. The
     * BehaviorSubjects further down also give a new subscriber the last value sent.
     */
    private val adGroupChangedSubject = PublishSubject.create<Int>()
    private val adGroupSkippedSubject = PublishSubject.create<Int>()
    private val adChangedSubject = PublishSubject.create<Int>()
    private val adFailedSubject = PublishSubject.create<AdError>()
    /**
     * Carries no data. It is typed Any so that adTapped can push PlayerEvents.VOID as a
     * placeholder.
     */
    private val adTappedSubject = PublishSubject.create<Any>()
    /**
     * Pairs a DateTime with the date ranges delivered together with it, passed through unchanged.
     */
    private val dateRangesRetrievedSubject = PublishSubject.create<Pair<DateTime, MutableList<DateRange2>>>()
    private val adPodRequestedSubject = PublishSubject.create<AdPodRequestedEvent>()
    /**
     * A signal only. Its Unit value carries no information.
     */
    private val resolvePrerollSubject = PublishSubject.create<Unit>()
    private val adPodFetchedSubject = PublishSubject.create<AdPodFetchedEvent>()
    private val renderedFirstFrameSubject = PublishSubject.create<MediaPeriodData>()
    private val adPlaybackErrorEventSubject = PublishSubject.create<AdPlaybackEndedEvent>()
    private val beaconErrorSubject = PublishSubject.create<Pair<AdServerRequest, AdErrorData>>()
    private val mediaItemSubject = PublishSubject.create<MediaItem>()
    /**
     * Defaults to AssetInsertionStrategy.NONE, so a subscriber always gets a strategy, even before
     * any media item is fetched.
     */
    private val assetInsertionStrategySubject =
        BehaviorSubject.createDefault<AssetInsertionStrategy>(AssetInsertionStrategy.NONE)
    /**
     * RxJava 2 does not allow null values in onNext, so a missing session is wrapped in RxOptional
     * instead of being sent as null.
     */
    private val activeInterstitialSessionChangedSubject = PublishSubject.create<RxOptional<InterstitialSession2?>>()
    /**
     * This and the four subjects after it are BehaviorSubjects with no default value. A late
     * subscriber gets the last position, time, asset list or error position, and nothing if none
     * has been sent.
     */
    private val contentResumedSubject = BehaviorSubject.create<Long>()
    private val timeChangedSubject = BehaviorSubject.create<Long>()
    private val maxTimeChangedSubject = BehaviorSubject.create<Long>()
    private val assetsReadySubject = BehaviorSubject.create<List<AssetSession2>>()
    private val fetchAssetsErrorSubject = BehaviorSubject.create<Long>()
    private val adClickedSubject = PublishSubject.create<String>()
    private val scrubResultSubject = PublishSubject.create<ScrubResult>()
    private val openMeasurementAssetReadySubject = PublishSubject.create<OpenMeasurementAsset>()
    private val suppressErrorWhenPlayingAdSubject = PublishSubject.create<Throwable>()
    private val interstitialTracksAvailableSubject = PublishSubject.create<InterstitialTracks>()

    /**
     * A null session is sent as an empty RxOptional, so subscribers can see that no interstitial
     * is active.
     */
    fun activeInterstitialSessionChanged(interstitialSession: InterstitialSession2?) {
        activeInterstitialSessionChangedSubject.onNextLogged(
            "activeInterstitialSessionChanged",
            RxOptional(interstitialSession)
        )
    }

    /**
     * Sends the index on its own stream, then writes it into the state object the subject
     * currently holds. No new InsertionState is emitted, so the on*Insertion streams do not see
     * this change until the next transition copies that object.
     */
    fun adChanged(adIndexInAdGroup: Int) {
        adChangedSubject.onNextLogged("adChanged", adIndexInAdGroup)
        stateStream.value?.adIndexInAdGroup = adIndexInAdGroup
    }

    fun adClicked(clickUrl: String) {
        adClickedSubject.onNextLogged("adClicked", clickUrl)
    }

    fun adFailed(adError: AdError) {
        adFailedSubject.onNextLogged("adFailed", adError)
    }

    fun adGroupChanged(adGroupIndex: Int) {
        adGroupChangedSubject.onNextLogged("adGroupChanged", adGroupIndex)
        // Same in-place write as adChanged. The group index only shows up in the state streams
        // after a later transition.
        stateStream.value?.adGroupIndex = adGroupIndex
    }

    fun adGroupSkipped(adGroupIndex: Int) {
        adGroupSkippedSubject.onNextLogged("adGroupSkipped", adGroupIndex)
    }

    fun adPlaybackError(adPlaybackEndedEvent: AdPlaybackEndedEvent) {
        adPlaybackErrorEventSubject.onNextLogged("adPlaybackErrorEvent", adPlaybackEndedEvent)
    }

    fun adPodFetched(adPodFetchedEvent: AdPodFetchedEvent) {
        adPodFetchedSubject.onNextLogged("adPodFetched", adPodFetchedEvent)
    }

    fun adPodRequested(adPodRequestedEvent: AdPodRequestedEvent) {
        adPodRequestedSubject.onNextLogged("adPodRequested", adPodRequestedEvent)
    }

    fun adTapped() {
        // PlayerEvents.VOID is sent only so the stream has a value to carry.
        adTappedSubject.onNextLogged("adTapped", PlayerEvents.VOID)
    }

    fun allInsertionComplete() {
        // checkNotNull throws IllegalStateException if the subject holds no value. The EMPTY
        // default means it normally holds one.
        val state = checkNotNull(stateStream.value)
        // Emitted before the reset, so onAllInsertionsComplete subscribers receive the completed
        // state with the last type and indices. Afterwards the subject holds EMPTY, so late
        // subscribers are not replayed a completion.
        stateStream.onNextLogged("InsertionState", state.copy(AllInsertionsComplete))
        // Reset to the empty state once completion has been published
        stateStream.onNextLogged("InsertionState", InsertionState.EMPTY)
    }

    fun assetInsertionStrategyChanged(assetInsertionStrategy: AssetInsertionStrategy) {
        assetInsertionStrategySubject.onNextLogged(
            "assetInsertionStrategy", assetInsertionStrategy
        )
    }

    fun assetsReady(assetSessionList: List<AssetSession2>) {
        assetsReadySubject.onNextLogged("assetsReady", assetSessionList)
    }

    fun beaconError(errorData: Pair<AdServerRequest, AdErrorData>) {
        beaconErrorSubject.onNextLogged("beaconError", errorData)
    }

    fun cancelInsertion() {
        // Keeps the current state object's type and indices and replaces only the play state with
        // Cancelled.
        val state = checkNotNull(stateStream.value)
        stateStream.onNextLogged("InsertionState", state.copy(Cancelled))
    }

    fun contentResumed(resumedPositionMs: Long) {
        contentResumedSubject.onNextLogged("contentResumed", resumedPositionMs)
    }

    fun dateRangesRetrieved(playlistArgs: Pair<DateTime, MutableList<DateRange2>>) {
        dateRangesRetrievedSubject.onNextLogged("dateRangesRetrieved", playlistArgs)
    }

    fun endInsertion() {
        // Marks the current insertion as End without clearing it. Only allInsertionComplete resets
        // the subject to EMPTY.
        val state = checkNotNull(stateStream.value)
        stateStream.onNextLogged("InsertionState", state.copy(End))
    }

    fun fetchAssetsError(resumePositionMs: Long) {
        fetchAssetsErrorSubject.onNextLogged("fetchAssetsError", resumePositionMs)
    }

    fun interstitialTracksAvailable(interstitialTracks: InterstitialTracks) {
        interstitialTracksAvailableSubject.onNextLogged("interstitialTracks", interstitialTracks)
    }

    fun maxTimeChanged(timeInMilliseconds: Long) {
        maxTimeChangedSubject.onNextLogged("adMaxTimeChanged", timeInMilliseconds)
    }

    fun mediaItemFetched(mediaItem: MediaItem) {
        mediaItemSubject.onNextLogged("mediaItem", mediaItem)
        // Also publishes the strategy from the item's descriptor. Subscribers therefore see
        // onMediaItemFetched fire first, then onAssetInsertionStrategyChanged for the same item.
        assetInsertionStrategyChanged(mediaItem.descriptor.assetInsertionStrategies.point)
    }

    fun onActiveInterstitialSessionChanged(): Observable<RxOptional<InterstitialSession2?>> {
        // Every plain event stream goes through factory.prepareObservable. The insertion-state and
        // time streams below also pass through it, combined with filtering.
        return factory.prepareObservable(activeInterstitialSessionChangedSubject)
    }

    fun onAdChanged(): Observable<Int> {
        return factory.prepareObservable(adChangedSubject)
    }

    fun onAdClicked(): Observable<String> {
        return factory.prepareObservable(adClickedSubject)
    }

    fun onAdFailed(): Observable<AdError> {
        return factory.prepareObservable(adFailedSubject)
    }

    fun onAdGroupChanged(): Observable<Int> {
        return factory.prepareObservable(adGroupChangedSubject)
    }

    fun onAdGroupSkipped(): Observable<Int> {
        return factory.prepareObservable(adGroupSkippedSubject)
    }

    fun onAdPlaybackError(): Observable<AdPlaybackEndedEvent> {
        return factory.prepareObservable(adPlaybackErrorEventSubject)
    }

    fun onAdPodFetched(): Observable<AdPodFetchedEvent> {
        return factory.prepareObservable(adPodFetchedSubject)
    }

    fun onAdPodRequested(): Observable<AdPodRequestedEvent> {
        return factory.prepareObservable(adPodRequestedSubject)
    }

    fun onAdTapped(): Observable<Any> {
        return factory.prepareObservable(adTappedSubject)
    }

    fun onAdTimeChanged(): Observable<Long> {
        // Delegates to the shared time filter, so times are only emitted while the current
        // insertion's type is AD.
        return onInsertionTimeChanged(InsertionType.AD)
    }

    /**
     * Emits when the insertion state becomes [AllInsertionsComplete], for any insertion type.
     */
    fun onAllInsertionsComplete(): Observable<InsertionState> {
        return onInsertionState(AllInsertionsComplete)
    }

    fun onAssetInsertionStrategyChanged(): Observable<AssetInsertionStrategy> {
        return factory.prepareObservable(assetInsertionStrategySubject)
    }

    fun onAssetsReady(): Observable<List<AssetSession2>> {
        return factory.prepareObservable(assetsReadySubject)
    }

    fun onBeaconError(): Observable<Pair<AdServerRequest, AdErrorData>> {
        return factory.prepareObservable(beaconErrorSubject)
    }

    fun onCancelAd(): Observable<InsertionState> {
        return onCancelInsertion(InsertionType.AD)
    }

    /**
     * A null type matches insertions of every type. onCancelAd is this query narrowed to AD.
     */
    fun onCancelInsertion(type: InsertionType? = null): Observable<InsertionState> {
        return onInsertionState(Cancelled, type)
    }

    fun onContentPromoTimeChanged(): Observable<Long> {
        return onInsertionTimeChanged(InsertionType.CONTENT_PROMO)
    }

    fun onContentResumed(): Observable<Long> {
        return factory.prepareObservable(contentResumedSubject)
    }

    fun onDateRangesRetrieved(): Observable<Pair<DateTime, MutableList<DateRange2>>> {
        return factory.prepareObservable(dateRangesRetrievedSubject)
    }

    fun onEndAd(): Observable<InsertionState> {
        return onEndInsertion(InsertionType.AD)
    }

    fun onEndInsertion(type: InsertionType? = null): Observable<InsertionState> {
        return onInsertionState(End, type)
    }

    fun onFetchAssetsError(): Observable<Long> {
        return factory.prepareObservable(fetchAssetsErrorSubject)
    }

    fun onInterstitialTracksAvailable(): Observable<InterstitialTracks> {
        return factory.prepareObservable(interstitialTracksAvailableSubject)
    }

    fun onMaxTimeChanged(): Observable<Long> {
        return factory.prepareObservable(maxTimeChangedSubject)
    }

    fun onMediaItemFetched(): Observable<MediaItem> {
        return factory.prepareObservable(mediaItemSubject)
    }

    fun onOpenMeasurementAssetReady(): Observable<OpenMeasurementAsset> {
        return factory.prepareObservable(openMeasurementAssetReadySubject)
    }

    fun onPauseAd(): Observable<InsertionState> {
        return onPauseInsertion(InsertionType.AD)
    }

    /**
     * With the default null type it emits on every Paused state, whatever the insertion type.
     * onPauseAd is the same query narrowed to AD.
     */
    fun onPauseInsertion(type: InsertionType? = null): Observable<InsertionState> {
        return onInsertionState(Paused, type)
    }

    fun onPlayAd(): Observable<InsertionState> {
        return onPlayInsertion(InsertionType.AD)
    }

    fun onPlayInsertion(type: InsertionType? = null): Observable<InsertionState> {
        return onInsertionState(Playing, type)
    }

    fun onRenderedFirstFrame(): Observable<MediaPeriodData> {
        return factory.prepareObservable(renderedFirstFrameSubject)
    }

    fun onResolvingPreRoll(): Observable<Unit> {
        return factory.prepareObservable(resolvePrerollSubject)
    }

    fun onScrubResult(): Observable<ScrubResult> {
        return factory.prepareObservable(scrubResultSubject)
    }

    /**
     * Unlike pause, play, end and cancel, this query has no AD-only shortcut, so callers pass the
     * type themselves.
     */
    fun onSkipInsertion(type: InsertionType? = null): Observable<InsertionState> {
        return onInsertionState(Skipped, type)
    }

    fun onSuppressErrorWhenPlayingAd(): Observable<Throwable> {
        return factory.prepareObservable(suppressErrorWhenPlayingAdSubject)
    }

    fun openMeasurementAssetReady(asset: OpenMeasurementAsset) {
        openMeasurementAssetReadySubject.onNextLogged("openMeasurementAssetReady", asset)
    }

    fun pauseInsertion() {
        // Copies the current state, type and indices included, with Paused as the play state.
        // Called before any playInsertion, it copies InsertionState.EMPTY.
        val state = checkNotNull(stateStream.value)
        stateStream.onNextLogged("InsertionState", state.copy(Paused))
    }

    /**
     * The only method that sets the insertion type. It builds a new InsertionState from its
     * arguments and does not copy the previous one, so earlier indices and visuals are dropped.
     * visuals defaults to null.
     */
    fun playInsertion(
        insertionType: InsertionType,
        adGroupIndex: Int,
        adIndexInAdGroup: Int,
        visuals: List<InsertionVisual>? = null
    ) {
        stateStream.onNextLogged(
            "InsertionState",
            InsertionState(Playing, insertionType, adGroupIndex, adIndexInAdGroup, visuals)
        )
    }

    fun renderedFirstFrame(mediaPeriodData: MediaPeriodData) {
        renderedFirstFrameSubject.onNextLogged("adRenderedFirstFrame", mediaPeriodData)
    }

    fun resolvingPreroll() {
        resolvePrerollSubject.onNextLogged("resolvePreroll", Unit)
    }

    fun resumeInsertion() {
        // Resumes by copying the current state with Playing. onPlayInsertion subscribers therefore
        // see both the first start from playInsertion and every resume.
        val state = checkNotNull(stateStream.value)
        stateStream.onNextLogged("InsertionState", state.copy(Playing))
    }

    /**
     * Each scrub method sends one fixed ScrubResult object on the shared scrub stream. Subscribers
     * tell the cases apart by which object they receive.
     */
    fun scrubOutsideAd() {
        scrubResultSubject.onNextLogged("scrubResult", ScrubResult.OutsideAd)
    }

    fun scrubOverAd() {
        scrubResultSubject.onNextLogged("scrubResult", ScrubResult.OverAd)
    }

    fun scrubOverPretune() {
        scrubResultSubject.onNextLogged("scrubResult", ScrubResult.DuringPretune)
    }

    fun scrubWithUnskippableAssetAfter() {
        scrubResultSubject.onNextLogged(
            "scrubResult", ScrubResult.OutsideWithUnskippableAssetAfter
        )
    }

    fun scrubWithoutAd() {
        scrubResultSubject.onNextLogged("scrubResult", ScrubResult.WithoutAd)
    }

    fun skipInsertion() {
        // Skipped replaces only the play state. The state stays in the subject until playInsertion
        // or allInsertionComplete replaces it.
        val state = checkNotNull(stateStream.value)
        stateStream.onNextLogged("InsertionState", state.copy(Skipped))
    }

    fun suppressErrorWhenPlayingAd(throwable: Throwable) {
        suppressErrorWhenPlayingAdSubject.onNextLogged("suppressErrorWhenPlayingAd", throwable)
    }

    fun timeChanged(timeInMilliseconds: Long) {
        // Every position goes into one subject. The per-type streams decide which insertion type
        // it belongs to by checking the state held when the time arrives.
        timeChangedSubject.onNextLogged("adTimeChanged", timeInMilliseconds)
    }

    private fun onInsertionState(
        onState: InsertionPlayState,
        onType: InsertionType? = null
    ): Observable<InsertionState> {
        // The factory wraps the state subject first, and the filter is applied after it. For
        // example, if the state is Paused with type AD, onPauseInsertion() and
        // onPauseInsertion(AD) both pass it and onPauseInsertion(CONTENT_PROMO) drops it. Nothing
        // removes repeats, so calling pauseInsertion twice emits Paused twice.
        return stateStream
            .let(factory::prepareObservable)
            .filter { it.state == onState && (onType == null || it.type == onType) }
    }

    private fun onInsertionTimeChanged(type: InsertionType): Observable<Long> {
        // withLatestFrom pairs each time with the state held at that moment. Since stateStream
        // always has a value, no time is held back waiting for a first state. For example, with
        // state type AD, a time of 5000 ms comes out of onAdTimeChanged and is dropped by
        // onContentPromoTimeChanged.
        return timeChangedSubject
            .withLatestFrom(stateStream) { timeInMilliseconds, state ->
                when (state.type) {
                    // Guava Optional marks whether the time matches the type. The filter and map
                    // that follow pass matching values through and drop the others. Unlike
                    // onInsertionState, the factory here wraps the already-filtered chain.
                    type -> Optional.of(timeInMilliseconds)
                    else -> Optional.absent()
                }
            }
            .filter(Optional<Long>::isPresent)
            .map(Optional<Long>::get)
            .let(factory::prepareObservable)
    }

    /**
     * Outcome of a scrub relative to the inserted content in the media.
     */
    sealed class ScrubResult {

        /**
         * Scrub was made over available ad content in the media.
         */
        object OverAd : ScrubResult()

        /**
         * Scrub was made over pretune content in the media.
         */
        object DuringPretune : ScrubResult()

        /**
         * Scrub was made outside of available ad content in the media.
         */
        object OutsideAd : ScrubResult()

        /**
         * Scrub was made without ad content in the media.
         */
        object WithoutAd : ScrubResult()

        /**
         * There are unskippable assets to play in media after where the user
         * attempted to initiate the scrub.
         */
        object OutsideWithUnskippableAssetAfter : ScrubResult()
    }
}
