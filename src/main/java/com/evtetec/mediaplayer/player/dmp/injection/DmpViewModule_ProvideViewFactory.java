/*
 * Builds a DmpView for the Dagger graph by resolving twenty-four dependencies and handing them,
 * with the DmpViewModule instance, to the module's own provideView method. The static create
 * method captures the module and one Provider per dependency. Each call to get then asks every
 * provider for its value in a fixed order and forwards the values to the static provideView. That
 * method calls the module and rejects a null result. The static provideView can also be called
 * directly with values already resolved, which skips the providers entirely.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import androidx.fragment.app.Fragment;

import com.evtetec.courier.Courier;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.DialogHelper;
import com.evtetec.helper.activity.ShareHelper;
import com.evtetec.helper.app.StringHelper;
import com.evtetec.mediaplayer.player.dmp.view.DmpView;
import com.evtetec.mediaplayer.player.dmp.viewmodel.DmpViewState;
import com.evtetec.mediaplayer.playlist.toggle.MediaFeatures;
import com.evtetec.ui.widgets.loader.LoadingIndicatorProvider;
import com.solrotix.disney.media.player.features.ads.AdBreakViewModel;
import com.solrotix.disney.media.player.features.authentication.AiringAuthViewModel;
import com.solrotix.disney.media.player.features.debug.DebugOverlayViewModel;
import com.solrotix.disney.media.player.features.error.PlaybackErrorViewModel;
import com.solrotix.disney.media.player.features.exit.ExitViewModel;
import com.solrotix.disney.media.player.features.jump.JumpButtonsViewModel;
import com.solrotix.disney.media.player.features.loading.LoadingViewModel;
import com.solrotix.disney.media.player.features.playpause.PlayPauseButtonViewModel;
import com.solrotix.disney.media.player.features.seeking.SeekingViewModel;
import com.solrotix.disney.media.player.features.subtitles.SubtitleViewModel;
import com.solrotix.disney.media.player.features.timeline.TimelineViewModel;
import com.solrotix.disney.media.player.features.visibility.VisibilityViewModel;
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewModel;
import com.solrotix.disney.media.player.viewmodel.MediaPlayerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds only the module and the providers set at construction, so one instance can serve repeated
 * get calls; it keeps no reference to any DmpView it has built.
 */
public final class DmpViewModule_ProvideViewFactory implements Factory<DmpView> {
    /**
     * Supplies the DmpViewState the view starts from; its value is passed first after the module.
     */
    private final Provider<DmpViewState> initialViewStateProvider;
    /**
     * Module whose provideView does the actual construction; this factory only gathers and
     * supplies the arguments.
     */
    private final DmpViewModule module;
    /**
     * Supplies the callback that takes a message String and a Throwable and returns Unit, which
     * the view receives for reporting exceptions; ThrowableHandler kind 0 passes such a callback,
     * together with a throwable, to DmpViewModule.reportViewException.
     */
    private final Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider;
    /**
     * Supplies the DisneyMediaPlayerViewModel; each per-feature view model that follows has its
     * own provider and is passed as its own argument.
     */
    private final Provider<DisneyMediaPlayerViewModel> disneyMediaPlayerViewModelProvider;
    private final Provider<PlayPauseButtonViewModel> playPauseButtonViewModelProvider;
    private final Provider<JumpButtonsViewModel> jumpButtonsViewModelProvider;
    private final Provider<VisibilityViewModel> visibilityViewModelProvider;
    private final Provider<ExitViewModel> exitViewModelProvider;
    private final Provider<TimelineViewModel> timelineViewModelProvider;
    private final Provider<PlaybackErrorViewModel> playbackErrorViewModelProvider;
    private final Provider<DebugOverlayViewModel> debugOverlayViewModelProvider;
    private final Provider<AdBreakViewModel> adBreakViewModelProvider;
    private final Provider<SeekingViewModel> seekingViewModelProvider;
    private final Provider<LoadingViewModel> loadingViewModelProvider;
    private final Provider<Fragment> fragmentProvider;
    private final Provider<ActivityHelper> activityHelperProvider;
    private final Provider<DialogHelper> dialogHelperProvider;
    private final Provider<Courier> courierProvider;
    private final Provider<ShareHelper> shareHelperProvider;
    private final Provider<MediaFeatures> mediaFeaturesProvider;
    /**
     * Feeds provideView's subtitleViewModel parameter; field names here and parameter names there
     * differ, so match them by type and position.
     */
    private final Provider<SubtitleViewModel> subtitlesViewModelProvider;
    private final Provider<LoadingIndicatorProvider> loadingIndicatorProvider;
    /**
     * Feeds provideView's mediaPlayerViewModel parameter despite its field name.
     */
    private final Provider<MediaPlayerViewModel> playerEventViewModelProvider;
    /**
     * Feeds provideView's airingAuthViewModel parameter.
     */
    private final Provider<AiringAuthViewModel> authenticationViewModelProvider;
    private final Provider<StringHelper> stringHelperProvider;
    /**
     * Private so instances come only through create; the module comes first, then the providers in
     * the same order in which get passes on their values. Nothing is resolved here, so building
     * the factory never triggers construction of any dependency.
     */
    private DmpViewModule_ProvideViewFactory(DmpViewModule dmpViewModule, Provider<DmpViewState> initialViewStateProvider, Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider, Provider<DisneyMediaPlayerViewModel> disneyMediaPlayerViewModelProvider, Provider<PlayPauseButtonViewModel> playPauseButtonViewModelProvider, Provider<JumpButtonsViewModel> jumpButtonsViewModelProvider, Provider<VisibilityViewModel> visibilityViewModelProvider, Provider<ExitViewModel> exitViewModelProvider, Provider<TimelineViewModel> timelineViewModelProvider, Provider<PlaybackErrorViewModel> playbackErrorViewModelProvider, Provider<DebugOverlayViewModel> debugOverlayViewModelProvider, Provider<AdBreakViewModel> adBreakViewModelProvider, Provider<SeekingViewModel> seekingViewModelProvider, Provider<LoadingViewModel> loadingViewModelProvider, Provider<Fragment> fragmentProvider, Provider<ActivityHelper> activityHelperProvider, Provider<DialogHelper> dialogHelperProvider, Provider<Courier> courierProvider, Provider<ShareHelper> shareHelperProvider, Provider<MediaFeatures> mediaFeaturesProvider, Provider<SubtitleViewModel> subtitlesViewModelProvider, Provider<LoadingIndicatorProvider> loadingIndicatorProvider, Provider<MediaPlayerViewModel> playerEventViewModelProvider, Provider<AiringAuthViewModel> authenticationViewModelProvider, Provider<StringHelper> stringHelperProvider) {
        this.module = dmpViewModule;
        this.initialViewStateProvider = initialViewStateProvider;
        this.exceptionHandlerProvider = exceptionHandlerProvider;
        this.disneyMediaPlayerViewModelProvider = disneyMediaPlayerViewModelProvider;
        this.playPauseButtonViewModelProvider = playPauseButtonViewModelProvider;
        this.jumpButtonsViewModelProvider = jumpButtonsViewModelProvider;
        this.visibilityViewModelProvider = visibilityViewModelProvider;
        this.exitViewModelProvider = exitViewModelProvider;
        this.timelineViewModelProvider = timelineViewModelProvider;
        this.playbackErrorViewModelProvider = playbackErrorViewModelProvider;
        this.debugOverlayViewModelProvider = debugOverlayViewModelProvider;
        this.adBreakViewModelProvider = adBreakViewModelProvider;
        this.seekingViewModelProvider = seekingViewModelProvider;
        this.loadingViewModelProvider = loadingViewModelProvider;
        this.fragmentProvider = fragmentProvider;
        this.activityHelperProvider = activityHelperProvider;
        this.dialogHelperProvider = dialogHelperProvider;
        this.courierProvider = courierProvider;
        this.shareHelperProvider = shareHelperProvider;
        this.mediaFeaturesProvider = mediaFeaturesProvider;
        this.subtitlesViewModelProvider = subtitlesViewModelProvider;
        this.loadingIndicatorProvider = loadingIndicatorProvider;
        this.playerEventViewModelProvider = playerEventViewModelProvider;
        this.authenticationViewModelProvider = authenticationViewModelProvider;
        this.stringHelperProvider = stringHelperProvider;
    }

    /**
     * Static entry point used when the graph is wired; it takes the same arguments in the same
     * order as the constructor and returns a new factory on each call.
     */
    public static DmpViewModule_ProvideViewFactory create(DmpViewModule dmpViewModule, Provider<DmpViewState> initialViewStateProvider, Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider, Provider<DisneyMediaPlayerViewModel> disneyMediaPlayerViewModelProvider, Provider<PlayPauseButtonViewModel> playPauseButtonViewModelProvider, Provider<JumpButtonsViewModel> jumpButtonsViewModelProvider, Provider<VisibilityViewModel> visibilityViewModelProvider, Provider<ExitViewModel> exitViewModelProvider, Provider<TimelineViewModel> timelineViewModelProvider, Provider<PlaybackErrorViewModel> playbackErrorViewModelProvider, Provider<DebugOverlayViewModel> debugOverlayViewModelProvider, Provider<AdBreakViewModel> adBreakViewModelProvider, Provider<SeekingViewModel> seekingViewModelProvider, Provider<LoadingViewModel> loadingViewModelProvider, Provider<Fragment> fragmentProvider, Provider<ActivityHelper> activityHelperProvider, Provider<DialogHelper> dialogHelperProvider, Provider<Courier> courierProvider, Provider<ShareHelper> shareHelperProvider, Provider<MediaFeatures> mediaFeaturesProvider, Provider<SubtitleViewModel> subtitlesViewModelProvider, Provider<LoadingIndicatorProvider> loadingIndicatorProvider, Provider<MediaPlayerViewModel> playerEventViewModelProvider, Provider<AiringAuthViewModel> authenticationViewModelProvider, Provider<StringHelper> stringHelperProvider) {
        return new DmpViewModule_ProvideViewFactory(dmpViewModule, initialViewStateProvider, exceptionHandlerProvider, disneyMediaPlayerViewModelProvider, playPauseButtonViewModelProvider, jumpButtonsViewModelProvider, visibilityViewModelProvider, exitViewModelProvider, timelineViewModelProvider, playbackErrorViewModelProvider, debugOverlayViewModelProvider, adBreakViewModelProvider, seekingViewModelProvider, loadingViewModelProvider, fragmentProvider, activityHelperProvider, dialogHelperProvider, courierProvider, shareHelperProvider, mediaFeaturesProvider, subtitlesViewModelProvider, loadingIndicatorProvider, playerEventViewModelProvider, authenticationViewModelProvider, stringHelperProvider);
    }

    /**
     * Calls the module with the resolved values in the same positional order, minus the module
     * itself. Every parameter type appears only once in the list, so passing arguments in the
     * wrong order fails to compile instead of silently swapping two dependencies.
     */
    public static DmpView provideView(DmpViewModule dmpViewModule, DmpViewState viewState, Function2<String, Throwable, Unit> exceptionHandler, DisneyMediaPlayerViewModel disneyMediaPlayerViewModel, PlayPauseButtonViewModel playPauseButtonViewModel, JumpButtonsViewModel jumpButtonsViewModel, VisibilityViewModel visibilityViewModel, ExitViewModel exitViewModel, TimelineViewModel timelineViewModel, PlaybackErrorViewModel playbackErrorViewModel, DebugOverlayViewModel debugOverlayViewModel, AdBreakViewModel adBreakViewModel, SeekingViewModel seekingViewModel, LoadingViewModel loadingViewModel, Fragment fragment, ActivityHelper activityHelper, DialogHelper dialogHelper, Courier courier, ShareHelper shareHelper, MediaFeatures mediaFeatures, SubtitleViewModel subtitleViewModel, LoadingIndicatorProvider loadingIndicatorProvider, MediaPlayerViewModel mediaPlayerViewModel, AiringAuthViewModel airingAuthViewModel, StringHelper stringHelper) {
        DmpView view = dmpViewModule.provideView(viewState, exceptionHandler, disneyMediaPlayerViewModel, playPauseButtonViewModel, jumpButtonsViewModel, visibilityViewModel, exitViewModel, timelineViewModel, playbackErrorViewModel, debugOverlayViewModel, adBreakViewModel, seekingViewModel, loadingViewModel, fragment, activityHelper, dialogHelper, courier, shareHelper, mediaFeatures, subtitleViewModel, loadingIndicatorProvider, mediaPlayerViewModel, airingAuthViewModel, stringHelper);
        // Throws NullPointerException if the module returned null, so callers of get never receive
        // a null DmpView.
        Preconditions.checkNotNullFromProvides(view);
        return view;
    }

    /**
     * Implements Factory so the graph can request a DmpView without knowing its dependencies.
     */
    @Override
    public DmpView get() {
        // Calls get on all twenty-four providers, left to right, on every invocation, so each
        // request builds a DmpView from whatever instances those providers yield at that moment.
        // If any provider throws, the later ones are not called and no view is built.
        return provideView(this.module, this.initialViewStateProvider.get(), this.exceptionHandlerProvider.get(), this.disneyMediaPlayerViewModelProvider.get(), this.playPauseButtonViewModelProvider.get(), this.jumpButtonsViewModelProvider.get(), this.visibilityViewModelProvider.get(), this.exitViewModelProvider.get(), this.timelineViewModelProvider.get(), this.playbackErrorViewModelProvider.get(), this.debugOverlayViewModelProvider.get(), this.adBreakViewModelProvider.get(), this.seekingViewModelProvider.get(), this.loadingViewModelProvider.get(), this.fragmentProvider.get(), this.activityHelperProvider.get(), this.dialogHelperProvider.get(), this.courierProvider.get(), this.shareHelperProvider.get(), this.mediaFeaturesProvider.get(), this.subtitlesViewModelProvider.get(), this.loadingIndicatorProvider.get(), this.playerEventViewModelProvider.get(), this.authenticationViewModelProvider.get(), this.stringHelperProvider.get());
    }
}
