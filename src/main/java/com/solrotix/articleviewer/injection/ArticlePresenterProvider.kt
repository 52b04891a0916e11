/*
 * Builds the ArticleView for the article viewer by pulling each collaborator from its own provider
 * and handing them to the constructor by position. Bundle-derived values such as the selected id
 * and the toolbar flag, relay streams for up navigation, share clicks and view-ready refreshes,
 * and shared helpers each arrive through separate providers. A single ArticleViewerDependencies
 * object fills four constructor arguments: dark mode configuration, loading indicator provider,
 * sharing signature and store page URL. The two-argument error handler is narrowed to a
 * one-argument callback that carries ArticleView's class name as its tag.
 */
package com.solrotix.articleviewer.injection

import androidx.savedstate.SavedStateRegistry
import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewErrorHandlerFactory
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.app.ThemedColorHelper
import com.evtetec.mvi.relay.UpNavigationPressed
import com.evtetec.mvi.view.helper.activity.ToolbarHelper
import com.solrotix.articleviewer.ShareEvent
import com.solrotix.articleviewer.ViewReadyEvent
import com.solrotix.articleviewer.view.ArticleAdapter
import com.solrotix.articleviewer.view.ArticleView
import com.solrotix.articleviewer.view.ArticleViewerIntent
import com.solrotix.articleviewer.viewmodel.ArticleViewerViewModel
import com.solrotix.articleviewer.viewmodel.ArticleViewerViewState
import dagger.internal.Factory
import dagger.internal.Provider
import io.reactivex.Observable
import kotlin.Unit

class ArticlePresenterProvider(
  val module: ArticleViewerModule,
  val adapterProvider: Provider<ArticleAdapter>,
  val toolbarHelperProvider: Provider<ToolbarHelper>,
  val activityHelperProvider: Provider<ActivityHelper>,
  val themedColorHelperProvider: Provider<ThemedColorHelper>,
  val selectedArticleIdProvider: Provider<String>,
  val shouldShowToolbarProvider: Provider<Boolean>,
  val upNavigationRelayProvider: Provider<Observable<UpNavigationPressed>>,
  val shareClicksProvider: Provider<Observable<ShareEvent>>,
  val refreshArticleProvider: Provider<Observable<ViewReadyEvent>>,
  val courierProvider: Provider<Courier>,
  val savedStateRegistryProvider: Provider<SavedStateRegistry>,
  val dependenciesProvider: Provider<ArticleViewerDependencies>,
  exceptionHandlerProvider: AndroidMviModule_ProvideViewErrorHandlerFactory<ArticleViewerIntent, ArticleViewerViewState, ArticleView, ArticleViewerViewModel>
) : Factory<ArticleView> {
  /**
   * Stored under the general handler type that takes a tag string and a throwable.
   */
  val exceptionHandlerProvider: Provider<Function2<String, Throwable, Unit>> = exceptionHandlerProvider

  /**
   * Each call reads every provider again and constructs a new ArticleView. Whether the helpers and
   * streams are shared between views depends on how those providers are scoped, not on this code.
   */
  override fun get(): ArticleView {
    val adapter: ArticleAdapter = adapterProvider.get()
    val toolbarHelper: ToolbarHelper = toolbarHelperProvider.get()
    val activityHelper: ActivityHelper = activityHelperProvider.get()
    val themedColorHelper: ThemedColorHelper = themedColorHelperProvider.get()
    val selectedArticleId: String = selectedArticleIdProvider.get()
    val shouldShowToolbar: Boolean = shouldShowToolbarProvider.get()
    val upNavigationRelay: Observable<UpNavigationPressed> = upNavigationRelayProvider.get()
    val shareClicks: Observable<ShareEvent> = shareClicksProvider.get()
    val refreshArticleObservable: Observable<ViewReadyEvent> = refreshArticleProvider.get()
    val courier: Courier = courierProvider.get()
    val savedStateRegistry: SavedStateRegistry = savedStateRegistryProvider.get()
    // Read once and unpacked into four separate constructor arguments below.
    val dependencies: ArticleViewerDependencies = dependenciesProvider.get()
    val exceptionHandler: Function2<String, Throwable, Unit> = exceptionHandlerProvider.get()
    // The error callback tags each throwable with ArticleView's fully qualified class name. For
    // example, a failure becomes exceptionHandler("com.solrotix.articleviewer.view.ArticleView",
    // error).
    return ArticleView(
      adapter,
      toolbarHelper,
      activityHelper,
      themedColorHelper,
      selectedArticleId,
      shouldShowToolbar,
      dependencies.darkModeConfiguration,
      upNavigationRelay,
      shareClicks,
      refreshArticleObservable,
      courier,
      savedStateRegistry,
      { error: Throwable -> exceptionHandler(ArticleView::class.java.name, error) },
      dependencies.loadingIndicatorProvider,
      dependencies.sharingSignature,
      dependencies.googlePlayPageUrl
    )
  }
}
