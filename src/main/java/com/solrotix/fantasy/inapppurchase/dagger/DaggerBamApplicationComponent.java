/*
 * Implements BamApplicationComponent as an assembled dependency graph. The Builder takes the one
 * required BamApplicationModule, and initialize wires factories into providers, each wrapped in
 * DoubleCheck so its object is made at most once per component. The private get helpers build
 * AccountLinkConfig, AccountLinkNudger, AccountLinkPresenter, MediaUrlProvider and Resources anew
 * on every call. The inject methods set fields through the MembersInjector classes. The string and
 * boolean accessors run a module method against the cached SharedPreferences on each call.
 */
package com.solrotix.fantasy.inapppurchase.dagger;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.jalnovo.sdk.Session;
import com.solrotix.fantasy.inapppurchase.UserEntitlementManager;
import com.solrotix.fantasy.inapppurchase.nudge.AccountLinkActivity;
import com.solrotix.fantasy.inapppurchase.nudge.AccountLinkActivity_MembersInjector;
import com.solrotix.fantasy.inapppurchase.nudge.AccountLinkConfig;
import com.solrotix.fantasy.inapppurchase.nudge.AccountLinkPresenter;
import com.solrotix.fantasy.inapppurchase.nudge.MediaUrlProvider;
import com.solrotix.fantasy.inapppurchase.paywall.BamSdkLocationProvider;
import com.solrotix.fantasy.inapppurchase.paywall.BamSdkLocationProvider_Factory;
import com.solrotix.fantasy.media.dss.espn.AccountLinkNudger;
import com.solrotix.fantasy.media.dss.espn.DssAuthHelper;
import com.solrotix.fantasy.media.dss.espn.DssAuthHelper_MembersInjector;
import com.solrotix.fantasy.media.dss.espn.DssVideoPlayerCoordinator;
import com.solrotix.fantasy.media.dss.espn.DssVideoPlayerCoordinator_MembersInjector;
import com.solrotix.fantasy.media.dss.espn.VideoPlaybackPositionManager;
import com.solrotix.fantasy.media.dss.espn.watch.AuthFlowAnalyticsHelper;
import com.solrotix.fantasy.media.dss.espn.watch.adengine.AdEngineTokenUpdater;
import com.solrotix.fantasy.media.dss.espn.watch.adengine.AdEngineTokenUpdater_MembersInjector;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.net.CookieManager;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerBamApplicationComponent
  implements BamApplicationComponent
{
  /**
   * Kept because the paywall-manager calls and the string and boolean accessors use the module
   * directly rather than through a provider.
   */
  private BamApplicationModule bamApplicationModule;
  /**
   * Each provider field is assigned once in initialize, and DoubleCheck makes its get() return the
   * same object for the component's lifetime.
   */
  private Provider<BamSdkLocationProvider> bamSdkLocationProvider;
  private Provider<Session> getBamSdkSessionProvider;
  private Provider<UserEntitlementManager> getUserEntitlementManagerProvider;
  private Provider<Context> provideApplicationContextProvider;
  private Provider<SharedPreferences> provideSharedPreferencesProvider;
  private Provider<VideoPlaybackPositionManager> provideVideoPlaybackPositionManagerProvider;
  private Provider<CookieManager> providesCookieManagerProvider;
  private Provider<Gson> providesGsonProvider;
  private Provider<OkHttpClient> providesHttpClientProvider;
  
  private DaggerBamApplicationComponent(Builder builder)
  {
    initialize(builder);
  }
  
  public static Builder builder()
  {
    return new Builder();
  }
  
  /**
   * Builds a fresh config per call; the paywall manager comes straight from the module with no
   * caching here, and the MediaUrlProvider is also new.
   */
  private AccountLinkConfig getAccountLinkConfig()
  {
    return new AccountLinkConfig(BamApplicationModule_ProvidePaywallManagerFactory.proxyProvidePaywallManager(bamApplicationModule), getMediaUrlProvider());
  }
  
  /**
   * A new nudger per call, so the auth helper and the video coordinator get separate nudgers that
   * share one cached entitlement manager.
   */
  private AccountLinkNudger getAccountLinkNudger()
  {
    return new AccountLinkNudger(getUserEntitlementManagerProvider.get(), BamApplicationModule_ProvidePaywallManagerFactory.proxyProvidePaywallManager(bamApplicationModule));
  }
  
  /**
   * Translation and user managers come from the module's static methods; the entitlement manager
   * is the only cached dependency here.
   */
  private AccountLinkPresenter getAccountLinkPresenter()
  {
    return new AccountLinkPresenter(BamApplicationModule_ProvideTranslationManagerFactory.proxyProvideTranslationManager(), getUserEntitlementManagerProvider.get(), BamApplicationModule_ProvideUserManagerFactory.proxyProvideUserManager(), getAccountLinkConfig());
  }
  
  private MediaUrlProvider getMediaUrlProvider()
  {
    return new MediaUrlProvider(getResources());
  }
  
  /**
   * Resources are looked up on each call from the cached application context rather than stored.
   */
  private Resources getResources()
  {
    return BamApplicationModule_ProvideResourcesFactory.proxyProvideResources(provideApplicationContextProvider.get());
  }
  
  /**
   * Order matters: a provider must exist before a factory that takes it. The session comes before
   * the entitlement manager, and preferences and Gson come before the playback position manager.
   * Only factories are created here; no provide method runs until a get().
   */
  private void initialize(Builder builder)
  {
    getBamSdkSessionProvider = DoubleCheck.provider(BamApplicationModule_GetBamSdkSessionFactory.create(builder.bamApplicationModule));
    getUserEntitlementManagerProvider = DoubleCheck.provider(BamApplicationModule_GetUserEntitlementManagerFactory.create(builder.bamApplicationModule, getBamSdkSessionProvider));
    provideSharedPreferencesProvider = DoubleCheck.provider(BamApplicationModule_ProvideSharedPreferencesFactory.create(builder.bamApplicationModule));
    providesGsonProvider = DoubleCheck.provider(BamApplicationModule_ProvidesGsonFactory.create(builder.bamApplicationModule));
    provideVideoPlaybackPositionManagerProvider = DoubleCheck.provider(BamApplicationModule_ProvideVideoPlaybackPositionManagerFactory.create(builder.bamApplicationModule, provideSharedPreferencesProvider, providesGsonProvider));
    // The builder has already rejected a null module, so this field is never null after
    // construction.
    bamApplicationModule = builder.bamApplicationModule;
    provideApplicationContextProvider = DoubleCheck.provider(BamApplicationModule_ProvideApplicationContextFactory.create(builder.bamApplicationModule));
    providesHttpClientProvider = DoubleCheck.provider(BamApplicationModule_ProvidesHttpClientFactory.create(builder.bamApplicationModule));
    bamSdkLocationProvider = DoubleCheck.provider(BamSdkLocationProvider_Factory.create());
    providesCookieManagerProvider = DoubleCheck.provider(BamApplicationModule_ProvidesCookieManagerFactory.create(builder.bamApplicationModule));
  }
  
  /**
   * Each activity injection builds a new presenter, config, media URL provider and resources.
   */
  private AccountLinkActivity injectAccountLinkActivity(AccountLinkActivity activity)
  {
    AccountLinkActivity_MembersInjector.injectAccountLinkPresenter(activity, getAccountLinkPresenter());
    return activity;
  }
  
  /**
   * The HTTP client and session are cached singletons, so every updater receives the same
   * instances.
   */
  private AdEngineTokenUpdater injectAdEngineTokenUpdater(AdEngineTokenUpdater updater)
  {
    AdEngineTokenUpdater_MembersInjector.injectOkHttpClient(updater, providesHttpClientProvider.get());
    AdEngineTokenUpdater_MembersInjector.injectBamsdkSession(updater, getBamSdkSessionProvider.get());
    return updater;
  }
  
  private DssAuthHelper injectDssAuthHelper(DssAuthHelper helper)
  {
    DssAuthHelper_MembersInjector.injectAccountLinkNudger(helper, getAccountLinkNudger());
    DssAuthHelper_MembersInjector.injectUserEntitlementManager(helper, getUserEntitlementManagerProvider.get());
    // Created directly per injection; this component keeps no provider for it.
    DssAuthHelper_MembersInjector.injectAuthFlowAnalyticsHelper(helper, new AuthFlowAnalyticsHelper());
    return helper;
  }
  
  private DssVideoPlayerCoordinator injectDssVideoPlayerCoordinator(DssVideoPlayerCoordinator coordinator)
  {
    DssVideoPlayerCoordinator_MembersInjector.injectUserEntitlementManager(coordinator, getUserEntitlementManagerProvider.get());
    DssVideoPlayerCoordinator_MembersInjector.injectVideoPlaybackPositionManager(coordinator, provideVideoPlaybackPositionManagerProvider.get());
    DssVideoPlayerCoordinator_MembersInjector.injectAccountNudger(coordinator, getAccountLinkNudger());
    return coordinator;
  }
  
  @Override
  public void inject(AccountLinkActivity activity)
  {
    injectAccountLinkActivity(activity);
  }
  
  @Override
  public void inject(AdEngineTokenUpdater updater)
  {
    injectAdEngineTokenUpdater(updater);
  }
  
  @Override
  public void inject(DssAuthHelper helper)
  {
    injectDssAuthHelper(helper);
  }
  
  @Override
  public void inject(DssVideoPlayerCoordinator coordinator)
  {
    injectDssVideoPlayerCoordinator(coordinator);
  }
  
  /**
   * Leaves the manager untouched; the component supplies no members for it.
   */
  @Override
  public void inject(VideoPlaybackPositionManager manager) {}
  
  @Override
  public Session getBamSdkSession()
  {
    return getBamSdkSessionProvider.get();
  }
  
  @Override
  public CookieManager getCookieManager()
  {
    return providesCookieManagerProvider.get();
  }
  
  @Override
  public String getEntitlementTrackingString()
  {
    // Not cached: each call runs the module method again on the shared preferences instead of
    // storing a result.
    return BamApplicationModule_ProvideEntitlementTrackingStringFactory.proxyProvideEntitlementTrackingString(bamApplicationModule, provideSharedPreferencesProvider.get());
  }
  
  @Override
  public String getEntitlementsCache()
  {
    return BamApplicationModule_ProvideEntitlementsCacheFactory.proxyProvideEntitlementsCache(bamApplicationModule, provideSharedPreferencesProvider.get());
  }
  
  @Override
  public String getEntitlementsString()
  {
    return BamApplicationModule_ProvideEntitlementsStringFactory.proxyProvideEntitlementsString(bamApplicationModule, provideSharedPreferencesProvider.get());
  }
  
  @Override
  public OkHttpClient getClient()
  {
    return providesHttpClientProvider.get();
  }
  
  @Override
  public String getOomEntitlementString()
  {
    return BamApplicationModule_ProvideOomEntitlementStringFactory.proxyProvideOomEntitlementString(bamApplicationModule, provideSharedPreferencesProvider.get());
  }
  
  @Override
  public BamSdkLocationProvider getPaywallLocationProvider()
  {
    return bamSdkLocationProvider.get();
  }
  
  @Override
  public UserEntitlementManager getUserEntitlementManager()
  {
    return getUserEntitlementManagerProvider.get();
  }
  
  @Override
  public VideoPlaybackPositionManager getVideoPlaybackPositionManager()
  {
    return provideVideoPlaybackPositionManagerProvider.get();
  }
  
  @Override
  public String getActiveProvidersString(){
      return BamApplicationModule_ProvideActiveProvidersStringFactory.proxyProvideActiveProvidersString(bamApplicationModule, provideSharedPreferencesProvider.get());
  }
  @Override
  public boolean isHasSubscriptions(){
      // Subscription flags, like the string accessors, are recomputed by the module on each call.
      return bamApplicationModule.provideHasSubscription(provideSharedPreferencesProvider.get());
  }
  @Override
  public boolean isHasActiveSubscriptions(){
      return bamApplicationModule.provideHasActiveSubscription(provideSharedPreferencesProvider.get());
  }
  public static final class Builder
  {
      private BamApplicationModule bamApplicationModule;
      
      private Builder() {}
      
      public BamApplicationComponent build()
      {
          // A missing module fails here with an IllegalStateException naming the module class, not
          // later on first use of a provider.
          if (bamApplicationModule == null) {
              throw new IllegalStateException(BamApplicationModule.class.getCanonicalName() + " must be set");
          }
          return new DaggerBamApplicationComponent(this);
      }

      public Builder bamApplicationModule(BamApplicationModule module)
      {
          // A null argument fails immediately, so the field is either unset or holds a non-null
          // module.
          bamApplicationModule = Preconditions.checkNotNull(module);
          return this;
      }
  }

}
