/*
 * Hosts a web app in one WebView that lives as long as this view, inside a Compose screen that
 * paints a canvas color, covers the page with a loading screen while the state says loading, and
 * shows an error dialog while in the foreground. Engines arrive through the view state: Recompose
 * passes each new one to attachEngine, which detaches the previous engine, binds the WebView,
 * subscribes to its events and loads the initial URL. Engine events go into intentSubject and are
 * mapped by webAppIntents into WebAppIntent values, which intentSources hands to the MVI base
 * class. destroy detaches the engine and destroys the WebView, so it must come last.
 */
package com.evtetec.webapp.core.view

import android.util.TypedValue
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.session.n0
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.app.ThemedColorHelper
import com.evtetec.log.DevLog
import com.evtetec.mvi.view.AndroidComposeMviView
import com.evtetec.ui.widgets.loader.LoadingIndicatorProvider
import com.evtetec.webapp.core.R
import com.evtetec.webapp.core.engine.FireWebViewEvent
import com.evtetec.webapp.core.engine.WebAppEngine
import com.evtetec.webapp.core.viewmodel.WebAppViewState
import com.evtetec.webapp.service.api.config.model.WebApp
import io.reactivex.Observable

/**
 * initialWebAppUrl is loaded each time a different engine is attached, not only the first time;
 * webApp supplies the presentation colors, the header flag and sendsReadyCommand read below.
 */
class WebAppView(
    private val initialWebAppUrl: String,
    activityHelper: ActivityHelper,
    private val animationLoader: LoadingIndicatorProvider,
    private val themedColorHelper: ThemedColorHelper,
    private val webApp: WebApp,
    initialViewState: WebAppViewState,
    exceptionHandler: (Throwable) -> Unit
) : AndroidComposeMviView<WebAppIntent, WebAppViewState>(initialViewState, exceptionHandler) {

    /**
     * Content is passed through unchanged, so no theme wraps the screen; colors come from
     * themedColorHelper and webApp instead.
     */
    override val theme: @Composable (@Composable () -> Unit) -> Unit = { content ->
        content()
    }

    /**
     * Created once from activityHelper's context and reused across recompositions; MATCH_PARENT
     * lets it fill the AndroidView host.
     */
    private val webView = WebView(activityHelper.context()).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Bridges engine events to the intent stream: subscribeWebAppEvents pushes into it and
     * webAppIntents maps from it. As a PublishSubject it delivers only to subscribers present at
     * emission, so earlier events are not replayed.
     */
    private val intentSubject: io.reactivex.subjects.PublishSubject<FireWebViewEvent> = n0.b()

    /**
     * Lets attachEngine skip an engine that is already bound and detach the old one first, and
     * lets refresh and destroy reach the current engine.
     */
    private var attachedEngine: WebAppEngine? = null

    @Composable
    override fun View(viewState: WebAppViewState) {
        val context = LocalContext.current
        val density = LocalDensity.current
        // Height of the toolbar shown while loading, taken from the theme's action bar size
        val headerHeight =
            remember {
                val tv = TypedValue()
                // The attribute is resolved through references, converted to whole pixels, then
                // back to Dp with the current density. For example, 56dp at density 3 becomes 168
                // px and then 56.dp. Without keys, remember computes this only once while the view
                // stays composed.
                context.theme.resolveAttribute(com.evtetec.braze.R.attr.actionBarSize, tv, true)
                with(density) {
                    TypedValue.complexToDimensionPixelSize(tv.data, context.resources.displayMetrics).toDp()
                }
            }

        // Recomputed only when dark mode changes. For example, dark mode with only a light color
        // configured gives a null dark value and falls back to web_canvas; an unparseable string
        // falls back the same way.
        val canvasColor =
            remember(viewState.isDarkModeEnabled) {
                val rawColor =
                    if (viewState.isDarkModeEnabled) {
                        webApp.presentation?.canvasColor?.dark
                    } else {
                        webApp.presentation?.canvasColor?.light
                    }

                rawColor?.let {
                    themedColorHelper.parseColor(it)?.value ?: themedColorHelper.colorInt(R.color.web_canvas)
                }
                    ?: themedColorHelper.colorInt(R.color.web_canvas)
            }

        // Navigation bar padding on the outer box keeps the canvas color off the bar, while ime
        // padding on the WebView alone shrinks the page above the keyboard.
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .windowInsetsPadding(WindowInsets.navigationBars)
                    .background(color = Color(canvasColor), shape = RectangleShape)
                    .testTag("WebAppViewContainer"),
            contentAlignment = Alignment.Center
        ) {
            // Draws nothing; it only hosts the effects that attach the engine and reload.
            Recompose(viewState)

            // The factory runs only when the AndroidView first enters composition, and no update
            // block is given, so keepScreenOn takes the value the state held at that moment.
            AndroidView(
                factory = {
                    webView.apply { keepScreenOn = viewState.keepScreenOn }
                },
                modifier =
                    Modifier
                        .fillMaxSize()
                        .windowInsetsPadding(WindowInsets.ime)
            )

            // Drawn after the WebView, so it covers it; it is hidden while the error dialog is up,
            // so the two never show together.
            if (viewState.loading && !viewState.showErrorDialog) {
                LoadingContent(
                    toolbarHeight = headerHeight,
                    isDarkModeEnabled = viewState.isDarkModeEnabled,
                    isStaleReload = viewState.staleReload
                )
            }
        }

        // Needs both the error flag and the foreground flag; the dialog's only button sends
        // CloseWebApp for this webApp.
        if (viewState.showErrorDialog && viewState.viewInForeground) {
            ErrorDialogView({ produceIntent(WebAppIntent.CloseWebApp(webApp)) }, viewState.isDarkModeEnabled)
        }
    }

    @Composable
    private fun LoadingContent(
        toolbarHeight: Dp,
        isDarkModeEnabled: Boolean,
        isStaleReload: Boolean
    ) {
        // On a stale reload the column has no background and no header, so the old page stays
        // visible under the indicator; otherwise web_canvas hides the WebView.
        Column(
            modifier =
                if (!isStaleReload) {
                    Modifier
                        .fillMaxSize()
                        .background(
                            color = Color(themedColorHelper.colorInt(R.color.web_canvas)),
                            shape = RectangleShape
                        )
                } else {
                    Modifier
                }
        ) {
            // A null presentation or a null showHeader both count as no header.
            if (webApp.presentation?.showHeader == true && !isStaleReload) {
                // Same fallback chain as canvasColor but ending in black: a missing headerColor, a
                // missing variant for the current mode or an unparseable string each give black.
                val headerColor =
                    webApp.presentation?.headerColor?.let {
                        if (isDarkModeEnabled) {
                            it.dark
                        } else {
                            it.light
                        }
                    }
                        ?.let {
                            themedColorHelper.parseColor(it)?.value
                                ?: themedColorHelper.colorInt(com.evtetec.common.R.color.black)
                        }
                        ?: themedColorHelper.colorInt(com.evtetec.common.R.color.black)

                Spacer(
                    Modifier
                        .fillMaxWidth()
                        .height(toolbarHeight)
                        .background(color = Color(headerColor), shape = RectangleShape)
                        .testTag("WebAppLoadingToolbar")
                )
            }

            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // Display animation loader indicator
                animationLoader.LoadingIndicatorView(Modifier)
            }
        }
    }

    @Composable
    private fun Recompose(viewState: WebAppViewState) {
        // Dark mode is a key, so toggling it relaunches this effect, but attachEngine returns
        // early for the same engine, so a dark mode change alone does not reload the page.
        LaunchedEffect(viewState.webAppEngine, viewState.isDarkModeEnabled) {
            val engine = viewState.webAppEngine
            if (engine != null) {
                attachEngine(engine, viewState.isDarkModeEnabled)
            }
        }

        // Reruns whenever refresh changes, but reloads only when it is true, using the current
        // dark mode; nothing happens if no engine is attached yet.
        LaunchedEffect(viewState.refresh) {
            if (viewState.refresh) {
                attachedEngine?.reload(viewState.isDarkModeEnabled)
            }
        }
    }

    @Composable
    fun ErrorDialogView(
        onButtonClick: () -> Unit,
        isDarkModeEnabled: Boolean
    ) {
        // grey00 in dark mode and grey60 otherwise; it colors the button text and the title and
        // text slots, while the container uses web_canvas.
        val dialogBackgroundColor: Color =
            if (isDarkModeEnabled) {
                ColorPallet.grey00
            } else {
                ColorPallet.grey60
            }

        // onDismissRequest does nothing, so back presses and outside taps leave the dialog open;
        // only the button closes the web app.
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                TextButton(onClick = onButtonClick) {
                    Text(
                        text = stringResource(android.R.string.ok),
                        color = dialogBackgroundColor
                    )
                }
            },
            modifier = Modifier.testTag("ErrorDialogTag"),
            title = { },
            text = { },
            containerColor = Color(themedColorHelper.colorInt(R.color.web_canvas)),
            titleContentColor = dialogBackgroundColor,
            textContentColor = dialogBackgroundColor
        )
    }

    private fun attachEngine(
        engine: WebAppEngine,
        isDarkModeEnabled: Boolean
    ) {
        // Because of this equality check, LaunchedEffect reruns with the same engine neither
        // subscribe again nor reload.
        if (engine == attachedEngine) return

        // The old engine is detached before the new one binds, so the WebView serves one engine at
        // a time; subscribing before loadUrl gives events emitted once loading starts a
        // subscriber.
        attachedEngine?.detach()
        attachedEngine = engine
        engine.attach(webView)
        subscribeWebAppEvents(engine)

        engine.loadUrl(initialWebAppUrl, isDarkModeEnabled, true)
    }

    /**
     * Runs as a side effect while webAppIntents maps a PerformHapticFeedback event; type is that
     * event's pattern.
     */
    private fun performHapticFeedback(type: Int) {
        DevLog.debug("Haptic feedback was executed (Vibration long press type)")
        webView.performHapticFeedback(type)
    }

    private fun subscribeWebAppEvents(engine: WebAppEngine) {
        // Each event is forwarded to intentSubject. Errors are only logged; by Rx rules the
        // subscription ends after onError, so that engine delivers no more events.
        engine.events().subscribe({
            DevLog.info("Event received: $it")
            intentSubject.onNext(it)
        }, {
            DevLog.error("FireWebViewEvent error - ${it.message}")
        }).also {
            it.addToCompositeDisposable()
        }
    }

    override fun intentSources(): List<Observable<out WebAppIntent>> =
        listOf(
            webAppIntents()
        )

    /**
     * Events with no intent of their own, including those handled only by a side effect, map to
     * NoOp.
     */
    private fun webAppIntents(): Observable<WebAppIntent> =
        intentSubject.map { event ->
            when (event) {
                FireWebViewEvent.CloseWebApp -> WebAppIntent.CloseWebApp(webApp)
                is FireWebViewEvent.LoadUrl -> WebAppIntent.LoadUrl(event.url)
                FireWebViewEvent.Reload -> WebAppIntent.Reload
                is FireWebViewEvent.StartSystemBrowser -> WebAppIntent.StartSystemBrowser(event.url)
                FireWebViewEvent.PageFinished -> {
                    // If the web app sends its own ready command, PageFinished is ignored and
                    // readiness comes from FireWebViewEvent.PageLoaded; otherwise finishing the
                    // page counts as loaded.
                    if (!webApp.sendsReadyCommand) {
                        WebAppIntent.PageLoaded
                    } else {
                        WebAppIntent.NoOp
                    }
                }
                FireWebViewEvent.PageStarted -> WebAppIntent.NoOp
                FireWebViewEvent.PageLoaded -> WebAppIntent.PageLoaded
                is FireWebViewEvent.PageLoadError -> WebAppIntent.PageLoadError(event.errorMessage, event.reason)
                FireWebViewEvent.MarkStale -> WebAppIntent.MarkStale(webApp)
                FireWebViewEvent.NoOp -> WebAppIntent.NoOp
                is FireWebViewEvent.PerformHapticFeedback -> {
                    performHapticFeedback(event.pattern)
                    WebAppIntent.NoOp
                }

                FireWebViewEvent.CloseNativeApp -> WebAppIntent.CloseNativeApp
                FireWebViewEvent.RestartPageLoadTimeout -> WebAppIntent.RestartPageLoadTimeout
                FireWebViewEvent.RestartWebApp -> WebAppIntent.RestartWebApp
                is FireWebViewEvent.ToggleSleepTimer -> WebAppIntent.ToggleSleepTimer(event.sleepTimerEnabled)
            }
        }

    /**
     * The engine is detached before the WebView is destroyed, and cleared, so it no longer holds
     * the destroyed view.
     */
    override fun destroy() {
        attachedEngine?.detach()
        attachedEngine = null
        webView.destroy()
    }
}
