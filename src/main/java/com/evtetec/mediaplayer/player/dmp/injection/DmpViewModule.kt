/*
 * Supplies the media player screen's feature view models and its view to the dependency graph.
 * Each view model provider wraps a per-class factory in a ViewModelProvider bound to the injected
 * Fragment, so every instance lives in that fragment's ViewModelStore and is created at most once
 * per class; later lookups return the stored object. MediaPlayerViewModel is built with the
 * fragment's default factory and handed to most other feature models as playerEvents, so they
 * share one event source. Some models also take other view models (the Disney player, seeking,
 * timeline, ad break, authentication), and Dagger builds those first. provideView then gathers all
 * models and helpers into one DmpView per MviScope.
 */
package com.evtetec.mediaplayer.player.dmp.injection

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.MviExceptionHandler
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.DialogHelper
import com.evtetec.helper.activity.ShareHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.mediaplayer.player.dmp.view.DmpView
import com.evtetec.mediaplayer.player.dmp.viewmodel.DmpViewState
import com.evtetec.mediaplayer.playlist.toggle.MediaFeatures
import com.evtetec.mvi.inject.MviScope
import com.evtetec.telx.dependencyinjection.CourierNode
import com.evtetec.ui.widgets.loader.LoadingIndicatorProvider
import com.solrotix.disney.media.player.accessibility.AccessibilityText
import com.solrotix.disney.media.player.features.ads.AdBreakViewModel
import com.solrotix.disney.media.player.features.ads.AdBreakViewModelFactory
import com.solrotix.disney.media.player.features.authentication.AiringAuthViewModel
import com.solrotix.disney.media.player.features.authentication.AuthenticationFactory
import com.solrotix.disney.media.player.features.debug.AdobeAuthFlowHolder
import com.solrotix.disney.media.player.features.debug.DebugAdobeViewModel
import com.solrotix.disney.media.player.features.debug.DebugOverlayFactory
import com.solrotix.disney.media.player.features.debug.DebugOverlayViewModel
import com.solrotix.disney.media.player.features.error.AdobePassErrorActions
import com.solrotix.disney.media.player.features.error.AdobePassErrorHandler
import com.solrotix.disney.media.player.features.error.NoOpAdobePassErrorActions
import com.solrotix.disney.media.player.features.error.PlaybackErrorViewModel
import com.solrotix.disney.media.player.features.error.PlayerErrorViewState
import com.solrotix.disney.media.player.features.exit.ExitModule
import com.solrotix.disney.media.player.features.exit.ExitViewModel
import com.solrotix.disney.media.player.features.jump.JumpButtonsViewModel
import com.solrotix.disney.media.player.features.jump.JumpButtonsViewModelFactory
import com.solrotix.disney.media.player.features.loading.LoadingFactory
import com.solrotix.disney.media.player.features.loading.LoadingViewModel
import com.solrotix.disney.media.player.features.playpause.PlayPauseButtonViewModel
import com.solrotix.disney.media.player.features.playpause.PlayPauseButtonViewModelFactory
import com.solrotix.disney.media.player.features.seeking.SeekingViewModel
import com.solrotix.disney.media.player.features.seeking.SeekingViewModelFactory
import com.solrotix.disney.media.player.features.subtitles.SubtitleSettings
import com.solrotix.disney.media.player.features.subtitles.SubtitleViewModel
import com.solrotix.disney.media.player.features.timeline.TimelineViewModel
import com.solrotix.disney.media.player.features.timeline.TimelineViewModelFactory
import com.solrotix.disney.media.player.features.visibility.VisibilityViewModel
import com.solrotix.disney.media.player.features.visibility.VisibilityViewModelFactory
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewModel
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewModelFactory
import com.solrotix.disney.media.player.viewmodel.MediaPlayerViewModel
import dagger.Module
import dagger.Provides

/**
 * Only provideView is scoped. The rest are unscoped, so Dagger may call them many times, but the
 * fragment's store keeps the view models stable across those calls.
 */
@Module
class DmpViewModule {

    /**
     * The initializer runs only when the fragment's store holds no ExitViewModel yet. On later
     * calls, the factory and DisneyMediaPlayerViewModel passed in go unused and the stored
     * instance is returned.
     */
    @Provides
    fun provideExitViewModel(
        fragment: Fragment,
        exitViewModelFactory: ExitModule,
        disneyMediaPlayerViewModel: DisneyMediaPlayerViewModel
    ) = ViewModelProvider(
        fragment,
        viewModelFactory { initializer { exitViewModelFactory.create(disneyMediaPlayerViewModel) } }
    ).get(ExitViewModel::class.java)

    /**
     * The class given to get must match the type the initializer is registered under, which is
     * inferred from create's return type. On a mismatch, the initializer factory throws
     * IllegalArgumentException on first creation.
     */
    @Provides
    fun providePlayPauseButtonViewModel(
        fragment: Fragment,
        playPauseViewButtonModelFactory: PlayPauseButtonViewModelFactory,
        playerEvents: MediaPlayerViewModel
    ) =
        ViewModelProvider(
            fragment,
            viewModelFactory { initializer { playPauseViewButtonModelFactory.create(playerEvents) } }
        )
            .get(PlayPauseButtonViewModel::class.java)

    /**
     * Dagger resolves the Disney player model before this body runs, so that model is already in
     * the fragment's store when the timeline model is first created.
     */
    @Provides
    fun provideTimelineViewModel(
        fragment: Fragment,
        timelineViewModelFactory: TimelineViewModelFactory,
        disneyMediaPlayerViewModel: DisneyMediaPlayerViewModel,
        playerEvents: MediaPlayerViewModel
    ) = ViewModelProvider(
        fragment,
        viewModelFactory { initializer { timelineViewModelFactory.create(playerEvents, disneyMediaPlayerViewModel) } }
    ).get(TimelineViewModel::class.java)

    /**
     * Same two-input construction as the timeline provider, stored under the LoadingViewModel
     * class.
     */
    @Provides
    fun provideLoadingViewModel(
        fragment: Fragment,
        loadingViewModelFactory: LoadingFactory,
        disneyMediaPlayerViewModel: DisneyMediaPlayerViewModel,
        playerEvents: MediaPlayerViewModel
    )  =
        ViewModelProvider(
            fragment,
            viewModelFactory { initializer { loadingViewModelFactory.create(playerEvents, disneyMediaPlayerViewModel) } }
        ).get(LoadingViewModel::class.java)

    /**
     * Wires the error model to the shared event source and to the same stored AiringAuthViewModel
     * that DmpView also receives.
     */
    @Provides
    fun providePlaybackErrorViewModel(
        fragment: Fragment,
        playBackErrorViewModelFactory: AdobePassErrorHandler,
        authenticationViewModel: AiringAuthViewModel,
        mediaFeatures: MediaFeatures,
        playerEvents: MediaPlayerViewModel
    ): PlaybackErrorViewModel {
        // A new state object is made on every call, but it reaches the model only if the
        // initializer runs. When a PlaybackErrorViewModel is already stored, this object is
        // discarded.
        val playerErrorViewState = PlayerErrorViewState()
        // Passing a lambda rather than a Boolean means the feature check runs each time the error
        // model invokes it, so a flag change after creation is still seen.
        val isDebugOverlayEnabled = { mediaFeatures.isDmpDebugOverlayEnabled() }
        return ViewModelProvider(
            fragment,
            viewModelFactory {
                initializer {
                    // Arguments go positionally, so their order must follow the factory's create
                    // signature, not this provider's parameter list.
                    playBackErrorViewModelFactory.create(
                        playerEvents,
                        playerErrorViewState,
                        isDebugOverlayEnabled,
                        authenticationViewModel
                    )
                }
            }
        ).get(PlaybackErrorViewModel::class.java)
    }

    /**
     * The debug overlay model depends only on the shared event source.
     */
    @Provides
    fun provideDebugOverlayViewModel(
        fragment: Fragment,
        debugOverlayViewModelFactory: DebugOverlayFactory,
        playerEvents: MediaPlayerViewModel
    )= ViewModelProvider(
        fragment,
        viewModelFactory { initializer { debugOverlayViewModelFactory.create(playerEvents) } }
    ).get(DebugOverlayViewModel::class.java)

    /**
     * The SeekingViewModel returned here is the same object provideJumpButtonsViewModel receives,
     * because both resolve through the fragment's store under the same class.
     */
    @Provides
    fun provideSeekingViewModel(
        fragment: Fragment,
        seekingViewModelFactory: SeekingViewModelFactory,
        playerEvents: MediaPlayerViewModel
    ) = ViewModelProvider(
        fragment,
        viewModelFactory { initializer { seekingViewModelFactory.create(playerEvents) } }
    ).get(SeekingViewModel::class.java)

    /**
     * Jump buttons need four other view models plus the shared event source. Building this one
     * therefore first creates the seeking, timeline, ad break and Disney player models, and the
     * debug model the Disney model depends on.
     */
    @Provides
    fun provideJumpButtonsViewModel(
        fragment: Fragment,
        jumpButtonsViewModelFactory: JumpButtonsViewModelFactory,
        disneyMediaPlayerViewModel: DisneyMediaPlayerViewModel,
        seekingViewModel: SeekingViewModel,
        playerEvents: MediaPlayerViewModel,
        timelineViewModel: TimelineViewModel,
        adBreakViewModel: AdBreakViewModel
    ) = ViewModelProvider(
        fragment,
        viewModelFactory {
            initializer {
                // Ad break is passed before timeline here, the reverse of the parameter list
                // above, since create's own parameter order is what counts.
                jumpButtonsViewModelFactory.create(
                    playerEvents,
                    disneyMediaPlayerViewModel,
                    seekingViewModel,
                    adBreakViewModel,
                    timelineViewModel
                )
            }
        }
    ).get(JumpButtonsViewModel::class.java)

    /**
     * The model returned here reaches DmpView as subtitleViewModel. It is built from the shared
     * event source and the Disney player model.
     */
    @Provides
    fun provideSubtitlesViewModel(
        fragment: Fragment,
        subtitlesViewModelFactory: SubtitleSettings,
        disneyMediaPlayerViewModel: DisneyMediaPlayerViewModel,
        playerEvents: MediaPlayerViewModel
    )
        = ViewModelProvider(
            fragment,
            viewModelFactory { initializer { subtitlesViewModelFactory.create(playerEvents, disneyMediaPlayerViewModel) } }
        ).get(SubtitleViewModel::class.java)

    /**
     * The visibility model takes only the shared event source.
     */
    @Provides
    fun provideVisibilityViewModel(
        fragment: Fragment,
        visibilityViewModelFactory: VisibilityViewModelFactory,
        playerEvents: MediaPlayerViewModel
    ) = ViewModelProvider(
        fragment,
        viewModelFactory { initializer { visibilityViewModelFactory.create(playerEvents) } }
    ).get(VisibilityViewModel::class.java)

    /**
     * This stored AdBreakViewModel is shared by the jump buttons model and DmpView.
     */
    @Provides
    fun provideAdBreakViewModel(
        fragment: Fragment,
        adBreakViewModelFactory: AdBreakViewModelFactory,
        playerEvents: MediaPlayerViewModel
    ) = ViewModelProvider(
        fragment,
        viewModelFactory { initializer { adBreakViewModelFactory.create(playerEvents) } }
    ).get(AdBreakViewModel::class.java)

    /**
     * The one stored AiringAuthViewModel is injected into the playback error model and into
     * DmpView alike.
     */
    @Provides
    fun provideAuthenticationViewModel(
        fragment: Fragment,
        authenticationViewModelFactory: AuthenticationFactory,
        playerEvents: MediaPlayerViewModel
    ) = ViewModelProvider(
        fragment,
        viewModelFactory { initializer { authenticationViewModelFactory.create(playerEvents) } }
    ).get(AiringAuthViewModel::class.java)

    /**
     * With no custom factory, the fragment's default factory builds this model, so
     * MediaPlayerViewModel must be constructible without injected arguments. Its stored instance
     * is the playerEvents source every other provider shares.
     */
    @Provides
    fun provideEventVideoViewModel(fragment: Fragment) =
        ViewModelProvider(fragment).get(MediaPlayerViewModel::class.java)

    /**
     * The Disney player model sits under the timeline, loading, subtitle, exit and jump button
     * models. Creating any of those first creates this one and its debug dependency.
     */
    @Provides
    fun provideDisneyMediaPlayerViewModel(
        fragment: Fragment,
        debugEventVideoViewModel: DebugAdobeViewModel,
        playerEvents: MediaPlayerViewModel,
        disneyMediaPlayerViewModelFactory: DisneyMediaPlayerViewModelFactory
    ): DisneyMediaPlayerViewModel {
        // As with the error state, this object is used only on first creation and is discarded
        // when the store already holds the model.
        val accessibilityText = AccessibilityText()
        return ViewModelProvider(
            fragment,
            viewModelFactory {
                initializer {
                    // Inside initializer, this is the CreationExtras of the current request,
                    // forwarded so the factory can read creation-time extras.
                    disneyMediaPlayerViewModelFactory.create(accessibilityText, debugEventVideoViewModel, playerEvents, this)
                }
            }
        ).get(DisneyMediaPlayerViewModel::class.java)
    }

    /**
     * Needs nothing from the graph besides the fragment and its factory, so it is the base of the
     * Disney player model's chain.
     */
    @Provides
    fun provideDebugEventVideoViewModel(
        fragment: Fragment,
        debugEventVideoViewModelFactory: AdobeAuthFlowHolder
    ) = ViewModelProvider(
        fragment,
        viewModelFactory { initializer { debugEventVideoViewModelFactory.create() } }
    ).get(DebugAdobeViewModel::class.java)

    /**
     * The two-argument exception handler is adapted to DmpView's one-argument form by fixing the
     * tag to DmpView's simple class name. Under MviScope, every request inside one scope instance
     * gets the same DmpView.
     */
    @Provides
    @MviScope
    fun provideView(
            initialViewState: DmpViewState,
            @MviExceptionHandler("VIEW_EXCEPTION_HANDLER")
            exceptionHandler: (String, Throwable) -> Unit,
            disneyMediaPlayerViewModel: DisneyMediaPlayerViewModel,
            playPauseButtonViewModel: PlayPauseButtonViewModel,
            jumpButtonsViewModel: JumpButtonsViewModel,
            visibilityViewModel: VisibilityViewModel,
            exitViewModel: ExitViewModel,
            timelineViewModel: TimelineViewModel,
            playbackErrorViewModel: PlaybackErrorViewModel,
            debugOverlayViewModel: DebugOverlayViewModel,
            adBreakViewModel: AdBreakViewModel,
            seekingViewModel: SeekingViewModel,
            loadingViewModel: LoadingViewModel,
            fragment: Fragment,
            activityHelper: ActivityHelper,
            dialogHelper: DialogHelper,
            @CourierNode("COURIER_MEDIA_PLAYER_DMP") courier: Courier,
            shareHelper: ShareHelper,
            mediaFeatures: MediaFeatures,
            subtitlesViewModel: SubtitleViewModel,
            loadingIndicatorProvider: LoadingIndicatorProvider,
            playerEventViewModel: MediaPlayerViewModel,
            authenticationViewModel: AiringAuthViewModel,
            stringHelper: StringHelper
    ) = DmpView(
            initialState = initialViewState,
            viewExceptionHandler = { throwable: Throwable ->
                exceptionHandler(DmpView::class.java.simpleName, throwable)
            },
            fragment = fragment,
            disneyMediaPlayerViewModel = disneyMediaPlayerViewModel,
            playPauseButtonViewModel = playPauseButtonViewModel,
            jumpButtonsViewModel = jumpButtonsViewModel,
            visibilityViewModel = visibilityViewModel,
            exitViewModel = exitViewModel,
            timelineViewModel = timelineViewModel,
            playbackErrorViewModel = playbackErrorViewModel,
            debugOverlayViewModel = debugOverlayViewModel,
            adBreakViewModel = adBreakViewModel,
            seekingViewModel = seekingViewModel,
            subtitleViewModel = subtitlesViewModel,
            activityHelper = activityHelper,
            dialogHelper = dialogHelper,
            shareHelper = shareHelper,
            courier = courier,
            mediaFeatures = mediaFeatures,
            loadingIndicatorProvider = loadingIndicatorProvider,
            loadingViewModel = loadingViewModel,
            playerEvents = playerEventViewModel,
            authenticationViewModel = authenticationViewModel,
            stringHelper
        )

    /**
     * Any consumer in this graph that asks for AdobePassErrorActions gets the
     * NoOpAdobePassErrorActions object, a single instance rather than a new one per request.
     */
    @Provides
    fun provideAdobePassErrorActions(): AdobePassErrorActions = NoOpAdobePassErrorActions
}
