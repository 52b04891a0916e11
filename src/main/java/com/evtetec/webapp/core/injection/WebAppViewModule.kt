/*
 * Dagger provider that builds the WebAppView once per MVI scope. It starts the view from the
 * subcomponent's URL and webApp plus the shared view state, and wraps the injected exception
 * handler so that errors carry the view's class as their tag.
 */
package com.evtetec.webapp.core.injection

import com.evtetec.dependencyinjection.MviExceptionHandler
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.app.ThemedColorHelper
import com.evtetec.mvi.inject.MviScope
import com.evtetec.ui.widgets.loader.LoadingIndicatorProvider
import com.evtetec.webapp.core.view.WebAppView
import com.evtetec.webapp.core.viewmodel.WebAppViewState
import dagger.Module
import dagger.Provides

/**
 * The [Module] for creating a [WebAppView].
 */
@Module
internal class WebAppViewModule {

  @MviScope
  @Provides
  fun provideView(
    subcomponent: WebAppInstanceSubcomponent,
    activityHelper: ActivityHelper,
    loadingIndicatorProvider: LoadingIndicatorProvider,
    themedColorHelper: ThemedColorHelper,
    initialViewState: WebAppViewState,
    @MviExceptionHandler("VIEW_EXCEPTION_HANDLER")
    exceptionHandler: (String, Throwable) -> Unit
  ): WebAppView {
    // The tag is WebAppView's class toString, which sets view errors apart from the view model's
    // errors sent to the shared handler.
    return WebAppView(
      initialWebAppUrl = subcomponent.webAppUrl,
      activityHelper = activityHelper,
      animationLoader = loadingIndicatorProvider,
      themedColorHelper = themedColorHelper,
      webApp = subcomponent.webApp,
      initialViewState = initialViewState,
      exceptionHandler = { throwable: Throwable ->
        exceptionHandler(WebAppView::class.java.toString(), throwable)
      }
    )
  }
}
