/*
 * Drives the ad-insertion lifecycle of one playback session as a state pattern. The outer class
 * holds a single mutable state, and each public method replaces it with whatever the current
 * state's handler returns. Every state is an inner class whose constructor has side effects, such
 * as toggling jump/seek permission or announcing an insertion, so creating a state emits events.
 * Base handlers ignore a call by returning the same state, except stop and release, which produce
 * Stopped and Initial. Ready is reached only after both start and manifest arrive, in either
 * order; inserted items then hand off to each other or back to main content.
 */
package com.fentatia.player.ads

import androidx.annotation.VisibleForTesting
import androidx.media3.common.Player
import com.fentatia.player.PlayerEvents
import com.jalvivik.androidmediaplugin.playio.InsertionVisual
import javax.inject.Provider

/**
 * Manages [state] and determines the next proper [state] through the public functions of this class.
 *
 * [AbstractInsertedContent] groups the states for inserted content, which transition to Main Content when they end
 * and advance to the next insertion item when a different item starts.
 */
internal class PlayStateMachine constructor(
    private val player: Provider<Player>,
    private val exoPlaybackState: ExoPlaybackState,
    private val events: PlayerEvents,
    private val insertionEvents: InsertionEvents = events.insertionEvents()
) {

    /**
     * The current state, managed internally by the state machine and transformed by the public methods of it (see [start] for example)
     */
    @VisibleForTesting
    var state: PlayState = Initial()

    // region State transitions
    fun insertionContent(type: InsertionType, adGroup: Int, ad: Int, visuals: List<InsertionVisual>? = null) = state.run {
        // Because the when runs inside state.run, each branch calls the current state's own
        // handler. A type with no branch logs an error and keeps the current state, since this
        // refers to that state.
        state = when (type) {
            InsertionType.AD -> adContent(adGroup, ad)
            InsertionType.BRAND_BUMPER -> brandBumper(adGroup, ad)
            InsertionType.SLUG -> slug(adGroup, ad)
            InsertionType.CONTENT_PROMO -> contentPromo(adGroup, ad, visuals)
            InsertionType.NOAH_CARD -> noahCard(adGroup, ad)
            InsertionType.TUNE_IN_CARD -> tuneInCard(adGroup, ad)
            else -> {
                BtmpAdsLog.e("$type not mapped", adGroup, ad)
                this
            }
        }
    }

    /**
     * AdContent does not extend AbstractInsertedContent, so both checks are needed to cover ads as
     * well as the other insertion types.
     */
    fun isInsertedContent(): Boolean = state is AdContent || state is AbstractInsertedContent

    fun isLoadingAdPod(): Boolean = state is LoadingAdPod

    fun isSkipped(): Boolean = state is Skipped

    fun failed(throwable: Throwable) {
        state = state.failed(throwable)
    }

    fun loadError(adGroup: Int, ad: Int, throwable: Throwable) {
        state = state.loadError(adGroup, ad, throwable)
    }

    fun loadingAdPod(adGroup: Int) {
        state = state.loadingAdPod(adGroup)
    }

    fun mainContent() {
        state = state.mainContent()
    }

    fun manifest() {
        state = state.manifest()
    }

    /**
     * Every state inherits release, which returns a fresh Initial; that constructor detaches the
     * event listener.
     */
    fun release() {
        state = state.release()
    }

    /**
     * These setters build a state directly and skip the current state's exit work, such as
     * endInsertion or cancelInsertion. The new state's init block still runs, so jump/seek and
     * insertion events fire just as they do in normal transitions.
     */
    @VisibleForTesting // primarily, for testing
    fun setLoadingAdPod(adGroup: Int = 0) {
        state = LoadingAdPod(adGroup)
    }

    @VisibleForTesting // primarily, for testing
    fun setStateAdContent(adGroup: Int, ad: Int) {
        state = AdContent(adGroup, ad)
    }

    @VisibleForTesting // primarily, for testing
    fun setStateInitial() {
        state = Initial()
    }

    @VisibleForTesting // primarily, for testing
    fun setStateMainContent() {
        state = MainContent()
    }

    @VisibleForTesting // primarily, for testing
    fun setStateManifestDownloaded() {
        state = ManifestDownloaded()
    }

    @VisibleForTesting // primarily, for testing
    fun setStateReady() {
        state = Ready()
    }

    @VisibleForTesting // primarily, for testing
    fun setStateSkipped() {
        state = Skipped()
    }

    @VisibleForTesting // primarily, for testing
    fun setStateStarted() {
        state = Started()
    }

    @VisibleForTesting // primarily, for testing
    fun setStateStopped() {
        state = Stopped()
    }

    @VisibleForTesting // primarily, for testing
    fun setStateToInsertionType(
        insertionType: InsertionType,
        adGroupIndex: Int,
        adIndexInAdGroup: Int,
        insertionVisualList: List<InsertionVisual>? = null
    ) {
        // AD and any other type without a branch leave the state unchanged; use setStateAdContent
        // for ads.
        state = when (insertionType) {
            InsertionType.BRAND_BUMPER ->
                BrandBumper(adGroupIndex, adIndexInAdGroup)

            InsertionType.SLUG ->
                Slug(adGroupIndex, adIndexInAdGroup)

            InsertionType.CONTENT_PROMO ->
                ContentPromo(adGroupIndex, adIndexInAdGroup, insertionVisualList)

            InsertionType.NOAH_CARD ->
                NoahCard(adGroupIndex, adIndexInAdGroup)

            InsertionType.TUNE_IN_CARD ->
                TuneInCard(adGroupIndex, adIndexInAdGroup)
            else -> state
        }
    }

    /**
     * Only a ContentPromo has playoutRequired set to false, so it is the only insertion that moves
     * to Skipped here. Ready falls back to main content, and every other state ignores the call.
     */
    fun skip() {
        state = state.skip()
    }

    /**
     * From an ad or inserted item, this cancels the current item without marking it played and
     * then returns to main content.
     */
    fun skippedPod() {
        state = state.skipPod()
    }

    fun start(eventListener: androidx.media3.exoplayer.source.ads.a, isNewAdSession: Boolean) {
        state = state.start(eventListener, isNewAdSession)
    }

    /**
     * Ads and inserted items cancel the current insertion before moving to Stopped; all other
     * states go straight to Stopped through the base handler.
     */
    fun stop() {
        state = state.stop()
    }

    // endregion

    @VisibleForTesting
    internal inner class Initial : PlayState() {
        /**
         * Runs whenever an Initial is created, including when the machine itself is constructed.
         * The constructor properties are set before the state initializer runs, so
         * exoPlaybackState is already available at that point.
         */
        init {
            exoPlaybackState.setEventListener(null)
        }

        /**
         * Two orders reach Ready. Start followed by manifest goes Initial to Started to Ready.
         * Manifest followed by start goes Initial to ManifestDownloaded to Ready.
         */
        override fun manifest(): PlayState = ManifestDownloaded()

        override fun start(eventListener: androidx.media3.exoplayer.source.ads.a, isNewAdSession: Boolean): PlayState {
            exoPlaybackState.setEventListener(eventListener)
            return Started()
        }
    }

    @VisibleForTesting
    internal inner class ManifestDownloaded : PlayState() {

        /**
         * Only Initial, ManifestDownloaded and Stopped attach a listener on start. Started and
         * Ready ignore a repeated start through the base handler.
         */
        override fun start(eventListener: androidx.media3.exoplayer.source.ads.a, isNewAdSession: Boolean): PlayState {
            exoPlaybackState.setEventListener(eventListener)
            return Ready()
        }
    }

    @VisibleForTesting
    internal inner class Started : PlayState() {

        override fun manifest(): PlayState = Ready()
    }

    @VisibleForTesting
    internal inner class Ready : PlayState() {
        /**
         * Reports the player's current position before the ad begins. LoadingAdPod does the same,
         * while MainContent and Skipped enter AdContent without this time update.
         */
        override fun adContent(adGroup: Int, ad: Int): PlayState {
            insertionEvents.timeChanged(player.get().currentPosition)
            return AdContent(adGroup, ad)
        }

        override fun brandBumper(adGroup: Int, ad: Int): PlayState = BrandBumper(adGroup, ad)

        override fun contentPromo(adGroup: Int, ad: Int, visuals: List<InsertionVisual>?): PlayState =
            ContentPromo(adGroup, ad, visuals)

        /**
         * A pod failure in Ready logs the error, asks exoPlaybackState to skip an ad group, and
         * returns to main content, which re-enables jump and seek.
         */
        override fun failed(throwable: Throwable): PlayState {
            BtmpAdsLog.e(throwable, "an error occurred while loading ad-pod")
            exoPlaybackState.skipAdGroup(0)

            return MainContent()
        }

        /**
         * A single item's load error marks that item as failed and reports it, but the state stays
         * Ready so later items in the pod can still start.
         */
        override fun loadError(adGroup: Int, ad: Int, throwable: Throwable): PlayState {
            BtmpAdsLog.e(throwable, "An error occurred while loading interstitial content", adGroup, ad)
            exoPlaybackState.adError(adGroup, ad)
            insertionEvents.adFailed(
                AdError.AdPlaybackError(adGroup, ad, Exception(throwable))
            )

            return this
        }

        override fun loadingAdPod(adGroup: Int): PlayState = LoadingAdPod(adGroup)

        override fun mainContent(): PlayState = MainContent()

        override fun noahCard(adGroup: Int, ad: Int): PlayState = NoahCard(adGroup, ad)

        override fun skip(): PlayState = MainContent()

        override fun skipPod(): PlayState = MainContent()

        override fun slug(adGroup: Int, ad: Int): PlayState = Slug(adGroup, ad)

        override fun tuneInCard(adGroup: Int, ad: Int): PlayState = TuneInCard(adGroup, ad)
    }

    /**
     * Main content is playing; jump and seek are permitted again.
     */
    @VisibleForTesting
    internal inner class MainContent : PlayState() {
        /**
         * Each entry into main content re-enables jump and seek and reports the player's content
         * position, whichever state it came from.
         */
        init {
            events.jumpSeekPermittedChanged(true, true)
            insertionEvents.contentResumed(player.get().contentPosition)
        }

        override fun adContent(adGroup: Int, ad: Int): PlayState = AdContent(adGroup, ad)

        override fun brandBumper(adGroup: Int, ad: Int): PlayState = BrandBumper(adGroup, ad)

        override fun contentPromo(adGroup: Int, ad: Int, visuals: List<InsertionVisual>?): PlayState =
            ContentPromo(adGroup, ad, visuals)

        /**
         * Handled the same way as in Ready. The failed item is reported, and main content keeps
         * playing in the same state.
         */
        override fun loadError(adGroup: Int, ad: Int, throwable: Throwable): PlayState {
            BtmpAdsLog.e(throwable, "An error occurred while pre-loading interstitial content", adGroup, ad)
            exoPlaybackState.adError(adGroup, ad)
            insertionEvents.adFailed(
                AdError.AdPlaybackError(adGroup, ad, Exception(throwable))
            )

            return this
        }

        override fun loadingAdPod(adGroup: Int): PlayState = LoadingAdPod(adGroup)

        override fun noahCard(adGroup: Int, ad: Int): PlayState = NoahCard(adGroup, ad)

        override fun slug(adGroup: Int, ad: Int): PlayState = Slug(adGroup, ad)

        override fun tuneInCard(adGroup: Int, ad: Int): PlayState = TuneInCard(adGroup, ad)
    }

    @VisibleForTesting
    internal inner class LoadingAdPod(val adGroupIndex: Int) : PlayState() {

        /**
         * Same time update as Ready before the first ad of the loading pod begins.
         */
        override fun adContent(adGroup: Int, ad: Int): PlayState {
            insertionEvents.timeChanged(player.get().currentPosition)

            return AdContent(adGroup, ad)
        }

        override fun brandBumper(adGroup: Int, ad: Int): PlayState = BrandBumper(adGroup, ad)

        override fun contentPromo(adGroup: Int, ad: Int, visuals: List<InsertionVisual>?): PlayState =
            ContentPromo(adGroup, ad, visuals)

        /**
         * Skips the group recorded when loading began. For example, LoadingAdPod(2) failing skips
         * group 2 and then resumes main content.
         */
        override fun failed(throwable: Throwable): PlayState {
            BtmpAdsLog.e(throwable, "an error occurred while loading ad-pod", adGroupIndex)
            exoPlaybackState.skipAdGroup(adGroupIndex)

            return MainContent()
        }

        override fun loadError(adGroup: Int, ad: Int, throwable: Throwable): PlayState {
            BtmpAdsLog.e(throwable, "an error occurred while loading interstitial", adGroup, ad)
            exoPlaybackState.adError(adGroup, ad)
            insertionEvents.adFailed(
                AdError.AdPlaybackError(adGroup, ad, Exception(throwable))
            )

            return this
        }

        override fun mainContent(): PlayState = MainContent()

        override fun noahCard(adGroup: Int, ad: Int): PlayState = NoahCard(adGroup, ad)

        override fun slug(adGroup: Int, ad: Int): PlayState = Slug(adGroup, ad)

        override fun tuneInCard(adGroup: Int, ad: Int): PlayState = TuneInCard(adGroup, ad)
    }

    /**
     * Reached only from a skipped ContentPromo. Creating it leaves jump and seek disabled, because
     * only MainContent re-enables them. The next insertion callback, mainContent or skipPod leaves
     * it, while skip is ignored here.
     */
    @VisibleForTesting
    internal inner class Skipped : PlayState() {

        override fun adContent(adGroup: Int, ad: Int): PlayState = AdContent(adGroup, ad)

        override fun brandBumper(adGroup: Int, ad: Int): PlayState = BrandBumper(adGroup, ad)

        override fun contentPromo(adGroup: Int, ad: Int, visuals: List<InsertionVisual>?): PlayState =
            ContentPromo(adGroup, ad, visuals)

        override fun mainContent(): PlayState = MainContent()

        override fun noahCard(adGroup: Int, ad: Int): PlayState = NoahCard(adGroup, ad)

        override fun skipPod(): PlayState = MainContent()

        override fun slug(adGroup: Int, ad: Int): PlayState = Slug(adGroup, ad)

        override fun tuneInCard(adGroup: Int, ad: Int): PlayState = TuneInCard(adGroup, ad)
    }

    @VisibleForTesting
    internal inner class Stopped : PlayState() {
        /**
         * Detaching the listener here means callbacks stop reaching the previous listener until
         * start attaches a new one.
         */
        init {
            exoPlaybackState.setEventListener(null)
        }

        override fun start(eventListener: androidx.media3.exoplayer.source.ads.a, isNewAdSession: Boolean): PlayState {
            exoPlaybackState.setEventListener(eventListener)
            // When the same ad session resumes, the existing ad playback state is published again
            // to the newly attached listener. A new session skips this step.
            if (!isNewAdSession) {
                exoPlaybackState.publishAdPlaybackState()
            }
            return Started()
        }
    }

    /**
     * Shared behaviour for the non-ad insertion types. The constructor announces the item, and
     * each handler decides whether a callback repeats the same item, which is ignored, or names
     * the next item, in which case the current one is ended first.
     */
    @VisibleForTesting
    internal abstract inner class AbstractInsertedContent(
        val adGroupIndex: Int,
        val adIndexInAdGroup: Int,
        val type: InsertionType,
        visuals: List<InsertionVisual>? = null,
        private val playoutRequired: Boolean = true
    ) : PlayState() {

        /**
         * The order of steps here is to disable jump and seek, announce the insertion with its
         * visuals, and then report the group index followed by the ad index. AdContent uses the
         * same sequence.
         */
        init {
            events.jumpSeekPermittedChanged(false, false)
            insertionEvents.playInsertion(type, adGroupIndex, adIndexInAdGroup, visuals)
            insertionEvents.adGroupChanged(adGroupIndex)
            insertionEvents.adChanged(adIndexInAdGroup)
        }

        /**
         * Marks the current item as played. Callers run it before constructing the next state, so
         * this item's end is reported before the next item's start.
         */
        private fun endInsertion() {
            insertionEvents.endInsertion()
            exoPlaybackState.onAdPlayed(adGroupIndex, adIndexInAdGroup)
        }

        /**
         * Compares indexes only, not type. For example, in Slug(1,0) a call for (1,0) returns this
         * even if it is a brandBumper call, while (1,1) or (2,0) counts as the next item.
         */
        private fun isNextItem(adGroup: Int, ad: Int): Boolean =
            (this.adGroupIndex != adGroup) || (this.adIndexInAdGroup != ad)

        /**
         * An ad callback always ends the current item and starts an AdContent, even at the same
         * indexes.
         */
        override fun adContent(adGroup: Int, ad: Int): PlayState {
            endInsertion()
            return AdContent(adGroup, ad)
        }

        override fun brandBumper(adGroup: Int, ad: Int): PlayState = when (isNextItem(adGroup, ad)) {
            true -> {
                endInsertion()
                BrandBumper(adGroup, ad)
            }

            else -> this
        }

        override fun contentPromo(adGroup: Int, ad: Int, visuals: List<InsertionVisual>?): PlayState = when (isNextItem(adGroup, ad)) {
            true -> {
                endInsertion()
                ContentPromo(adGroup, ad, visuals)
            }

            else -> this
        }

        /**
         * failed blames this state's own indexes, while loadError reports the indexes it is given,
         * which may be another item in the pod. Both keep the current state.
         */
        override fun failed(throwable: Throwable): PlayState {
            BtmpAdsLog.e(throwable, "an error occurred while playing/loading $type", adGroupIndex, adIndexInAdGroup)
            return failed(adGroupIndex, adIndexInAdGroup, throwable)
        }

        override fun loadError(adGroup: Int, ad: Int, throwable: Throwable): PlayState {
            BtmpAdsLog.e(throwable, "an error occurred while loading $type", adGroup, ad)
            return failed(adGroup, ad, throwable)
        }

        /**
         * This is the normal end of a pod. The item is marked played, pod completion is announced,
         * and then MainContent re-enables jump and seek.
         */
        override fun mainContent(): PlayState {
            endInsertion()
            insertionEvents.allInsertionComplete()
            return MainContent()
        }

        override fun noahCard(adGroup: Int, ad: Int): PlayState = when (isNextItem(adGroup, ad)) {
            true -> {
                endInsertion()
                NoahCard(adGroup, ad)
            }

            else -> this
        }

        /**
         * When playoutRequired is true, a skip is only logged and the item keeps playing. When it
         * is false, listeners are notified, the item is marked skipped, and the state moves to
         * Skipped.
         */
        override fun skip(): PlayState {
            return when (playoutRequired) {
                true -> {
                    BtmpAdsLog.i("skip attempted but playoutRequired", adGroupIndex, adIndexInAdGroup)
                    this
                }

                else -> {
                    insertionEvents.skipInsertion()
                    exoPlaybackState.skipAd(adGroupIndex, adIndexInAdGroup)
                    Skipped()
                }
            }
        }

        /**
         * A pod skip cancels the item rather than ending it, so onAdPlayed is not called for it.
         */
        override fun skipPod(): PlayState {
            insertionEvents.cancelInsertion()
            insertionEvents.allInsertionComplete()
            return MainContent()
        }

        override fun slug(adGroup: Int, ad: Int): PlayState = when (isNextItem(adGroup, ad)) {
            true -> {
                endInsertion()
                Slug(adGroup, ad)
            }

            else -> this
        }

        /**
         * Cancels the current item so listeners do not wait for its end. Stopped then detaches the
         * event listener.
         */
        override fun stop(): PlayState {
            insertionEvents.cancelInsertion()
            return Stopped()
        }

        override fun tuneInCard(adGroup: Int, ad: Int): PlayState = when (isNextItem(adGroup, ad)) {
            true -> {
                endInsertion()
                TuneInCard(adGroup, ad)
            }

            else -> this
        }

        /**
         * Shared by failed and loadError. It marks the item as an error, reports an
         * AdPlaybackError that wraps the throwable, and keeps the current state.
         */
        private fun failed(adGroup: Int, ad: Int, throwable: Throwable): PlayState {
            exoPlaybackState.adError(adGroup, ad)
            insertionEvents.adFailed(
                AdError.AdPlaybackError(adGroup, ad, Exception(throwable))
            )

            return this
        }
    }

    /**
     * ContentPromo is the only subclass that passes playoutRequired as false, which makes it the
     * only skippable insertion. Its visuals are forwarded to playInsertion.
     */
    @VisibleForTesting
    internal inner class ContentPromo(adGroup: Int, ad: Int, visuals: List<InsertionVisual>?) :
        AbstractInsertedContent(adGroup, ad, InsertionType.CONTENT_PROMO, visuals, false)

    /**
     * NoahCard, TuneInCard, Slug and BrandBumper differ only in the type they announce, and all of
     * them keep the default that requires playout.
     */
    @VisibleForTesting
    internal inner class NoahCard(adGroup: Int, ad: Int) :
        AbstractInsertedContent(adGroup, ad, InsertionType.NOAH_CARD)

    @VisibleForTesting
    internal inner class TuneInCard(adGroup: Int, ad: Int) :
        AbstractInsertedContent(adGroup, ad, InsertionType.TUNE_IN_CARD)

    @VisibleForTesting
    internal inner class Slug(adGroup: Int, ad: Int) :
        AbstractInsertedContent(adGroup, ad, InsertionType.SLUG)

    @VisibleForTesting
    internal inner class BrandBumper(adGroup: Int, ad: Int) :
        AbstractInsertedContent(adGroup, ad, InsertionType.BRAND_BUMPER)

    /**
     * An ad is playing; jump and seek are disabled until it ends.
     */
    @VisibleForTesting
    internal inner class AdContent
    constructor(
        val adGroupIndex: Int,
        val adIndexInAdGroup: Int
    ) : PlayState() {
        // This mirrors the AbstractInsertedContent constructor, but announces the AD type and
        // passes no visuals.
        init {
            events.jumpSeekPermittedChanged(false, false)
            insertionEvents.playInsertion(InsertionType.AD, adGroupIndex, adIndexInAdGroup)
            insertionEvents.adGroupChanged(adGroupIndex)
            insertionEvents.adChanged(adIndexInAdGroup)
        }

        private fun endAd() {
            insertionEvents.endInsertion()
            exoPlaybackState.onAdPlayed(adGroupIndex, adIndexInAdGroup)
        }

        // Identical indexes mean a repeated callback for the playing ad. For example,
        // AdContent(0,1) receiving (0,1) stays as it is, while (0,2) ends (0,1) and starts (0,2).
        override fun adContent(adGroup: Int, ad: Int): PlayState = when {
            this.adGroupIndex == adGroup && this.adIndexInAdGroup == ad -> this
            else -> {
                endAd()
                AdContent(adGroup, ad)
            }
        }

        // Every non-ad insertion callback ends the ad without comparing indexes, unlike the index
        // check that AbstractInsertedContent uses.
        override fun brandBumper(adGroup: Int, ad: Int): PlayState {
            endAd()

            return BrandBumper(adGroup, ad)
        }

        override fun contentPromo(adGroup: Int, ad: Int, visuals: List<InsertionVisual>?): PlayState {
            endAd()

            return ContentPromo(adGroup, ad, visuals)
        }

        // As with inserted content, failed uses this ad's indexes and loadError uses the given
        // ones. Neither leaves AdContent, so the ad is not ended here.
        override fun failed(throwable: Throwable): PlayState {
            BtmpAdsLog.e(throwable, "an error occurred while playing/loading an ad", adGroupIndex, adIndexInAdGroup)
            return failed(adGroupIndex, adIndexInAdGroup, throwable)
        }

        override fun loadError(adGroup: Int, ad: Int, throwable: Throwable): PlayState {
            BtmpAdsLog.e(throwable, "An error occurred while loading ad", adGroup, ad)
            return failed(adGroup, ad, throwable)
        }

        // The ad is marked played before pod completion is announced, and then main content
        // resumes.
        override fun mainContent(): PlayState {
            endAd()
            insertionEvents.allInsertionComplete()
            return MainContent()
        }

        override fun noahCard(adGroup: Int, ad: Int): PlayState {
            endAd()

            return NoahCard(adGroup, ad)
        }

        // Cancels the ad without calling onAdPlayed. skip itself is not overridden for ads, so
        // skipping a single ad is ignored.
        override fun skipPod(): PlayState {
            insertionEvents.cancelInsertion()
            insertionEvents.allInsertionComplete()

            return MainContent()
        }

        override fun slug(adGroup: Int, ad: Int): PlayState {
            endAd()

            return Slug(adGroup, ad)
        }

        override fun stop(): PlayState {
            insertionEvents.cancelInsertion()

            return Stopped()
        }

        override fun tuneInCard(adGroup: Int, ad: Int): PlayState {
            endAd()

            return TuneInCard(adGroup, ad)
        }

        private fun failed(adGroup: Int, ad: Int, throwable: Throwable): PlayState {
            exoPlaybackState.adError(adGroup, ad)
            insertionEvents.adFailed(
                AdError.AdPlaybackError(adGroup, ad, Exception(throwable))
            )

            return this
        }
    }

    /**
     * Base class for all states. Creating any state logs its class name. Each handler defaults to
     * returning the same state, so a call that does not fit the current state changes nothing.
     */
    internal abstract inner class PlayState {
        init {
            BtmpAdsLog.d("New PlayState = ${javaClass.simpleName}")
        }

        open fun adContent(adGroup: Int, ad: Int): PlayState = this

        open fun brandBumper(adGroup: Int, ad: Int): PlayState = this

        open fun contentPromo(adGroup: Int, ad: Int, visuals: List<InsertionVisual>?): PlayState = this

        open fun failed(throwable: Throwable): PlayState = this

        open fun loadError(adGroup: Int, ad: Int, throwable: Throwable): PlayState = this

        open fun loadingAdPod(adGroup: Int): PlayState = this

        open fun mainContent(): PlayState = this

        open fun manifest(): PlayState = this

        open fun noahCard(adGroup: Int, ad: Int): PlayState = this

        /**
         * release and stop are the only defaults that change the state, so they work from every
         * state that does not override them.
         */
        open fun release(): PlayState = Initial()

        open fun skip(): PlayState = this

        open fun skipPod(): PlayState = this

        open fun slug(adGroup: Int, ad: Int): PlayState = this

        open fun start(eventListener: androidx.media3.exoplayer.source.ads.a, isNewAdSession: Boolean): PlayState = this

        open fun stop(): PlayState = Stopped()

        open fun tuneInCard(adGroup: Int, ad: Int): PlayState = this
    }
}
