/*
 * Supplies WebAppCoreFragmentDependencies through the Factory interface. It resolves thirteen
 * providers and hands their values to WebAppCourierModule, which does the actual construction. A
 * call to get() first resolves each provider in constructor order. It then calls the static
 * provideWebAppCoreDependencies, which only forwards everything to the module. The static method
 * lets code that already holds the resolved values build the dependencies without going through
 * providers. The class keeps no state beyond the module and the providers it was given.
 */
package com.solrotix.fantasy.injection.webapp

import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.common.DeviceInfo
import com.evtetec.mvi.relay.ApplicationLifecycleEventRelay
import com.evtetec.ui.widgets.loader.LoadingIndicatorProvider
import com.evtetec.webapp.core.analytics.AnalyticsLogger
import com.evtetec.webapp.core.darkmode.DarkModeConfiguration
import com.evtetec.webapp.core.engine.WebViewConfiguration
import com.evtetec.webapp.core.injection.WebAppCoreFragmentDependencies
import com.evtetec.webapp.core.injection.WebAppCoreFragmentModule_ProvideViewModelStoreOwnerFactory
import com.melrolio.fantasyservice.StandardQueryParameters
import com.solrotix.fantasy.application.injection.TelemetrySubcomponent
import com.solrotix.fantasy.injection.webapp.glue.MainActivityCloseWebAppHandler
import com.solrotix.fantasy.injection.webapp.glue.MainActivityNativeBrowserHandler
import com.solrotix.fantasy.webapp.FantasyAnalyticsRepository
import dagger.internal.Factory
import dagger.internal.Provider

/**
 * Every Provider is held unresolved until get() runs, so constructing this factory resolves none
 * of them.
 */
internal class WebAppCoreDependenciesFactory(
  private val module: WebAppCourierModule,
  private val telemetrySubcomponent: Provider<TelemetrySubcomponent>,
  private val closeWebAppHandler: Provider<MainActivityCloseWebAppHandler>,
  private val analyticsRepository: Provider<FantasyAnalyticsRepository>,
  private val webViewConfiguration: Provider<WebViewConfiguration>,
  private val darkModeConfiguration: Provider<DarkModeConfiguration>,
  private val applicationLifecycleEventRelay: Provider<ApplicationLifecycleEventRelay>,
  private val deviceInfo: Provider<DeviceInfo>,
  private val nativeBrowserHandler: Provider<MainActivityNativeBrowserHandler>,
  viewModelStoreOwner: WebAppCoreFragmentModule_ProvideViewModelStoreOwnerFactory,
  private val standardQueryParameters: Provider<StandardQueryParameters>,
  private val analyticsLogger: WebAppCourierDependenciesFactory,
  private val loadingIndicatorProvider: Provider<LoadingIndicatorProvider>
) : Factory<WebAppCoreFragmentDependencies> {
  /**
   * The generated view-model-store-owner factory is stored under its Provider<ViewModelStoreOwner>
   * type, so get() can resolve it like the other providers.
   */
  private val viewModelStoreOwner: Provider<ViewModelStoreOwner> = viewModelStoreOwner

  /**
   * Calls get() on every provider on each invocation, so whether instances are reused depends on
   * how those providers are scoped. The analyticsLogger field is a
   * WebAppCourierDependenciesFactory, and its get() result fills the AnalyticsLogger parameter.
   */
  override fun get(): WebAppCoreFragmentDependencies =
      provideWebAppCoreDependencies(module, telemetrySubcomponent.get(),
        closeWebAppHandler.get(), analyticsRepository.get(), webViewConfiguration.get(),
        darkModeConfiguration.get(), applicationLifecycleEventRelay.get(), deviceInfo.get(),
          nativeBrowserHandler.get(), viewModelStoreOwner.get(), standardQueryParameters.get(),
        analyticsLogger.get(), loadingIndicatorProvider.get())

  companion object {
    // Plain pass-through to module.provideWebAppCoreDependencies with the same arguments in the
    // same order, minus the module itself.
    @JvmStatic
    fun provideWebAppCoreDependencies(module: WebAppCourierModule, telemetrySubcomponent:
        TelemetrySubcomponent, closeWebAppHandler: MainActivityCloseWebAppHandler,
        analyticsRepository: FantasyAnalyticsRepository, webViewConfiguration: WebViewConfiguration,
        darkModeConfiguration: DarkModeConfiguration, applicationLifecycleEventRelay:
        ApplicationLifecycleEventRelay, deviceInfo: DeviceInfo, nativeBrowserHandler:
        MainActivityNativeBrowserHandler, viewModelStoreOwner: ViewModelStoreOwner, standardQueryParameters:
        StandardQueryParameters, analyticsLogger: AnalyticsLogger, loadingIndicatorProvider:
        LoadingIndicatorProvider): WebAppCoreFragmentDependencies =
        module.provideWebAppCoreDependencies(telemetrySubcomponent,
          closeWebAppHandler, analyticsRepository, webViewConfiguration, darkModeConfiguration,
        applicationLifecycleEventRelay, deviceInfo, nativeBrowserHandler, viewModelStoreOwner,
        standardQueryParameters, analyticsLogger, loadingIndicatorProvider)
  }
}
