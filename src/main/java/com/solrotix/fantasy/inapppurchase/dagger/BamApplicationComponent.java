/*
 * Declares the singleton-scoped object graph built from the two listed modules. Its provision
 * methods hand out the shared SDK session, the entitlement manager, the HTTP client, the cookie
 * manager and values read from stored preferences. Its inject methods fill the @Inject members of
 * objects that are created outside the graph, such as the player coordinator and the account-link
 * screen.
 */
package com.solrotix.fantasy.inapppurchase.dagger;

import com.jalnovo.sdk.Session;
import com.solrotix.fantasy.inapppurchase.UserEntitlementManager;
import com.solrotix.fantasy.inapppurchase.nudge.AccountLinkActivity;
import com.solrotix.fantasy.injection.AccountLinkModule;
import com.solrotix.fantasy.inapppurchase.paywall.BamSdkLocationProvider;
import com.solrotix.fantasy.media.dss.espn.DssAuthHelper;
import com.solrotix.fantasy.media.dss.espn.DssVideoPlayerCoordinator;
import com.solrotix.fantasy.media.dss.espn.VideoPlaybackPositionManager;
import com.solrotix.fantasy.media.dss.espn.watch.adengine.AdEngineTokenUpdater;

import dagger.Component;

import java.net.CookieManager;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Singleton
@Component(
        modules = {
                BamApplicationModule.class,
                AccountLinkModule.class,
        }
)
public interface BamApplicationComponent {

    UserEntitlementManager getUserEntitlementManager();

    BamSdkLocationProvider getPaywallLocationProvider();

    Session getBamSdkSession();

    VideoPlaybackPositionManager getVideoPlaybackPositionManager();

    // The qualifier must match the module's @Named value exactly; the module binding is unscoped,
    // so each call rereads the preference.
    @Named(BamApplicationModule.OOM_ENTITLEMENT_STRING_NAME)
    String getOomEntitlementString();

    CookieManager getCookieManager();

    OkHttpClient getClient();

    @Named(BamApplicationModule.ENTITLEMENTS_STRING_NAME)
    String getEntitlementsString();

    @Named(BamApplicationModule.ENTITLEMENT_TRACKING_STRING_NAME)
    String getEntitlementTrackingString();

    @Named(BamApplicationModule.ACTIVE_PROVIDERS_STRING_NAME)
    String getActiveProvidersString();

    @Named(BamApplicationModule.HAS_SUBSCRIPTIONS_NAME)
    boolean isHasSubscriptions();

    @Named(BamApplicationModule.HAS_ACTIVE_SUBSCRIPTIONS_NAME)
    boolean isHasActiveSubscriptions();

    @Named(BamApplicationModule.ENTITLEMENT_CACHE_NAME)
    String getEntitlementsCache();

    // Members injection: the object is built elsewhere and must be passed in here before its
    // injected fields are used.
    void inject(VideoPlaybackPositionManager videoPlaybackPositionManager);

    void inject(DssVideoPlayerCoordinator dssVideoPlayerCoordinator);

    void inject(AccountLinkActivity accountLinkActivity);

    void inject(AdEngineTokenUpdater adEngineTokenUpdater);

    void inject(DssAuthHelper dssAuthHelper);
}
