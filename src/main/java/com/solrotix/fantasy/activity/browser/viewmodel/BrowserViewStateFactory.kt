package com.solrotix.fantasy.activity.browser.viewmodel

import com.evtetec.extensions.executeJavaScript
import com.evtetec.extensions.getDarkModeEnabled
import com.evtetec.log.DevLog
import com.evtetec.mvi.MviViewStateFactory
import com.solrotix.fantasy.activity.browser.view.CincoWebEngine
import com.solrotix.fantasy.application.telemetry.events.FantasyAppNotificationErrorEvent
import com.solrotix.fantasy.sharedPreferences.PreferencesWrapper
import com.solrotix.fantasygames.notifications.NotificationClickBreadcrumb
import org.json.JSONObject

class BrowserViewStateFactory(
    val preferencesWrapper: PreferencesWrapper
) : MviViewStateFactory<BrowserViewState, BrowserResult> {

    override fun create(currentViewState: BrowserViewState, result: BrowserResult): BrowserViewState {
        // First step builds the new state from the result; the second step below talks to the web
        // engine of that new state, so Initialize already acts on the engine it has just set.
        val curState = when (result) {
            is BrowserResult.Initialize -> BrowserViewState(
                cincoWebEngine = result.engine,
                theme = preferencesWrapper.preferences.getString("theme", null)
            )
            // The environment, age band and privacy country changes below also map to ClosedState,
            // so a maintainer adding a closing result should join that group.
            BrowserResult.CloseBrowser -> currentViewState.copy(
                contentType = BrowserState.ClosedState
            )
            is BrowserResult.Reloading -> currentViewState.copy(
                contentType = BrowserState.ReloadingState(result.message)
            )
            BrowserResult.ShowWebBrowser -> currentViewState.copy(
                contentType = BrowserState.WebBrowserState(false)
            )
            // With an engine present the state stays unchanged and the second step handles the
            // back press inside the page; with no engine it falls back to InitialState.
            BrowserResult.BackPressed -> if (currentViewState.cincoWebEngine != null) {
                currentViewState
            } else {
                currentViewState.copy(
                    contentType = BrowserState.InitialState
                )
            }
            BrowserResult.ShowInitialState -> currentViewState.copy(
                contentType = BrowserState.InitialState
            )
            is BrowserResult.EspnPageEvent -> currentViewState.copy(
                contentType = BrowserState.EspnPageBrowserState(result.url)
            )
            BrowserResult.HideOtherPages -> currentViewState.copy(
                contentType = BrowserState.WebBrowserState(true),
                errorMessage = null
            )
            is BrowserResult.ConfigurationChanged -> {
                // Turning a configuration change into WebBrowserState(false) clears
                // hideOtherPages; other content types are kept as they are.
                var newContentType = currentViewState.contentType
                if (newContentType is BrowserState.WebBrowserState) {
                    newContentType = if (newContentType.hideOtherPages) {
                        BrowserState.WebBrowserState(false)
                    } else {
                        newContentType
                    }
                }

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
                currentViewState.copy(
                    contentType = BrowserState.ArticlePlayerCardState(result.playerCardDimensions)
                )
            }
            is BrowserResult.HidePlayerCard -> {
                currentViewState.copy(
                    contentType = BrowserState.WebBrowserState(true)
                )
            }
            is BrowserResult.ShowPaywallError -> currentViewState.copy(
                errorMessage = null
            )
            BrowserResult.ClearErrorMessage -> currentViewState.copy(
                errorMessage = null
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
            // Statuses are keyed by the WebView's hashCode; a WebView with no entry counts as
            // NOT_INITIATED, so a newly created view never reads as ready.
            val status = engineStatuses
            when (result) {
                is BrowserResult.RegistrationSuccess -> {
                    // The page is told first, then the engine's success handler runs;
                    // RefreshAuthentication with loggedIn does the same two steps in the same
                    // order.
                    evaluateJavascript("AppWrap.publish(\"registrationSuccess\")")
                    onRegistrationSuccess()
                }
                is BrowserResult.RefreshWebView -> onPageRefresh()
                is BrowserResult.DeepLink -> result.run {
                    when {
                        // A blank deep link is logged and dropped, never queued; only links that
                        // came from a notification also send an error event.
                        deepLinkJson.isBlank() -> {
                            val errorMessage =
                                "Cinco did not load blank deep link, fromNotification: $fromNotification - Engine attached: ${isEngineAttached()} - status: $status"

                            DevLog.debug.invoke(errorMessage)
                            if (fromNotification) {
                                courier.send(FantasyAppNotificationErrorEvent(errorMessage))
                            }
                        }
                        else -> webViewProvider?.get()?.let { wv ->
                            val currentStatus = status[wv.hashCode()] ?: CincoWebEngine.Status.NOT_INITIATED
                            // A deep link loads right away only when the engine is attached and
                            // this WebView's status is INITIALIZED; otherwise it is parked in
                            // pendingDeepLink.
                            if (isEngineAttached() && currentStatus == CincoWebEngine.Status.INITIALIZED) {
                                loadDeepLink(deepLinkJson, fromNotification)
                            } else {
                                DevLog.debug.invoke(
                                    "Cinco saving deep link for later: $deepLinkJson, fromNotification: $fromNotification - Engine attached: ${isEngineAttached()}  status: $status"
                                )

                                if (fromNotification) {
                                    courier.send(NotificationClickBreadcrumb())
                                }
                                // Only the latest deep link is kept; a second one that arrives
                                // before the engine is attached and INITIALIZED replaces the
                                // first.
                                pendingDeepLink = Pair(deepLinkJson, fromNotification)
                            }
                        }
                    }
                }
                is BrowserResult.RefreshAuthentication -> {
                    // When loggedIn is false nothing is sent to the page.
                    if (result.loggedIn) {
                        evaluateJavascript("AppWrap.publish(\"registrationSuccess\")")
                        onRegistrationSuccess()
                    }
                }
                BrowserResult.BackPressed -> {
                    webViewProvider?.get()?.let { wv ->
                        if (wv.originalUrl?.startsWith(homeUrl) == true) {
                            evaluateJavascript("AppWrap.publish(\"backButton\")")
                        } else if (wv.originalUrl != null && urlFilter.isAllowed(wv.originalUrl)) {
                            evaluateJavascript("AppWrap.publish(\"backButton\")")
                        } else {
                            val scope = coroutineScope
                            val currentStatus = status[wv.hashCode()] ?: CincoWebEngine.Status.NOT_INITIATED
                            // A WebView missing from the status map counts as NOT_INITIATED and
                            // takes launchBackNavigation instead of the fallback.
                            if (currentStatus == CincoWebEngine.Status.INITIALIZED) {
                                launchBackNavigationFallback(wv, scope)
                            } else {
                                launchBackNavigation(scope)
                            }
                        }
                    }
                }
                is BrowserResult.LoadPlayerCard -> {
                    // Example: id 42 publishes loadPlayerCard with {playerId:42}; the id goes in
                    // unquoted, so the page receives it as a bare value.
                    val commandTwo = "{playerId:${result.id}}"
                    evaluateJavascript("AppWrap.publish(\"loadPlayerCard\",$commandTwo)")
                }
                is BrowserResult.AdvertisingIdentifier -> {
                    val commandOne = "AppWrap.advertisingIdentifier = \"${result.id}\""
                    // The flag is negated and quoted, so trackingEnabled = true sets
                    // adTrackingEnabled to the string "false".
                    val commandTwo = "AppWrap.adTrackingEnabled = \"${!result.trackingEnabled}\""
                    evaluateJavascript(commandOne)
                    evaluateJavascript(commandTwo)
                }
                is BrowserResult.OpenBetAccountLink -> {
                    openUrl(result.url)
                }
                is BrowserResult.InjectEspnPageJs -> result.run {
                    val textToInject = StringBuilder(javascriptCommands)
                    val jsonGroup = websiteResponseParser.toJson(groupJson)
                    // When groupJson cannot be turned into JSON, an empty value is appended, which
                    // leaves "AppWrap.group = " with nothing after it.
                    textToInject.append("AppWrap.group = ".plus(jsonGroup ?: ""))
                    // end the injected script on its own line
                    textToInject.append('\n')
                    // With no WebView available the built script is dropped without any log.
                    webViewProvider?.get()?.let {
                        it.executeJavaScript(textToInject.toString())
                    }
                }
                is BrowserResult.EspnWebViewUserLoggedIn -> {
                    onLoginCallback(result.loginCallbackUrl)
                }
                BrowserResult.WebViewWillResignActive -> {
                    evaluateJavascript("AppWrap.publish(\"webviewWillResignActive\")")
                }
                BrowserResult.WebViewDidBecomeActive -> {
                    evaluateJavascript("AppWrap.publish(\"webviewDidBecomeActive\")")
                    // Both "did become active" results publish their own event and then call
                    // onActive.
                    onActive()
                }
                BrowserResult.HidePlayerCard -> {
                    evaluateJavascript("AppWrap.publish(\"hidePlayerCard\")")
                }
                BrowserResult.StartBetAccountUpdate -> {
                    evaluateJavascript("AppWrap.publish(\"startBetAccountUpdate\")")
                }
                BrowserResult.ApplicationWillEnterForeground -> {
                    evaluateJavascript("AppWrap.publish(\"applicationWillEnterForeground\")")
                    onForeground()
                }
                BrowserResult.ApplicationDidEnterBackground -> {
                    evaluateJavascript("AppWrap.publish(\"applicationDidEnterBackground\")")
                }
                BrowserResult.ApplicationDidBecomeActive -> {
                    evaluateJavascript("AppWrap.publish(\"applicationDidBecomeActive\")")
                    onActive()
                }
                BrowserResult.ApplicationWillResignActive -> {
                    evaluateJavascript("AppWrap.publish(\"applicationWillResignActive\")")
                }
                BrowserResult.ReloadWebView -> {
                    onPageRefresh()
                }
                is BrowserResult.MyDisneyEnvironmentChange,
                BrowserResult.VideoEnvironmentChange,
                BrowserResult.MasterEnvironmentChange,
                BrowserResult.AgeBandOverrideChange,
                BrowserResult.PrivacyCountryChange -> {
                }
                is BrowserResult.Reloading -> result.run {
                    // A Reloading without consentJs keeps the consentJs the engine already holds,
                    // so an earlier value is never wiped.
                    if (consentJs != null) {
                        this@apply.consentJs = consentJs
                    }
                }
                is BrowserResult.LogoUploadError -> result.run {
                    // Errors go back under the imageSelectorResult event with the request id, so
                    // the page can match the error to its open request.
                    val response = JSONObject().put("requestId", requestId)
                        .put(
                            "error", JSONObject().put("code", error.code)
                                .put("localizedDescription", error.localizedDescription)
                        )
                        .put("source", source.analyticsName)
                    evaluateJavascript("AppWrap.publish(\"imageSelectorResult\",$response)")
                }
                is BrowserResult.OpenWebApp -> result.run {
                    // The webAppUrl is sent as requestId and webApp as uri, on the same
                    // imageSelectorResult event as image results.
                    val response = JSONObject().put("requestId", webAppUrl)
                        .put("uri", webApp)
                        .put("source", source.analyticsName)
                    evaluateJavascript("AppWrap.publish(\"imageSelectorResult\",$response)")
                }
                is BrowserResult.HardReload,
                is BrowserResult.LaunchEspnApp,
                is BrowserResult.LinkAccounts,
                is BrowserResult.EspnPageEvent,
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

        // The state is returned even when no engine exists, so every engine command above is
        // simply skipped in that case.
        return curState
    }

}
