/*
 * Builds a new EspnWebView on each get() call by pulling every collaborator from its provider and
 * unpacking the feature dependencies. Five values come from EspnWebViewDependencies: the activity
 * helper, courier, web view configuration, app version and age band lambda. The rest, including
 * the up-navigation stream and the privacy configuration, come from their own providers.
 */
package com.solrotix.espnwebview.injection

import androidx.savedstate.SavedStateRegistry
import com.evtetec.mvi.relay.UpNavigationPressed
import com.evtetec.mvi.view.helper.activity.ToolbarHelper
import com.solrotix.espnwebview.view.EspnWebView
import com.solrotix.linklanguage.LinkLanguageCallbacks
import dagger.internal.Factory
import dagger.internal.Provider
import io.reactivex.Observable

public class EspnWebViewViewProvider public constructor(
  private val module: RelayScopeModule,
  private val savedStateRegistryProvider: Provider<SavedStateRegistry>,
  private val exceptionHandlerProvider: Provider<Function2<String, Throwable, Unit>>,
  private val callbacksProvider: Provider<LinkLanguageCallbacks>,
  private val dependenciesProvider: Provider<EspnWebViewDependencies>,
  private val toolbarHelperProvider: Provider<ToolbarHelper>,
  private val observableProvider: UpNavigationEventsProvider,
  private val privacyConfigurationProvider: Provider<PrivacyConfiguration2>,
) : Factory<EspnWebView> {
  /**
   * Nothing is cached here, so each call makes a distinct view from fresh provider results.
   */
  public override fun `get`(): EspnWebView {
    val lifecycleRegistry: SavedStateRegistry = savedStateRegistryProvider.get()
    val exceptionHandler: Function2<String, Throwable, Unit> = exceptionHandlerProvider.get()
    val callbacks: LinkLanguageCallbacks = callbacksProvider.get()
    val dependencies: EspnWebViewDependencies = dependenciesProvider.get()
    val toolbarHelper: ToolbarHelper = toolbarHelperProvider.get()
    // This stream comes from UpNavigationEventsProvider, already narrowed to UpNavigationPressed
    // events.
    val intentSource: Observable<UpNavigationPressed> = observableProvider.get()
    // The privacy configuration is handed to the view unchanged.
    val manager: PrivacyConfiguration2 = privacyConfigurationProvider.get()
    // Argument order must match the EspnWebView constructor; the exception handler is given the
    // view's class name as its tag.
    return EspnWebView(lifecycleRegistry, { exceptionHandler(EspnWebView::class.java.name, it) }, callbacks, dependencies.activityHelper, toolbarHelper,
        intentSource, dependencies.courier, dependencies.webViewConfiguration,
        dependencies.appVersion, manager, dependencies.ageBandQueryValue)
  }
}
