/*
 * Assembles the media player view by resolving eighteen dependencies and passing them to the
 * module's provideView method. The closed-caption action Provider is passed along unresolved. The
 * constructor or create only stores the Providers, and each get() resolves them in parameter
 * order, calls the module and rejects a null result. The ad engine, g_2 and view helper inputs
 * have the same types that the sibling factories in this package produce, so those factories can
 * be passed in as their Providers. No view is kept between calls.
 */
package com.evtetec.mediaplayer.player.local.injection;

import androidx.savedstate.c_2;

import com.evtetec.courier.Courier;
import com.evtetec.gam.ServerSideAdService;
import com.evtetec.mediaplayer.data.PlayerConfiguration;
import com.evtetec.mediaplayer.data.PlayerControlResources;
import com.evtetec.mediaplayer.player.closedcaption.ClosedCaptionActionProvider;
import com.evtetec.mediaplayer.player.local.AdEngineService;
import com.evtetec.mediaplayer.player.local.DssDrmInfoDelegate;
import com.evtetec.mediaplayer.player.local.relay.VideoMetricsRelay;
import com.evtetec.mediaplayer.player.local.view.DisneyMediaPlayerView;
import com.evtetec.mediaplayer.player.local.view.DisneyMediaPrivacy;
import com.evtetec.mediaplayer.playlist.toggle.MediaFeatures;
import com.solrotix.billing.d0;
import com.solrotix.billing.g_2;
import com.solrotix.dss.player.drm.b_2;
import com.solrotix.watchespn.sdk.SessionAnalyticsCallback;
import com.solrotix.watchsdk.y0;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DisneyMediaPlayerViewModule_ProvideViewFactory implements Factory<DisneyMediaPlayerView> {
  /**
   * Module whose provideView builds the view; this class only collects and forwards its arguments.
   */
  private final DisneyMediaPlayerViewModule module;

  /**
   * Resolved first on each get(), since it is the first argument after the module.
   */
  private final Provider<DisneyMediaPlayerFragmentHelper> disneyMediaPlayerFragmentHelperProvider;

  private final Provider<PlayerControlResources> playerControlResourcesProvider;

  private final Provider<DisneyMediaPlayerViewHelpers> viewHelpersProvider;

  /**
   * The only dependency handed to the module as a Provider rather than a resolved value, so the
   * module controls when, or whether, a closed-caption action provider is obtained.
   */
  private final Provider<ClosedCaptionActionProvider> closedCaptionActionProvider;

  /**
   * Holds the y0 dependency under this field name; resolved on each get() and passed to the module
   * as watchSdkService.
   */
  private final Provider<y0> watchSdkServiceProvider;

  private final Provider<VideoMetricsRelay> videoMetricsRelayProvider;

  private final Provider<ServerSideAdService> serverSideAdServiceProvider;

  /**
   * Holds the d0 dependency; the same type the g_2 factory in this package consumes.
   */
  private final Provider<d0> userEntitlementManagerProvider;

  private final Provider<Courier> courierProvider;

  private final Provider<SessionAnalyticsCallback> adobeSessionAnalyticsCallbackProvider;

  /**
   * Same type as the value the g_2 factory in this package returns, so that factory can serve as
   * this Provider.
   */
  private final Provider<g_2> bamAuthenticatorProvider;

  private final Provider<PlayerConfiguration> playerConfigurationProvider;

  private final Provider<DssDrmInfoDelegate> drmInfoDelegateProvider;

  private final Provider<DisneyMediaPrivacy> disneyMediaPrivacyProvider;

  /**
   * Same type as the value the ad engine factory in this package returns, so that factory can
   * serve as this Provider.
   */
  private final Provider<AdEngineService> adEngineServiceProvider;

  /**
   * Holds the b_2 dependency; resolved on each get() and passed to the module as authDrmInfo.
   */
  private final Provider<b_2> authDrmInfoProvider;

  /**
   * Holds the c_2 dependency; resolved on each get() and passed to the module as
   * savedStateRegistry.
   */
  private final Provider<c_2> savedStateRegistryProvider;

  /**
   * Callback taking a String and a Throwable; resolved once per get(), like the view model
   * factory's handler.
   */
  private final Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider;

  private final Provider<MediaFeatures> mediaFeaturesProvider;

  public DisneyMediaPlayerViewModule_ProvideViewFactory(DisneyMediaPlayerViewModule module,
      Provider<DisneyMediaPlayerFragmentHelper> disneyMediaPlayerFragmentHelperProvider,
      Provider<PlayerControlResources> playerControlResourcesProvider,
      Provider<DisneyMediaPlayerViewHelpers> viewHelpersProvider,
      Provider<ClosedCaptionActionProvider> closedCaptionActionProvider,
      Provider<y0> watchSdkServiceProvider,
      Provider<VideoMetricsRelay> videoMetricsRelayProvider,
      Provider<ServerSideAdService> serverSideAdServiceProvider,
      Provider<d0> userEntitlementManagerProvider,
      Provider<Courier> courierProvider,
      Provider<SessionAnalyticsCallback> adobeSessionAnalyticsCallbackProvider,
      Provider<g_2> bamAuthenticatorProvider,
      Provider<PlayerConfiguration> playerConfigurationProvider,
      Provider<DssDrmInfoDelegate> drmInfoDelegateProvider,
      Provider<DisneyMediaPrivacy> disneyMediaPrivacyProvider,
      Provider<AdEngineService> adEngineServiceProvider,
      Provider<b_2> authDrmInfoProvider,
      Provider<c_2> savedStateRegistryProvider,
      Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider,
      Provider<MediaFeatures> mediaFeaturesProvider) {
    // Only stores the Providers; nothing is resolved until get(), so any failure from a Provider
    // shows up at that point rather than here.
    this.module = module;
    this.disneyMediaPlayerFragmentHelperProvider = disneyMediaPlayerFragmentHelperProvider;
    this.playerControlResourcesProvider = playerControlResourcesProvider;
    this.viewHelpersProvider = viewHelpersProvider;
    this.closedCaptionActionProvider = closedCaptionActionProvider;
    this.watchSdkServiceProvider = watchSdkServiceProvider;
    this.videoMetricsRelayProvider = videoMetricsRelayProvider;
    this.serverSideAdServiceProvider = serverSideAdServiceProvider;
    this.userEntitlementManagerProvider = userEntitlementManagerProvider;
    this.courierProvider = courierProvider;
    this.adobeSessionAnalyticsCallbackProvider = adobeSessionAnalyticsCallbackProvider;
    this.bamAuthenticatorProvider = bamAuthenticatorProvider;
    this.playerConfigurationProvider = playerConfigurationProvider;
    this.drmInfoDelegateProvider = drmInfoDelegateProvider;
    this.disneyMediaPrivacyProvider = disneyMediaPrivacyProvider;
    this.adEngineServiceProvider = adEngineServiceProvider;
    this.authDrmInfoProvider = authDrmInfoProvider;
    this.savedStateRegistryProvider = savedStateRegistryProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.mediaFeaturesProvider = mediaFeaturesProvider;
  }

  /**
   * Wraps the constructor with the arguments in identical order, so any change to the parameter
   * list has to be matched in both places.
   */
  public static DisneyMediaPlayerViewModule_ProvideViewFactory create(
      DisneyMediaPlayerViewModule module,
      Provider<DisneyMediaPlayerFragmentHelper> disneyMediaPlayerFragmentHelperProvider,
      Provider<PlayerControlResources> playerControlResourcesProvider,
      Provider<DisneyMediaPlayerViewHelpers> viewHelpersProvider,
      Provider<ClosedCaptionActionProvider> closedCaptionActionProvider,
      Provider<y0> watchSdkServiceProvider,
      Provider<VideoMetricsRelay> videoMetricsRelayProvider,
      Provider<ServerSideAdService> serverSideAdServiceProvider,
      Provider<d0> userEntitlementManagerProvider,
      Provider<Courier> courierProvider,
      Provider<SessionAnalyticsCallback> adobeSessionAnalyticsCallbackProvider,
      Provider<g_2> bamAuthenticatorProvider,
      Provider<PlayerConfiguration> playerConfigurationProvider,
      Provider<DssDrmInfoDelegate> drmInfoDelegateProvider,
      Provider<DisneyMediaPrivacy> disneyMediaPrivacyProvider,
      Provider<AdEngineService> adEngineServiceProvider,
      Provider<b_2> authDrmInfoProvider,
      Provider<c_2> savedStateRegistryProvider,
      Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider,
      Provider<MediaFeatures> mediaFeaturesProvider) {
    return new DisneyMediaPlayerViewModule_ProvideViewFactory(module, disneyMediaPlayerFragmentHelperProvider, playerControlResourcesProvider, viewHelpersProvider, closedCaptionActionProvider, watchSdkServiceProvider, videoMetricsRelayProvider, serverSideAdServiceProvider, userEntitlementManagerProvider, courierProvider, adobeSessionAnalyticsCallbackProvider, bamAuthenticatorProvider, playerConfigurationProvider, drmInfoDelegateProvider, disneyMediaPrivacyProvider, adEngineServiceProvider, authDrmInfoProvider, savedStateRegistryProvider, exceptionHandlerProvider, mediaFeaturesProvider);
  }

  /**
   * Static form taking resolved values; a caller must still supply the closed-caption Provider
   * itself, since the module expects it unresolved.
   */
  public static DisneyMediaPlayerView provideView(DisneyMediaPlayerViewModule instance,
      DisneyMediaPlayerFragmentHelper disneyMediaPlayerFragmentHelper,
      PlayerControlResources playerControlResources, DisneyMediaPlayerViewHelpers viewHelpers,
      Provider<ClosedCaptionActionProvider> closedCaptionActionProvider,
      y0 watchSdkService, VideoMetricsRelay videoMetricsRelay,
      ServerSideAdService serverSideAdService,
      d0 userEntitlementManager, Courier courier,
      SessionAnalyticsCallback adobeSessionAnalyticsCallback,
      g_2 bamAuthenticator,
      PlayerConfiguration playerConfiguration, DssDrmInfoDelegate drmInfoDelegate,
      DisneyMediaPrivacy disneyMediaPrivacy,
      AdEngineService adEngineService, b_2 authDrmInfo,
      c_2 savedStateRegistry,
      Function2<String, Throwable, Unit> exceptionHandler, MediaFeatures mediaFeatures) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideView(disneyMediaPlayerFragmentHelper, playerControlResources, viewHelpers, closedCaptionActionProvider, watchSdkService, videoMetricsRelay, serverSideAdService, userEntitlementManager, courier, adobeSessionAnalyticsCallback, bamAuthenticator, playerConfiguration, drmInfoDelegate, disneyMediaPrivacy, adEngineService, authDrmInfo, savedStateRegistry, exceptionHandler, mediaFeatures));
  }

  /**
   * Each call rebuilds the view through the module; the factory holds no earlier instance.
   */
  @Override
  public DisneyMediaPlayerView get() {
    // The eighteen get() calls run left to right in parameter order before the module method; if
    // any throws, the remaining ones are skipped and no view is built.
    return provideView(module, disneyMediaPlayerFragmentHelperProvider.get(), playerControlResourcesProvider.get(), viewHelpersProvider.get(), closedCaptionActionProvider, watchSdkServiceProvider.get(), videoMetricsRelayProvider.get(), serverSideAdServiceProvider.get(), userEntitlementManagerProvider.get(), courierProvider.get(), adobeSessionAnalyticsCallbackProvider.get(), bamAuthenticatorProvider.get(), playerConfigurationProvider.get(), drmInfoDelegateProvider.get(), disneyMediaPrivacyProvider.get(), adEngineServiceProvider.get(), authDrmInfoProvider.get(), savedStateRegistryProvider.get(), exceptionHandlerProvider.get(), mediaFeaturesProvider.get());
  }
}
