/*
 * Maps each MainEvent, with the state before and after it, to at most one MainSideEffect or to
 * null. The when runs top to bottom and the first true check wins, so the checks on how the top
 * destination changed take precedence over every event check placed below them. Back presses
 * choose their effect from the destination that was on top before the event, and most effects copy
 * their data straight from the event.
 */
package com.solrotix.fantasy.activity.main.viewmodel

import com.evtetec.mvi.MviSideEffect
import com.evtetec.mvi.MviSideEffectFactory
import com.solrotix.fantasy.activity.main.AppBlockedInitializationError

class MainActivitySideEffectFactory : MviSideEffectFactory<MainEvent, MainActivityViewState> {
    /**
     * Only one effect comes out per event; a Dismissed that matches no inner case returns null and
     * never reaches the WebBrowser transition checks further down.
     */
    override fun create(
        result: MainEvent,
        currentViewState: MainActivityViewState,
        nextViewState: MainActivityViewState
    ): MviSideEffect? {
        val current = currentViewState
        val new = nextViewState

        return when {
            result is MainEvent.HideWebApp -> MainSideEffect.DismissWebApp(result.fragmentTag)
            result is MainEvent.RemoveWebApp -> MainSideEffect.DismissWebApp(result.fragmentTag)
            result is MainEvent.WebAppDeepLink -> MainSideEffect.NavigateWebApp(
                result.webApp,
                result.deepLink
            )

            result is MainEvent.Refreshed -> MainSideEffect.ResetState
            result is MainEvent.CincoDeepLink -> MainSideEffect.CincoDeepLink(
                result.deepLinkJson,
                result.fromNotification
            )

            result is MainEvent.ConditionalDeepLink -> MainSideEffect.ConditionalDeepLink(
                result.deepLink,
                result.webAppId,
                currentViewState
            )

            result is MainEvent.RefreshAuthentication -> MainSideEffect.RefreshAuthentication(
                result.forceRefresh
            )

            // Sits above the event checks that follow, so any of those events that takes the home
            // browser off the top yields DismissedState instead; OpenContentReaction has no case
            // of its own and lands here when its next state has ContentReaction over
            // DefaultWebBrowser.
            current.topContent == FragmentDestination.DefaultWebBrowser && new.topContent != FragmentDestination.DefaultWebBrowser -> MainSideEffect.DismissedState
            // Reads the top from before the event, so for a pop it names what was just closed;
            // with an empty stack the top is null and only the next-state check below can match.
            result is MainEvent.Dismissed -> {
                val top = current.topContent
                when {
                    // Back on an app-blocked error screen or on onboarding exits the app rather
                    // than navigating.
                    top is FragmentDestination.Error && top.initializationError is AppBlockedInitializationError -> MainSideEffect.CloseApp
                    top == FragmentDestination.Onboarding -> MainSideEffect.CloseApp

                    // The home web browser takes back itself: the page goes back (BrowserIntent.GoBack).
                    top == FragmentDestination.DefaultWebBrowser -> MainSideEffect.LoadingState

                    top is FragmentDestination.WebBrowser -> MainSideEffect.IdleState()

                    top is FragmentDestination.WebAppContent -> MainSideEffect.BackPressedWebApp(top.webApp.id)

                    // Matches when the next state shows a WebBrowser under the destination that
                    // was on top, as after popping a normal destination.
                    new.topContent is FragmentDestination.WebBrowser -> MainSideEffect.RetryState

                    top is FragmentDestination.OpenImageSelector -> MainSideEffect.OpenedState

                    else -> null
                }
            }

            // A card is asked for straight away only when no screenshot comes first; otherwise
            // there is no effect.
            result is MainEvent.LoadPlayerCard -> when {
                !result.takeScreenshotFirst -> MainSideEffect.LoadPlayerCard(result.id)
                else -> null
            }

            result is MainEvent.AccountLink -> MainSideEffect.AccountLinkChange(result.linked)
            result == MainEvent.Launched -> MainSideEffect.LaunchedState
            result is MainEvent.OpenAccountLink -> MainSideEffect.OpenAccountLink()
            result is MainEvent.OpenWebApp -> MainSideEffect.OpenWebApp(result.webApp, result.webAppUrl)
            result == MainEvent.Started -> MainSideEffect.LoadingState
            result is MainEvent.StartVideo -> MainSideEffect.StartVideo(result.videoData)
            result is MainEvent.OpenWebView -> MainSideEffect.OpenWebView(result.url)
            result == MainEvent.Hidden -> MainSideEffect.ClearState
            result is MainEvent.StartSystemBrowser -> MainSideEffect.StartSystemBrowser(result.url)
            result is MainEvent.StartShare -> MainSideEffect.StartShare(result.share)
            // These two fire for events with no case above, such as WebBrowserDeepLink or Error,
            // whenever the top moves out of or into a WebBrowser.
            current.topContent is FragmentDestination.WebBrowser && new.topContent !is FragmentDestination.WebBrowser -> MainSideEffect.ReadyState
            current.topContent !is FragmentDestination.WebBrowser && new.topContent is FragmentDestination.WebBrowser -> MainSideEffect.RetryState
            result == MainEvent.MyDisneyEnvironmentChange -> MainSideEffect.MyDisneyEnvironmentChange
            result == MainEvent.VideoEnvironmentChange -> MainSideEffect.VideoEnvironmentChange
            result == MainEvent.MasterEnvironmentChange -> MainSideEffect.MasterEnvironmentChange

            result == MainEvent.AgeBandOverrideChange -> MainSideEffect.AgeBandOverrideChange
            result == MainEvent.PrivacyCountryChange -> MainSideEffect.PrivacyCountryChange
            result == MainEvent.CrashApplication -> MainSideEffect.CrashApplication
            result is MainEvent.LogoUploaded -> MainSideEffect.LogoUploaded(
                result.requestId,
                result.uri,
                result.source
            )

            result is MainEvent.LogoUploadError -> MainSideEffect.LogoUploadError(
                result.requestId,
                result.error,
                result.source
            )

            result is MainEvent.TestNotification -> MainSideEffect.TestNotification()
            // A direct close request and Finished end in the same CloseApp effect.
            result == MainEvent.CloseApp || result == MainEvent.Finished -> MainSideEffect.CloseApp
            else -> null
        }
    }
}
