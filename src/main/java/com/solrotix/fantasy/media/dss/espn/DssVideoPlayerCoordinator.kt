/*
 * Coordinates authenticated video playback for one activity. It wraps a DssVideoPlaybackManager
 * built in init and creates a DssAuthHelper lazily when authenticated content starts. Incoming
 * coordinator media events are routed to re-authenticate streams, reset stored restart positions
 * or release the auth flow. Starting a stream picks a seek position from the current media data or
 * from the stored playback position, hands it to the auth helper, and may start an account-link
 * nudge timer held in compositeDisposable until destroy. Resume shows a thumbnail instead of
 * playing when the user is not entitled for the current airing.
 */
package com.solrotix.fantasy.media.dss.espn

import android.app.Activity
import android.content.res.Configuration
import android.view.MenuItem
import android.view.View
import android.webkit.WebView

import com.fentatia.player.exo.sdk4.SDK4ExoPlaybackEngine
import com.solrotix.android.media.model.OnAirElement
import com.solrotix.android.media.model.PlayerQueueState
import com.solrotix.android.media.model.PlayerViewType
import com.solrotix.fantasy.inapppurchase.UserEntitlementManager
import com.solrotix.fantasy.inapppurchase.WatchFlavorUtils
import com.solrotix.fantasy.media.dss.espn.watch.VodActivityViews
import com.solrotix.fantasy.media.dss.espn.watch.WatchEspnUtility
import com.solrotix.framework.media.DssAuthDataListener
import com.solrotix.utilities.LogHelper
import com.solrotix.utilities.NumberFormatUtils
import com.solrotix.watchespn.sdk.Airing

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

/**
 * The constructor is private, so instances are obtained through create, which goes through
 * DssCoordinatorPool.
 */
class DssVideoPlayerCoordinator private constructor(
    callerActivity: Activity,
    vodActivityViews: VodActivityViews,
    playerViewType: PlayerViewType,
    private val dssCaptionsListener: DssCaptionsListener? = null,
    private val playerStateListener: DssPlayerStateListener? = null,
    var playerQueueState: PlayerQueueState? = PlayerQueueState.CURRENT // Player queue position
)
    : AbstractDssVideoPlayerCoordinator(callerActivity, vodActivityViews, playerViewType), DssAuthDataListener, CastCoordinatorInteractor, StreamUpdater {

    companion object {
        /**
         * mediaData is passed to the pool but not to createCoordinator, so it never reaches the
         * constructor.
         */
        fun create(callerActivity: Activity,
                   vodActivityViews: VodActivityViews,
                   playerViewType: PlayerViewType,
                   mediaData: MediaData,
                   dssCaptionsListener: DssCaptionsListener? = null,
                   playerStateListener: DssPlayerStateListener? = null,
                   playerQueueState: PlayerQueueState? = null): DssVideoPlayerCoordinator =
            DssCoordinatorPool.getDssVideoCoordinator(callerActivity, vodActivityViews, playerViewType, mediaData, dssCaptionsListener, playerStateListener, playerQueueState)

        object DssCoordinatorPool : AbstractDssCoordinatorPool<DssVideoPlayerCoordinator>() {
            // Factory hook for the pool; it forwards every argument unchanged to the private
            // constructor.
            override fun createCoordinator(callerActivity: Activity, vodActivityViews: VodActivityViews, playerViewType: PlayerViewType, dssCaptionsListener: DssCaptionsListener?, playerStateListener: DssPlayerStateListener?, playerQueueState: PlayerQueueState?): DssVideoPlayerCoordinator =
                DssVideoPlayerCoordinator(callerActivity, vodActivityViews, playerViewType, dssCaptionsListener, playerStateListener, playerQueueState)
        }
    }

    private val TAG = "DssPlayerCoordinator"

    /**
     * Holds the nudge timer subscription; it is cleared in coordinatorLifeCycleDestroy so the
     * nudge cannot fire after teardown.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Filled by bamComponent.inject in init, so these lateinit fields are usable once construction
     * finishes.
     */
    @Inject
    lateinit var userEntitlementManager: UserEntitlementManager

    @Inject
    lateinit var videoPlaybackPositionManager: VideoPlaybackPositionManager

    @Inject
    lateinit var accountNudger: AccountLinkNudger

    override val activity: Activity
        get() = callerActivity

    override val parentView: View
        get() = vodActivityViews.playerParentView

    override val dssPlayerView: DssVideoCoordinatorView?
        get() = dssVideoPlaybackManager.dssPlayerView

    override val dssEngine: SDK4ExoPlaybackEngine
        get() = dssVideoPlaybackManager.dssEngine

    /**
     * Null until initAuthPeripherals has created the helper and the helper has an auth flow.
     */
    override val authFlow: AuthFlow?
        get() = dssAuthHelper?.authFlow

    /**
     * Created at most once and reused; later calls to initAuthPeripherals only re-run its
     * presenter and paywall setup.
     */
    private var dssAuthHelper: DssAuthHelper? = null

    /**
     * Reset to false on every authenticated playback start; read by isPlayerReadyToResume.
     */
    private var authFailed = false

    /**
     * Stored on each lifecycle resume and read by shouldNudge when a stream starts.
     */
    private var shouldShowNudge: Boolean = false

    override fun subscribeToPlayerEvents() {
        // Intentionally empty
    }

    init {
        // Injection runs first so the injected managers exist before anything else in the object
        // uses them.
        WatchFlavorUtils.bamComponent.inject(this)
        // The manager gets this coordinator as its cast interactor, with no owner id and no stream
        // updater.
        dssVideoPlaybackManager = DssVideoPlaybackManager(callerActivity, vodActivityViews, playerViewType, playbackManagerOwnerId = null, castCoordinatorInteractor = this, streamUpdater = null, playerQueueState = playerQueueState)
    }

    override fun initiatePlayback(mediaData: MediaData, showThumbnail: Boolean, shouldPlayMedia: Boolean) {
        // Unauthenticated content skips helper setup, so dssAuthHelper may stay null and every
        // dssAuthHelper?. call below does nothing.
        if (isAuthenticatedContent(mediaData)) initAuthPeripherals()
        super.initiatePlayback(mediaData, showThumbnail, shouldPlayMedia)
    }

    private fun initAuthPeripherals() {
        authFailed = false

        if (dssAuthHelper == null) dssAuthHelper =  DssAuthHelper(this, playerViewType)

        dssAuthHelper?.apply {
            initBAMPresenter()
            initPayWallContextAdapter()
        }
    }

    /**
     * Handles the auth-specific events here and passes every other event to the base class.
     */
    override fun accept(event: DssCoordinatorMediaEvent) {
        when {
            // Needs a stream notifier, which exists only once an auth helper is present; an event
            // with no airing shows the thumbnail instead.
            event.isAiringEvent -> streamNotifier?.let { streamNotifier ->
                event.airing?.let { airing ->
                    if (dssVideoPlaybackManager.id == event.playbackManagerOwnerId) {
                        // A repeat event for the airing already playing is ignored unless that
                        // airing can direct-auth.
                        if (airing != dssVideoPlaybackManager.currentAiring || airing.canDirectAuth()) {
                            // The old flow is released before a new flow factory is built with the
                            // notifier and the manager's HTTP data source factory.
                            dssAuthHelper?.releaseAuthFlow()
                            dssAuthHelper?.initAuthFlowFactory(streamNotifier, dssVideoPlaybackManager.httpDataSourceFactory)
                            authenticateStream(airing = airing, false)
                        }
                    }
                } ?: displayThumbnail(true)
            }

            event.isPlaybackEndedEvent -> {
                // Uses the airing's id and type when present, otherwise the media data id with
                // type "show", matching the fallback in storeRestartPosition.
                event.airing?.let { airing ->
                    videoPlaybackPositionManager.resetRestartPosition(airing.id, airing.type)
                } ?: event.mediaData?.let { mediaData ->
                    videoPlaybackPositionManager.resetRestartPosition(mediaData.id, "show")
                }
            }

            event.isShowTimeOut -> dssAuthHelper?.releaseAuthFlow()

            event.isPlayAuthFlow -> authFlow?.play()

            else -> super.accept(event)
        }

    }

    /**
     * Entry point for StreamUpdater callers; behaves the same as reAuthenticateStream.
     */
    override fun updateStream(airing: Airing, isUserSelectedFromStreamPicker: Boolean) {
       reAuthenticateStream(airing, isUserSelectedFromStreamPicker)
    }

    fun reAuthenticateStream(airing: Airing, isUserSelectedFromStreamPicker: Boolean) {
        // The helper decides from the airing whether the current flow must be released before the
        // stream starts again.
        dssAuthHelper?.releaseAuthFlowIfNeeded(airing)
        authenticateStream(airing, isUserSelectedFromStreamPicker)
    }

    fun authenticateStream(airing: Airing, isUserSelectedFromStreamPicker: Boolean) {
        this.startStreamFromAiring(airing, isUserSelectedFromStreamPicker)
    }

    override val analyticsMap: HashMap<String, String>
        get() {
        val map = HashMap<String, String>()

        airing?.let {
            OnAirElement
                    .builder()
                    .showId(NumberFormatUtils.getInteger(it.id))
                    .showIdNumber(it.id)
                    ?.airingType(it.type)
                    ?.sportCode(it.sportCode())
                    ?.showType("replay")
                    ?.showPlayButton(false)
                    ?.build()
        }
        return map
    }

    private fun startStreamFromAiring(airing: Airing?, isUserSelectedFromStreamPicker: Boolean) {
        // True when no auth flow exists yet, for example after releaseAuthFlow on timeout or on a
        // changed airing.
        val isNewSession = dssAuthHelper?.authFlow == null

        Timber.i("Starting stream for airing %s, isNewSession=%s", airing?.id, isNewSession)

        airing?.let { a ->
            dssVideoPlaybackManager.updateStream(a)
            dssAuthHelper?.dismissStreamPicker()
            val lastSeekPosition = videoPlaybackPositionManager.getStoredPlaybackPosition(a.id)
            // A missing duration becomes 0 so setAuthSeekPosition can convert it to milliseconds.
            a.duration = a.duration ?: 0

            // A seek position already in the current media data wins; the stored position is used
            // only for non-live airings when this is 0 or less and a position was stored.
            var seekPosition: Long = dssVideoPlaybackManager.currentMediaData?.mediaPlaybackData?.seekPosition ?: 0

            // -1 means no position has been stored
            if (!a.live() && seekPosition <= 0 && lastSeekPosition != -1L) {
                seekPosition = setAuthSeekPosition(lastSeekPosition, a)
            }

            dssAuthHelper?.startStream(a, isNewSession = isNewSession, canShowLogo = false, seekPosition = seekPosition, isUserSelectedFromStreamPicker = isUserSelectedFromStreamPicker)
            startNudgeTimerIfNecessary(airing)
        }

         Timber.i("Updating preview fragment, isFreePreview=%s, isNewSession=%s", isInFreePreviewState, isNewSession)
    }

    /**
     * Chooses between resuming and restarting. For a 3600 s airing the limit is 3,600,000 ms ×
     * 0.90 = 3,240,000 ms, so a stored 3,300,000 returns 0 and a stored 1,000,000 is returned as
     * is.
     */
    private fun setAuthSeekPosition(lastPlaybackPosition: Long, airing: Airing): Long {
        // The flag is 1 only when media data exists and was auto-playing; in that case the stored
        // position is always kept.
        val i = mediaData?.let {
            if (it.wasAutoPlaying)
                1
            else
                0
        } ?: 0

        // Restart from the beginning when past 90% of the airing, unless auto-playing
        return if (lastPlaybackPosition > TimeUnit.SECONDS.toMillis(airing.duration) * 0.90
            && i == 0) {
            0L
        } else {
            lastPlaybackPosition
        }
    }

    /**
     * Returns true whenever an airing exists, even if nothing was stored and no seek happens;
     * returns false only without an airing.
     */
    fun seekToSavedPosition(): Boolean {
        return airing?.let { airing ->
            val id = airing.id
            val resumePosition = videoPlaybackPositionManager.getStoredPlaybackPosition(id)
            if (resumePosition != -1L) {
                seekTo(resumePosition)
            }
            true
        } ?: false
    }

    override fun onConnectionChangeEvent(isConnected: Boolean) {
        dssCaptionsListener?.setClosedCaptionVisible(isConnected)
    }

    /**
     * The nudge flag is stored before playerResume so that any stream started from here reads the
     * new value.
     */
    override fun coordinatorLifeCycleResume(shouldShowNudge: Boolean) {
        subscribeBus()
        this.shouldShowNudge = shouldShowNudge
        playerResume()
    }

    override val isPlayerReadyToResume: Boolean
        get() = dssVideoPlaybackManager.isPlayerInitialized() && !authFailed

    override fun onPlaybackChanged(isPlaying: Boolean) {
        val dssPlayerView = dssPlayerView
        val airing = airing
        // The tooltip needs multiple streams, Utils' approval for the event id, active playback
        // and a player view.
        if (dssAuthHelper?.hasMultipleStreams() == true && Utils.shouldShowStreamPickerTooltip(airing?.eventId) && isPlaying && dssPlayerView != null) {
            dssPlayerView.showStreamPickerTooltip()
        }
        if (isPlaying && dssPlayerView != null) {
            dssPlayerView.hideErrorMessage()
        }
    }

    fun showPicker(streams: ArrayList<StreamViewModel>, isCancelable: Boolean) {
        dssAuthHelper?.showStreamPickerFragment(streams, isCancelable)
    }

    fun dismissPicker() {
        dssAuthHelper?.dismissStreamPicker()
    }

    fun continueToPlayback() {
        dssAuthHelper?.playbackContinue()
    }

    fun showEntitlementErrorDialog() = dssAuthHelper?.showEntitlementErrorDialog() ?: false

    fun accountLinkNudge() {
        dssAuthHelper?.showAccountLinkDialog("Video", isNudge = true)
    }

    fun updateStreamPickerView(hasMultiple: Boolean) {
        LogHelper.e(TAG, "Updating Stream picker to show={$hasMultiple}")
        dssPlayerView?.setHasMultipleStreams(hasMultiple)
    }

    fun initializeWebView(): WebView {
        return WebView(activity)
    }

    /**
     * Nudges only after a resume that asked for it, for users who are entitled but not yet linked.
     */
    private fun shouldNudge(): Boolean {
        return shouldShowNudge && userEntitlementManager.isDtcEntitled && !userEntitlementManager.isDtcLinked
    }

    fun isDtcEntitled(): Boolean = userEntitlementManager.isDtcEntitled

    private fun startNudgeTimerIfNecessary(airing: Airing?) {
        // Applies only to airings that can direct-auth; each emission of the nudge stream opens
        // the account-link dialog, and errors are only logged.
        if (airing?.canDirectAuth() == true && shouldNudge()) {
            compositeDisposable.add(
                accountNudger
                        .nudge()
                        .subscribe(
                                Consumer<Long> { accountLinkNudge() },
                                Consumer<Throwable> { LogHelper.e(TAG, "Error starting Account Link Nudge", it) }
                        )
            )
        }
    }

    private val streamNotifier: StreamStateNotifier?
        get() = dssAuthHelper?.getStreamStateNotifier()

    override fun coordinatorLifeCyclePause() {
        unSubscribeBus()
    }

    override fun playerResume() {
        // An airing the user is not entitled to shows the thumbnail and returns before the bus is
        // subscribed or the base resume runs; with no airing, resume goes ahead.
        airing?.let {
            if (!canPlayAuthStream(it)) {
                displayThumbnail(true)
                return
            }
        }

        subscribeBus()
        super.playerResume()
    }

    /**
     * Entitlement is checked per airing through the manager that WatchEspnUtility returns.
     */
    private fun canPlayAuthStream(airing: Airing): Boolean {
        return WatchEspnUtility.getUserEntitlementManager().isDtcEntitledForAiring(airing)
    }

    override fun coordinatorLifeCycleDestroy(tearDown: Boolean) {
        // Auth flow is released and the nudge timer cleared before the base teardown runs.
        dssAuthHelper?.releaseAuthFlow()
        compositeDisposable.clear()
        super.coordinatorLifeCycleDestroy(tearDown)
    }

    override fun onBackPressed() {
        // To track the comscore end call in case the user stops the player using the back button
        dssVideoPlaybackManager.trackComScoreEnd()

        // The restart position is stored after the end is tracked, on every back press.
        storeRestartPosition()
    }

    override fun storeRestartPosition() {
        // Nothing is stored when there is no current media data; a missing airing type falls back
        // to "show".
        dssVideoPlaybackManager.currentMediaData?.let { mediaData ->
            videoPlaybackPositionManager.storeRestartPosition(mediaData.id, airing?.type ?: "show",
                dssVideoPlaybackManager.getPlayerCurrentPosition())
        }
        super.storeRestartPosition()
    }

    /**
     * False when there is no helper or no auth flow.
     */
    private val isInFreePreviewState: Boolean
        get() = dssAuthHelper?.authFlow?.isFreePreview ?: false

    fun setClosedCaptionProperties(closedCaptionMenuItem: MenuItem?, shouldShowClosedCaption: Boolean) =
            dssVideoPlaybackManager.setClosedCaptionProperties(closedCaptionMenuItem, shouldShowClosedCaption)

    @Suppress("UNUSED")
    fun updatePlayerState(playerQueueState: PlayerQueueState) {
        // Keeps this coordinator's queue state and the playback manager's queue state the same.
        this.playerQueueState = playerQueueState
        dssVideoPlaybackManager.updatePlayerQueueState(playerQueueState)
    }

    fun onConfigChanged(newConfig: Configuration?) {
        // A null configuration is ignored.
        newConfig?.let { dssVideoPlaybackManager.onConfigChanged(it) }
    }

}
