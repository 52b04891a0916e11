package com.solrotix.fantasy.activity.browser.view

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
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
import com.evtetec.helper.activity.DialogHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.helper.app.ThemedColorHelper
import com.evtetec.log.DevLog
import com.evtetec.log.android.performance.StartupPerformanceMeasurement
import com.evtetec.mediaplayer.player.local.relay.VideoMetricsRelay
import com.evtetec.mvi.relay.UpNavigationPressed
import com.evtetec.mvi.view.AndroidBindingMviView
import com.evtetec.mvi.view.helper.activity.ToolbarHelper
import com.evtetec.telx.event.ErrorEvent
import com.solrotix.fantasy.FantasyArrays
import com.solrotix.fantasy.FantasyColors
import com.solrotix.fantasy.FantasyDrawables
import com.solrotix.fantasy.FantasyLabels
import com.solrotix.fantasy.FantasyStrings
import com.solrotix.fantasy.activity.browser.event.BrowserEvent
import com.solrotix.fantasy.activity.browser.model.enums.WebBrowserDialog
import com.solrotix.fantasy.activity.browser.viewmodel.WebBrowserViewAction
import com.solrotix.fantasy.activity.browser.viewmodel.WebBrowserViewState
import com.solrotix.fantasy.databinding.FragmentWebBrowserBinding
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.Stack

internal class WebBrowserView(
    private val activityHelper: ActivityHelper,
    private val toolbarHelper: ToolbarHelper,
    private val upNavigationRelay: Observable<UpNavigationPressed>,
    private val videoMetricsRelay: VideoMetricsRelay,
    private val courier: Courier,
    private val dialogHelper: DialogHelper,
    savedStateRegistry: SavedStateRegistry,
    exceptionHandler: (Throwable) -> Unit,
    private val espnDomains: List<String>,
    private val themedColorHelper: ThemedColorHelper,
    private val stringHelper: StringHelper
) : AndroidBindingMviView<FragmentWebBrowserBinding, WebBrowserIntent, WebBrowserViewState>(
    savedStateRegistry,
    webBrowserViewConfiguration(),
    exceptionHandler
) {
    private var webEngine: CincoWebEngine? = null
    private var isDarkMode = false
    private var appearance: String? = null

    override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWebBrowserBinding =
        FragmentWebBrowserBinding::inflate

    private var attachDisposable: Disposable = Disposables.disposed()

    private val webViewStack = Stack<WebView>()

    override fun initialize() {
        StartupPerformanceMeasurement.stop("webBrowserFragmentLayout")
        StartupPerformanceMeasurement.start("initWebBrowserView")

        // Media may autoplay without a user tap, which lets web pages start video or audio on
        // their own.
        binding.cincoWebView.settings.mediaPlaybackRequiresUserGesture = false

        binding.cincoWebView.webChromeClient = object : WebChromeClient() {
            // Returning true marks the console message as handled; a null message returns false so
            // the default handling runs.
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean =
                consoleMessage?.let {
                    DevLog.debug.invoke("${it.message()} -- From line ${it.lineNumber()} of ${it.sourceId()}")
                    true
                } ?: false
        }

        toolbarHelper.setupWithUpNavigationAndNoTitle()

        isDarkMode = activityHelper.context().isDarkModeEnabled()

        applyDarkMode(isDarkMode)

        showRandomTitle()
    }

    /**
     * The stack is cleared and the subscription disposed before releasing the WebView, so nothing
     * keeps a reference to views of the destroyed layout.
     */
    override fun destroy() {
        webViewStack.clear()
        attachDisposable.dispose()
        webEngine?.releaseWebView()
    }

    override fun render(viewState: WebBrowserViewState, savedState: Bundle?) {
        viewState.webEngine?.also {
            StartupPerformanceMeasurement.stop("initWebBrowserView")
            attachEngine(it)
        }
        // When a dialog is present, rendering stops here, so dark mode, appearance and action
        // updates in the same state are skipped until a later state arrives without a dialog.
        viewState.dialog?.also {
            when (it) {
                WebBrowserDialog.PAYWALL_ERROR_GENERIC -> showErrorDialog(FantasyStrings.paywallErrorGeneric)
                WebBrowserDialog.PAYWALL_ERROR_LOCATION -> showErrorDialog(FantasyStrings.paywallErrorLocation)
                else -> Unit
            }
            return
        }

        // A null dark mode leaves the current theme unchanged, and an unchanged value skips
        // recoloring.
        viewState.isDarkMode?.also {
            if (it != isDarkMode) {
                isDarkMode = it
                applyDarkMode(it)
            }
        }

        // Appearance is applied only when it changes, because setting the default night mode can
        // recreate the activity.
        if (appearance != viewState.appearance) {
            appearance = viewState.appearance
            applyAppearance()
        }

        when (val action = viewState.action) {
            is WebBrowserViewAction.OpenExternalPage -> openExternalPage(action.url)
            is WebBrowserViewAction.ShowPage -> setPageVisible(action.hideOtherPages)
            WebBrowserViewAction.ShowLoading -> showLoadingScreen()
            is WebBrowserViewAction.ShowReloading -> showReloadingScreen(action.message)
            WebBrowserViewAction.Finish -> activityHelper.finish()
        }
    }

    override fun intentSources() = listOf(upNavigationIntents())

    private fun attachEngine(engine: CincoWebEngine) {
        // Repeated renders carry the same engine; without this check each render would dispose the
        // event subscription, release the WebView and push the root view onto the stack again.
        if (webEngine == engine) {
            // Web engine is already attached
            return
        }

        StartupPerformanceMeasurement.start("initWebView")
        // The old engine's event subscription and WebView are torn down before the new engine
        // attaches, so events from the previous engine cannot produce intents after the switch.
        attachDisposable.dispose()
        webEngine?.releaseWebView()
        // The root page view is pushed before the engine attaches, so the view supplier passed to
        // attach2 never sees an empty stack for a freshly attached engine; index 0 always stays
        // the root view.
        webViewStack.push(binding.cincoWebView)

        // The view is given as a lambda, so the engine always works on whichever WebView is on top
        // of the stack at call time, including the external page view once it has been pushed.
        engine.attach2(videoMetricsRelay) { peekCurrentWebView() }
        webEngine = engine

        produceIntent(WebBrowserIntent.EngineAttached)

        attachDisposable = engine.eventStream
            .map {
                when (it) {
                    is CincoEvent.OpenUrl -> WebBrowserIntent.OpenUrl(
                        it.url,
                        it.title
                    )
                    is CincoEvent.OpenExternalUrl -> WebBrowserIntent.OpenExternalUrl(
                        it.url
                    )
                    is CincoEvent.Share -> WebBrowserIntent.Share(it.content)
                    is CincoEvent.RequestLogin -> WebBrowserIntent.RequestLogin
                    is CincoEvent.RequestLogout -> WebBrowserIntent.RequestLogout
                    is CincoEvent.Purchase -> WebBrowserIntent.Purchase(
                        it.productId,
                        it.productName,
                        it.offerType,
                        it.price,
                        it.origin
                    )
                    is CincoEvent.RestorePurchases -> WebBrowserIntent.RestorePurchases
                    is CincoEvent.RefreshEntitlements -> WebBrowserIntent.RefreshEntitlements
                    CincoEvent.RequestNotificationPermission -> WebBrowserIntent.RequestNotificationPermission
                    is CincoEvent.OpenAppSettings -> WebBrowserIntent.OpenAppSettings
                    is CincoEvent.RequestLocationPermission -> WebBrowserIntent.RequestLocationPermission
                    is CincoEvent.CincoBooted -> {
                        StartupPerformanceMeasurement.stop("cincoBoot")
                        WebBrowserIntent.CincoBooted
                    }
                    is CincoEvent.AppReady -> WebBrowserIntent.NoOp
                    is CincoEvent.ContentReady -> WebBrowserIntent.NoOp
                    is CincoEvent.SetTitle -> WebBrowserIntent.SetTitle(it.title)
                    is CincoEvent.Reload -> WebBrowserIntent.Reload
                    is CincoEvent.UpdateProfile -> WebBrowserIntent.UpdateProfile(it.profile)
                    is CincoEvent.UpdateFavorites -> WebBrowserIntent.UpdateFavorites(it.favorites)
                    is CincoEvent.UpdateLeague -> WebBrowserIntent.UpdateLeague(it.league)
                    is CincoEvent.UpdateTeam -> WebBrowserIntent.UpdateTeam(it.team)
                    is CincoEvent.UpdateAlerts -> WebBrowserIntent.UpdateAlerts(it.alerts)
                    is CincoEvent.UpdateNotificationSettings -> WebBrowserIntent.UpdateNotificationSettings(it.settings)
                    is CincoEvent.AuthStateChanged -> WebBrowserIntent.AuthStateChanged(it.state)
                    is CincoEvent.LoadingStarted -> WebBrowserIntent.LoadingStarted
                    is CincoEvent.LoadingFinished -> WebBrowserIntent.LoadingFinished
                    CincoEvent.PageLoaded -> WebBrowserIntent.PageLoaded
                    is CincoEvent.PageFailed -> WebBrowserIntent.PageFailed(it.message)
                    is CincoEvent.CopyToClipboard -> WebBrowserIntent.CopyToClipboard(it.text)
                    CincoEvent.ExitEspnWebView -> WebBrowserIntent.ExitEspnWebView
                    is CincoEvent.OpenVideo -> WebBrowserIntent.OpenVideo(it.video)
                    is CincoEvent.TrackAnalytics -> it.handleExternalEvent()
                    is CincoEvent.OpenSystemBrowser -> WebBrowserIntent.OpenSystemBrowser(it.url)
                    is CincoEvent.RequestReview -> WebBrowserIntent.RequestReview
                    is CincoEvent.SetOrientation -> WebBrowserIntent.SetOrientation(it.orientation)
                    is CincoEvent.ResetOrientation -> WebBrowserIntent.ResetOrientation
                    is CincoEvent.ShowAlert -> WebBrowserIntent.ShowAlert(it.title, it.message)
                    is CincoEvent.Vibrate -> WebBrowserIntent.Vibrate
                }
            }
            .subscribe(
                { produceIntent(it) },
                {
                    // Errors in the event stream are reported and end the subscription; no further
                    // engine events are mapped until another engine is attached.
                    courier.send(ErrorEvent(it))
                }
            )
    }

    private fun upNavigationIntents(): Observable<WebBrowserIntent> =
        upNavigationRelay.map { WebBrowserIntent.ExitEspnWebView }

    /**
     * Analytics events are forwarded through the courier and produce a no-op intent, so the view
     * model gets nothing to act on.
     */
    private fun CincoEvent.TrackAnalytics.handleExternalEvent(): WebBrowserIntent {
        courier.send(BrowserEvent(name, data))
        return WebBrowserIntent.NoOp
    }

    private fun showRandomTitle() {
        val fantasyArrays = stringHelper.retrieveArray(FantasyArrays.loadingMessages)
        // random() throws on an empty array, so the loading messages resource must have at least
        // one entry.
        fantasyArrays.random().also {
            binding.webBrowserLoadingMessage.text = it
        }
    }

    /**
     * The current page stays visible under the reloading message instead of being hidden like on
     * the loading screen.
     */
    private fun showReloadingScreen(message: String) {
        peekCurrentWebView()?.show()
        binding.webBrowserLoadingScreen.gone()
        binding.webBrowserReloadingMessage.text = message
        binding.webBrowserReloadingScreen.show()
    }

    private fun setPageVisible(hideOtherPages: Boolean) {
        // Popping happens only when an external page is on the stack; with the root alone there is
        // nothing to clear.
        if (hideOtherPages && webViewStack.size > 1) {
            webEngine?.clearWebView()
            popToRootWebView()
        }

        showWebPage()

        // Entitlements are sent whenever other pages are hidden, even when no external page was
        // open.
        if (hideOtherPages) {
            webEngine?.sendUserEntitlements()
        }
    }

    private fun showErrorDialog(messageId: Int) {
        val onDialogClicked = DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
            // Dismissing the dialog produces an intent so the view model can clear the dialog from
            // the state; otherwise later renders would stop at the dialog branch.
            produceIntent(WebBrowserIntent.DialogDismissed)
        }

        dialogHelper.showDialog(
            message = messageId,
            cancelable = false,
            negativeButton = FantasyLabels.dialogNegativeButton,
            positiveButton = dialogHelper.positiveButtonToCloseActivity.copy(onClick = onDialogClicked)
        )
    }

    private fun openExternalPage(url: String) {
        // The external page view is pushed only while the stack holds just the root, so repeated
        // external links reuse one view instead of stacking duplicates.
        if (webViewStack.size <= 1) {
            binding.webViewExternalEspnPage.also {
                it.show()
                webViewStack.push(it)
            }
        }

        // The root view is hidden rather than set to gone, so it keeps its layout while the
        // external page covers it.
        webViewStack[0]?.hide()

        loadExternalUrl(url)

        showToolbar()
    }

    private fun loadExternalUrl(url: String) {
        if (isDarkMode && url.toUri().belongsToDomain(espnDomains)) {
            webEngine?.loadEspnWebView(
                binding.webViewExternalEspnPage,
                url.appendDarkAppearance()
            )
        } else {
            webEngine?.loadEspnWebView(binding.webViewExternalEspnPage, url)
        }
    }

    private fun String.appendDarkAppearance(): String =
        Uri.parse(this)
            .buildUpon()
            .appendQueryParameter(APPEARANCE_PARAM, APPEARANCE_DARK)
            .build()
            .toString()

    private fun showToolbar() {
        toolbarHelper.showToolbar()
    }

    private fun hideToolbar() {
        toolbarHelper.hideToolbar()
    }

    private fun popToRootWebView() {
        hideToolbar()
        webViewStack[0]?.show()

        // Only the top view is popped, so the root at index 0 always remains; this relies on the
        // stack never holding more than root plus one external view, which openExternalPage keeps
        // true.
        if (webViewStack.size > 1) {
            webViewStack.pop().gone()
        }
    }

    private fun showWebPage() {
        peekCurrentWebView()?.show()
        binding.webBrowserLoadingScreen.gone()
        binding.webBrowserReloadingScreen.gone()
    }

    private fun applyDarkMode(isDarkMode: Boolean) {
        applyColors()
        // An explicit appearance from the view state takes precedence; the system dark mode is
        // passed to the engine only while no appearance has been set.
        if (appearance == null) {
            webEngine?.setTheme(null, isDarkMode)
        }
    }

    private fun applyAppearance() {
        when (appearance) {
            APPEARANCE_DARK -> AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_YES
            )
            APPEARANCE_LIGHT -> AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_NO
            )
            else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
        // The current dark mode flag is passed along so the engine can resolve a null appearance.
        webEngine?.setTheme(appearance, isDarkMode)
    }

    private fun applyColors() {
        binding.webBrowserLoadingScreen.setBackgroundColor(themedColorHelper.colorInt(FantasyColors.loadingScreenBackground))
        binding.webViewExternalEspnPage.setBackgroundColor(themedColorHelper.colorInt(FantasyColors.externalPageBackground))

        binding.webBrowserLoadingTitle.setTextColor(themedColorHelper.colorInt(FantasyColors.loadingTitleText))
        binding.webBrowserLoadingMessage.setTextColor(themedColorHelper.colorInt(FantasyColors.loadingMessageText))

        binding.toolbar.setBackgroundColor(themedColorHelper.colorInt(FantasyColors.toolbarBackground))
        binding.toolbar.setNavigationIcon(FantasyDrawables.toolbarNavigationIcon)
    }

    private fun showLoadingScreen() {
        // The root is hidden and other views set to gone, so the root keeps its layout under the
        // loading screen while any external page stops taking space.
        webViewStack.forEachIndexed { index, webView ->
            if (index == 0) webView.hide() else webView.gone()
        }
        binding.webBrowserLoadingScreen.show()
        binding.webBrowserReloadingScreen.gone()
    }

    private fun peekCurrentWebView(): WebView? = webViewStack.safePeek()

    companion object {
        private const val APPEARANCE_PARAM = "appearance"
        private const val APPEARANCE_DARK = "dark"
        private const val APPEARANCE_LIGHT = "light"
    }
}
