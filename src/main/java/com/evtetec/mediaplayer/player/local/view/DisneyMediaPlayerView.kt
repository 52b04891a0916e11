/*
 * Renders the video player screen from MVI view states and drives playback for whatever content
 * each active state carries. On each active render it picks either the ad-capable player or its
 * base player, rebuilds the controls, and resets the per-player event subscriptions when the
 * fragment helper reports a fresh attachment. It then starts playback by content kind:
 * authenticated content goes through an SDK playback session, content with stitched ads gets an
 * ad-parameterised URL with the player size appended, and anything else is launched directly.
 * Player events return as intents, through produceIntent or mediaSessionEventSubject, and reach
 * the authenticated session as ID3 metadata, buffering, pause and completion calls. The shared
 * state is playerEventsDisposable, authenticatedPlaybackSession, mediaPlayer, controls and the
 * rotation flag; render, startPlayback and destroy all read it.
 */
package com.evtetec.mediaplayer.player.local.view

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.OrientationEventListener.ORIENTATION_UNKNOWN
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintSet
import androidx.media3.common.Metadata
import androidx.media3.extractor.metadata.id3.Id3Decoder
import androidx.media3.extractor.metadata.id3.l
import androidx.media3.extractor.metadata.id3.m
import androidx.savedstate.SavedStateRegistry
import com.fentatia.player.id3.PrivateFrameId3Tag
import com.evtetec.common.ScreenDimensions
import com.evtetec.courier.Courier
import com.evtetec.extensions.dimensions
import com.evtetec.gam.ServerSideAdService
import com.evtetec.helper.activity.DialogHelper
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.data.PlayerConfiguration
import com.evtetec.mediaplayer.data.PlayerControlResources
import com.evtetec.mediaplayer.databinding.FragmentDisneyMediaPlayerBinding
import com.evtetec.mediaplayer.fullscreen.SensorOrientationEventListener
import com.evtetec.mediaplayer.fullscreen.viewmodel.toPlayerState
import com.evtetec.mediaplayer.player.authvod.AuthenticatedMediaSession
import com.evtetec.mediaplayer.player.closedcaption.ClosedCaptionActionProvider
import com.evtetec.mediaplayer.player.local.AdEngineService
import com.evtetec.mediaplayer.player.local.DisneyMediaAdPlayer
import com.evtetec.mediaplayer.player.local.DisneyMediaPlayer
import com.evtetec.mediaplayer.player.local.DssDrmInfoDelegate
import com.evtetec.mediaplayer.player.local.MediaPlayer
import com.evtetec.mediaplayer.player.local.launchPlayback
import com.evtetec.mediaplayer.player.local.controls.ControlType
import com.evtetec.mediaplayer.player.local.controls.DisneyMediaControlsComposite
import com.evtetec.mediaplayer.player.local.injection.DisneyMediaPlayerFragmentHelper
import com.evtetec.mediaplayer.player.local.injection.DisneyMediaPlayerViewHelpers
import com.evtetec.mediaplayer.player.local.relay.VideoMetricsRelay
import com.evtetec.mediaplayer.player.local.telx.PlayerStoppedEvent
import com.evtetec.mediaplayer.player.local.viewmodel.DisneyMediaPlayerViewState
import com.evtetec.mediaplayer.player.local.viewmodel.PlayerState
import com.evtetec.mediaplayer.player.shared.titlebar.MediaTitleBar
import com.evtetec.mediaplayer.playlist.toggle.MediaFeatures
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
import com.jalnovo.sdk.media.AssetInsertionStrategy
import com.jalnovo.sdk.media.ContentIdentifier
import com.jalnovo.sdk.media.MediaDescriptor
import com.jalnovo.sdk.media.MediaItem
import com.jalnovo.sdk.media.MediaLocator
import com.jalnovo.sdk.media.MediaLocatorType
import com.jalnovo.sdk.media.MediaPreferences
import com.solrotix.billing.BamAuthenticator
import com.solrotix.billing.UserEntitlementManager
import com.solrotix.billing.extensions.toLoggedInDataRequest
import com.solrotix.dss.player.drm.AuthDrmInfoProvider
import com.solrotix.watchespn.sdk.AdobeAuthenticator
import com.solrotix.watchespn.sdk.AdvertisingData
import com.solrotix.watchespn.sdk.Airing
import com.solrotix.watchespn.sdk.BaseAuthPlaybackSession
import com.solrotix.watchespn.sdk.PrivId3Metadata
import com.solrotix.watchespn.sdk.SessionAffiliateAnalyticsCallback
import com.solrotix.watchespn.sdk.SessionAnalyticsCallback
import com.solrotix.watchespn.sdk.TextInformationId3Metadata
import com.solrotix.watchespn.sdk.Watchespn
import com.solrotix.watchsdk.WatchSdkService
import com.solrotix.watchsdk.data.LoginState
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import javax.inject.Provider
import java.util.concurrent.TimeUnit

/**
 * The stitched-ad path uses the surface size measured after initialize's first layout pass. If no
 * layout pass has completed yet, the device screen dimensions are used instead.
 */
internal class DisneyMediaPlayerView(
    private val disneyMediaPlayerFragmentHelper: DisneyMediaPlayerFragmentHelper,
    private val playerControlResources: PlayerControlResources,
    internal val viewHelpers: DisneyMediaPlayerViewHelpers,
    private val closedCaptionActionProvider: Provider<ClosedCaptionActionProvider>,
    private val watchSdkService: WatchSdkService,
    internal val videoMetricsRelay: VideoMetricsRelay,
    private val serverSideAdService: ServerSideAdService,
    private val userEntitlementManager: UserEntitlementManager,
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
    private val mediaFeatures: MediaFeatures
) : AndroidBindingMviView<FragmentDisneyMediaPlayerBinding, DisneyMediaPlayerIntent, DisneyMediaPlayerViewState>(
    savedStateRegistry,
    SAVED_STATE_KEY,
    exceptionHandler
) {
    override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDisneyMediaPlayerBinding = FragmentDisneyMediaPlayerBinding::inflate
    /**
     * This is the only intent source returned by intentSources. Every AuthenticatedMediaSession
     * built in createAuthMediaSession is handed this subject, so session events join the same
     * intent stream as the view's own.
     */
    internal val mediaSessionEventSubject = PublishSubject.create<DisneyMediaPlayerIntent>()
    /**
     * The title bar is refreshed on every active render and on each new-media event, and it is
     * disposed in destroy.
     */
    private val titleBar =
            MediaTitleBar(
                    viewHelpers.activityHelper,
                    viewHelpers.shareHelper,
                courier
            )
    /**
     * This holds every subscription tied to the current player attachment, along with the
     * login-state subscriptions from updateProviderToolBarLogo. attach clears it before
     * resubscribing, so streams from a previously attached player stop delivering. destroy
     * disposes it for good.
     */
    private val playerEventsDisposable = CompositeDisposable()
    /**
     * updateControls replaces this on every attach, and it hides and disposes the previous
     * instance first.
     */
    private var controls: DisneyMediaControlsComposite? = null
    /**
     * This is the last player a render set up; destroy detaches it from the fragment helper unless
     * a rotation is under way.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * This becomes true once the client-side ad service is attached and the prestitial listener is
     * set up. That work therefore runs at most once per view instance.
     */
    private var initialized = false
    /**
     * The first real orientation change after an attach sets this, and the next render clears it.
     * While it is true, destroy skips detaching the player and stopping the session.
     */
    private var isScreenRotating = false
    /**
     * Together with authenticatedPlaybackSession, this lets render skip repeated active states
     * that carry the same session.
     */
    private var previousStateWasActive = false
    /**
     * This is an interceptor that overrides nothing, so every method keeps the interface's default
     * behaviour.
     */
    val systemEventInterceptor: SystemEventInterceptor = object : SystemEventInterceptor {}
    /**
     * This stays null until the surface's first global layout callback has run.
     */
    private var playerDimensions: ScreenDimensions? = null
    /**
     * Only live descriptors built in buildMediaDescriptor carry these preferences; non-live
     * descriptors omit them.
     */
    internal val mediaPreferences = MediaPreferences(null, null, null, null, null, null, "adengine", null, null, null)

    /**
     * This is taken from the view state, or assigned when startAuthenticatedPlaybackSession's zip
     * succeeds. Event handlers read it at the moment each event fires, so they always call
     * whichever session is current. stopAndCompleteLiveTracking stops it.
     */
    internal var authenticatedPlaybackSession: BaseAuthPlaybackSession? = null

    override fun initialize() {
        viewHelpers.toolbarHelper.setActionBarForVideo()

        if (viewHelpers.activityHelper.landscape) {
            viewHelpers.activityHelper.enterImmersiveMode()
        }

        // The listener removes itself on its first callback, so the constraint change it applies
        // cannot trigger it again, and the surface is measured only once.
        binding.surface.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.surface.viewTreeObserver.removeOnGlobalLayoutListener(this)

                        // In landscape, the surface's bottom edge is connected to the container's
                        // bottom with zero margin before the surface is measured.
                        if (viewHelpers.activityHelper.landscape) {
                            ConstraintSet().apply {
                                clone(binding.root)
                                connect(
                                        R.id.surface,
                                        ConstraintSet.BOTTOM,
                                        R.id.container,
                                        ConstraintSet.BOTTOM,
                                        0
                                )
                                applyTo(binding.root)
                            }
                        }
                        // This is read after any constraint change so that appendPlayerDimensParam
                        // sees the final size of the surface.
                        playerDimensions = binding.surface.dimensions
                    }
                }
        )
    }

    override fun intentSources(): List<PublishSubject<DisneyMediaPlayerIntent>> {
        return listOf(mediaSessionEventSubject)
    }

    /**
     * Nothing happens when the state has no ad player. Otherwise the checks run in order: close,
     * error, inactive, then duplicate. Example: the first active state with session S passes,
     * stores S and sets the flag. A second active state with S returns early. An inactive state
     * resets the flag, so the next active state with S runs again.
     */
    override fun render(viewState: DisneyMediaPlayerViewState, savedState: Bundle?) {
        viewState.disneyMediaAdPlayer?.run {
            // Any render clears the rotation flag that subscribeToDeviceRotation sets. A later
            // destroy without a new rotation will therefore detach the player again.
            isScreenRotating = false
            // Finishing the activity is requested here, but the method still goes on through the
            // remaining checks.
            if (viewState.close) {
                viewHelpers.activityHelper.finish()
            }

            val authenticatedSession = viewState.authenticatedSession as? AuthenticatedMediaSession
            val newAuthSession = authenticatedSession?.authenticatedPlaybackSession
            val errorMessage = viewState.errorMessage
            // A non-empty error message shows a non-cancelable dialog whose positive button closes
            // the activity, and no player setup happens.
            if (errorMessage != null && errorMessage.isNotEmpty()) {
                handlePlaybackFailure(errorMessage, viewHelpers.dialogHelper)
                return
            }

            if (!viewState.active) {
                previousStateWasActive = false
                return
            }
            // The early return happens only when the state's session is non-null, is the same
            // object already stored, and the previous state was active.
            if ((newAuthSession != null && authenticatedPlaybackSession == newAuthSession) && previousStateWasActive) {
                return
            }
            // A null session in the state keeps the previously stored one, so tracking calls
            // continue to reach it.
            if (newAuthSession != null) {
                authenticatedPlaybackSession = newAuthSession
            }

            // Ad content plays through the ad player itself, and any other content through its
            // base player. The !! relies on the enclosing run having already matched a non-null ad
            // player.
            val player =
                    when (viewState.playableMediaContent) {
                        is AdPlayback -> {
                            viewState.disneyMediaAdPlayer!!
                        }
                        else -> {
                            viewState.disneyMediaAdPlayer!!.basePlayer
                        }
                    }

            attach(player, viewState.playableMediaContent)

            // The ad view setup runs only the first time the chosen player is the ad-capable type.
            // After that, initialized stays true.
            if (!initialized && player is DisneyMediaAdPlayer) {
                updateAdView(viewState, player, courier)
            }

            initializePlayback(player, viewState)
            previousStateWasActive = true
            // This is stored last, so destroy detaches the player that was most recently set up.
            mediaPlayer = player
        }
    }

    @SuppressLint("CheckResult", "InflateParams")
    private fun attach(mediaPlayer: MediaPlayer, playableMediaContent: PlayableMediaContent) {
        updateControls(mediaPlayer, playableMediaContent)
        if (disneyMediaPlayerFragmentHelper.attach(mediaPlayer, controls, titleBar)) {
            // Clearing before subscribing prevents event handlers from a previously attached
            // player stacking up with the new ones.
            playerEventsDisposable.clear()
            subscribeNewMediaEvents(mediaPlayer)
            if (playableMediaContent is AuthenticatedPlayback) {
                subscribeToAuthenticatedMediaEvents(mediaPlayer)
            }

            playNextVideoOnComplete(mediaPlayer)
            if (mediaPlayer is DisneyMediaAdPlayer) {
                // Only the ad-capable player exposes the ad event streams used to return to
                // content.
                playVideoOnAdComplete(mediaPlayer)
            }
            handleGenericPlaybackException(mediaPlayer)
            // A fresh one-shot rotation watcher is started for each attachment.
            subscribeToDeviceRotation()
        }
    }

    /**
     * The first emission is skipped, and emissions are dropped while the activity itself reports
     * an unknown orientation. The first emission that remains sets the flag, and take(1) then
     * completes the stream. The filter reads the activity's orientation, not the emitted value.
     */
    private fun subscribeToDeviceRotation() {
        SensorOrientationEventListener(viewHelpers.activityHelper.context())
                .orientationChanges()
                .skip(1)
                .filter { viewHelpers.activityHelper.getOrientation() != ORIENTATION_UNKNOWN }
                .take(1)
                .subscribe { isScreenRotating = true }
                .addTo(playerEventsDisposable)
    }

    @SuppressLint("CheckResult")
    private fun playVideoOnAdComplete(mediaPlayer: DisneyMediaAdPlayer) {
        mediaPlayer.disneyAdEvents
                .onAllAdsComplete()
                .flatMapMaybe { mediaPlayer.disneyAdEvents.returnToContentAtLastWatchedPosition() }
                .subscribe { intent -> produceIntent(intent) }
                .addTo(playerEventsDisposable)
    }

    @SuppressLint("CheckResult")
    private fun playNextVideoOnComplete(mediaPlayer: MediaPlayer) {
        mediaPlayer.playerEvents.mediaComplete().filter { mediaPlayer.currentPlayableMediaContent != null }
                .map { DisneyMediaPlayerIntent.PlayNext }
                .subscribe { intent ->
                    clearPlayer(mediaPlayer)
                    produceIntent(intent)
                }
                .addTo(playerEventsDisposable)
    }

    private fun clearPlayer(mediaPlayer: MediaPlayer) {
        mediaPlayer.clear()
    }

    @SuppressLint("CheckResult")
    private fun handleGenericPlaybackException(mediaPlayer: MediaPlayer) {
        // Errors emitted as items and stream errors are handled the same way
        val onError: (Throwable) -> Unit = { throwable ->

            val error =
                viewHelpers.stringHelper.retrieve(R.string.error_video_playback_unable_to_play)

            if (mediaPlayer is DisneyMediaPlayer) {
                clearPlayer(mediaPlayer)
                produceIntent(DisneyMediaPlayerIntent.PlaybackError(error))
            }

            courier.send(VideoCreationFailedEvent(throwable))

            courier.send(PlayerStoppedEvent(mediaPlayer.currentPositionMilliseconds))

            courier.send(ErrorEvent(error, throwable))
        }
        mediaPlayer.playerEvents.playbackException().subscribe(onError, onError)
            .addTo(playerEventsDisposable)
    }

    /**
     * The dialog cannot be dismissed, so its positive button, which closes the activity, is the
     * only way out.
     */
    private fun handlePlaybackFailure(
        errorMessage: String,
        dialogHelper: DialogHelper
    ) {
        dialogHelper.showDialog(
            errorMessage,
            R.string.error_video_playback_title,
            isCancelable = false,
            themeId = R.style.AlertDialogTheme,
            positiveButtonListener = dialogHelper.positiveButtonToCloseActivity
        )
    }

    /**
     * Each new-media event whose player has content refreshes the title bar from that content's
     * media data.
     */
    private fun subscribeNewMediaEvents(mediaPlayer: MediaPlayer) {
        mediaPlayer.playerEvents.newMedia()
                .filter { mediaPlayer.currentPlayableMediaContent != null }
                .subscribe { mediaPlayer.currentPlayableMediaContent?.let { titleBar.update(it.mediaData) } }
                .addTo(playerEventsDisposable)
    }

    /**
     * The old controls are hidden and disposed before the replacement is created. The
     * closed-caption provider is asked for an instance on every rebuild.
     */
    private fun updateControls(mediaPlayer: MediaPlayer, playableMediaContent: PlayableMediaContent) {
        controls?.hide()
        controls?.dispose()
        controls =
                mediaPlayer.createControls(
                    playerControlResources,
                    viewHelpers,
                    closedCaptionActionProvider.get(),
                    playableMediaContent
                )
    }

    /**
     * The title always reflects the state's content. Playback starts only when the state's player
     * state is PLAY; other states just refresh the title.
     */
    private fun initializePlayback(mediaPlayer: MediaPlayer, viewState: DisneyMediaPlayerViewState) {
        val playableMediaContent = viewState.playableMediaContent
        val mediaData = viewState.playableMediaContent.mediaData
        titleBar.update(mediaData)
        if (viewState.playerState != PlayerState.PLAY) return
        startPlayback(playableMediaContent, mediaPlayer)
    }

    /**
     * Setting initialized here stops render from attaching the ad service a second time.
     */
    private fun updateAdView(
        viewState: DisneyMediaPlayerViewState,
        mediaPlayer: DisneyMediaAdPlayer,
            courier: Courier
    ) {
        attachClientSideAdService(viewState)
        listenForPrestitialStart(viewState, mediaPlayer, courier)
        initialized = true
    }

    /**
     * The ad container is passed along with the controls, seek bar, ad container, title bar,
     * progress bar and toolbar views.
     */
    private fun attachClientSideAdService(viewState: DisneyMediaPlayerViewState) {
        viewState.disneyMediaAdPlayer?.run {
            clientSideAdService.attach(
                    binding.adContainer,
                    listOf(
                            binding.controlsParent.root,
                            binding.root.findViewById<View>(R.id.playerSeekBar),
                            binding.adContainer,
                            binding.titleBar.root,
                            binding.progressBar,
                            viewHelpers.toolbarHelper.toolbar
                    )
            )
        }
    }

    /**
     * This applies only to prestitial ad content. Immersive mode is entered and back is disabled
     * until the first ad starts. Example: with a configured timeout of 10, if no ad starts within
     * 10 seconds the timeout error re-enables back and sends a warning. An ad that starts in time
     * leaves back disabled here.
     */
    private fun listenForPrestitialStart(
        viewState: DisneyMediaPlayerViewState,
        mediaPlayer: DisneyMediaAdPlayer,
            courier: Courier
    ) {
        if ((viewState.playableMediaContent is AdPlayback) && (viewState.playableMediaContent as AdPlayback).prestitial) {
            viewHelpers.activityHelper.enterImmersiveMode()
            viewHelpers.toolbarHelper.disableBackButton()
            mediaPlayer.disneyAdEvents
                .onAdStarted()
                .timeout(
                    playerConfiguration.prestitialAdTimeoutSeconds.toLong(),
                    TimeUnit.SECONDS
                )
                .take(1)
                .subscribe(
                    { },
                    { throwable ->
                        viewHelpers.toolbarHelper.enableBackButton()
                        courier.send(WarningEvent(throwable))
                    }
                )
                .addTo(playerEventsDisposable)
        }
    }

    @SuppressLint("CheckResult")
    private fun subscribeToAuthenticatedMediaEvents(mediaPlayer: MediaPlayer) {
        val playerEvents = mediaPlayer.playerEvents
        playerEvents.id3Tag()
            .subscribe {
                when (it) {
                    is PrivateFrameId3Tag -> {
                        authenticatedPlaybackSession?.metadataReceived(
                            PrivId3Metadata(
                                it.owner,
                                it.privateData
                            )
                        )
                    }
                    else -> {
                        (it?.data as? ByteArray)?.run {
                            authenticatedPlaybackSession?.metadataReceived(this)
                        }
                    }
                }
            }
            .addTo(playerEventsDisposable)
        playerEvents.privateFrameId3Tag()
            .subscribe { id3Tag -> handlePrivateFrameId3Tag(id3Tag) }
            .addTo(playerEventsDisposable)
        playerEvents.textFrameId3Tag().subscribe {
            authenticatedPlaybackSession?.metadataReceived(
                TextInformationId3Metadata(
                    it.type,
                    it.text
                )
            )
        }
            .addTo(playerEventsDisposable)
        // True marks buffering start and false marks buffering stop.
        playerEvents.mediaBuffering().subscribe {
            if (it) {
                authenticatedPlaybackSession?.bufferingStarted()
            } else {
                authenticatedPlaybackSession?.bufferingStopped()
            }
        }
            .addTo(playerEventsDisposable)
        // True means playback resumed, and false reports a pause with a false argument.
        playerEvents.mediaPauseResume().subscribe {
            if (it) {
                authenticatedPlaybackSession?.playbackResumed()
            } else {
                authenticatedPlaybackSession?.playbackPaused(
                    false
                )
            }
        }
            .addTo(playerEventsDisposable)
        playerEvents.mediaComplete().subscribe {
            authenticatedPlaybackSession?.playbackCompleted()
        }
            .addTo(playerEventsDisposable)
    }

    /**
     * The private payload is decoded as an ID3 block. If that yields at least one entry, the
     * entries are forwarded one by one. If decoding returns null or zero entries, the whole tag
     * goes out as a single owner-plus-bytes metadata call.
     */
    private fun handlePrivateFrameId3Tag(tag: PrivateFrameId3Tag) {
        val gmsMetadata =
            Id3Decoder().decode(tag.privateData, tag.privateData.size)

        if (gmsMetadata != null && gmsMetadata.length() > 0) {
            handleMetadataEntries(gmsMetadata)
            return
        }
        val metadata = PrivId3Metadata(tag.owner, tag.privateData)
        authenticatedPlaybackSession?.metadataReceived(metadata)
    }

    /**
     * Entries of type l are forwarded using fields c and d. Entries of type m are forwarded as
     * text using c and the first element of e, and are skipped when e is empty. Example: an entry
     * list of [l, m with an empty e, other] results in one metadata call.
     */
    private fun handleMetadataEntries(gmsMetadata: Metadata) {
        for (i in 0 until gmsMetadata.length()) {
            when (val entry = gmsMetadata[i]) {
                is l -> {
                    val metadata = PrivId3Metadata(entry.c, entry.d)
                    authenticatedPlaybackSession?.metadataReceived(metadata)
                }
                is m -> {
                    if (entry.e.isNotEmpty()) {
                        val metadata = TextInformationId3Metadata(entry.c, entry.e[0])
                        authenticatedPlaybackSession?.metadataReceived(metadata)
                    }
                }
                else -> {
                    // Do nothing with other entry types.
                }
            }
        }
    }

    /**
     * This two-entry map becomes the additional values in the advertising data built in
     * startAuthenticatedPlaybackSession.
     */
    private fun commonCustParamsMap(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        map["d_us_privacy"] = disneyMediaPrivacy.usPrivacyString
        map["pal"] = "0"
        return map
    }

    /**
     * Content counts as new when its id differs from the player's current content id, which
     * includes the case where the player has no content at all (null differs from any id). New
     * content starts a fresh auth session with no media item. The same content just resumes,
     * refreshing the provider logo for TVE-live authorization.
     */
    private fun setupLivePlayback(mediaPlayer: MediaPlayer, playableMediaContent: AuthenticatedPlayback) {
        val currentPlayableMediaContent = mediaPlayer.currentPlayableMediaContent
        val isNewLiveContent = currentPlayableMediaContent?.mediaData?.id != playableMediaContent.mediaData.id
        if (isNewLiveContent) {
            val authenticatedSession = createAuthMediaSession(mediaPlayer, playableMediaContent)
            startAuthenticatedPlaybackSession(
                    playableMediaContent,
                    authenticatedSession,
                    null
            )
        } else {
            mediaPlayer.resume()
            if (playableMediaContent.tveLiveAuthorization) {
                updateProviderToolBarLogo()
            }
        }
    }

    /**
     * Unlike the live path, the player's content is set before the asynchronous fetch begins. For
     * the same id, the player resumes only when autoStart is set. The affiliate logo lookup runs
     * in both branches whenever the current controls are of the E-plus live type.
     */
    private fun setupEPlusPlayback(mediaPlayer: MediaPlayer, playableMediaContent: AuthenticatedPlayback) {
        val isNewLiveContent = mediaPlayer.currentPlayableMediaContent?.mediaData?.id != playableMediaContent.mediaData.id
        if (isNewLiveContent) {
            mediaPlayer.currentPlayableMediaContent = playableMediaContent
            startEPlusPlayback(mediaPlayer, playableMediaContent)
        } else {
            if (playableMediaContent.mediaPlaybackData.autoStart) {
                mediaPlayer.resume()
            }
        }
        if (controls?.controlType == ControlType.E_PLUS_LIVE) {
            watchSdkService.affiliateLogoUrl(
                            playableMediaContent.airing.toLoggedInDataRequest(
                                    userEntitlementManager.entitlements()
                            )
                    )
                    .subscribe(
                            { newString -> controls?.updateToolBarLogo(newString) },
                            { courier.send(WarningEvent(it)) }
                    )
                    .let { addToCompositeDisposable(it) }
        }
    }

    /**
     * The descriptor is built, the media item fetched, and the result observed on the main thread.
     * The playback session is prepared with the item before the authenticated session starts with
     * it. A failure at any step shows the authorization error dialog and sends an error event.
     */
    private fun startEPlusPlayback(
        mediaPlayer: MediaPlayer,
        playableMediaContent: AuthenticatedPlayback
    ) {
        val airing = playableMediaContent.airing

        val videoPlaybackManager = mediaPlayer.videoPlaybackManager
        val playbackSession = videoPlaybackManager.playbackSession
        buildMediaDescriptor(airing, playableMediaContent)
                .flatMap { mediaDescriptor ->
                    videoPlaybackManager.fetchMediaItem(mediaDescriptor, airing)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { mediaItem ->
                            playbackSession.prepare(mediaItem)
                            startAuthenticatedPlaybackSession(
                                    playableMediaContent,
                                    createAuthMediaSession(mediaPlayer, playableMediaContent),
                                    mediaItem
                            )
                        },
                        {
                            viewHelpers.dialogHelper.showDialog(
                                    R.string.error_video_playback_authorization_message,
                                    R.string.error_video_playback_title,
                                    themeId = R.style.AlertDialogTheme
                            )

                            courier.send(ErrorEvent(it))
                        }
                )
                .let { addToCompositeDisposable(it) }
    }

    /**
     * Each call adds another subscription that updates the toolbar logo with the affiliate name on
     * every logged-in emission. These subscriptions accumulate until the next attach clears
     * playerEventsDisposable.
     */
    internal fun updateProviderToolBarLogo() {
        watchSdkService
                .loginStateChanges()
                .ofType(LoginState.LoggedIn::class.java)
                .map { it.data }
                .subscribe(
                        { affiliatedData ->
                            controls?.updateToolBarLogo(
                                    affiliatedData.name
                            )
                        },
                        { courier.send(ErrorEvent(it)) }
                )
                .addTo(playerEventsDisposable)
    }

    @SuppressLint("CheckResult")
    internal fun startAuthenticatedPlaybackSession(
        authenticatedPlayback: AuthenticatedPlayback,
        authenticatedSession: AuthenticatedMediaSession,
        mediaItem: MediaItem? = null
    ) {
        Single.zip(
                watchSdkService.adobeAuthenticator(),
                watchSdkService.watchespn(),
                mediaFeatures.multipleAuthEnabled(),
                Function3<AdobeAuthenticator, Watchespn, Boolean, BaseAuthPlaybackSession> { affilProvider, watchEspnProvider, multipleAuthEnabled ->
                    val affiliateProvider: SessionAffiliateAnalyticsCallback = affilProvider
                    val watchespn: Watchespn = watchEspnProvider
                    val advertisingData =
                        AdvertisingData.Builder().usPrivacy(disneyMediaPrivacy.usPrivacyString)
                            .rdp(disneyMediaPrivacy.rdpString)
                            .additionalValues(commonCustParamsMap())
                            .build()
                    if (multipleAuthEnabled) {
                        watchespn.genericPlaybackSession(
                            authenticatedPlayback.airing,
                            authenticatedSession,
                            affilProvider,
                            bamAuthenticator,
                            adobeAnalyticsCallback,
                            if (authenticatedPlayback.airing.isShieldAuth) affiliateProvider else bamAuthenticator,
                            null,
                            advertisingData, "", ""
                        )
                    } else {
                        if (authenticatedPlayback.tveLiveAuthorization || authenticatedPlayback.openAuthorization) {
                            watchespn.genericPlaybackSession(
                                authenticatedPlayback.airing,
                                authenticatedSession,
                                affilProvider,
                                affilProvider,
                                adobeAnalyticsCallback,
                                affiliateProvider,
                                null,
                                advertisingData, "", ""
                            )
                        } else {
                            watchespn.genericPlaybackSession(
                                authenticatedPlayback.airing,
                                authenticatedSession,
                                bamAuthenticator,
                                bamAuthenticator,
                                adobeAnalyticsCallback,
                                bamAuthenticator,
                                null,
                                null, "", ""
                            )
                        }
                    }
                }
        )
            .subscribe(
                    { playbackSession ->
                        authenticatedPlaybackSession = playbackSession
                        // The session is stored before it is started, so ID3 and buffering events
                        // that arrive during startup reach it.
                        authenticatedSession.startSession(playbackSession, mediaItem)
                        if (authenticatedPlayback.tveLiveAuthorization) {
                            updateProviderToolBarLogo()
                        }
                    },
                    { courier.send(ErrorEvent(it)) }
                )
                .let { addToCompositeDisposable(it) }
    }

    private fun buildMediaDescriptor(
        airing: Airing,
        authenticatedPlayback: AuthenticatedPlayback
    ): Single<MediaDescriptor> {
        // Live airings wait for an ad tracking map built from the playback data, the ad container
        // and the ad unit id, and they carry mediaPreferences. Non-live airings get a plain
        // descriptor emitted immediately.
        return if (airing.live()) {
            adEngineService
                    .buildAdTrackingMap(
                            authenticatedPlayback.mediaPlaybackData,
                            binding.adContainer,
                            authenticatedPlayback.adUnitId
                    )
                    .map { adTracking ->
                        MediaDescriptor(
                                MediaLocator(MediaLocatorType.url, airing.sourceUrl()),
                                ContentIdentifier.fromStringId(airing.id),
                                AssetInsertionStrategy.NONE,
                                mediaPreferences = mediaPreferences,
                                adTracking = adTracking
                        )
                    }
        } else {
            Single.just(
                    MediaDescriptor(
                            MediaLocator(MediaLocatorType.url, airing.sourceUrl()),
                            ContentIdentifier.fromStringId(airing.id),
                            AssetInsertionStrategy.NONE
                    )
            )
        }
    }

    /**
     * An earlier playback is stopped only when stopPlayback says so. The DRM provider is then
     * released before every start; only the authenticated path reattaches one, inside
     * createAuthMediaSession.
     */
    private fun startPlayback(playableMediaContent: PlayableMediaContent, mediaPlayer: MediaPlayer) {
        val isStopPlayback = stopPlayback(playableMediaContent, mediaPlayer)
        if (isStopPlayback) {
            mediaPlayer.clear()
            mediaPlayer.playerEvents.onMediaStopped()
            stopAndCompleteLiveTracking()
        }

        drmInfoDelegate.releaseProvider()
        when (playableMediaContent) {
            is AuthenticatedPlayback -> startAuthenticatedPlayback(
                    playableMediaContent,
                    mediaPlayer
            )
            is UnauthenticatedPlaybackWithStitchedAd -> startUnauthenticatedPlaybackWithStitchedAd(
                    playableMediaContent,
                    mediaPlayer
            )
            else -> mediaPlayer.launchPlayback(playableMediaContent)
        }
    }

    // Stop when prepared with other content, or when the auth session is no longer active
    private fun stopPlayback(playableMediaContent: PlayableMediaContent, mediaPlayer: MediaPlayer): Boolean {
        // Content is compared with !=, which in Kotlin calls equals. Example: a player prepared
        // with content A and asked for A returns false, unless a stored session reports inactive.
        return (mediaPlayer.prepared
                && (mediaPlayer.currentPlayableMediaContent != playableMediaContent))
                || (authenticatedPlaybackSession != null && !authenticatedPlaybackSession!!.isActive)
    }
    internal fun createAuthMediaSession(
            mediaPlayer: MediaPlayer,
            authenticatedPlayback: AuthenticatedPlayback
    ): AuthenticatedMediaSession {
        // The session receives the intent subject, so its events come back through intentSources.
        // Attaching the DRM provider here undoes the release in startPlayback for authenticated
        // content.
        val newSession =
            AuthenticatedMediaSession(
                mediaPlayer,
                authenticatedPlayback,
                viewHelpers.stringHelper,
                mediaSessionEventSubject,
                courier,
                authDrmInfoProvider
            )
        drmInfoDelegate.attachProvider(authDrmInfoProvider)
        return newSession
    }

    /**
     * Authorization types other than E_PLUS, TVE and OPEN start nothing.
     */
    private fun startAuthenticatedPlayback(playableMediaContent: AuthenticatedPlayback, mediaPlayer: MediaPlayer) {
        if (playableMediaContent.authorizationType == AuthorizationType.E_PLUS) {
            setupEPlusPlayback(mediaPlayer, playableMediaContent)
        } else if (playableMediaContent.authorizationType == AuthorizationType.TVE ||
            playableMediaContent.authorizationType == AuthorizationType.OPEN
        ) {
            setupLivePlayback(mediaPlayer, playableMediaContent)
        }
    }

    /**
     * Launch waits for the ad-parameterised URL and happens on the main thread; a failure only
     * sends an error event.
     */
    private fun startUnauthenticatedPlaybackWithStitchedAd(
        unauthenticatedPlaybackWithStitchedAd: UnauthenticatedPlaybackWithStitchedAd,
            mediaPlayer: MediaPlayer
    ) {
        appendAdParameters(unauthenticatedPlaybackWithStitchedAd).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { uri ->
                            mediaPlayer.launchPlayback(unauthenticatedPlaybackWithStitchedAd, uri)
                        },
                        { courier.send(ErrorEvent(it)) }
                )
                .let { addToCompositeDisposable(it) }
    }

    /**
     * The content's ad stream URL is parsed, the server-side ad service adds parameters derived
     * from the playback data, and the player size parameter is appended last.
     */
    private fun appendAdParameters(unauthenticatedPlayback: PlayableMediaContent): Single<Uri> {
        val origUri = Uri.parse(unauthenticatedPlayback.mediaData.adStreamUrl)
        val ssaObservable =
                serverSideAdService.buildUrlWithAdParameters(
                        origUri,
                    unauthenticatedPlayback.mediaPlaybackData.toPlayerState()
                )
        return ssaObservable.map { uri -> appendPlayerDimensParam(uri) }
    }

    /**
     * The measured surface size is preferred, and the device screen size is used when no layout
     * has been measured. The value is the string form of keepAspectRatio().
     */
    private fun appendPlayerDimensParam(uri: Uri): Uri {
        val playerDimensParam = "UMADPARAMvps"
        val uriBuilder = uri.buildUpon()
        val dimensions =
            playerDimensions
                    ?: viewHelpers.activityHelper.deviceInfo.screenDimens
        return uriBuilder
            .appendQueryParameter(
                playerDimensParam,
                dimensions.keepAspectRatio().toString()
            )
            .build()
            }

    private fun stopAndCompleteLiveTracking() {
        authenticatedPlaybackSession?.stop()
    }

    /**
     * The title bar, controls and subscriptions are always released. When a rotation is under way,
     * the player stays attached and the session keeps running, which lets playback continue past
     * the rotation. Otherwise the player is detached and the session is stopped.
     */
    override fun destroy() {
        super.destroy()
        titleBar.dispose()
        controls?.dispose()
        playerEventsDisposable.dispose()
        if (!isScreenRotating) {
            mediaPlayer?.run { disneyMediaPlayerFragmentHelper.detach(this, controls) }
            stopAndCompleteLiveTracking()
        }
    }
}
