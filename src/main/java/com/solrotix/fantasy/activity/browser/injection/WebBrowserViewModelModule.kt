/*
 * Builds the web browser view model and the three factories it is made from. provideViewModel puts
 * the Provider.get() calls inside a creator lambda and registers that lambda with
 * ViewModelProviderFactoryBuilder. ViewModelProvider, scoped to the fragment, then uses the
 * creator only when the fragment's store has no WebBrowserViewModel yet, and otherwise returns the
 * stored one. The result factory gets its long list of services mostly passed straight through,
 * except the paywall repository, which is taken from the service subcomponent. The view state
 * factory needs only the dark mode settings, and the side effect factory needs nothing.
 */
package com.solrotix.fantasy.activity.browser.injection

import android.content.SharedPreferences
import androidx.lifecycle.ViewModelProvider
import com.evtetec.ConnectivityService
import com.evtetec.CookieService
import com.evtetec.advertising.id.AdvertisingIdService
import com.evtetec.braze.helper.BrazeHelper
import com.evtetec.common.DeviceInfo
import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.MviExceptionHandler
import com.evtetec.helper.app.AssetHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.libmarketingprivacy.MarketingPrivacyService
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.mvi.viewmodel.ViewModelProviderFactoryBuilder
import com.evtetec.purchase.FentatiaPurchaseProvider
import com.evtetec.share.ClipboardService
import com.evtetec.telx.dependencyinjection.CourierNode
import com.evtetec.webapp.core.WebAppGateway
import com.evtetec.webapp.service.config.WebAppConfigService
import com.melrolio.fantasyservice.StandardQueryParameters
import com.melrolio.fantasyservice.location.IpLookupService
import com.solrotix.articleviewer.ArticleService
import com.solrotix.billing.BaseUserEntitlementManager
import com.solrotix.billing.configuration.DssSettingsRepository
import com.solrotix.fantasy.activity.browser.WebBrowserFragment
import com.solrotix.fantasy.activity.browser.model.WebViewConfiguration
import com.solrotix.fantasy.activity.browser.viewmodel.WebBrowserResultFactory
import com.solrotix.fantasy.activity.browser.viewmodel.WebBrowserSideEffectFactory
import com.solrotix.fantasy.activity.browser.viewmodel.WebBrowserViewModel
import com.solrotix.fantasy.activity.browser.viewmodel.WebBrowserViewStateFactory
import com.solrotix.fantasy.application.injection.FantasyServiceSubcomponent
import com.solrotix.fantasy.application.telemetry.CincoTelxBuilder
import com.solrotix.fantasy.firebase.FirebaseService
import com.solrotix.fantasy.sharedPreferences.BranchSettingsRepository
import com.solrotix.fantasy.sharedPreferences.DarkModeSettingsRepository
import com.solrotix.onboarding.OneIdRequestData
import com.solrotix.onboarding.OneIdService
import com.solrotix.watchsdk.WatchSdkService
import javax.inject.Provider

class WebBrowserViewModelModule {

    /**
     * Because the instance lives in the fragment's ViewModelStore, it survives configuration
     * changes of that fragment; repeated calls return the stored view model instead of a new one.
     */
    @MviScope
    fun provideViewModel(
        fragment: WebBrowserFragment,
        resultFactory: Provider<WebBrowserResultFactory>,
        viewStateFactory: Provider<WebBrowserViewStateFactory>,
        sideEffectFactory: Provider<WebBrowserSideEffectFactory>,
        @MviExceptionHandler("VIEW_MODEL_EXCEPTION_HANDLER") exceptionHandler: (String, Throwable) -> Unit,
        breadCrumber: BreadCrumber
    ): WebBrowserViewModel {
        // Only the Providers are captured here, not their values, so the three factories are
        // fetched only when the creator runs. The exception handler is wrapped so that every view
        // model error is reported with WebBrowserViewModel's fully qualified class name as its
        // first argument.
        val creator = {
            val resultFactory = resultFactory.get()
            val viewStateFactory = viewStateFactory.get()
            val sideEffectFactory = sideEffectFactory.get()
            WebBrowserViewModel(resultFactory, viewStateFactory, sideEffectFactory,
                    { throwable -> exceptionHandler(WebBrowserViewModel::class.java.name, throwable) }, breadCrumber)
        }
        // The built factory maps the WebBrowserViewModel class to the creator lambda above.
        val provider = ViewModelProviderFactoryBuilder()
                .add(WebBrowserViewModel::class.java, creator)
                .build()
        // The lookup by class returns the existing view model for this fragment, or runs the
        // creator once to make and store one.
        return ViewModelProvider(fragment, provider)[WebBrowserViewModel::class.java]
    }

    /**
     * Each call builds a new view state factory around the given dark mode repository.
     */
    fun provideViewStateFactory(darkModeSettingsRepository: DarkModeSettingsRepository) = WebBrowserViewStateFactory(darkModeSettingsRepository)

    /**
     * The first twelve arguments are passed by position, so their order must match the
     * WebBrowserResultFactory constructor, while the rest are named and can be listed in any
     * order. The paywall repository is not injected but fetched from serviceSubcomponent each time
     * this method runs. OneIdRequestData is passed as a Provider rather than a value, so the
     * factory receives a source it can read later instead of a fixed instance.
     */
    fun provideResultFactory(
        assetHelper: AssetHelper,
        stringHelper: StringHelper,
        oneIdService: OneIdService,
        oneIdRequestDataProvider: Provider<OneIdRequestData>,
        firebaseService: FirebaseService,
        articleService: ArticleService,
        cookieService: CookieService,
        userEntitlementManager: BaseUserEntitlementManager,
        @CourierNode("ApplicationCourier") courier: Courier,
        cincoTelxBuilder: CincoTelxBuilder,
        connectivityService: ConnectivityService,
        webViewConfiguration: WebViewConfiguration,
        clipboardService: ClipboardService,
        deviceInfo: DeviceInfo,
        ipLookupService: IpLookupService,
        watchSdkService: WatchSdkService,
        advertisingIdService: AdvertisingIdService,
        standardQueryParameters: StandardQueryParameters,
        brazeHelper: BrazeHelper,
        serviceSubcomponent: FantasyServiceSubcomponent,
        purchaseProvider: FentatiaPurchaseProvider,
        espnDomains: MutableList<String>,
        performanceStatsSharedPreferences: SharedPreferences,
        dssSettingsRepository: DssSettingsRepository,
        darkModeSettingsRepository: DarkModeSettingsRepository,
        branchSettingsRepository: BranchSettingsRepository,
        marketingPrivacyService: MarketingPrivacyService,
        webAppGateway: WebAppGateway,
        webAppConfigService: WebAppConfigService
    ) = WebBrowserResultFactory(
            assetHelper,
            stringHelper,
            oneIdService,
            oneIdRequestDataProvider,
            firebaseService,
            articleService,
            cookieService,
            userEntitlementManager,
            courier,
            cincoTelxBuilder,
            connectivityService,
            webViewConfiguration,
            clipboardService = clipboardService,
            deviceInfo = deviceInfo,
            ipLookupService = ipLookupService,
            watchSdkService = watchSdkService,
            advertisingIdService = advertisingIdService,
            standardQueryParameters = standardQueryParameters,
            brazeHelper = brazeHelper,
            paywallRepository = serviceSubcomponent.getPaywallRepository(),
            fentatiaPurchaseProvider = purchaseProvider,
            espnDomains = espnDomains,
            performanceStatsSharedPreferences = performanceStatsSharedPreferences,
            dssSettingsRepository = dssSettingsRepository,
            darkModeSettingsRepository = darkModeSettingsRepository,
            branchSettingsRepository = branchSettingsRepository,
            marketingPrivacyService = marketingPrivacyService,
            webAppGateway = webAppGateway,
            webAppConfigService = webAppConfigService
    )

    /**
     * Takes no dependencies, and each call constructs a new WebBrowserSideEffectFactory.
     */
    fun provideSideEffectFactory() = WebBrowserSideEffectFactory()
}
