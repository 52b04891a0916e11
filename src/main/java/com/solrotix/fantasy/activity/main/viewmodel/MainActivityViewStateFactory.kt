/*
 * Computes the next main-screen state from the current one and a MainEvent, leaving events it does
 * not match unchanged. Navigation lives in two lists: contentStack, whose last entry is the
 * visible destination, and backgroundContent for entries set aside. Pushes go through pushContent,
 * which first removes any entry with the same tag and class from both lists, so a destination
 * appears at most once. removeContentById takes entries out by tag and can park them in the
 * background, and pushWebApp clears the stack when an error screen is on top. Completed, Error and
 * AppBlocked rebuild the state from defaults instead of copying it.
 */
package com.solrotix.fantasy.activity.main.viewmodel

import com.evtetec.mvi.MviViewStateFactory
import com.evtetec.webapp.service.api.config.model.WebApp
import com.solrotix.fantasy.activity.main.AppBlockedInitializationError

class MainActivityViewStateFactory : MviViewStateFactory<MainEvent, MainActivityViewState> {

    /**
     * Each branch replaces newViewState with a copy, so the given state object is never modified;
     * an event with no matching branch returns that same object.
     */
    override fun create(
        currentViewState: MainActivityViewState,
        result: MainEvent
    ): MainActivityViewState {
        var newViewState = currentViewState

        // Taken from the starting state, so branches that read these see the lists as they were
        // before this event.
        val background = newViewState.backgroundContent
        var contentStack = newViewState.contentStack

        // Redundant cases are explicit for clarity and readability
        when {
            result is MainEvent.Completed -> {
                // Resets every field to its default, including an empty stack and loading back to
                // Phase2Loop with a fresh SplashSponsorship.
                newViewState = MainActivityViewState()
            }

            result is MainEvent.BeginStartupFlow -> {
                newViewState = newViewState.copy(
                    loading = ActivityPhase.Phase2Loop(result.splashSponsorship)
                )
            }

            result is MainEvent.Resumed -> {
                newViewState = newViewState.copy(
                    loading = ActivityPhase.Phase2Finalize
                )
            }

            result is MainEvent.EspnWebView -> {
                newViewState = newViewState.pushContent(
                    FragmentDestination.EspnWebView(result.url)
                )
            }

            result is MainEvent.ConditionalDeepLink -> {
                newViewState = newViewState.copy(
                    fromDeepLink = true
                )
            }

            result is MainEvent.Paused -> {
                // Takes the entry tagged FragmentImageSelector off the stack without keeping it in
                // the background.
                newViewState = newViewState.removeContentById("FragmentImageSelector", false)
            }

            // onShow

            result is MainEvent.Shown -> {
                // Filter out embedded web apps
                val preOnboardingBackground = background.filterNot {
                    it is FragmentDestination.WebAppContent && it.webApp.embedded
                }
                val preOnboardingStack = contentStack.filterNot {
                    it is FragmentDestination.WebAppContent && it.webApp.embedded
                }

                // Both lists lose embedded web apps before Onboarding is pushed; pushing also
                // removes any earlier Onboarding entry, so repeated Shown events leave a single
                // one.
                newViewState = newViewState.copy(
                    backgroundContent = preOnboardingBackground,
                    contentStack = preOnboardingStack
                )
                newViewState = newViewState.pushContent(FragmentDestination.Onboarding)
            }

            // onHide

            result is MainEvent.HideWebApp -> {
                // HideWebApp keeps the removed entry in backgroundContent, added only once, while
                // RemoveWebApp below discards it.
                newViewState = newViewState.removeContentById(result.fragmentTag, true)
            }

            result is MainEvent.RemoveWebApp -> {
                newViewState = newViewState.removeContentById(result.fragmentTag, false)
            }

            // onClose

            result is MainEvent.Dismissed -> {
                when {
                    // Dismiss never empties the stack; the last entry stays. Web apps, the
                    // browsers, the onboarding and the image selector are not popped here. For
                    // example, a stack of three normal destinations shrinks to two.
                    contentStack.size > 1 &&
                    newViewState.topContent !is FragmentDestination.WebAppContent &&
                    newViewState.topContent !is FragmentDestination.WebBrowser &&
                    newViewState.topContent != FragmentDestination.DefaultWebBrowser &&
                    newViewState.topContent != FragmentDestination.Onboarding &&
                    newViewState.topContent !is FragmentDestination.OpenImageSelector
                        -> {
                        // Every pop also clears playerCardRef.
                        newViewState = newViewState.copy(
                            contentStack = contentStack.dropLast(1),
                            playerCardRef = null
                        )
                    }
                }
            }

            // Content launch and dismiss

            result is MainEvent.WebBrowserDeepLink -> {
                // Throws away every stack entry and shows one WebBrowser; background and
                // fromDeepLink stay as they were, unlike CincoDeepLink below.
                newViewState = newViewState.copy(
                    contentStack = listOf(
                        FragmentDestination.WebBrowser(
                            deepLinkData = result.deepLinkData,
                            fromNotification = false
                        )
                    )
                )
            }

            result is MainEvent.OpenContentReaction -> {
                newViewState = newViewState.pushContent(
                    FragmentDestination.ContentReaction(
                        result.title,
                        result.reactions
                    )
                )
            }

            result == MainEvent.Refreshed -> {
                // Remove bet sheet and BAL content from the top of the stack on refresh
                val preBetAccountLinkStack = when (contentStack.lastOrNull()) {
                    is FragmentDestination.BetSheet -> contentStack.dropLast(1)
                    else -> contentStack
                }
                // Only one entry of each kind is dropped, in this order: [A, BetAccountLink,
                // BetSheet] becomes [A], but [A, BetSheet, BetAccountLink] becomes [A, BetSheet]
                // because the first check sees BetAccountLink on top.
                val preWebBrowserStack = when (preBetAccountLinkStack.lastOrNull()) {
                    is FragmentDestination.BetAccountLink -> preBetAccountLinkStack.dropLast(1)
                    else -> preBetAccountLinkStack
                }
                newViewState = newViewState.copy(
                    contentStack = preWebBrowserStack
                )
            }

            result is MainEvent.OpenWebApp -> {
                // Passes false, so opening a web app directly clears a fromDeepLink flag set by an
                // earlier deep link, and that flag later decides whether SplashCompleted shows
                // onboarding.
                newViewState = newViewState.pushWebApp(result.webApp, result.webAppUrl, false)
            }

            result is MainEvent.WebAppDeepLink -> {
                // Passes true, marking the state as deep-linked the same way ConditionalDeepLink
                // and CincoDeepLink do.
                newViewState = newViewState.pushWebApp(result.webApp, result.deepLink, true)
            }

            result is MainEvent.CincoDeepLink -> {
                // Replace the contentStack with the deeplink and keep alive web apps in the background
                val persistentBackground = contentStack.filter {
                    it is FragmentDestination.WebAppContent && it.webApp.keepAlive
                }

                // Stack entries that are not keepAlive web apps are discarded here.
                newViewState = newViewState.copy(
                    backgroundContent = background + persistentBackground,
                    contentStack = listOf(
                        FragmentDestination.WebBrowser(
                            deepLinkData = result.deepLinkJson,
                            fromNotification = result.fromNotification
                        )
                    ),
                    fromDeepLink = true
                )
            }

            result is MainEvent.OpenEspnBetModal -> {
                newViewState = newViewState.pushContent(
                    FragmentDestination.BetSheet(result.betSheet)
                )
            }

            result is MainEvent.OpenBetAccountLink -> newViewState = newViewState.pushContent(
                FragmentDestination.BetAccountLink(result.content)
            )


            result is MainEvent.Opened -> {
                // Removes every OtBanner entry from both lists, wherever it sits.
                newViewState = newViewState.copy(
                    contentStack = newViewState.contentStack.filterOutContent(FragmentDestination.OtBanner),
                    backgroundContent = newViewState.backgroundContent.filterOutContent(FragmentDestination.OtBanner)
                )
            }

            // Pushes OtBanner on top, which Opened above later strips from both lists.
            result is MainEvent.Cancelled -> {
                newViewState = newViewState.pushContent(
                    FragmentDestination.OtBanner
                )
            }

            result is MainEvent.LogoUploaded -> {
                // No-op
            }

            // Pushes the article and clears playerCardRef, so a new article starts with no card.
            result is MainEvent.ShowArticle -> {
                newViewState = newViewState.pushContent(
                    FragmentDestination.Article(
                        result.selectedArticleId,
                        result.articleIndexList,
                        result.toolbarColor,
                        result.articleViewerAnalytics,
                        result.adTag,
                        result.adUnit
                    )
                ).copy(playerCardRef = null)
            }

            // The card id is stored only while an Article is on top; with anything else on top the
            // event leaves the state unchanged.
            result is MainEvent.LoadPlayerCard -> when {
                newViewState.topContent is FragmentDestination.Article -> {
                    newViewState = newViewState.copy(playerCardRef = PlayerCardRef(result.id))
                }
            }

            // darkMode stays null until the first ConfigurationChanged event.
            result is MainEvent.ConfigurationChanged -> {
                newViewState = newViewState.copy(
                    darkMode = result.isDarkModeEnabled
                )
            }

            result is MainEvent.OpenImageSelector -> {
                newViewState = newViewState.pushContent(
                    FragmentDestination.OpenImageSelector(result.launchImageSelectorResponse)
                )
            }

            // onError

            result is MainEvent.CrashApplication -> {
                // No-op
            }

            result is MainEvent.Error -> {
                // Builds a fresh state rather than a copy, so background entries, darkMode,
                // dialog, playerCardRef, fromDeepLink and the theme counter all return to
                // defaults; the error screen is the only stack entry and loading is Done.
                newViewState = MainActivityViewState(
                    loading = ActivityPhase.Done,
                    contentStack = listOf(
                        FragmentDestination.Error(
                            result.errorMessage,
                            result.initializationError,
                            null
                        )
                    )
                )
            }

            result is MainEvent.AppBlocked -> {
                // Same reset as Error, but the code is wrapped in AppBlockedInitializationError,
                // which MainActivitySideEffectFactory checks to close the app on back.
                newViewState = MainActivityViewState(
                    loading = ActivityPhase.Done,
                    contentStack = listOf(
                        FragmentDestination.Error(
                            result.message,
                            AppBlockedInitializationError(result.errorCode, null),
                            result.title
                        )
                    )
                )
            }

            // ClearDialog and DialogDismissed give the same result: the dialog field goes back to
            // null.
            result is MainEvent.ClearDialog -> {
                newViewState = newViewState.copy(
                    dialog = null
                )
            }

            result is MainEvent.DialogDismissed -> {
                newViewState = newViewState.copy(
                    dialog = null
                )
            }

            result is MainEvent.BeginPhase3Splash -> {
                newViewState = newViewState.copy(
                    loading = ActivityPhase.Phase3
                )
            }

            result is MainEvent.NativeSplashRemoved -> {
                // Each NativeSplashRemoved adds one, e.g. 0 becomes 1, so the new state is unequal
                // to the old even when nothing else changes.
                newViewState = newViewState.copy(
                    themeRefreshVersion = newViewState.themeRefreshVersion + 1,
                )
            }

            result is MainEvent.OpenWebBrowser -> {
                // Clears playerCardRef like ShowArticle; since the Dismissed branch never pops
                // DefaultWebBrowser, it leaves the stack only through other events.
                newViewState = newViewState.pushContent(
                    FragmentDestination.DefaultWebBrowser
                ).copy(playerCardRef = null)
            }

            result is MainEvent.SplashCompleted -> when {
                // loading becomes Done either way; Onboarding is pushed only when
                // onboardingSatisfied is false and fromDeepLink is false.
                result.onboardingSatisfied || newViewState.fromDeepLink -> {
                    newViewState = newViewState.copy(
                        loading = ActivityPhase.Done,
                    )
                }

                else -> { // Show Onboarding flow
                    newViewState = newViewState.copy(
                        loading = ActivityPhase.Done,
                    )
                    newViewState = newViewState.pushContent(FragmentDestination.Onboarding)
                }
            }

            // Remaining events leave the view state unchanged
            else -> {
                // no-op
            }
        }

        return newViewState
    }

    /**
     * Keeps an entry unless both its tag and its class match the given destination, so entries of
     * one class with different tags, or one tag on different classes, all survive.
     */
    private fun List<FragmentDestination>.filterOutContent(destination: FragmentDestination): List<FragmentDestination> {
        return this.filter { it.tag != destination.tag || it.javaClass != destination.javaClass }
    }

    /**
     * The result holds the destination exactly once, on top of the stack and absent from the
     * background: pushing B onto [A, B, C] with B also in the background gives [A, C, B] and a
     * background without B.
     */
    private fun MainActivityViewState.pushContent(
        content: FragmentDestination
    ): MainActivityViewState {
        // Remove any existing entry for the same destination before pushing it on top
        val preOnboardingBackground = backgroundContent.filterOutContent(content)
        val preOnboardingStack = contentStack.filterOutContent(content)
        return copy(
            contentStack = preOnboardingStack + content,
            backgroundContent = preOnboardingBackground,
        )
    }

    private fun MainActivityViewState.removeContentById(
        webAppId: String,
        moveToBackground: Boolean
    ): MainActivityViewState {
        // The first entry whose tag matches is chosen, then every stack entry equal to it is
        // removed; when no tag matches, both lists come back unchanged.
        val destination = contentStack.firstOrNull { it.tag == webAppId }
        // Keep stack filter condition always explicit
        val updatedStack = contentStack.filter { content -> content != destination }
        // Background should only add unique entries and only if adding into background.
        val updatedBackground = if (destination == null || !moveToBackground || backgroundContent.contains(destination)) {
            backgroundContent
        } else {
            backgroundContent + destination
        }
        return copy(
            contentStack = updatedStack,
            backgroundContent = updatedBackground
        )
    }

    private fun MainActivityViewState.pushWebApp(
        webApp: WebApp,
        deepLinkHref: String,
        fromDeepLink: Boolean
    ): MainActivityViewState {
        val content = FragmentDestination.WebAppContent(webApp, deepLinkHref)
        // fromDeepLink is set on both paths; only the stack is cleared under an error screen, so
        // background entries survive and the web app becomes the sole stack entry.
        val preLaunchViewState = if (topContent is FragmentDestination.Error) {
            // Clear the stack when an error screen is on top
            copy(
                contentStack = emptyList(),
                fromDeepLink = fromDeepLink
            )
        } else {
            copy(
                fromDeepLink = fromDeepLink
            )
        }

        return preLaunchViewState.pushContent(content)
    }
}
