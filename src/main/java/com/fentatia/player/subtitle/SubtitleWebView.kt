/*
 * Hosts a transparent, non-interactive WebView inside a FrameLayout and loads a subtitle page into
 * it. isAvailableAfterInit creates the WebView and attaches it as a child. initRenderer then
 * installs a console-logging chrome client and an asset-loading web client once, off the main
 * thread, before loading the URL on the main thread. The webView and webChromeClient fields are
 * shared state. Removing the child destroys the WebView and clears both fields, so the next
 * isAvailableAfterInit and initRenderer calls rebuild everything.
 */
package com.fentatia.player.subtitle

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.media3.ui.CaptionStyleCompat
import androidx.webkit.WebViewAssetLoader

import com.fentatia.player.subtitle.customfont.LocalContentWebViewClient

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * This class is used to render html [Cue]s
 *
 */

class SubtitleWebView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var captionStyle: CaptionStyleCompat? = null
    internal var webView: WebView? = null
    private var webChromeClient: WebChromeClient? = null

    init {
        // Disable clicks.
        setBackgroundColor(Color.TRANSPARENT)
        isClickable = false
        isLongClickable = false
        isFocusable = false
        isFocusableInTouchMode = false
    }

    // Set up web client to load local assets
    private fun addWebViewClients(action: () -> Unit) {
        // Client objects are built on a background coroutine, and the WebView calls switch to
        // Main, as WebView requires. action runs only after both clients are set, so the URL loads
        // through the asset loader.
        CoroutineScope(Dispatchers.Default).launch {

            webChromeClient = object : WebChromeClient() {
                override fun onConsoleMessage(message: ConsoleMessage): Boolean {
                    val log = getMessage(message)

                    // A null level falls back to TIP, which logs at wtf priority. Returning true
                    // marks each console message as handled.
                    when (message.messageLevel() ?: ConsoleMessage.MessageLevel.TIP) {
                        ConsoleMessage.MessageLevel.DEBUG -> Timber.d(log)
                        ConsoleMessage.MessageLevel.ERROR -> Timber.e(log)
                        ConsoleMessage.MessageLevel.LOG -> Timber.d(log)
                        ConsoleMessage.MessageLevel.TIP -> Timber.wtf(log)
                        ConsoleMessage.MessageLevel.WARNING -> Timber.w(log)
                    }
                    return true
                }
            }

            // If no WebView has been created yet, the coroutine ends here and action never runs.
            val web = webView ?: return@launch
            val context = web.context ?: return@launch


            // Requests on this domain with paths under /assets/ or /res/ are mapped to the app's
            // assets and resources for LocalContentWebViewClient to serve.
            val assetLoader = WebViewAssetLoader.Builder()
                .setDomain("appassets.androidplatform.net")
                .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(context))
                .addPathHandler("/res/", WebViewAssetLoader.ResourcesPathHandler(context))
                .build()

            withContext(Dispatchers.Main) {
                webView?.setWebChromeClient(webChromeClient)
                webView?.webViewClient = LocalContentWebViewClient(assetLoader)
                action()
            }
        }
    }

    fun evaluateJavascript(
        script: String,
        check: ValueCallback<String>
    ) {
        webView?.evaluateJavascript(
            script,
            check
        )
    }

    /**
     * Checks if the views is available unless it is not initialized yet
     */
    fun isAvailable(): Boolean = webView != null

    /**
     * Checks if the views is available otherwise init the view and check again
     */
    fun isAvailableAfterInit(): Boolean {
        // A failed creation leaves the field null, so a later call tries again.
        if (webView == null) {
            webView = initializeWebView(context, attrs)
        }
        return isAvailable()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initializeWebView(context: Context, attrs: AttributeSet?): WebView? {
        return try {
            // The WebView is built from the application context with the current configuration
            // applied, not from the host view's context.
            val context = context.applicationContext.createConfigurationContext(context.resources.configuration)
            val webView = object : WebView(context, attrs) {
                init {
                    setBackgroundColor(Color.TRANSPARENT)
                    isClickable = false
                    isLongClickable = false
                    isFocusable = false
                    isFocusableInTouchMode = false
                    settings.javaScriptEnabled = true
                }

                @SuppressLint("ClickableViewAccessibility")
                override fun onTouchEvent(event: MotionEvent): Boolean {
                    // Touch events are handled but never reported as consumed.
                    super.onTouchEvent(event)
                    // Returning false lets touches fall through to views beneath the subtitles.
                    return false
                }

                // The superclass click still runs, but the result is always reported as false.
                override fun performClick(): Boolean = super.performClick().let { false }
            }
            // Attaching the WebView as a child is what lets a later removeView reach onViewRemoved
            // for cleanup.
            addView(webView)
            webView.visibility = View.VISIBLE
            webView
        } catch (e: Exception) {
            // Any construction failure is logged and turned into null, which isAvailableAfterInit
            // reports as false.
            Timber.e(e, "Failed to initialize subtitle web-view")
            null
        }
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        // Cleanup applies only to the WebView child. Clearing webChromeClient makes the next
        // initRenderer install fresh clients on a new WebView.
        if (child == webView) {
            webView?.removeAllViews()
            webView?.destroy()
            webView = null
            webChromeClient = null
        }
    }

    fun setStyle(defaultCaptionStyle: CaptionStyleCompat) {
        captionStyle = defaultCaptionStyle
    }

    fun initRenderer(url: String) {
        val callback: () -> Unit = {
            webView?.loadUrl(url)
        }
        // The first call after creation goes through the async client setup. Later calls load the
        // URL at once.
        if (webChromeClient == null) {
            addWebViewClients(callback)
        } else {
            callback()
        }
    }

    fun destroy() { // destroy webView
        // Removal triggers onViewRemoved, which destroys the WebView and resets the fields.
        removeView(webView)
    }

    private fun getMessage(message: ConsoleMessage) =
        ("WebSubtitleView level: ${message.messageLevel().name}\n                message ${message.message()}" +
            "\n                line ${message.lineNumber()} \n                sourceId ${message.sourceId()}").trimIndent()
}
