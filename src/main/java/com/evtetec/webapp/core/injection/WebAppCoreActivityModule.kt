package com.evtetec.webapp.core.injection

import androidx.lifecycle.ViewModelStoreOwner

import com.evtetec.mvi.relay.BackPressed
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.webapp.core.WebAppActivity
import com.evtetec.webapp.core.view.JavascriptEventsListener
import com.evtetec.webapp.core.view.WebAppIntent

import io.reactivex.Observable

/** Activity-specific inputs required to build the web app. */
class WebAppCoreActivityModule {

  /**
   * The [JavascriptEventsListener] for the hosting [WebAppActivity].
   *
   * @param activity The hosting [WebAppActivity].
   */
  fun provideJavascriptEventsListener(activity: WebAppActivity) = JavascriptEventsListener(activity)

  /**
   * To provide [WebAppIntent.BackPressed] whenever a [BackPressed] system event occurs.
   *
   * @param subcomponent The [WebAppActivitySubcomponent] to provide [BackPressed] events.
   */
  fun provideBackPressedObservable(
      subcomponent: WebAppActivitySubcomponent,
  ): Observable<WebAppIntent> {
    // Every BackPressed event maps to the single WebAppIntent.BackPressed value, so the event's
    // contents are dropped.
    val toWebAppIntent: (BackPressed) -> WebAppIntent = { WebAppIntent.BackPressed }
    // Only BackPressed events from the subcomponent's relay pass through; one intent is emitted
    // per event.
    return subcomponent.systemEventRelay.events(BackPressed::class.java)
        .map(toWebAppIntent)
  }

  /**
   * Provides the [BreadCrumber] from the [WebAppCoreDependencies].
   *
   * @param dependencies The [WebAppCoreDependencies] to provide the breadcrumber
   */
  @WebAppScope
  fun provideBreadCrumber(dependencies: WebAppCoreDependencies): BreadCrumber =
      dependencies.breadCrumber

  /** Provide the [WebAppActivity] as the [ViewModelStoreOwner]. */
  fun provideViewModelStoreOwner(activity: WebAppActivity): ViewModelStoreOwner {
    // View models are scoped to the activity, so they live as long as its view model store.
    return activity
  }

  /**
   * Create the [WebAppSubcomponent] from the [WebAppActivitySubcomponent] injection module.
   *
   * @param subcomponent The [WebAppActivitySubcomponent] that the web app component
   *   will be provided from.
   */
  @WebAppScope
  fun provideWebAppSubcomponent(
      subcomponent: WebAppActivitySubcomponent,
  ): WebAppSubcomponent {
    // The activity subcomponent is exposed as its WebAppSubcomponent supertype so web app bindings
    // need not know the activity.
    return subcomponent
  }

  /**
   * Create the [WebAppActivitySubcomponent] from its builder.
   *
   * @param builder The [WebAppActivitySubcomponent.Builder] that provides
   *   the [WebAppActivitySubcomponent] for this injection graph.
   */
  @WebAppScope
  fun subcomponent(
      builder: WebAppActivitySubcomponent.Builder,
  ): WebAppActivitySubcomponent {
    // Scoped to WebAppScope, so the builder runs once and the same subcomponent is shared within
    // that scope.
    return builder.build()
  }
}
