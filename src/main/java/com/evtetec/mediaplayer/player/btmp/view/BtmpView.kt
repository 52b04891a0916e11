/*
 * Renders the player screen from BtmpViewState and drives the chosen MediaPlayerManager. render
 * decides when content or activity changed. attach then swaps the controls, hands the player to
 * BtmpFragmentHelper and resubscribes to its event streams. initializePlayback starts the path
 * that matches the content type: an authenticated session, a stitched-ad URL or a direct play. The
 * authenticated paths build a playback session asynchronously, store it in
 * authenticatedPlaybackSession and report it back through mediaSessionEventSubject, the view's
 * only extra intent source. Player events are then forwarded to that session.
 */
package com.evtetec.mediaplayer.player.btmp.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintSet
import androidx.media3.common.Metadata
import androidx.media3.extractor.metadata.id3.Id3Decoder
import androidx.media3.extractor.metadata.id3.PrivFrame
import androidx.media3.extractor.metadata.id3.TextInformationFrame
import androidx.savedstate.SavedStateRegistry
import com.fentatia.player.id3.PrivateFrameId3Tag
import com.evtetec.common.ScreenDimensions
import com.evtetec.courier.Courier
import com.evtetec.extensions.dimensions
import com.evtetec.gam.ServerSideAdService
import com.evtetec.helper.activity.DialogHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.data.PlayerConfiguration
import com.evtetec.mediaplayer.data.PlayerControlResources
import com.evtetec.mediaplayer.databinding.FragmentBtmpBinding
import com.evtetec.mediaplayer.fullscreen.btmp.viewmodel.toPlayerState
import com.evtetec.mediaplayer.player.DisneyMediaPrivacy
import com.evtetec.mediaplayer.player.ad.AdEngineService
import com.evtetec.mediaplayer.player.btmp.BtmpAdManager
import com.evtetec.mediaplayer.player.btmp.BtmpManager
import com.evtetec.mediaplayer.player.btmp.DssDrmInfoDelegate
import com.evtetec.mediaplayer.player.btmp.MediaPlayerManager
import com.evtetec.mediaplayer.player.btmp.authvod.AuthenticatedMediaSession
import com.evtetec.mediaplayer.player.btmp.closedcaption.ClosedCaptionActionProvider
import com.evtetec.mediaplayer.player.btmp.controls.DisneyMediaControlsComposite
import com.evtetec.mediaplayer.player.btmp.injection.BtmpFragmentHelper
import com.evtetec.mediaplayer.player.btmp.injection.BtmpViewHelpers
import com.evtetec.mediaplayer.player.btmp.viewmodel.BtmpViewState
import com.evtetec.mediaplayer.player.btmp.viewmodel.PlayerState
import com.evtetec.mediaplayer.player.relay.VideoMetricsRelay
import com.evtetec.mediaplayer.player.shared.titlebar.MediaTitleBar
import com.evtetec.mediaplayer.player.telx.PlayerStoppedEvent
import com.evtetec.mediaplayer.telx.VideoCreationFailedEvent
import com.evtetec.mvi.relay.SystemEventInterceptor
import com.evtetec.mvi.view.AndroidBindingMviView
import com.evtetec.player.data.AdPlayback
import com.evtetec.player.data.AuthenticatedPlayback
import com.evtetec.player.data.AuthorizationType
import com.evtetec.player.data.PlayableMediaContent
import com.evtetec.player.data.UnauthenticatedPlaybackWithStitchedAd
import com.evtetec.telx.event.ErrorEvent
import com.evtetec.telx.event.WarningEvent
import com.jalnovo.sdk.media.MediaAnalyticsKey
import com.jalnovo.sdk.media.MediaItem
import com.jalnovo.sdk.service.NotFoundException
import com.solrotix.analytics.videosession.LegacyAuthVideoSession
import com.solrotix.analytics.videosession.LegacyStandardVideoSession
import com.solrotix.analytics.videosession.ModularizedAuthVideoSession
import com.solrotix.analytics.videosession.ModularizedStandardVideoSession
import com.solrotix.analytics.videosession.VideoSession
import com.solrotix.analytics.videosession.VideoSessionAnalytics
import com.solrotix.analytics.videosession.VideoSessionType
import com.solrotix.billing.BamAuthenticator
import com.solrotix.billing.BaseUserEntitlementManager
import com.solrotix.dss.player.drm.AuthDrmInfoProvider
import com.solrotix.entitlements.EntitlementsRepository
import com.solrotix.watch.sdk.WatchSdkService
import com.solrotix.watch.sdk.data.AffiliateLoginState
import com.solrotix.watchespn.sdk.AdobeAuthenticator
import com.solrotix.watchespn.sdk.AdvertisingData
import com.solrotix.watchespn.sdk.AuthenticatedSessionCallback
import com.solrotix.watchespn.sdk.BaseAuthPlaybackSession
import com.solrotix.watchespn.sdk.PrivId3Metadata
import com.solrotix.watchespn.sdk.SessionAffiliateAnalyticsCallback
import com.solrotix.watchespn.sdk.SessionAnalyticsCallback
import com.solrotix.watchespn.sdk.TextInformationId3Metadata
import com.solrotix.watchespn.sdk.Watchespn
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Provider

class BtmpView(
    private val btmpFragmentHelper: BtmpFragmentHelper,
    private val playerControlResources: PlayerControlResources,
    private val viewHelpers: BtmpViewHelpers,
    private val closedCaptionActionProvider: Provider<ClosedCaptionActionProvider>,
    private val watchSdkService: WatchSdkService,
    private val videoMetricsRelay: VideoMetricsRelay,
    private val serverSideAdService: ServerSideAdService,
    private val userEntitlementManager: BaseUserEntitlementManager,
    private val entitlementsRepository: EntitlementsRepository,
    private val courier: Courier,
    private val adobeAnalyticsCallback: SessionAnalyticsCallback,
    private val bamAuthenticator: BamAuthenticator,
    private val playerConfiguration: PlayerConfiguration,
    private val drmInfoDelegate: DssDrmInfoDelegate,
    private val disneyMediaPrivacy: DisneyMediaPrivacy,
    private val adEngineService: AdEngineService,
    private val authDrmInfoProvider: AuthDrmInfoProvider,
    savedStateRegistry: SavedStateRegistry,
    exceptionHandler: (Throwable) -> Unit,
    private val stringHelper: StringHelper,
    private val isDebug: Boolean,
) : AndroidBindingMviView<FragmentBtmpBinding, BtmpIntent, BtmpViewState>(
    savedStateRegistry, SAVED_STATE_KEY, exceptionHandler
) {

    override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBtmpBinding =
        FragmentBtmpBinding::inflate
    /**
     * Carries intents produced by this view's own asynchronous work. It is the stream returned by
     * intentSources and is also handed to each AuthenticatedMediaSession.
     */
    private val mediaSessionEventSubject = PublishSubject.create<BtmpIntent>()
    /**
     * A single title bar serves the whole life of the view: it is passed to every attach,
     * refreshed by initializePlayback and disposed only in destroy.
     */
    private val titleBar = MediaTitleBar(
        viewHelpers.activityHelper, viewHelpers.shareHelper, courier
    )

    /**
     * Set by startAuthenticatedPlaybackSession. Every event forwarder calls it null-safely, so
     * events that arrive before it exists are dropped. render compares it with the session in the
     * state to detect a changed session.
     */
    private var authenticatedPlaybackSession: BaseAuthPlaybackSession? = null
    /**
     * Reset whenever an inactive state is rendered, so the next active state re-attaches and
     * restarts playback even when the content is unchanged.
     */
    private var previousStateWasActive = false
    /**
     * The content last attached by render. It is compared with the state's content to skip
     * redundant attaches, and the newMedia handler reads it to decide on playbackLoaded.
     */
    private var content: PlayableMediaContent? = null
    private var controls: DisneyMediaControlsComposite? = null
    /**
     * The player last attached by render. destroy detaches it from the fragment helper unless the
     * activity is only changing configuration.
     */
    private var mediaPlayerManager: MediaPlayerManager? = null
    /**
     * Null until the first global layout; while it is null, appendPlayerDimensParam falls back to
     * the device screen size.
     */
    private var playerDimensions: ScreenDimensions? = null
    /**
     * Set once updateAdView has run, so the client-side ad service and the prestitial watch are
     * set up at most once per view.
     */
    private var initialized = false

    /**
     * View-owned resources are released on every destroy. The player is detached and the session
     * stopped only when the activity is not changing configuration, so a rotation keeps the player
     * attached and the session running.
     */
    override fun destroy() {
        super.destroy()
        titleBar.dispose()
        controls?.dispose()
        playerEventsDisposable.dispose()
        if (!viewHelpers.activityHelper.changingConfigurations) {
            mediaPlayerManager?.let { btmpFragmentHelper.detach(it, controls) }
            stopAndCompleteLiveTracking()
        }
    }

    /**
     * Prepares the screen chrome for video. Reading the surface size waits for layout, because
     * before the first layout pass the view has no size.
     */
    override fun initialize() {
        viewHelpers.toolbarHelper.setActionBarForVideo()
        if (viewHelpers.activityHelper.landscape) {
            viewHelpers.activityHelper.enterImmersiveMode()
        }
        binding.surface.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, so only the first layout reconnects
                // constraints and stores the size.
                binding.surface.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (viewHelpers.activityHelper.landscape) {
                    // In landscape, the surface's bottom is pinned to the container's bottom with
                    // no margin: the current constraints are cloned, the link is added and the
                    // result is applied back.
                    ConstraintSet().apply {
                        clone(binding.root)
                        connect(R.id.surface, ConstraintSet.BOTTOM, R.id.container, ConstraintSet.BOTTOM, 0)
                        applyTo(binding.root)
                    }
                }
                playerDimensions = binding.surface.dimensions
            }
        })
    }

    /**
     * The subject is fed when an authenticated session starts, and it is also available to
     * AuthenticatedMediaSession.
     */
    override fun intentSources() = listOf(mediaSessionEventSubject)

    /**
     * Nothing happens until the state carries an ad manager. After that, an error message takes
     * priority, an inactive state only resets previousStateWasActive, and an active state
     * re-attaches only on changed content, a changed session or a return from inactive. Example:
     * same content, no session in the state, previous state active gives sameContent true, so
     * nothing happens.
     */
    override fun render(viewState: BtmpViewState, savedState: Bundle?) {

        val mediaPlayer = viewState.btmpAdManager ?: return

        // finish does not return, so the rest of this render still runs.
        if (viewState.close) {
            viewHelpers.activityHelper.finish()
        }

        val authSession: AuthenticatedSessionCallback? =
            viewState.authenticatedSession

        // Only an AuthenticatedMediaSession exposes a playback session; any other callback type,
        // or none, yields null.
        val newAuthSession =
            (authSession as? AuthenticatedMediaSession)?.authenticatedPlaybackSession

        // A null session in the state counts as unchanged, so only a different non-null session
        // forces a restart.
        val sameContent = content == viewState.playableMediaContent &&
            (newAuthSession == null || authenticatedPlaybackSession == newAuthSession)

        when {
            !viewState.errorMessage.isNullOrEmpty() ->
                handlePlaybackFailure(viewState.errorMessage, viewHelpers.dialogHelper)
            !viewState.active -> previousStateWasActive = false
            !sameContent || !previousStateWasActive -> {
                previousStateWasActive = true
                content = viewState.playableMediaContent
                // A null session in the state keeps the stored session instead of clearing it.
                if (newAuthSession != null) {
                    authenticatedPlaybackSession = newAuthSession
                }
                // Non-ad content plays on the ad manager's basePlayer. AdPlayback content plays on
                // the ad manager itself, which receives the ad-completion handling in attach.
                val player = if (viewState.playableMediaContent !is AdPlayback) {
                    viewState.btmpAdManager.basePlayer
                } else {
                    mediaPlayer
                }
                attach(player, viewState.playableMediaContent, viewState.hasVideoStarted)
                // Runs once per view, and only when the chosen player is a BtmpAdManager.
                if (!initialized && player is BtmpAdManager) {
                    updateAdView(viewState, player, courier)
                }
                initializePlayback(player, viewState)
                mediaPlayerManager = player
            }
        }
    }

    /**
     * Adds the UMADPARAMvps query parameter with the measured surface size, or with the device
     * screen size before the first layout, passed through keepAspectRatio. buildUpon starts from
     * the existing URI, so its other parameters stay in place.
     */
    private fun appendPlayerDimensParam(uri: Uri): Uri {
        return uri.buildUpon()
            .appendQueryParameter(
                "UMADPARAMvps",
                ((playerDimensions ?: viewHelpers.activityHelper.deviceInfo.screenDimens)
                    .keepAspectRatio().toString())
            )
            .build()
    }

    /**
     * Works only in debug builds. It collects each DRM_TYPES entry found in the default playlist's
     * string form and puts the debug_drm_content text in front. Example: a playlist string that
     * contains _drm and WIDEVINE gives the text, a space and "[_drm, WIDEVINE]", in DRM_TYPES
     * order. Any other case returns an empty string.
     */
    @Throws(NotFoundException::class)
    private fun androidDrmContent(mediaItem: MediaItem): String {
        if (isDebug) {
            val drmContentList =
                DRM_TYPES.filter {
                    mediaItem.defaultPlaylist.toString().contains(it)
                }
            if (drmContentList.isNotEmpty()) {
                val formattedContent = drmContentList.joinToString(prefix = "[", postfix = "]")
                return stringHelper.retrieve(R.string.debug_drm_content) + " " + formattedContent
            }
        }
        return ""
    }

    /**
     * Parses adStreamUrl, lets serverSideAdService add parameters derived from the playback data's
     * player state, then appends the player size. The size is read when the service's result
     * arrives, not when this method is called.
     */
    private fun appendAdParameters(
        unauthenticatedPlayback: PlayableMediaContent
    ): Single<Uri> {
        return Uri.parse(unauthenticatedPlayback.mediaData.adStreamUrl)
            .let { adTempUri ->
                serverSideAdService.buildUrlWithAdParameters(
                    adTempUri,
                    unauthenticatedPlayback.mediaPlaybackData.toPlayerState()
                )
            }.map { appendPlayerDimensParam(it) }
    }

    /**
     * The controls are replaced first so that the helper receives the new ones. Only when the
     * helper accepts the attach are the old subscriptions dropped and new ones made; clearing
     * first keeps handlers from firing twice for one event. When the attach is refused, the
     * previous subscriptions stay in place.
     */
    private fun attach(
        mediaPlayerManager: MediaPlayerManager,
        playableMediaContent: PlayableMediaContent, hasVideoStarted: Boolean
    ) {
        updateControls(mediaPlayerManager, playableMediaContent)
        if (btmpFragmentHelper
                .attach(mediaPlayerManager, controls, titleBar, hasVideoStarted)
        ) {
            playerEventsDisposable.clear()
            subscribeNewMediaEvents(mediaPlayerManager)
            if (playableMediaContent is AuthenticatedPlayback) {
                subscribeToAuthenticatedMediaEvents(mediaPlayerManager)
            }
            playNextVideoOnComplete(mediaPlayerManager)
            if (mediaPlayerManager is BtmpAdManager) {
                playVideoOnAdComplete(mediaPlayerManager)
            }
            handleGenericPlaybackException(mediaPlayerManager)
        }
    }


    /**
     * Gives the state's client-side ad service the ad container and the player chrome views. If
     * the ad manager or its service is null, the call is skipped.
     */
    private fun attachClientSideAdService(viewState: BtmpViewState) {
        viewState.btmpAdManager?.clientSideAdService?.attach(
            binding.adContainer, listOf(
                binding.controlsParent.root,
                binding.root.findViewById<View>(R.id.playerSeekBar),
                binding.adContainer,
                binding.titleBar.root,
                binding.progressBar,
                viewHelpers.toolbarHelper.toolbar
            )
        )
    }

    private fun clearPlayer(mediaPlayerManager: MediaPlayerManager) {
        mediaPlayerManager.clear()
    }

    /**
     * Extra advertising key-value pairs: the current US privacy string, and pal fixed at "0".
     */
    private fun commonCustParamsMap(): Map<String, String> {
        val usPrivacyString = disneyMediaPrivacy.usPrivacyString
        return mapOf("d_us_privacy" to usPrivacyString, "pal" to "0")
    }

    /**
     * Builds an AuthenticatedMediaSession that holds mediaSessionEventSubject, and attaches
     * authDrmInfoProvider to the DRM delegate. startPlayback releases that provider before each
     * new start.
     */
    private fun createAuthMediaSession(
        mediaPlayerManager: MediaPlayerManager,
        authenticatedPlayback: AuthenticatedPlayback
    ): AuthenticatedMediaSession {
        val authMediaSession =
            AuthenticatedMediaSession(
                mediaPlayerManager,
                authenticatedPlayback,
                viewHelpers.stringHelper,
                mediaSessionEventSubject,
                courier,
                authDrmInfoProvider
            )
        drmInfoDelegate.attachProvider(authDrmInfoProvider)
        return authMediaSession
    }

    /**
     * The E_PLUS path. The ad tracking map is stored on bamMediaPlaybackManager before
     * startSession is called, and the resolved media item then starts the authenticated session.
     * Any failure in the chain shows the authorization dialog and reports an ErrorEvent. The
     * subscription lives in the base class composite, so a re-attach does not cancel it.
     */
    private fun createBamPlaybackSession(
        mediaPlayerManager: MediaPlayerManager,
        authenticatedPlayback: AuthenticatedPlayback
    ) {
        val airing = authenticatedPlayback.airing
        val bamMediaPlaybackManager = mediaPlayerManager.bamMediaPlaybackManager
        addToCompositeDisposable(
            // Get the ad tracking map
            adEngineService.buildAdTrackingMap(
                authenticatedPlayback.mediaPlaybackData,
                binding.adContainer, authenticatedPlayback.adUnitId
            ).flatMap { adTrackingMap ->
                // Set the ad map on the bam media playback manager
                bamMediaPlaybackManager.adTrackingMap = adTrackingMap
                // Create the BAM playback session for the airing's source URL
                bamMediaPlaybackManager.startSession(airing.sourceUrl(), airing.type)
            }
                // Start playback
                .subscribe({ (mediaItem, _) ->
                    startAuthenticatedPlaybackSession(
                        authenticatedPlayback,
                        createAuthMediaSession(mediaPlayerManager, authenticatedPlayback),
                        mediaItem
                    )
                }, {
                    viewHelpers.dialogHelper.showDialog(
                        R.string.error_video_playback_authorization_message,
                        R.string.error_video_playback_title, theme = R.style.AlertDialogTheme
                    )
                    courier.send(ErrorEvent(it))
                })
        )
    }

    /**
     * One handler serves both emitted exceptions and stream errors. Only a BtmpManager is cleared
     * and raises PlaybackError with the unable-to-play message. Every player type reports the
     * creation failure, the stop position and the error.
     */
    private fun handleGenericPlaybackException(mediaPlayerManager: MediaPlayerManager) {
        val onPlaybackException = { exception: Throwable ->
            val message = viewHelpers.stringHelper
                .retrieve(R.string.error_video_playback_unable_to_play)
            if (mediaPlayerManager is BtmpManager) {
                clearPlayer(mediaPlayerManager)
                produceIntent(BtmpIntent.PlaybackError(message))
            }
            courier.send(VideoCreationFailedEvent(exception))
            courier.send(PlayerStoppedEvent(mediaPlayerManager.currentPositionMilliseconds))
            courier.send(ErrorEvent(message, exception))
        }
        // Errors of the stream itself are reported like emitted playback exceptions
        mediaPlayerManager.playerEvents.playbackException()
            .subscribe(onPlaybackException, onPlaybackException)
            .also { playerEventsDisposable.add(it) }
    }

    /**
     * Walks the decoded ID3 frames. Private frames send their owner and data. Text frames send
     * their description and first value only, so values [a, b] send a. Empty text frames and all
     * other frame types are ignored.
     */
    private fun handleMetadataEntries(
        metadata: Metadata,
    ) {
        for (i in 0 until metadata.length()) {
            val entry = metadata.get(i)
            if (entry is PrivFrame) {
                authenticatedPlaybackSession?.metadataReceived(
                    PrivId3Metadata(entry.owner, entry.privateData)
                )
            } else if (entry is TextInformationFrame) {
                if (entry.values.isNotEmpty()) {
                    authenticatedPlaybackSession?.metadataReceived(
                        TextInformationId3Metadata(entry.description, entry.values[0])
                    )
                }
            }
        }
    }

    /**
     * The positive button comes from the helper's positiveButtonToCloseActivity. render calls this
     * whenever the state has a non-empty error message.
     */
    private fun handlePlaybackFailure(errorMessage: String, dialogHelper: DialogHelper) {
        dialogHelper.showDialog(
            errorMessage,
            R.string.error_video_playback_title,
            false,
            R.style.AlertDialogTheme, dialogHelper.positiveButtonToCloseActivity
        )
    }

    /**
     * Tries to decode the tag's private data as ID3 frames. A null or empty result falls back to
     * sending the tag's own owner and bytes as a single private frame.
     */
    private fun handlePrivateFrameId3Tag(privateFrameId3Tag: PrivateFrameId3Tag) {
        val metadata = Id3Decoder(null)
            .c(privateFrameId3Tag.privateData.size, privateFrameId3Tag.privateData)
        if (metadata != null && metadata.length() > 0) {
            handleMetadataEntries(metadata)
        } else {
            authenticatedPlaybackSession?.metadataReceived(
                PrivId3Metadata(
                    privateFrameId3Tag.owner, privateFrameId3Tag.privateData
                )
            )
        }
    }

    /**
     * The title bar is updated on every attach, but playback starts only when playerState is PLAY.
     */
    private fun initializePlayback(
        mediaPlayerManager: MediaPlayerManager,
        viewState: BtmpViewState
    ) {
        val playableMediaContent = viewState.playableMediaContent
        val mediaData = viewState.playableMediaContent.mediaData
        titleBar.update(mediaData)
        if (viewState.playerState != PlayerState.PLAY) {
            return
        }
        startPlayback(playableMediaContent, mediaPlayerManager)
    }

    /**
     * Prestitial ads only: the system UI is hidden and back is blocked until the ad starts. If no
     * start arrives within prestitialAdTimeoutSeconds, the error branch restores back and
     * immersive state and reports the timeout; a start that arrives in time changes nothing here.
     */
    private fun listenForPrestitialStart(
        viewState: BtmpViewState,
        mediaPlayer: BtmpAdManager, courier: Courier
    ) {
        val mediaContent = viewState.playableMediaContent
        if (mediaContent is AdPlayback && mediaContent.prestitial) {
            viewHelpers.activityHelper.enterImmersiveMode()
            viewHelpers.toolbarHelper.disableBackButton()
            val adStartTimeout = playerConfiguration.prestitialAdTimeoutSeconds
            mediaPlayer.disneyAdEvents.onAdStarted()
                .timeout(adStartTimeout, TimeUnit.SECONDS)
                .subscribe({}, {
                    courier.send(ErrorEvent(it))
                    viewHelpers.toolbarHelper.enableBackButton()
                    viewHelpers.activityHelper.exitImmersiveMode()
                })
                .also { playerEventsDisposable.add(it) }
        }
    }

    /**
     * Completions during AdPlayback are left to playVideoOnAdComplete. For other content the
     * player is cleared before PlayNext is produced.
     */
    private fun playNextVideoOnComplete(mediaPlayerManager: MediaPlayerManager) {
        mediaPlayerManager.playerEvents.mediaComplete()
            .filter { mediaPlayerManager.currentPlayableMediaContent !is AdPlayback }
            .map { BtmpIntent.PlayNext }
            .subscribe {
                clearPlayer(mediaPlayerManager)
                produceIntent(it)
            }.also { playerEventsDisposable.add(it) }
    }

    /**
     * When all ads finish during AdPlayback, a missing unauthenticatedPlayback gives PlayNext, and
     * otherwise StartVideo carries that playback. For any other content Maybe.empty emits nothing.
     */
    private fun playVideoOnAdComplete(mediaPlayer: BtmpAdManager) {
        mediaPlayer.disneyAdEvents.onAllAdsComplete()
            .flatMapMaybe {
                with(mediaPlayer.currentPlayableMediaContent) {
                    if (this is AdPlayback) {
                        if (unauthenticatedPlayback == null) {
                            Maybe.just(BtmpIntent.PlayNext)
                        } else {
                            Maybe.just(BtmpIntent.StartVideo(unauthenticatedPlayback))
                        }
                    } else {
                        Maybe.empty()
                    }
                }
            }
            .subscribe(::produceIntent)
            .also { playerEventsDisposable.add(it) }
    }

    /**
     * A new session starts when the player holds no content or content with a different id, and
     * the content is recorded first. For the same id the player only resumes, and only when
     * autoStart is set.
     */
    private fun setupBamSession(
        mediaPlayerManager: MediaPlayerManager,
        playableMediaContent: AuthenticatedPlayback
    ) {
        val mediaContent = mediaPlayerManager.currentPlayableMediaContent
        if (mediaContent?.mediaData?.id != playableMediaContent.mediaData.id) {
            mediaPlayerManager.setCurrentPlayableMediaContent(playableMediaContent)
            createBamPlaybackSession(mediaPlayerManager, playableMediaContent)
        } else {
            if (playableMediaContent.mediaPlaybackData.autoStart) {
                mediaPlayerManager.resume()
            }
        }
    }

    /**
     * Uses the same id check as setupBamSession. A new start passes a null media item, so empty
     * tracking data is sent. The same id always resumes, whatever autoStart says.
     */
    private fun setupShieldSession(
        mediaPlayerManager: MediaPlayerManager,
        playableMediaContent: AuthenticatedPlayback
    ) {
        val mediaContent = mediaPlayerManager.currentPlayableMediaContent
        if (mediaContent?.mediaData?.id != playableMediaContent.mediaData.id) {
            startAuthenticatedPlaybackSession(
                playableMediaContent,
                createAuthMediaSession(mediaPlayerManager, playableMediaContent),
                null
            )
        } else {
            mediaPlayerManager.resume()
        }
    }

    /**
     * An entitled user gets the first package shared by their entitlements and the airing, shown
     * once the watch SDK instance resolves; failures are only warnings. Otherwise, TVE-live
     * content shows the signed-in provider's logo.
     */
    private fun setupToolBarLogo(authenticatedPlayback: AuthenticatedPlayback) {
        if (userEntitlementManager.isEntitled(authenticatedPlayback.airing)) {
            val currentPackage =
                entitlementsRepository.getEntitlements()
                    .intersect(authenticatedPlayback.airing.packages()).first()
            watchSdkService.getWatchespn()
                .flatMapMaybe { Maybe.just(currentPackage) }
                .subscribe({ controls?.updateToolBarLogo(it) },
                    { courier.send(WarningEvent(it)) }).also { addToCompositeDisposable(it) }
        } else if (authenticatedPlayback.tveLiveAuthorization) {
            updateProviderToolBarLogo()
        }
    }

    /**
     * E_PLUS goes through setupBamSession, and TVE and OPEN go through setupShieldSession. Any
     * other type starts no session here. The toolbar logo is set up in every case.
     */
    private fun startAuthenticatedPlayback(
        playableMediaContent: AuthenticatedPlayback,
        mediaPlayerManager: MediaPlayerManager
    ) {
        if (playableMediaContent.authorizationType == AuthorizationType.E_PLUS) {
            setupBamSession(mediaPlayerManager, playableMediaContent)
        } else if (playableMediaContent.authorizationType == AuthorizationType.TVE
            || playableMediaContent.authorizationType == AuthorizationType.OPEN
        ) {
            setupShieldSession(mediaPlayerManager, playableMediaContent)
        }
        setupToolBarLogo(playableMediaContent)
    }

    /**
     * Waits for both abobeAuthenticator and the watch SDK instance, then builds the generic
     * playback session. On success it sends tracking data, starts the session and publishes it. On
     * failure only an ErrorEvent is sent, and the stored session stays as it was.
     */
    private fun startAuthenticatedPlaybackSession(
        authenticatedPlayback: AuthenticatedPlayback,
        authenticatedSession: AuthenticatedMediaSession,
        mediaItem: MediaItem?
    ) {
        Single.zip(
            watchSdkService.adobeAuthenticator,
            watchSdkService.getWatchespn()
        ) { abobeAuthenticator: AdobeAuthenticator, watchEspn: Watchespn ->
            val advertisingData = AdvertisingData.Builder()
                .usPrivacy(disneyMediaPrivacy.usPrivacyString)
                .rdp(disneyMediaPrivacy.rdpString)
                .additionalValues(commonCustParamsMap())
                .build()
            // Shield-authenticated airings report affiliate analytics through abobeAuthenticator;
            // all other airings use bamAuthenticator.
            val affiliateAnalyticsCallback: SessionAffiliateAnalyticsCallback =
                if (authenticatedPlayback.airing.isShieldAuth()) abobeAuthenticator else bamAuthenticator
            // The type is fixed, so the session is always a ModularizedAuthVideoSession on the
            // shared tracker.
            val videoSessionType = VideoSessionType.MODULARIZED_AUTH
            val videoSession: VideoSession = when (videoSessionType) {
                VideoSessionType.MODULARIZED_STANDARD ->
                    ModularizedStandardVideoSession(VideoSessionAnalytics.tracker)
                VideoSessionType.MODULARIZED_AUTH ->
                    ModularizedAuthVideoSession(VideoSessionAnalytics.tracker)
                VideoSessionType.LEGACY_STANDARD -> LegacyStandardVideoSession()
                VideoSessionType.LEGACY_AUTH -> LegacyAuthVideoSession()
            }
            watchEspn.genericPlaybackSession(
                authenticatedPlayback.airing,
                authenticatedSession,
                abobeAuthenticator,
                bamAuthenticator,
                adobeAnalyticsCallback,
                affiliateAnalyticsCallback,
                null,
                advertisingData,
                videoSession,
                userEntitlementManager.entitlementChecker,
                ""
            )
        }
            .subscribe({ playbackSession ->
                if (mediaItem != null) {
                    // This copy has fguid removed and the DRM label added, and the session
                    // receives it.
                    val convivaData = mediaItem.defaultPlaylist
                        .getTrackingData(MediaAnalyticsKey.conviva, true).toMutableMap()
                    convivaData.remove("fguid")
                    convivaData["drmProtectionType"] = androidDrmContent(mediaItem)
                    playbackSession.updateConvivaData(
                        convivaData,
                        mediaItem.defaultPlaylist.activeSource.primaryContent.url
                    )
                } else {
                    playbackSession.updateConvivaData(emptyMap())
                }
                playbackSession.start()
                // The session is stored before the intent goes out. A later state that carries
                // this media session then compares equal in render, so the same content is not
                // restarted.
                authenticatedPlaybackSession = playbackSession
                authenticatedSession.authenticatedPlaybackSession = playbackSession
                mediaSessionEventSubject.onNext(
                    BtmpIntent.UpdateAuthenticatedSession(authenticatedSession)
                )
            }, { e: Throwable ->
                courier.send(ErrorEvent(e))
            }).also { addToCompositeDisposable(it) }
    }

    /**
     * When stopPlayback returns true, the player is cleared and tracking is stopped first. The DRM
     * provider and any previous BAM session are always released. Then the content type picks the
     * path: authenticated, stitched ad or direct play.
     */
    private fun startPlayback(
        playableMediaContent: PlayableMediaContent,
        mediaPlayerManager: MediaPlayerManager
    ) {
        if (stopPlayback(playableMediaContent, mediaPlayerManager)) {
            mediaPlayerManager.clear()
            mediaPlayerManager.playerEvents.onMediaStopped()
            stopAndCompleteLiveTracking()
        }
        drmInfoDelegate.releaseProvider()
        mediaPlayerManager.bamMediaPlaybackManager.bamPlaybackSession?.release()
        when (playableMediaContent) {
            is AuthenticatedPlayback -> {
                startAuthenticatedPlayback(playableMediaContent, mediaPlayerManager)
            }

            is UnauthenticatedPlaybackWithStitchedAd -> {
                startUnauthenticatedPlaybackWithStitchedAd(
                    playableMediaContent, mediaPlayerManager
                )
            }

            else -> mediaPlayerManager.run { play(playableMediaContent) }
        }
    }

    /**
     * Playback waits until the ad URI is built and then runs play on the main thread. A failure is
     * only reported; no dialog is shown.
     */
    private fun startUnauthenticatedPlaybackWithStitchedAd(
        unauthenticatedPlaybackWithStitchedAd: UnauthenticatedPlaybackWithStitchedAd,
        mediaPlayerManager: MediaPlayerManager
    ) {
        appendAdParameters(unauthenticatedPlaybackWithStitchedAd)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ newUri ->
                mediaPlayerManager.run { play(unauthenticatedPlaybackWithStitchedAd, newUri) }
            }, {
                courier.send(ErrorEvent(it))
            }).also { addToCompositeDisposable(it) }
    }

    /**
     * The field keeps the stopped session afterwards.
     */
    private fun stopAndCompleteLiveTracking() {
        authenticatedPlaybackSession?.stop()
    }

    /**
     * Returns true when a prepared player holds different content, or when a stored session is
     * inactive. Example: prepared with A and asked for B gives true. No session and an unprepared
     * player gives false, because null == false is false.
     */
    private fun stopPlayback(
        playableMediaContent: PlayableMediaContent,
        mediaPlayerManager: MediaPlayerManager
    ) =
        (mediaPlayerManager.prepared &&
            mediaPlayerManager.currentPlayableMediaContent != playableMediaContent)
            || authenticatedPlaybackSession?.isActive == false

    /**
     * Reports each new non-ad item that has mediaData to videoMetricsRelay.
     */
    private fun subscribeNewMediaEvents(mediaPlayerManager: MediaPlayerManager) {
        mediaPlayerManager.playerEvents.newMedia()
            .filter { mediaPlayerManager.currentPlayableMediaContent !is AdPlayback }
            .subscribe {
                val mediaData = mediaPlayerManager.currentPlayableMediaContent?.mediaData
                if (mediaData != null) {
                    videoMetricsRelay.videoPlayed(mediaData)
                }
            }.also { playerEventsDisposable.add(it) }
    }

    /**
     * The session field is read at each event, so a session created after subscribing still
     * receives events. All subscriptions here end on the next accepted attach.
     */
    private fun subscribeToAuthenticatedMediaEvents(mediaPlayerManager: MediaPlayerManager) {
        val playerEvents = mediaPlayerManager.playerEvents

        // Private frames send their owner and data directly. Any other tag is forwarded only when
        // its data is a byte array.
        playerEvents.id3Tag()
            .subscribe { tag ->
                if (tag is PrivateFrameId3Tag) {
                    authenticatedPlaybackSession?.metadataReceived(
                        PrivId3Metadata(tag.owner, tag.privateData)
                    )
                } else {
                    val data = tag?.data
                    if (data is ByteArray) {
                        authenticatedPlaybackSession?.metadataReceived(data)
                    }
                }
            }.also { playerEventsDisposable.add(it) }

        // Private frames from this stream go through handlePrivateFrameId3Tag, which first tries
        // to decode them.
        playerEvents.privateFrameId3Tag()
            .subscribe { handlePrivateFrameId3Tag(it) }.also { playerEventsDisposable.add(it) }

        playerEvents.textFrameId3Tag()
            .subscribe {
                authenticatedPlaybackSession?.metadataReceived(
                    TextInformationId3Metadata(it.type, it.text)
                )
            }.also { playerEventsDisposable.add(it) }

        playerEvents.mediaBuffering()
            .subscribe {
                if (it) {
                    authenticatedPlaybackSession?.bufferingStarted()
                } else {
                    authenticatedPlaybackSession?.bufferingStopped()
                }
            }.also { playerEventsDisposable.add(it) }

        playerEvents.mediaPauseResume()
            .subscribe {
                if (it) {
                    authenticatedPlaybackSession?.playbackResumed()
                } else {
                    authenticatedPlaybackSession?.playbackPaused(false)
                }
            }.also { playerEventsDisposable.add(it) }

        playerEvents.mediaPlaying()
            .subscribe { authenticatedPlaybackSession?.playbackStarted(false) }
            .also { playerEventsDisposable.add(it) }

        playerEvents.mediaComplete()
            .subscribe {
                authenticatedPlaybackSession?.playbackCompleted()
                authenticatedPlaybackSession?.stop()
            }.also { playerEventsDisposable.add(it) }

        // Only a touch (true) on non-ad content marks a seek start at the current position.
        // fastForward and rewind below do the same without the touch flag.
        playerEvents.mediaSeekbarTouched()
            .filter { it && mediaPlayerManager.currentPlayableMediaContent !is AdPlayback }
            .subscribe {
                authenticatedPlaybackSession?.seekStarted(mediaPlayerManager.currentPositionMilliseconds)
            }
            .also { playerEventsDisposable.add(it) }

        playerEvents.fastForward()
            .filter { mediaPlayerManager.currentPlayableMediaContent !is AdPlayback }
            .subscribe {
                authenticatedPlaybackSession?.seekStarted(mediaPlayerManager.currentPositionMilliseconds)
            }
            .also { playerEventsDisposable.add(it) }

        playerEvents.rewind()
            .filter { mediaPlayerManager.currentPlayableMediaContent !is AdPlayback }
            .subscribe {
                authenticatedPlaybackSession?.seekStarted(mediaPlayerManager.currentPositionMilliseconds)
            }
            .also { playerEventsDisposable.add(it) }

        playerEvents.onSeek()
            .subscribe { authenticatedPlaybackSession?.seekStopped(it) }
            .also { playerEventsDisposable.add(it) }

        playerEvents.videoTrackChanged()
            .subscribe {
                authenticatedPlaybackSession?.bitrateChanged(
                    it.bitrate, it.format.averageBitrate, it.frameRate
                )
            }
            .also { playerEventsDisposable.add(it) }

        // Reads the view's stored content, not the player's, and reports playbackLoaded only for
        // TVE-live or open-authorization content.
        playerEvents.newMedia()
            .subscribe {
                val currentMediaData = content
                if (currentMediaData is AuthenticatedPlayback &&
                    (currentMediaData.tveLiveAuthorization ||
                        currentMediaData.openAuthorization)
                ) {
                    authenticatedPlaybackSession?.playbackLoaded()
                }
            }
            .also { playerEventsDisposable.add(it) }
    }

    /**
     * Marks the view initialized last, so render skips this on later states.
     */
    private fun updateAdView(
        viewState: BtmpViewState,
        mediaPlayer: BtmpAdManager, courier: Courier
    ) {
        attachClientSideAdService(viewState)
        listenForPrestitialStart(viewState, mediaPlayer, courier)
        initialized = true
    }

    /**
     * The old controls are hidden and disposed before new ones are built for this player and
     * content, so two sets never run together.
     */
    private fun updateControls(
        mediaPlayerManager: MediaPlayerManager,
        playableMediaContent: PlayableMediaContent
    ) {
        controls?.hide()
        controls?.dispose()
        controls = mediaPlayerManager.createControls(
            playerControlResources, viewHelpers,
            closedCaptionActionProvider.get(), playableMediaContent
        )
    }

    /**
     * Other login states are filtered out. This subscription lives in playerEventsDisposable, so
     * it ends on the next accepted attach, unlike the entitled-logo subscription.
     */
    private fun updateProviderToolBarLogo() {
        watchSdkService.observeAffiliateLoginState()
            .ofType(AffiliateLoginState.LoggedIn::class.java)
            .map(AffiliateLoginState.LoggedIn::data)
            .subscribe({ controls?.updateToolBarLogo(it.logoUrl) }, {
                courier.send(ErrorEvent(it))
            }).also { playerEventsDisposable.add(it) }
    }

    /**
     * Holds subscriptions tied to the attached player. It is cleared on each accepted attach and
     * disposed in destroy; session setup uses the base class composite instead.
     */
    private val playerEventsDisposable = CompositeDisposable()

    /**
     * Built from SystemEventInterceptor's defaults, with no overrides.
     */
    val systemEventInterceptor: SystemEventInterceptor = object : SystemEventInterceptor {}
}
