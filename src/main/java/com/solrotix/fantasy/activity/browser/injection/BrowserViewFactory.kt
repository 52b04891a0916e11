package com.solrotix.fantasy.activity.browser.injection

import androidx.savedstate.SavedStateRegistry

import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.ActivityHelperModule_ProviderThemedColorHelperFactory
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.DialogHelper
import com.evtetec.helper.app.ThemedColorHelper
import com.evtetec.mvi.relay.UpNavigationPressed
import com.evtetec.mvi.view.helper.activity.ToolbarHelper
import com.evtetec.ui.widgets.loader.LoadingIndicatorProvider
import com.solrotix.fantasy.activity.browser.view.WebBrowserView
import com.solrotix.fantasy.videos.CohortSubjectHolder
import io.reactivex.Observable

import dagger.internal.Factory
import dagger.internal.Provider

// metadata: package = com.solrotix.fantasy.activity.browser.injection
public class BrowserViewFactory(
    val module: BrowserModule,
    val activityHelper: Provider<ActivityHelper>,
    val toolbarHelper: Provider<ToolbarHelper>,
    val upNavigationRelay: Provider<Observable<UpNavigationPressed>>,
    val videoMetricsRelay: Provider<CohortSubjectHolder>,
    val dialogHelper: Provider<DialogHelper>,
    val savedStateRegistry: Provider<SavedStateRegistry>,
    val courier: Provider<Courier>,
    val exceptionHandler: Provider<Function2<String, Throwable, Unit>>,
    val espnDomains: Provider<List<String>>,
    colorHelperFactory: ActivityHelperModule_ProviderThemedColorHelperFactory,
    val loadingIndicatorProvider: Provider<LoadingIndicatorProvider>,
) : Factory<Any> {
  /**
   * The themed color helper factory is kept as a provider so the color helper is resolved in get
   * with the other dependencies.
   */
  val colorHelper: Provider<ThemedColorHelper> = colorHelperFactory

  /**
   * All providers are resolved before the view is built, so a failure in any one of them stops
   * construction before WebBrowserView exists.
   */
  public override fun `get`(): Any {
    val activity = activityHelper.`get`()
    val toolbar = toolbarHelper.`get`()
    val upNavigation = upNavigationRelay.`get`()
    val metricsRelay = videoMetricsRelay.`get`()
    val dialog = dialogHelper.`get`()
    val registry = savedStateRegistry.`get`()
    val courierInstance = courier.`get`()
    val handler = exceptionHandler.`get`()
    val domains = espnDomains.`get`()
    val color = colorHelper.`get`()
    val loadingIndicator = loadingIndicatorProvider.`get`()
    // Courier and dialog are passed in the opposite order to how they were resolved; the order
    // here must follow the WebBrowserView constructor. The exception handler is wrapped so that
    // every failure is reported under WebBrowserView's class name.
    val instance = WebBrowserView(
      activity,
      toolbar,
      upNavigation,
      metricsRelay,
      courierInstance,
      dialog,
      registry,
      { throwable: Throwable -> handler.invoke(WebBrowserView::class.java.name, throwable) },
      domains,
      color,
      loadingIndicator
    )
    return instance
  }
}
