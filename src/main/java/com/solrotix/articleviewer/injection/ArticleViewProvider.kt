/*
 * Builds an ArticleAdapter on each get by combining its own providers with fields of
 * ArticleViewerDependencies. The configuration, ad service, activity helper, Courier and Boolean
 * subject come from their own providers. The repositories, dark-mode settings, ads setup, web view
 * callbacks, environment, age band supplier and privacy config all come from the single
 * dependencies object, and the CollectionProvider supplies the engine cache.
 */
package com.solrotix.articleviewer.injection

import com.evtetec.advertising.id.AdvertisingIdService
import com.evtetec.courier.Courier
import com.evtetec.helper.activity.ActivityHelper
import com.solrotix.articleviewer.engine.ArticleWebViewConfiguration
import com.solrotix.articleviewer.view.ArticleAdapter

import dagger.internal.Factory
import dagger.internal.Provider

import io.reactivex.subjects.BehaviorSubject

/**
 * Creates the [ArticleAdapter].
 */
internal class ArticleViewProvider constructor(
  private val viewerModule: ArticleViewerViewModule,
  private val configurationProvider: Provider<ArticleWebViewConfiguration>,
  private val adServiceProvider: Provider<AdvertisingIdService>,
  private val activityHelperProvider: Provider<ActivityHelper>,
  private val courierProvider: Provider<Courier>,
  private val darkModeSubjectProvider: Provider<BehaviorSubject<Boolean>>,
  private val dependenciesProvider: Provider<ArticleViewerDependencies>,
  private val dependenciesHolder: CollectionProvider
) : Factory<ArticleAdapter> {
  override fun get(): ArticleAdapter {
    val configuration = configurationProvider.get()
    val adService = adServiceProvider.get()
    val activityHelper = activityHelperProvider.get()
    val courier = courierProvider.get()
    val darkModeSubject = darkModeSubjectProvider.get()
    val dependencies = dependenciesProvider.get()
    val holder = dependenciesHolder.get()
    // timeoutMillis is fixed at 1000 ms here. The BehaviorSubject obtained as darkModeSubject is
    // passed as readySubject, while darkModeConfiguration comes from the dependencies.
    // webViewInitializer becomes the callback, and articleViewerWebViewEventHandler becomes the
    // webViewClientFactory.
    return ArticleAdapter(
      engine = configuration,
      adsTracker = adService,
      activityHelper = activityHelper,
      courier = courier,
      dssRepository = dependencies.dssRepository,
      paywallRepository = dependencies.paywallRepository,
      timeoutMillis = 1000L,
      readySubject = darkModeSubject,
      darkModeConfiguration = dependencies.darkModeConfiguration,
      callback = dependencies.webViewInitializer,
      mobileAdsConfiguration = dependencies.mobileAdsConfiguration,
      webViewClientFactory = dependencies.articleViewerWebViewEventHandler,
      engineCache = holder,
      environment = dependencies.articleEnvironment,
      ageBandQueryValue = dependencies.ageBandQueryValue,
      glueInjector = dependencies.articlePrivacyConfiguration
    )
  }
}
