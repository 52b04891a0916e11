/*
 * Builds the next browser view state from the current one and a BrowserResult, then passes the
 * same result on to the web engine held in that new state. create works in two passes. The first
 * `when` picks the content type, theme, dark mode or dialog by copying the current state; only
 * Initialize builds a fresh state. The second `when` runs only if the resulting state holds an
 * engine, and turns the result into JavaScript publishes, reloads, URL loads or a saved deep link.
 * Results that arrive while no engine is held therefore change only the view state. Some results,
 * such as BackPressed and HidePlayerCard, act in both passes.
 */
package com.solrotix.fantasy.activity.browser.viewmodel

import com.evtetec.extensions.getDarkModeEnabled
import com.evtetec.log.DevLog
import com.evtetec.mvi.MviViewStateFactory
import com.solrotix.fantasy.activity.browser.view.CincoWebEngine
import com.solrotix.fantasy.application.telemetry.events.FantasyAppNotificationErrorEvent
import com.solrotix.fantasy.sharedPreferences.PreferencesWrapper
import com.solrotix.fantasygames.notifications.NotificationClickBreadcrumb
import org.json.JSONObject

/**
 * preferencesWrapper is read only once, to fetch the saved "theme" string when an Initialize
 * result arrives.
 */
class BrowserViewStateFactory(
    val preferencesWrapper: PreferencesWrapper
) : MviViewStateFactory<BrowserResult, WebBrowserViewState> {

    /**
     * The returned value is always the state chosen by the first pass. The engine calls that
     * follow may mutate the engine object held in that state (startupDeepLink, fromNotification,
     * bootstrapScript), but they never replace the state itself.
     */
    override fun create(currentViewState: WebBrowserViewState, result: BrowserResult): WebBrowserViewState {
        // Initialize drops every field of currentViewState and keeps only the new engine and the
        // stored theme. The theme is null when no "theme" key has been saved, and all other fields
        // take the constructor's defaults.
        val curState = when (result) {
            is BrowserResult.Initialize -> WebBrowserViewState(
                cincoWebEngine = result.engine,
                theme = preferencesWrapper.preferences.getString("theme", null)
            )
            // CloseBrowser only swaps the content type; the engine, theme, dark mode and dialog
            // carry over unchanged.
            BrowserResult.CloseBrowser -> currentViewState.copy(
                contentType = BrowserState.ClosedState
            )
            is BrowserResult.Reloading -> currentViewState.copy(
                contentType = BrowserState.Reloading(result.message)
            )
            // ShowWebBrowser sets hideOtherPages to false, whereas exit, back navigation,
            // HideOtherPages and HidePlayerCard all set it to true; ConfigurationChanged later
            // turns true back into false.
            BrowserResult.ShowWebBrowser -> currentViewState.copy(
                contentType = BrowserState.WebBrowser(false)
            )
            // While an engine is held, the state is left untouched because the engine handles the
            // back press in the second pass. With no engine, the only response is to fall back to
            // the initial screen.
            BrowserResult.BackPressed -> if (currentViewState.cincoWebEngine != null) {
                currentViewState
            } else {
                currentViewState.copy(
                    contentType = BrowserState.InitialState
                )
            }
            // This is the same content type that BackPressed falls back to, but here it is set
            // whether or not an engine is held.
            BrowserResult.ShowInitialState -> currentViewState.copy(
                contentType = BrowserState.InitialState
            )
            is BrowserResult.LoadEspnWebView -> currentViewState.copy(
                contentType = BrowserState.EspnPageBrowser(result.url)
            )
            // Leaving the page view shows the home web view again, as hiding the other pages does. A loaded
            // player card sends ExitBrowser itself (its refresh resets the main screen), so a shown card stays.
            BrowserResult.ExitBrowserResult ->
                if (currentViewState.contentType is BrowserState.ArticlePlayerCard) {
                    currentViewState
                } else {
                    currentViewState.copy(contentType = BrowserState.WebBrowser(true))
                }
            // Back navigation keeps any open dialog, unlike HideOtherPages just below.
            BrowserResult.BackNavigationResult -> currentViewState.copy(
                contentType = BrowserState.WebBrowser(true)
            )
            // HideOtherPages is the only content change that also clears the dialog.
            BrowserResult.HideOtherPages -> currentViewState.copy(
                contentType = BrowserState.WebBrowser(true),
                dialog = null
            )
            is BrowserResult.ConfigurationChanged -> {
                // Turning a configuration change into WebBrowser(false) clears
                // hideOtherPages; other content types are kept as they are.
                var newContentType = currentViewState.contentType
                if (newContentType is BrowserState.WebBrowser) {
                    newContentType = if (newContentType.hideOtherPages) {
                        BrowserState.WebBrowser(false)
                    } else {
                        newContentType
                    }
                }

                // darkMode is recomputed on every configuration change, whatever the content type,
                // so a state that is not a WebBrowser still follows the system setting.
                currentViewState.copy(
                    contentType = newContentType,
                    darkMode = result.configuration.getDarkModeEnabled()
                )
            }
            is BrowserResult.SetTheme -> {
                currentViewState.copy(
                    theme = result.theme
                )
            }
            is BrowserResult.LoadedPlayerCard -> {
                // These dimensions stay in the state until a later result replaces the content
                // type; ExitBrowserResult deliberately leaves it in place.
                currentViewState.copy(
                    contentType = BrowserState.ArticlePlayerCard(result.playerCardDimensions)
                )
            }
            is BrowserResult.HidePlayerCard -> {
                // The same result also publishes "hidePlayerCard" to the page in the second pass,
                // so the native state and the page close the card together.
                currentViewState.copy(
                    contentType = BrowserState.WebBrowser(true)
                )
            }
            is BrowserResult.ShowPaywallError -> currentViewState.copy(
                dialog = null
            )
            // ClearErrorMessage and ShowPaywallError clear only the dialog. The environment and
            // privacy changes below close the browser, and the engine pass ignores them.
            BrowserResult.ClearErrorMessage -> currentViewState.copy(
                dialog = null
            )
            is BrowserResult.MyDisneyEnvironmentChange,
            BrowserResult.VideoEnvironmentChange,
            BrowserResult.MasterEnvironmentChange,
            BrowserResult.AgeBandOverrideChange,
            BrowserResult.PrivacyCountryChange -> currentViewState.copy(
                contentType = BrowserState.ClosedState
            )
            else -> currentViewState
        }

        // Communicate with the webView out here
        curState.cincoWebEngine?.apply {
            // status maps a WebView's hashCode to its CincoWebEngine.Status. It is read for the
            // deep-link decision and printed in the deep-link log lines.
            val status = webViewStatuses
            when (result) {
                is BrowserResult.RegistrationSuccess -> {
                    // The page is told; RefreshAuthentication with loggedIn sends the same
                    // event.
                    executeJavaScript("AppWrap.publish(\"registrationSuccess\")")
                }
                is BrowserResult.RefreshWebView -> reload()
                is BrowserResult.DeepLink -> result.run {
                    // A blank deep link is never loaded or saved. A non-blank one needs a WebView
                    // from webViewProvider; without one, the link is neither loaded nor saved. A
                    // WebView missing from status counts as NOT_INITIATED, so its link is
                    // deferred.
                    when {
                        deepLinkJson.isBlank() -> {
                            val errorMessage =
                                "Cinco did not load blank deep link, fromNotification: $fromNotification - Engine attached: $isWebViewAttached - status: $status"

                            // The blank-link message is logged whatever its source. It is sent to
                            // courier as an error event only when the link came from a
                            // notification.
                            DevLog.debug.invoke(errorMessage)
                            if (fromNotification) {
                                courier.send(FantasyAppNotificationErrorEvent(errorMessage))
                            }
                        }
                        else -> webViewProvider?.get()?.let { wv ->
                            val currentStatus = status[wv.hashCode()] ?: CincoWebEngine.Status.NOT_INITIATED
                            // A deep link loads right away only when the engine is attached and
                            // this WebView's status is INITIALIZED; otherwise it is kept as the
                            // engine's startup deep link, which the engine sends once the app wrap
                            // has finished loading.
                            if (isWebViewAttached && currentStatus == CincoWebEngine.Status.INITIALIZED) {
                                // loadDeepLink gets the raw deepLinkJson string unchanged,
                                // together with whether a notification triggered it.
                                loadDeepLink(deepLinkJson, fromNotification)
                            } else {
                                DevLog.debug.invoke(
                                    "Cinco saving deep link for later: $deepLinkJson, fromNotification: $fromNotification - Engine attached: $isWebViewAttached  status: $status"
                                )

                                // A deferred notification link leaves only a breadcrumb. No error
                                // event is sent, because the link is still expected to load later.
                                if (fromNotification) {
                                    courier.send(NotificationClickBreadcrumb())
                                }
                                // Saving overwrites any earlier pending link, so only the latest
                                // deferred deep link survives until the engine sends it.
                                startupDeepLink = deepLinkJson
                                // The this@apply label is needed because inside result.run a bare
                                // fromNotification refers to the result's own property; the label
                                // makes the assignment target the engine.
                                this@apply.fromNotification = fromNotification
                            }
                        }
                    }
                }
                is BrowserResult.RefreshAuthentication -> {
                    // With loggedIn false nothing is sent to the page; only a logged-in refresh
                    // republishes registrationSuccess.
                    if (result.loggedIn) {
                        executeJavaScript("AppWrap.publish(\"registrationSuccess\")")
                    }
                }
                BrowserResult.BackPressed -> {
                    // On the home page (or the games pages) the page gets the back button;
                    // elsewhere the WebView goes back once INITIALIZED, or the engine emits
                    // NavigateBack.
                    handleBackNavigation()
                }
                is BrowserResult.LoadPlayerCard -> {
                    // The id is written unquoted into a JavaScript object literal, so id 42 gives
                    // {playerId:42}.
                    val commandTwo = "{playerId:${result.id}}"
                    executeJavaScript("AppWrap.publish(\"loadPlayerCard\",$commandTwo)")
                }
                is BrowserResult.AdvertisingIdentifier -> {
                    // Both values are assigned as quoted strings, not booleans. They run as two
                    // separate scripts, identifier first.
                    val commandOne = "AppWrap.advertisingIdentifier = \"${result.id}\""
                    val commandTwo = "AppWrap.adTrackingEnabled = \"${!result.trackingEnabled}\""
                    executeJavaScript(commandOne)
                    executeJavaScript(commandTwo)
                }
                is BrowserResult.OpenBetAccountLink -> {
                    // The bet-account link is loaded straight into the engine. No content type
                    // changes, so the view keeps showing whatever it showed before.
                    loadUrl(result.url)
                }
                is BrowserResult.InjectEspnPageJs -> result.run {
                    // The engine appends "AppWrap.group = " and the group's JSON (nothing after it
                    // when groupJson cannot be turned into JSON) on its own line; with no WebView
                    // the script is dropped without any log.
                    executeJavaScriptWithGroup(javascriptCommands, groupJson)
                }
                is BrowserResult.EspnWebViewUserLoggedIn -> {
                    // A user login and a launch-login result both end the same way, by loading
                    // their login callback URL.
                    loadLoginCallbackUrl(result.loginCallbackUrl)
                }
                is BrowserResult.EspnWebViewLaunchLoginResult -> loadLoginCallbackUrl(result.loginCallbackUrl)
                // A logout clears the page's cache and history and reloads home; a sign-out resets
                // the page's user state. Both send the entitlements again.
                BrowserResult.LogoutRequestResult -> resetAuthentication()
                BrowserResult.SignOutResult -> resetUserState()
                is BrowserResult.ShowPaywall -> sendPaywallTag(result.paywallTag)
                // Each of these lifecycle results publishes a bare event name with no payload, and
                // none of them change the view state.
                BrowserResult.WebViewWillResignActive -> {
                    executeJavaScript("AppWrap.publish(\"webviewWillResignActive\")")
                }
                BrowserResult.WebViewDidBecomeActive -> {
                    executeJavaScript("AppWrap.publish(\"webviewDidBecomeActive\")")
                }
                BrowserResult.HidePlayerCard -> {
                    executeJavaScript("AppWrap.publish(\"hidePlayerCard\")")
                }
                BrowserResult.StartBetAccountUpdate -> {
                    executeJavaScript("AppWrap.publish(\"startBetAccountUpdate\")")
                }
                BrowserResult.ApplicationWillEnterForeground -> {
                    executeJavaScript("AppWrap.publish(\"applicationWillEnterForeground\")")
                }
                BrowserResult.ApplicationDidEnterBackground -> {
                    executeJavaScript("AppWrap.publish(\"applicationDidEnterBackground\")")
                }
                BrowserResult.ApplicationDidBecomeActive -> {
                    executeJavaScript("AppWrap.publish(\"applicationDidBecomeActive\")")
                }
                BrowserResult.ApplicationWillResignActive -> {
                    executeJavaScript("AppWrap.publish(\"applicationWillResignActive\")")
                }
                // ReloadWebView and RefreshWebView both end in the same reload() call.
                BrowserResult.ReloadWebView -> {
                    reload()
                }
                is BrowserResult.MyDisneyEnvironmentChange,
                BrowserResult.VideoEnvironmentChange,
                BrowserResult.MasterEnvironmentChange,
                BrowserResult.AgeBandOverrideChange,
                BrowserResult.PrivacyCountryChange -> {
                }
                is BrowserResult.Reloading -> result.run {
                    // A Reloading without consentJs keeps the script the engine already holds,
                    // so an earlier value is never wiped; the engine runs it after the app wrap
                    // has loaded again.
                    if (consentJs != null) {
                        bootstrapScript = consentJs
                    }
                }
                is BrowserResult.LogoUploadError -> result.run {
                    // The error reply has the shape {"requestId":…, "error":{"code":…,
                    // "localizedDescription":…}, "source":…}. Source is sent as its analyticsName.
                    val response = JSONObject().put("requestId", requestId)
                        .put(
                            "error", JSONObject().put("code", error.code)
                                .put("localizedDescription", error.localizedDescription)
                        )
                        .put("source", source.analyticsName)
                    // Failures and successes share the imageSelectorResult event; the page tells
                    // them apart by whether "error" or "uri" is present.
                    executeJavaScript("AppWrap.publish(\"imageSelectorResult\",$response)")
                }
                is BrowserResult.LogoUploaded -> result.run {
                    // A finished upload goes back under the same imageSelectorResult event, with
                    // the request id and the uploaded image's uri.
                    val response = JSONObject().put("requestId", requestId)
                        .put("uri", uri)
                        .put("source", source.analyticsName)
                    // Only "uri" differs from the error reply, so the page matches both kinds of
                    // reply to its request through requestId.
                    executeJavaScript("AppWrap.publish(\"imageSelectorResult\",$response)")
                }
                is BrowserResult.HardReload,
                is BrowserResult.LaunchEspnApp,
                is BrowserResult.LinkAccounts,
                is BrowserResult.LoadEspnWebView,
                is BrowserResult.LoadedPlayerCard,
                is BrowserResult.OpenEspnBetModal,
                is BrowserResult.StartTwitterShare,
                is BrowserResult.StartEmailShare,
                is BrowserResult.StartFacebookShare,
                is BrowserResult.StartMessageShare,
                is BrowserResult.StartShare,
                is BrowserResult.StartVideo,
                is BrowserResult.OpenImageSelector,
                BrowserResult.HideOtherPages,
                BrowserResult.ShowInitialState,
                BrowserResult.ClearErrorMessage,
                is BrowserResult.SetTheme,
                is BrowserResult.ConfigurationChanged,
                BrowserResult.ShowWebBrowser -> {
                }
                else -> {
                }
            }
        }

        // The state returned here is the one the first pass built, whether or not any engine call
        // ran.
        return curState
    }

}
