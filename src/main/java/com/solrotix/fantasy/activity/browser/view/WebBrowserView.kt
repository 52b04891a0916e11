/*
 * The browser screen's view keeps the last rendered dialog, theme, dark mode and content type in
 * fields, and render acts only on values that differ from them. The engine from the view state is
 * attached once per distinct engine, and its event stream is mapped to intents that are fed back
 * through an IntentProducerReference. Web pages live in a stack with the home WebView at the
 * bottom and the external view pushed above it while an external page is open. Whichever view is
 * on top is the one shown, reloaded or captured for the player card. destroy disposes the event
 * subscription and releases the engine's WebView.
 */
package com.solrotix.fantasy.activity.browser.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.Modifier
import androidx.savedstate.SavedStateRegistry
import com.evtetec.courier.Courier
import com.evtetec.extension.collections.safePeek
import com.evtetec.extensions.belongsToDomain
import com.evtetec.extensions.gone
import com.evtetec.extensions.hide
import com.evtetec.extensions.isDarkModeEnabled
import com.evtetec.extensions.show
import com.evtetec.extensions.toUri
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.DialogButton
import com.evtetec.helper.activity.DialogHelper
import com.evtetec.helper.app.ThemedColorHelper
import com.evtetec.log.DevLog
import com.evtetec.log.android.performance.StartupPerformanceMeasurement
import com.evtetec.mvi.relay.UpNavigationPressed
import com.evtetec.mvi.view.AndroidBindingMviView
import com.evtetec.mvi.view.helper.activity.ToolbarHelper
import com.evtetec.telx.event.ErrorEvent
import com.evtetec.ui.widgets.loader.LoadingIndicatorProvider
import com.solrotix.fantasy.activity.browser.model.PlayerCardDimensions
import com.solrotix.fantasy.activity.browser.model.enums.PaywallError
import com.solrotix.fantasy.activity.browser.viewmodel.BrowserState
import com.solrotix.fantasy.activity.browser.viewmodel.WebBrowserViewState
import com.solrotix.fantasy.databinding.FragmentWebBrowserBinding
import com.solrotix.fantasy.lm.football.R
import com.solrotix.fantasy.videos.CohortSubjectHolder
import com.solrotix.model.common.HexColor
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.Stack

/**
 * The browser screen's MVI view: it attaches the web engine that the view state carries to the
 * home WebView, turns the engine's events into [BrowserIntent]s, and shows the content type,
 * dialog, dark mode and theme of each [WebBrowserViewState].
 */
class WebBrowserView(
    private val activityHelper: ActivityHelper,
    private val toolbarHelper: ToolbarHelper,
    private val upNavigationRelay: Observable<UpNavigationPressed>,
    private val videoMetricsRelay: CohortSubjectHolder,
    private val courier: Courier,
    private val dialogHelper: DialogHelper,
    savedStateRegistry: SavedStateRegistry,
    exceptionHandler: (Throwable) -> Unit,
    private val espnDomains: List<String>,
    private val themedColorHelper: ThemedColorHelper,
    @JvmField val loadingIndicatorProvider: LoadingIndicatorProvider
) : AndroidBindingMviView<FragmentWebBrowserBinding, BrowserIntent, WebBrowserViewState>(
    savedStateRegistry,
    SavedStateKeys.savedStateKey,
    exceptionHandler
) {
    /**
     * The engine now attached, compared by equality in attachEngine so a render carrying the same
     * engine does nothing; null before the first attach and after destroy.
     */
    private var webEngine: CincoWebEngine? = null
    /**
     * Seeded from the system setting in initialize and replaced only by a non-null darkMode from
     * the view state; it picks the dark query parameter for external URLs and goes to the engine
     * with the theme.
     */
    private var isDarkMode = false
    private var theme: String? = null
    /**
     * Together with theme and dialog, these hold the values last rendered, and render compares
     * each incoming value against them before acting.
     */
    private var contentType: BrowserState? = null
    private var dialog: PaywallError? = null

    override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWebBrowserBinding =
        FragmentWebBrowserBinding::inflate

    /**
     * Starts as an already-disposed handle, so the dispose calls in attachEngine and destroy do
     * nothing before the first engine is attached.
     */
    private var attachDisposable: Disposable = Disposables.disposed()

    /**
     * The home WebView at index 0, and the external page view above it while one is open; the
     * engine always works on the top one.
     */
    @JvmField
    val webViewStack = Stack<WebView>()

    override fun initialize() {
        StartupPerformanceMeasurement.stop("webBrowserFragmentLayout")
        StartupPerformanceMeasurement.start("initWebBrowserView")

        // Lets pages in the home WebView start media playback without a user tap.
        binding.homeWebView.settings.mediaPlaybackRequiresUserGesture = false

        binding.homeWebView.webChromeClient = object : WebChromeClient() {
            // A non-null console message is written to the debug log and reported as handled with
            // true; a null one returns false.
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean =
                consoleMessage?.let {
                    DevLog.debug.invoke("${it.message()} -- From line ${it.lineNumber()} of ${it.sourceId()}")
                    true
                } ?: false
        }

        binding.loadingIndicator.setContent {
            loadingIndicatorProvider.LoadingIndicatorView(Modifier)
        }
        // A tap on the loading screen asks to show the page that is loading beneath it.
        binding.loadingIndicator.setOnClickListener { produceIntent(BrowserIntent.HideLoading) }
        // A tap outside the player card closes it.
        binding.playerCardOverlay.setOnClickListener { produceIntent(BrowserIntent.PlayerCardClosed) }

        // The toolbar stays hidden on the home page; openExternalPage shows it and
        // popToRootWebView hides it again.
        toolbarHelper.setupWithUpNavigationAndNoTitle()
        toolbarHelper.hideToolbar()

        isDarkMode = activityHelper.context().isDarkModeEnabled()
    }

    override fun destroy() {
        // The subscription is disposed before the engine releases its WebView, so no more intents
        // come from the old engine.
        webViewStack.clear()
        attachDisposable.dispose()
        webEngine?.releaseWebView()
        webEngine = null
    }

    override fun render(viewState: WebBrowserViewState, savedState: Bundle?) {
        // Every render with an engine calls attachEngine, which returns at once when that engine
        // is already attached.
        viewState.cincoWebEngine?.also {
            StartupPerformanceMeasurement.stop("initWebBrowserView")
            attachEngine(it)
        }

        // A dialog is shown once per new value; its dismissal produces MessageShown.
        if (viewState.dialog != dialog) {
            dialog = viewState.dialog
            dialog?.also { showErrorDialog(it) }
        }

        // A null dark mode leaves the current one; the theme is applied only when it changes,
        // because setting the default night mode can recreate the activity.
        val darkMode = viewState.darkMode ?: isDarkMode
        // Example: darkMode null, cached isDarkMode true and the same theme as before give no
        // change, so applyTheme is not called.
        if (darkMode != isDarkMode || viewState.theme != theme) {
            isDarkMode = darkMode
            theme = viewState.theme
            applyTheme()
        }

        // The content is shown again only when it changes, so repeated renders of the same
        // state do not reload an external page or reset the views.
        if (viewState.contentType != contentType) {
            contentType = viewState.contentType
            // ClosedState only records the new content type and leaves the views as they are.
            when (val content = viewState.contentType) {
                is BrowserState.WebBrowser -> setPageVisible(content.hideOtherPages)
                BrowserState.InitialState -> showLoadingScreen()
                BrowserState.ClosedState -> Unit
                is BrowserState.Reloading -> showReloadingScreen(content.message)
                is BrowserState.EspnPageBrowser -> openExternalPage(content.url)
                is BrowserState.ArticlePlayerCard -> showPlayerCard(content.playerCardDimensions)
            }
        }
    }

    /**
     * Only up-navigation presses are listed as a source; engine intents reach the view model
     * through the subscription made in attachEngine.
     */
    override fun intentSources() = listOf(upNavigationIntents())

    private fun attachEngine(engine: CincoWebEngine) {
        if (webEngine == engine) {
            return
        }

        StartupPerformanceMeasurement.start("initWebView")
        // The old subscription and engine are dropped first, and the stack is reset to just the
        // home view, so the new engine starts on the home page even if an external page was open.
        attachDisposable.dispose()
        webEngine?.releaseWebView()
        webViewStack.clear()
        webViewStack.push(binding.homeWebView)

        // The engine always works on whichever WebView is on top of the stack at call time.
        engine.attach(videoMetricsRelay, WebViewProvider(this))
        webEngine = engine
        // The new engine gets the theme and dark mode already rendered, because applyTheme only
        // sends them again when they change.
        engine.sendTheme(theme, isDarkMode)

        // Events without an intent complete empty and produce nothing.
        attachDisposable = engine.events()
            .flatMapMaybe { event -> Maybe.fromCallable<BrowserIntent> { event.toIntent() } }
            .subscribe(
                IntentProducerReference(this),
                {
                    // An error ends the event subscription, and after that the error is sent on as
                    // an ErrorEvent.
                    courier.send(ErrorEvent(it))
                }
            )
    }

    private fun upNavigationIntents(): Observable<BrowserIntent> =
        upNavigationRelay.map { BrowserIntent.ExitBrowser }

    /**
     * The intent each engine event asks for; events that only the engine itself acts on give null.
     */
    private fun CincoEvent.toIntent(): BrowserIntent? = when (this) {
        // Script load completion removes the loading screen.
        CincoEvent.JavaScriptDidFinishLoad -> BrowserIntent.HideLoading
        is CincoEvent.Reload -> BrowserIntent.Reload(hardReload, reason)
        is CincoEvent.ReloadRequested -> BrowserIntent.Reload(hardReload, reason)
        is CincoEvent.Reloading -> BrowserIntent.Reloading(reason, true)
        CincoEvent.Registration -> BrowserIntent.RefreshAuthentication(true)
        is CincoEvent.OpenWebsite -> BrowserIntent.LoadEspnWebView(url)
        is CincoEvent.OpenUrl -> BrowserIntent.StartSystemBrowser(url)
        is CincoEvent.OpenWebApp -> BrowserIntent.OpenWebApp(webApp, url)
        is CincoEvent.OpenAppIntent -> BrowserIntent.LaunchEspnApp(espnAppIntent)
        is CincoEvent.PageLogin -> BrowserIntent.EspnWebViewLaunchLogin(url)
        // Three back events lead to three different intents: leaving the browser, finishing the
        // activity, or in-page back navigation.
        CincoEvent.NavigateBack -> BrowserIntent.ExitBrowser
        CincoEvent.BackButton -> BrowserIntent.FinishActivity
        CincoEvent.BackNavigation -> BrowserIntent.BackNavigation
        is CincoEvent.Video -> BrowserIntent.StartVideo(videoData)
        is CincoEvent.Articles -> BrowserIntent.StartArticleViewer(
            selectedArticleId,
            articles,
            toolbarColor?.let { HexColor(it) },
            analytics,
            adTag,
            adUnit
        )
        is CincoEvent.PlayerCardLoaded -> BrowserIntent.LoadedPlayerCard(playerCardDimensions)
        CincoEvent.PlayerCardClosed -> BrowserIntent.PlayerCardClosed
        is CincoEvent.ThemeChanged -> BrowserIntent.SetTheme(themeName)
        is CincoEvent.Share -> BrowserIntent.StartShare(shareResponse)
        is CincoEvent.EmailShare -> BrowserIntent.StartEmailShare(shareData)
        is CincoEvent.MessageShare -> BrowserIntent.StartMessageShare(shareData)
        is CincoEvent.TwitterShare -> BrowserIntent.StartTwitterShare(shareData)
        is CincoEvent.FacebookShare -> BrowserIntent.StartFacebookShare(shareData)
        is CincoEvent.CopyToClipboard -> BrowserIntent.CopyToClipboard(clipboardData)
        CincoEvent.Logout -> BrowserIntent.LogoutRequest
        CincoEvent.AccountDeleted -> BrowserIntent.SignOut
        is CincoEvent.LinkAccounts -> BrowserIntent.LinkAccounts(navMethod)
        CincoEvent.ManageSubscriptions -> BrowserIntent.ManageAccount
        CincoEvent.SubscriptionSupport -> BrowserIntent.SubscriptionSupport
        CincoEvent.ManageMvpd -> BrowserIntent.ManageTvProvider
        CincoEvent.DoNotSellForm -> BrowserIntent.ShowMarketingPrivacySettings
        CincoEvent.PromptAppRater -> BrowserIntent.ShowAppRater
        is CincoEvent.PaywallTag -> BrowserIntent.ShowEspnPlusPaywall(tag)
        else -> null
    }

    private fun showErrorDialog(error: PaywallError) {
        // The two PaywallError values each pick their message text.
        val message = when (error) {
            PaywallError.PAYWALL_ERROR_GENERIC -> R.string.paywall_error_generic
            PaywallError.PAYWALL_ERROR_LOCATION -> R.string.paywall_error_location
        }
        // Since the dialog is not cancelable, it can only be left through its OK button.
        dialogHelper.showDialog(
            message = message,
            cancelable = false,
            positiveButton = DialogButton(
                activityHelper.context().getString(R.string.ok),
                ProduceIntentDismissListener(this)
            )
        )
    }

    private fun showReloadingScreen(message: String) {
        // The reloading screen shows its message over the current page, which is made visible
        // beneath it, while the loading indicator is removed.
        peekCurrentWebView()?.show()
        binding.loadingIndicator.gone()
        binding.reloadingText.text = message
        binding.reloadingScreen.show()
    }

    private fun setPageVisible(hideOtherPages: Boolean) {
        // Example: with an external page open the stack holds two views, so hideOtherPages pops
        // the external view and the home page is shown.
        if (hideOtherPages && webViewStack.size > 1) {
            popToRootWebView()
        }

        showWebPage()

        if (hideOtherPages) {
            // Entitlements are sent only when returning to the home page, not on every show.
            webEngine?.sendUserEntitlements()
        }
    }

    private fun openExternalPage(url: String) {
        // The external view is pushed only when the home view is alone, so a second external URL
        // reuses it and the stack holds at most two views here.
        if (webViewStack.size <= 1) {
            binding.externalWebView.also {
                it.show()
                webViewStack.push(it)
            }
        }

        // The home view is hidden under the external page but stays in the stack for
        // popToRootWebView to show again.
        webViewStack.firstOrNull()?.hide()
        binding.loadingIndicator.gone()
        binding.reloadingScreen.gone()

        loadExternalUrl(url)

        // With the toolbar shown, its up button emits ExitBrowser through upNavigationIntents.
        toolbarHelper.showToolbar()
    }

    private fun loadExternalUrl(url: String) {
        // Only URLs whose domain is in espnDomains get the dark appearance parameter, and only in
        // dark mode; every URL loads into the external view.
        if (isDarkMode && url.toUri().belongsToDomain(espnDomains)) {
            webEngine?.loadEspnWebView(binding.externalWebView, url.appendDarkAppearance())
        } else {
            webEngine?.loadEspnWebView(binding.externalWebView, url)
        }
    }

    /**
     * Existing query parameters are kept, and appearance=dark is appended after them.
     */
    private fun String.appendDarkAppearance(): String =
        Uri.parse(this)
            .buildUpon()
            .appendQueryParameter(APPEARANCE_PARAM, APPEARANCE_DARK)
            .build()
            .toString()

    private fun popToRootWebView() {
        toolbarHelper.hideToolbar()
        // The root is shown before the external view is removed, so a page stays visible.
        webViewStack.firstOrNull()?.show()

        // Only the top view is popped, so the root at index 0 always remains.
        if (webViewStack.size > 1) {
            webViewStack.pop().gone()
        }
    }

    private fun showWebPage() {
        // The top view of the stack is shown, and the player card overlay, loading indicator and
        // reloading screen are all removed.
        peekCurrentWebView()?.show()
        binding.playerCardOverlay.gone()
        binding.loadingIndicator.gone()
        binding.reloadingScreen.gone()
    }

    /**
     * The overlay dims the page around the card: its background is the current page as drawn now,
     * and the card's rounded rectangle is cut out of it.
     */
    private fun showPlayerCard(dimensions: PlayerCardDimensions) {
        val overlay = binding.playerCardOverlay
        // Without any WebView in the stack there is no page to frame, so no card is shown.
        val page = peekCurrentWebView() ?: return
        // A view with no size yet cannot be drawn into a bitmap, so the overlay keeps its earlier
        // background.
        if (page.width > 0 && page.height > 0) {
            overlay.backgroundBitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                .also { page.draw(Canvas(it)) }
        }
        // Card dimensions are in density-independent units; example: x 10, width 100 and density 2
        // give left 20 and right 220 pixels.
        val density = page.resources.displayMetrics.density
        val bounds = RectF(
            dimensions.x * density,
            dimensions.y * density,
            (dimensions.x + dimensions.width) * density,
            (dimensions.y + dimensions.height) * density
        )
        // Each of the four corner radii gives the x and y radius of its corner.
        dimensions.borderRadius.take(4).forEachIndexed { index, radius ->
            overlay.cornerRadii[index * 2] = radius * density
            overlay.cornerRadii[index * 2 + 1] = radius * density
        }
        overlay.overlayBounds = bounds
        // The cutout path uses the same bounds and radii stored on the overlay.
        overlay.cutoutPath = Path().apply { addRoundRect(bounds, overlay.cornerRadii, Path.Direction.CW) }
        overlay.show()
        // The overlay is redrawn so the new background and cutout show at once.
        overlay.invalidate()
    }

    private fun applyTheme() {
        // Only the theme names dark and light force a night mode; any other name, or null, follows
        // the system, and AppCompat applies the default night mode to the whole app.
        when (theme) {
            APPEARANCE_DARK -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            APPEARANCE_LIGHT -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
        // The dark mode flag is passed along so the engine can resolve a null theme.
        webEngine?.sendTheme(theme, isDarkMode)
    }

    private fun showLoadingScreen() {
        // The root view is hidden while views above it are removed from the layout, so the loading
        // indicator is all that shows.
        webViewStack.forEachIndexed { index, webView ->
            if (index == 0) webView.hide() else webView.gone()
        }
        binding.loadingIndicator.show()
        binding.reloadingScreen.gone()
    }

    /**
     * Callers treat a null result as no page yet and skip their work.
     */
    private fun peekCurrentWebView(): WebView? = webViewStack.safePeek()

    companion object {
        private const val APPEARANCE_PARAM = "appearance"
        // The same value serves as the appearance query value and as the dark theme name in
        // applyTheme.
        private const val APPEARANCE_DARK = "dark"
        private const val APPEARANCE_LIGHT = "light"
    }
}
