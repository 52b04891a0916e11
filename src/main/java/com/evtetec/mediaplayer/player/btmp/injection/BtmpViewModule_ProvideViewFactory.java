/*
 * Builds a BtmpView by pulling twenty dependencies from providers and passing them, together with
 * the module, to the module's provideView. get() resolves the providers and calls the static
 * provideView, which forwards to the module and rejects a null result. Callers that already hold
 * the dependencies can call the static method directly. One dependency, the closed-caption action
 * provider, is handed over unresolved as a Provider, so the view decides when to obtain it. The
 * fields are declared in a different order from the one shared by the constructor, create,
 * provideView and the module call, and that shared order is the one that counts.
 */
package com.evtetec.mediaplayer.player.btmp.injection;

import androidx.savedstate.SavedStateRegistry;

import com.evtetec.courier.Courier;
import com.evtetec.gam.ServerSideAdService;
import com.evtetec.helper.app.StringHelper;
import com.evtetec.mediaplayer.data.PlayerConfiguration;
import com.evtetec.mediaplayer.data.PlayerControlResources;
import com.evtetec.mediaplayer.player.DisneyMediaPrivacy;
import com.evtetec.mediaplayer.player.ad.AdEngineService;
import com.evtetec.mediaplayer.player.btmp.DssDrmInfoDelegate;
import com.evtetec.mediaplayer.player.btmp.closedcaption.ClosedCaptionActionProvider;
import com.evtetec.mediaplayer.player.btmp.view.BtmpView;
import com.evtetec.mediaplayer.player.relay.VideoMetricsRelay;
import com.solrotix.billing.BamAuthenticator;
import com.solrotix.billing.BaseUserEntitlementManager;
import com.solrotix.dss.player.drm.AuthDrmInfo;
import com.solrotix.entitlements.EntitlementsRepository;
import com.solrotix.watch.sdk.WatchSdkService;
import com.solrotix.watchespn.sdk.SessionAnalyticsCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BtmpViewModule_ProvideViewFactory implements Factory<BtmpView> {
    /**
     * Every field except module is a Provider that is set once in the constructor, and get() reads
     * all of them on every call.
     */
    private final Provider<AdEngineService> adEngineServiceProvider;
    private final Provider<SessionAnalyticsCallback> adobeSessionAnalyticsCallbackProvider;
    private final Provider<AuthDrmInfo> authDrmInfoProvider;
    private final Provider<BamAuthenticator> bamAuthenticatorProvider;
    private final Provider<BtmpFragmentHelper> btmpFragmentHelperProvider;
    /**
     * Unlike every other provider field, get() passes this one on without calling get() on it, so
     * provideView and the module receive a Provider<ClosedCaptionActionProvider> rather than an
     * instance.
     */
    private final Provider<ClosedCaptionActionProvider> closedCaptionActionProvider;
    private final Provider<Courier> courierProvider;
    private final Provider<DisneyMediaPrivacy> disneyMediaPrivacyProvider;
    private final Provider<DssDrmInfoDelegate> drmInfoDelegateProvider;
    private final Provider<EntitlementsRepository> entitlementsRepositoryProvider;
    /**
     * A function taking a String and a Throwable and returning Unit. It is resolved in get() like
     * the others, so the view receives the function itself and not its provider.
     */
    private final Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider;
    /**
     * The module whose provideView does the actual construction; it is held directly, not through
     * a Provider, and the same instance is used on every get().
     */
    private final BtmpViewModule module;
    private final Provider<PlayerConfiguration> playerConfigurationProvider;
    private final Provider<PlayerControlResources> playerControlResourcesProvider;
    /**
     * SavedStateRegistry is the AndroidX registry for saving and restoring state across
     * recreation; the view receives the registry itself.
     */
    private final Provider<SavedStateRegistry> savedStateRegistryProvider;
    private final Provider<ServerSideAdService> serverSideAdServiceProvider;
    private final Provider<StringHelper> stringHelperProvider;
    private final Provider<BaseUserEntitlementManager> userEntitlementManagerProvider;
    private final Provider<BtmpViewHelpers> viewHelpersProvider;
    private final Provider<VideoMetricsRelay> videoMetricsRelayProvider;
    private final Provider<WatchSdkService> watchSdkServiceProvider;

    /**
     * Only stores references, and no provider is resolved until get(), so a failing or costly
     * dependency shows up at the first get() rather than here. Each provider parameter has a
     * distinct type, so two swapped arguments fail to compile instead of wiring the wrong
     * dependency.
     */
    public BtmpViewModule_ProvideViewFactory(BtmpViewModule module, Provider<BtmpFragmentHelper> btmpFragmentHelperProvider, Provider<PlayerControlResources> playerControlResourcesProvider, Provider<BtmpViewHelpers> viewHelpersProvider, Provider<ClosedCaptionActionProvider> closedCaptionActionProvider, Provider<WatchSdkService> watchSdkServiceProvider, Provider<VideoMetricsRelay> videoMetricsRelayProvider, Provider<ServerSideAdService> serverSideAdServiceProvider, Provider<BaseUserEntitlementManager> userEntitlementManagerProvider, Provider<EntitlementsRepository> entitlementsRepositoryProvider, Provider<Courier> courierProvider, Provider<SessionAnalyticsCallback> adobeSessionAnalyticsCallbackProvider, Provider<BamAuthenticator> bamAuthenticatorProvider, Provider<PlayerConfiguration> playerConfigurationProvider, Provider<DssDrmInfoDelegate> drmInfoDelegateProvider, Provider<DisneyMediaPrivacy> disneyMediaPrivacyProvider, Provider<AdEngineService> adEngineServiceProvider, Provider<AuthDrmInfo> authDrmInfoProvider, Provider<SavedStateRegistry> savedStateRegistryProvider, Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider, Provider<StringHelper> stringHelperProvider) {
        this.module = module;
        this.btmpFragmentHelperProvider = btmpFragmentHelperProvider;
        this.playerControlResourcesProvider = playerControlResourcesProvider;
        this.viewHelpersProvider = viewHelpersProvider;
        this.closedCaptionActionProvider = closedCaptionActionProvider;
        this.watchSdkServiceProvider = watchSdkServiceProvider;
        this.videoMetricsRelayProvider = videoMetricsRelayProvider;
        this.serverSideAdServiceProvider = serverSideAdServiceProvider;
        this.userEntitlementManagerProvider = userEntitlementManagerProvider;
        this.entitlementsRepositoryProvider = entitlementsRepositoryProvider;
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
        this.stringHelperProvider = stringHelperProvider;
    }

    /**
     * Static entry point equal to calling the constructor; it forwards every argument in the same
     * order.
     */
    public static BtmpViewModule_ProvideViewFactory create(BtmpViewModule module, Provider<BtmpFragmentHelper> btmpFragmentHelperProvider, Provider<PlayerControlResources> playerControlResourcesProvider, Provider<BtmpViewHelpers> viewHelpersProvider, Provider<ClosedCaptionActionProvider> closedCaptionActionProvider, Provider<WatchSdkService> watchSdkServiceProvider, Provider<VideoMetricsRelay> videoMetricsRelayProvider, Provider<ServerSideAdService> serverSideAdServiceProvider, Provider<BaseUserEntitlementManager> userEntitlementManagerProvider, Provider<EntitlementsRepository> entitlementsRepositoryProvider, Provider<Courier> courierProvider, Provider<SessionAnalyticsCallback> adobeSessionAnalyticsCallbackProvider, Provider<BamAuthenticator> bamAuthenticatorProvider, Provider<PlayerConfiguration> playerConfigurationProvider, Provider<DssDrmInfoDelegate> drmInfoDelegateProvider, Provider<DisneyMediaPrivacy> disneyMediaPrivacyProvider, Provider<AdEngineService> adEngineServiceProvider, Provider<AuthDrmInfo> authDrmInfoProvider, Provider<SavedStateRegistry> savedStateRegistryProvider, Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider, Provider<StringHelper> stringHelperProvider) {
        return new BtmpViewModule_ProvideViewFactory(module, btmpFragmentHelperProvider, playerControlResourcesProvider, viewHelpersProvider, closedCaptionActionProvider, watchSdkServiceProvider, videoMetricsRelayProvider, serverSideAdServiceProvider, userEntitlementManagerProvider, entitlementsRepositoryProvider, courierProvider, adobeSessionAnalyticsCallbackProvider, bamAuthenticatorProvider, playerConfigurationProvider, drmInfoDelegateProvider, disneyMediaPrivacyProvider, adEngineServiceProvider, authDrmInfoProvider, savedStateRegistryProvider, exceptionHandlerProvider, stringHelperProvider);
    }

    /**
     * Takes resolved dependencies, except closedCaptionActionProvider, which stays a Provider, and
     * forwards them to the module in the same order. Nothing is cached here, so each call asks the
     * module again and returns whatever it builds.
     */
    public static BtmpView provideView(BtmpViewModule instance, BtmpFragmentHelper btmpFragmentHelper, PlayerControlResources playerControlResources, BtmpViewHelpers viewHelpers, Provider<ClosedCaptionActionProvider> closedCaptionActionProvider, WatchSdkService watchSdkService, VideoMetricsRelay videoMetricsRelay, ServerSideAdService serverSideAdService, BaseUserEntitlementManager userEntitlementManager, EntitlementsRepository entitlementsRepository, Courier courier, SessionAnalyticsCallback adobeSessionAnalyticsCallback, BamAuthenticator bamAuthenticator, PlayerConfiguration playerConfiguration, DssDrmInfoDelegate drmInfoDelegate, DisneyMediaPrivacy disneyMediaPrivacy, AdEngineService adEngineService, AuthDrmInfo authDrmInfo, SavedStateRegistry savedStateRegistry, Function2<String, Throwable, Unit> exceptionHandler, StringHelper stringHelper) {
        BtmpView provideView = instance.provideView(btmpFragmentHelper, playerControlResources, viewHelpers, closedCaptionActionProvider, watchSdkService, videoMetricsRelay, serverSideAdService, userEntitlementManager, entitlementsRepository, courier, adobeSessionAnalyticsCallback, bamAuthenticator, playerConfiguration, drmInfoDelegate, disneyMediaPrivacy, adEngineService, authDrmInfo, savedStateRegistry, exceptionHandler, stringHelper);
        // The built view goes through Preconditions.checkNotNullFromProvides before it is returned,
        // the same as in the other factories of this module.
        Preconditions.checkNotNullFromProvides(provideView);
        return provideView;
    }

    @Override // javax.inject.Provider
    public BtmpView get() {
        // Java evaluates these arguments left to right, so the providers are resolved in parameter
        // order, from btmpFragmentHelper through stringHelper, before the module runs. If one of
        // them throws, the later ones are never asked and no view is built. The view helpers and
        // the BamAuthenticator arrive here as finished objects, and stringHelper is resolved
        // separately from the helpers bundle.
        return provideView(this.module, this.btmpFragmentHelperProvider.get(), this.playerControlResourcesProvider.get(), this.viewHelpersProvider.get(), this.closedCaptionActionProvider, this.watchSdkServiceProvider.get(), this.videoMetricsRelayProvider.get(), this.serverSideAdServiceProvider.get(), this.userEntitlementManagerProvider.get(), this.entitlementsRepositoryProvider.get(), this.courierProvider.get(), this.adobeSessionAnalyticsCallbackProvider.get(), this.bamAuthenticatorProvider.get(), this.playerConfigurationProvider.get(), this.drmInfoDelegateProvider.get(), this.disneyMediaPrivacyProvider.get(), this.adEngineServiceProvider.get(), this.authDrmInfoProvider.get(), this.savedStateRegistryProvider.get(), this.exceptionHandlerProvider.get(), this.stringHelperProvider.get());
    }
}
