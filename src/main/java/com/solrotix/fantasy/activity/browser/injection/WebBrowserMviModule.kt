/*
 * Turns app-wide events into WebBrowserIntent streams and supplies the intents and router for the
 * web browser MVI cycle. Activity start and stop, paywall activity results, app foreground and
 * background, configuration changes and provider login status each come from their own relay and
 * are mapped to intents. extractDeepLinkData reads the fragment arguments into a Pair, and
 * createDeepLinkIntent takes a Pair of that same type to build the initial DeepLink intent. A
 * fixed Reconnect intent is supplied for reconnection, and WebBrowserRouter is exposed as the
 * generic MviRouter.
 */
package com.solrotix.fantasy.activity.browser.injection

import android.os.Bundle
import com.evtetec.dependencyinjection.AndroidMviCycleConnectIntentSourceModule
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.dependencyinjection.FragmentArguments
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.inject.InitialIntent
import com.evtetec.mvi.inject.ReconnectIntent
import com.evtetec.mvi.relay.ActivityResult
import com.evtetec.mvi.relay.AppLifecycleEvent
import com.evtetec.mvi.relay.ApplicationLifecycleEventRelay
import com.evtetec.mvi.relay.ConfigurationChanged
import com.evtetec.mvi.relay.LifecycleEvent
import com.evtetec.mvi.relay.LifecycleEventRelay
import com.evtetec.mvi.relay.SystemEventRelay
import com.solrotix.fantasy.activity.browser.view.WebBrowserIntent
import com.solrotix.fantasy.activity.browser.view.WebBrowserView
import com.solrotix.fantasy.activity.browser.viewmodel.WebBrowserViewModel
import com.solrotix.fantasy.activity.browser.viewmodel.WebBrowserViewState
import com.solrotix.fantasy.router.WebBrowserRouter
import com.solrotix.watchsdk.ProviderLoginStatusRelay
import io.reactivex.Maybe
import io.reactivex.Observable

class WebBrowserMviModule: AndroidMviModule<WebBrowserIntent, WebBrowserViewState, WebBrowserView, WebBrowserViewModel>(),
  AndroidMviCycleConnectIntentSourceModule<WebBrowserIntent> {
  fun provideLifecycleObservable(relay: LifecycleEventRelay): Observable<WebBrowserIntent> {
      // Each lifecycle event is turned into a Maybe, so only Start and Stop produce an intent and
      // every other lifecycle event gives an empty Maybe.
      return relay.events().l0 { event ->
        when(event) {
          is LifecycleEvent.Start -> Maybe.just(WebBrowserIntent.LifecycleStart)
          is LifecycleEvent.Stop -> Maybe.just(WebBrowserIntent.LifecycleStop)
          else -> Maybe.empty()
        }
      }
  }

  fun provideActivityResultObservable(relay: SystemEventRelay): Observable<WebBrowserIntent> {
      return relay.events(ActivityResult::class.java).l0 {
        // 139 is the request code of the paywall screen
        if (it.requestCode == 139) {
          // Both the result Intent and its "intentPaywallTag" extra may be missing, and either
          // case gives a PaywallResult with a null tag rather than dropping the result.
          Maybe.just(WebBrowserIntent.PaywallResult(it.data?.getStringExtra("intentPaywallTag")))
        } else {
          Maybe.empty()
        }
      }
  }

  fun provideApplicationLifecycleObservable(relay: ApplicationLifecycleEventRelay) : Observable<WebBrowserIntent> {
      // The when has no else branch, so it must cover every AppLifecycleEvent case, and each event
      // maps to exactly one intent; a new event type would need its own branch here.
      return relay.events()
              .map { event ->
                when(event) {
                  is AppLifecycleEvent.Foreground -> WebBrowserIntent.AppForeground
                  is AppLifecycleEvent.Background -> WebBrowserIntent.AppBackground
                }
              }
  }

  fun provideConfigurationChangedObservable(relay: SystemEventRelay) : Observable<WebBrowserIntent> {
    // Every configuration change is forwarded with its new Configuration and nothing is filtered
    // out.
    return relay.events(ConfigurationChanged::class.java).map { WebBrowserIntent.ConfigChanged(it.configuration) }
  }

  fun extractDeepLinkData(@FragmentArguments arguments: Bundle): Pair<String?, Boolean> {
    // A missing or blank link, such as "" or "   ", becomes null, so an empty link is never
    // treated as a real deep link.
    val deepLink = arguments.getString("ARGUMENT_WEB_BROWSER_NOTIFICATION_DEEP_LINK")?.let { link ->
      if (link.isNotBlank()) link else null
    }
    // getBoolean returns false when the key is absent, so a Bundle without this flag counts as not
    // coming from a notification.
    val isFromNotification = arguments.getBoolean("ARGUMENT_WEB_BROWSER_IS_FROM_NOTIFICATION")
    return deepLink to isFromNotification
  }

  @Suppress("UNUSED")
  @InitialIntent
  fun createDeepLinkIntent(deepLinkData: Pair<String?, Boolean>): WebBrowserIntent {
    // For example, the pair ("some-link", true) gives DeepLink("some-link", true), and arguments
    // with neither key give DeepLink(null, false).
    return WebBrowserIntent.DeepLink(deepLinkData.first, deepLinkData.second)
  }

  @ReconnectIntent
  fun reconnectIntent(): WebBrowserIntent {
    // Reconnect carries no data and is the same object on every call.
    return WebBrowserIntent.Reconnect
  }

  /**
   * Sign In/Sign Out events
   * */
  fun provideLoginStatusEvent(providerLoginStatusRelay: ProviderLoginStatusRelay): Observable<WebBrowserIntent> {
    // Every status value from the relay is wrapped as it arrives, whether it reports a sign-in or
    // a sign-out.
    return providerLoginStatusRelay.events().map { WebBrowserIntent.ProviderLoggedIn(it) }
  }

  @Suppress("UNUSED")
  fun provideRouter(router: WebBrowserRouter): MviRouter {
    // Returns the same instance, typed as MviRouter.
    return router
  }
}
