/*
 * Assembles the DisneyMediaPlayerFragmentHelper from seven inputs: the activity, the fragment, a
 * DisneyMediaPlayerProvider, a captioning flag, a Courier and two summary event builders. All
 * seven are held as providers and resolved together inside get(), in the order that the module's
 * provideDssFragmentPlayerHelper() declares them. The result then passes through a null check.
 * Which objects reach these providers is fixed by whoever calls create(), so swapping a binding
 * there changes what the helper is built from, without any edit here.
 */
package com.evtetec.mediaplayer.player.local.injection;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.courier.Courier;
import com.evtetec.mediaplayer.player.local.DisneyMediaPlayerProvider;
import com.evtetec.mediaplayer.telx.VideoPlayerSummaryEventBuilder;
import com.evtetec.mediaplayer.telx.VideoSummaryEventBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DisneyMediaPlayerMviModule_ProvideDssFragmentPlayerHelperFactory implements Factory<DisneyMediaPlayerFragmentHelper> {
  private final DisneyMediaPlayerMviModule module;

  private final Provider<AppCompatActivity> activityProvider;

  /**
   * The fragment is itself an input, so the helper is built around whichever fragment this
   * provider returns when get() runs.
   */
  private final Provider<com.evtetec.mediaplayer.player.local.DisneyMediaPlayerFragment> disneyMediaPlayerFragmentProvider;

  private final Provider<DisneyMediaPlayerProvider> disneyMediaPlayerProvider;

  /**
   * get() passes this Boolean flag straight to the module, while the static proxy takes it as a
   * primitive boolean instead.
   */
  private final Provider<Boolean> captioningManagerEnabledProvider;

  private final Provider<Courier> courierProvider;

  /**
   * The two summary event builders are passed through unchanged, in this order, after the Courier.
   */
  private final Provider<VideoSummaryEventBuilder> videoSummaryEventBuilderProvider;

  private final Provider<VideoPlayerSummaryEventBuilder> videoPlayerSummaryEventBuilderProvider;

  public DisneyMediaPlayerMviModule_ProvideDssFragmentPlayerHelperFactory(
      DisneyMediaPlayerMviModule module, Provider<AppCompatActivity> activityProvider,
      Provider<com.evtetec.mediaplayer.player.local.DisneyMediaPlayerFragment> disneyMediaPlayerFragmentProvider,
      Provider<DisneyMediaPlayerProvider> disneyMediaPlayerProvider,
      Provider<Boolean> captioningManagerEnabledProvider, Provider<Courier> courierProvider,
      Provider<VideoSummaryEventBuilder> videoSummaryEventBuilderProvider,
      Provider<VideoPlayerSummaryEventBuilder> videoPlayerSummaryEventBuilderProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.disneyMediaPlayerFragmentProvider = disneyMediaPlayerFragmentProvider;
    this.disneyMediaPlayerProvider = disneyMediaPlayerProvider;
    this.captioningManagerEnabledProvider = captioningManagerEnabledProvider;
    this.courierProvider = courierProvider;
    this.videoSummaryEventBuilderProvider = videoSummaryEventBuilderProvider;
    this.videoPlayerSummaryEventBuilderProvider = videoPlayerSummaryEventBuilderProvider;
  }

  @Override
  public DisneyMediaPlayerFragmentHelper get() {
    // Java evaluates the arguments left to right, so the providers are read in this order on every
    // call; if one of them throws, the later ones are not read and the module is not called.
    return Preconditions.checkNotNull(
        module.provideDssFragmentPlayerHelper(
            activityProvider.get(),
            disneyMediaPlayerFragmentProvider.get(),
            disneyMediaPlayerProvider.get(),
            captioningManagerEnabledProvider.get(),
            courierProvider.get(),
            videoSummaryEventBuilderProvider.get(),
            videoPlayerSummaryEventBuilderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the providers; none of them is read until get().
   */
  public static DisneyMediaPlayerMviModule_ProvideDssFragmentPlayerHelperFactory create(DisneyMediaPlayerMviModule module,
      Provider<AppCompatActivity> activityProvider,
      Provider<com.evtetec.mediaplayer.player.local.DisneyMediaPlayerFragment> disneyMediaPlayerFragmentProvider,
      Provider<DisneyMediaPlayerProvider> disneyMediaPlayerProvider,
      Provider<Boolean> captioningManagerEnabledProvider, Provider<Courier> courierProvider,
      Provider<VideoSummaryEventBuilder> videoSummaryEventBuilderProvider,
      Provider<VideoPlayerSummaryEventBuilder> videoPlayerSummaryEventBuilderProvider) {
    return new DisneyMediaPlayerMviModule_ProvideDssFragmentPlayerHelperFactory(module, activityProvider, disneyMediaPlayerFragmentProvider, disneyMediaPlayerProvider, captioningManagerEnabledProvider, courierProvider, videoSummaryEventBuilderProvider, videoPlayerSummaryEventBuilderProvider);
  }

  /** Proxies {@code provideDssFragmentPlayerHelper} on the module. */
  public static DisneyMediaPlayerFragmentHelper provideDssFragmentPlayerHelper(
      DisneyMediaPlayerMviModule instance, AppCompatActivity activity,
      com.evtetec.mediaplayer.player.local.DisneyMediaPlayerFragment disneyMediaPlayerFragment,
      DisneyMediaPlayerProvider disneyMediaPlayerProvider, boolean captioningManagerEnabled,
      Courier courier, VideoSummaryEventBuilder videoSummaryEventBuilder,
      VideoPlayerSummaryEventBuilder videoPlayerSummaryEventBuilder) {
    // For callers that have every value already resolved; captioningManagerEnabled arrives as a
    // primitive here, so a null flag cannot reach the module on this path.
    return Preconditions.checkNotNull(
        instance.provideDssFragmentPlayerHelper(activity, disneyMediaPlayerFragment, disneyMediaPlayerProvider, captioningManagerEnabled, courier, videoSummaryEventBuilder, videoPlayerSummaryEventBuilder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
