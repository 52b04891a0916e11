/*
 * Builds a BrowserViewModel on every call to get by resolving each injected provider and passing
 * the results by position into the view model's constructor. Kotlin evaluates arguments left to
 * right, so the providers are resolved in the order they appear in the call. An exception from any
 * one of them stops construction before the view model exists and leaves the providers after it
 * unresolved. Two inputs are adapted rather than just resolved: the toast helper comes from a
 * factory object held as a Provider, and the marketing privacy glue result is cast to
 * MarketingPrivacyConfig. Nothing is cached between calls, so each get yields a new instance.
 */
package com.solrotix.fantasy.activity.browser.injection

import android.content.SharedPreferences

import com.evtetec.ConnectivityService
import com.evtetec.CookieService
import com.evtetec.advertising.id.AdvertisingIdService
import com.evtetec.braze.helper.BrazeHelper
import com.evtetec.common.DeviceInfo
import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.ApplicationHelperModule_ProviderToastHelperFactory
import com.evtetec.fantasygames.googleplayprivacy.agesignals.AgeSignalsService
import com.evtetec.helper.app.AssetHelper
import com.evtetec.helper.app.PackageManagerHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.helper.app.ToastHelper
import com.evtetec.marketingprivacy.MarketingPrivacyService
import com.evtetec.mydisney.OneIdRequestData
import com.evtetec.mydisney.OneIdService
import com.evtetec.share.ClipboardService
import com.evtetec.webapp.core.WebAppGateway
import com.evtetec.webapp.service.config.WebAppConfigService
import com.jalnovo.sdk.Session
import com.solrotix.articleviewer.ArticleCache
import com.solrotix.billing.UserEntitlementManager
import com.solrotix.billing.configuration.HostNameConfiguration
import com.solrotix.entitlements.SessionEntitlements
import com.solrotix.fantasy.activity.browser.model.WebViewConfiguration
import com.solrotix.fantasy.activity.browser.viewmodel.BrowserViewModel
import com.solrotix.fantasy.application.telemetry.CincoTelxBuilder
import com.solrotix.fantasy.firebase.FirebaseService
import com.solrotix.fantasy.injection.glue.MarketingPrivacyConfig
import com.solrotix.fantasy.injection.glue.MarketingPrivacyServiceFactory
import com.solrotix.fantasy.sharedPreferences.PreferencesWrapper
import com.solrotix.fantasy.sharedPreferences.SharedPreferencesConstants
import com.solrotix.fantasy.webapp.FantasyUserInfoProvider
import com.solrotix.fantasygames.debugsettings.FantasyGamesDebugSettingsRepository
import com.melrolio.fantasyservice.StandardQueryParameters
import com.melrolio.fantasyservice.location.LocationRepository
import com.solrotix.watchsdk.WatchSdkService

import dagger.internal.Factory
import dagger.internal.Provider

// metadata: package = com.solrotix.fantasy.activity.browser.injection
public class BrowserViewModelFactory(
    val module: WebBrowserEmptyModule,
    val assetHelper: Provider<AssetHelper>,
    val stringHelper: Provider<StringHelper>,
    val oneIdService: Provider<OneIdService>,
    val oneIdRequestData: Provider<OneIdRequestData>,
    val firebaseService: Provider<FirebaseService>,
    val articleService: Provider<ArticleCache>,
    val cookieService: Provider<CookieService>,
    val userEntitlementManager: Provider<UserEntitlementManager>,
    val courier: Provider<Courier>,
    val cincoTelxBuilder: Provider<CincoTelxBuilder>,
    val connectivityService: Provider<ConnectivityService>,
    val webViewConfiguration: Provider<WebViewConfiguration>,
    val clipboardService: Provider<ClipboardService>,
    val deviceInfo: Provider<DeviceInfo>,
    val ipLookupService: Provider<LocationRepository>,
    val advertisingIdService: Provider<AdvertisingIdService>,
    val standardQueryParameters: Provider<StandardQueryParameters>,
    val brazeHelper: Provider<BrazeHelper>,
    val bamSession: Provider<Session>,
    val espnDomains: Provider<List<String>>,
    val performanceStatsSharedPreferences: Provider<SharedPreferences>,
    val dssSettingsRepository: Provider<HostNameConfiguration>,
    val darkModeSettingsRepository: Provider<PreferencesWrapper>,
    val branchSettingsRepository: Provider<SharedPreferencesConstants>,
    val marketingPrivacyService: Provider<MarketingPrivacyService>,
    val webAppGateway: Provider<WebAppGateway>,
    val webAppConfigService: Provider<WebAppConfigService>,
    val debugSettingsRepository: Provider<FantasyGamesDebugSettingsRepository>,
    val packageManagerHelper: Provider<PackageManagerHelper>,
    val entitlementsRepository: Provider<SessionEntitlements>,
    val ageSignalsService: Provider<AgeSignalsService>,
    toastHelperFactory: ApplicationHelperModule_ProviderToastHelperFactory,
    val injectionGlue: MarketingPrivacyServiceFactory,
    val userInfoProvider: Provider<FantasyUserInfoProvider>,
    val watchSdkService: Provider<WatchSdkService>,
) : Factory<Any> {
  // The factory is stored under the Provider<ToastHelper> type, which compiles only because the
  // factory class implements that interface. The constructor parameter is not kept as a property,
  // so this field is the only way get reaches it.
  val toastHelper: Provider<ToastHelper> = toastHelperFactory

  // Arguments are positional, so adding, removing or reordering a provider means editing this call
  // at the matching spot in the view model's parameter list. For example, espnDomains resolves to
  // a List<String> and must stay between bamSession and performanceStatsSharedPreferences. The
  // cast on the glue result throws ClassCastException if injectionGlue.get() returns anything
  // other than a MarketingPrivacyConfig, and that aborts the whole construction.
  public override fun `get`(): Any {
    // The request data is handed over as a provider, not as a resolved value.
    val instance = BrowserViewModel(
      assetHelper.`get`(),
      stringHelper.`get`(),
      oneIdService.`get`(),
      oneIdRequestData,
      firebaseService.`get`(),
      articleService.`get`(),
      cookieService.`get`(),
      userEntitlementManager.`get`(),
      courier.`get`(),
      cincoTelxBuilder.`get`(),
      connectivityService.`get`(),
      webViewConfiguration.`get`(),
      clipboardService.`get`(),
      deviceInfo.`get`(),
      ipLookupService.`get`(),
      advertisingIdService.`get`(),
      standardQueryParameters.`get`(),
      brazeHelper.`get`(),
      bamSession.`get`(),
      espnDomains.`get`(),
      performanceStatsSharedPreferences.`get`(),
      dssSettingsRepository.`get`(),
      darkModeSettingsRepository.`get`(),
      branchSettingsRepository.`get`(),
      marketingPrivacyService.`get`(),
      webAppGateway.`get`(),
      webAppConfigService.`get`(),
      debugSettingsRepository.`get`(),
      packageManagerHelper.`get`(),
      entitlementsRepository.`get`(),
      ageSignalsService.`get`(),
      toastHelper.`get`(),
      injectionGlue.`get`() as MarketingPrivacyConfig,
      userInfoProvider.`get`(),
      watchSdkService.`get`()
    )
    // The result is typed as Any because the class implements Factory<Any>, so a caller that needs
    // BrowserViewModel members has to cast it back.
    return instance
  }
}
