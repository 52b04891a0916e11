/*
 * Binds an inline web-view card. bind restores any saved extra query parameters for the card id,
 * configures the WebView and loads either inline HTML or a URL with those parameters merged in.
 * Once the first page finishes, navigations are not followed but emitted as ComponentAction events
 * on the returned stream. Page JavaScript can replace the parameters through sendJSONMessage, and
 * saveState stores them under the content id. Disposing the stream or calling unbind clears
 * consent-script subscriptions and unregisters the provider.
 */
package com.evtetec.prism.cards.ui

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import com.evtetec.extension.rx.ensureInfinite
import com.evtetec.extensions.gone
import com.evtetec.extensions.show
import com.evtetec.log.DevLog
import com.evtetec.model.core.AspectRatio
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.ComponentViewBinder
import com.evtetec.prism.cards.databinding.ComponentInlineWebviewBinding
import com.evtetec.prism.cards.ui.helper.updateCardConstraintAspectRatio
import com.evtetec.prism.cards.ui.privacy.PrivacyConfiguration
import com.evtetec.prism.cards.ui.webview.LinkLanguageCallbackHandler
import com.evtetec.prism.cards.ui.webview.MessageData

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

private const val HTML_MIME_TYPE = "text/html"

private const val HTML_ENCODING = "UTF-8"

class WebViewComponentBinder(
    private val view: View,
    private val privacyConfiguration: PrivacyConfiguration,
    private val webViewFullScreenChromeClient: WebChromeClient? = null,
    private val linkLanguageCallbackHandler: LinkLanguageCallbackHandler? = null,
) : ComponentViewBinder<ComponentDetail.Standard.WebView>, SavedStateRegistry.SavedStateProvider {

    /**
     * Holds the consent-script subscriptions started on each page load; it is cleared when the
     * stream is disposed and on unbind.
     */
    private val compositeDisposable = CompositeDisposable()

    private val binding = ComponentInlineWebviewBinding.bind(view)
    /**
     * Receives links intercepted after the first page has finished loading; bind returns it to
     * callers.
     */
    private val urlEvents = PublishSubject.create<ComponentAction>()
    /**
     * Query parameters merged into the loaded URL. Restored state in bind and link-language
     * messages replace the whole map rather than merging key by key.
     */
    var extraParams: HashMap<String, String> = hashMapOf()
        private set
    private var savedStateRegistry: SavedStateRegistry? = null
    /**
     * Set only in bind and used as both the saved-state provider key and the bundle key, so unbind
     * must follow bind.
     */
    private lateinit var contentId: String

    // Keeps the existing query parameters that extraParams does not override, then appends extraParams.
    private fun appendUrlParams(url: String): String {
        var result = url
        // With no extra params, the URL string is returned as given, without being parsed.
        if (extraParams.isNotEmpty()) {
            var uri = Uri.parse(url).buildUpon().build()

            val queryParams = extraParams
            // An empty URL skips the merge, so the result stays empty.
            if (uri != Uri.EMPTY) {
                // Example: a?x=1&y=2 with extraParams {y=9, z=3} becomes a?x=1 followed by y=9 and
                // z=3, in the map's iteration order.
                val newUri = uri.buildUpon().clearQuery()

                // queryParameterNames is a set, so a name repeated in the original URL is kept
                // once, with its first value.
                uri.queryParameterNames?.asSequence()
                    ?.filter { it !in queryParams.keys }
                    ?.forEach { newUri.appendQueryParameter(it, uri.getQueryParameter(it)) }

                queryParams.entries
                    .asSequence()
                    .filter { it.value != null }
                    .forEach { (k, v) -> newUri.appendQueryParameter(k, v) }
                uri = newUri.build()
            }
            result = uri.toString()
        }
        return result
    }

    @Suppress("DEPRECATION")
    @SuppressLint("RequiresFeature")
    private fun enableLightOrDarkMode(webViewSettings: WebSettings, darkMode: Boolean) {
        // On Android 10 and later with algorithmic darkening available, darkening is allowed only
        // when darkMode is true. Otherwise FORCE_DARK is set on or off, and with neither feature
        // nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(webViewSettings, darkMode)
        } else if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            WebSettingsCompat.setForceDark(
                webViewSettings,
                if (darkMode) WebSettingsCompat.FORCE_DARK_ON else WebSettingsCompat.FORCE_DARK_OFF,
            )
        }
    }

    /**
     * Fits the web view to a required size. In a narrower container, the width fills the parent
     * and the height keeps the ratio; for example, 1000x500 in a 600-wide container becomes
     * MATCH_PARENT by 300.
     */
    private fun resizeWebView(requiredWidth: Int, requiredHeight: Int) {
        val container = binding.root
        // Before the first layout, or while a layout is pending, the container width is not final,
        // so sizing waits for the next layout pass.
        if (container.isLaidOut && !container.isLayoutRequested) {
            if (container.width < requiredWidth) {
                val actuallyHeight =
                    (container.width * (requiredHeight.toDouble() / requiredWidth)).toInt()
                binding.webView.updateLayoutSize(
                    MATCH_PARENT,
                    actuallyHeight,
                )
            } else {
                binding.webView.updateLayoutSize(requiredWidth, requiredHeight)
            }
        } else {
            container.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        // The listener removes itself, so the size is applied for one layout
                        // change only.
                        container.removeOnLayoutChangeListener(this)

                        if (container.width < requiredWidth) {
                            val actuallyHeight =
                                (container.width * (requiredHeight.toDouble() / requiredWidth)).toInt()
                            binding.webView.updateLayoutSize(
                                width = MATCH_PARENT,
                                height = actuallyHeight,
                            )
                        } else {
                            binding.webView.updateLayoutSize(
                                width = requiredWidth,
                                height = requiredHeight,
                            )
                        }
                    }
                },
            )
        }
    }

    private fun setupDarkMode(
        webViewSettings: WebSettings,
    ) {
        // Masks uiMode to its night bits; only UI_MODE_NIGHT_YES turns dark mode on, so an
        // undefined night mode counts as light.
        val currentNightMode: Int =
            binding.root.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        enableLightOrDarkMode(webViewSettings, currentNightMode == Configuration.UI_MODE_NIGHT_YES)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(
        cardData: ComponentData<ComponentDetail.Standard.WebView>,
    ) {
        val webView = binding.webView
        val webViewSettings = webView.settings

        webView.updateCardConstraintAspectRatio(AspectRatio.Fit)

        // The chrome client is installed only when the constructor was given one.
        webViewFullScreenChromeClient?.let {
            setupWebViewChromeClient(webView)
        }
        setupWebViewClient(webView, cardData)

        // JavaScript must be on for the consent scripts to run and for pages to call
        // sendJSONMessage through the object registered as "linklanguage".
        webViewSettings.javaScriptEnabled = true
        webView.addJavascriptInterface(this@WebViewComponentBinder, "linklanguage")
        setupDarkMode(webViewSettings)
    }

    private fun setupWebViewChromeClient(webView: WebView) {
        webView.webChromeClient = webViewFullScreenChromeClient
    }

    private fun setupWebViewClient(
        webView: WebView,
        cardData: ComponentData<ComponentDetail.Standard.WebView>,
    ) {
        webView.webViewClient = object : WebViewClient() {
            // Stays false until the first onPageFinished, so links during the initial load open
            // inside the WebView. It is never reset, so every later non-blank link is intercepted.
            private var finishedLoading = false
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                val webview = view ?: return
                // Each page start fetches the consent JavaScript and evaluates it in the page.
                // Fetch errors are dropped, and the subscription is kept so that dispose or unbind
                // can clear it.
                val d = privacyConfiguration
                    .fetchConsentJavaScriptCode()
                    .onErrorComplete()
                    .subscribe { k -> webview.evaluateJavascript(k, null) }
                compositeDisposable.add(d)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                // Hides the progress bar and reveals the WebView on a transparent background once
                // the page has loaded.
                binding.progressBar.gone()
                view.setBackgroundColor(Color.TRANSPARENT)
                view.show()

                finishedLoading = true
            }

            @Suppress("DEPRECATION")
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest,
            ): Boolean {
                val url = request.url.toString()
                // Returning true stops the WebView from navigating and hands the link to
                // subscribers instead; returning false lets the WebView load it itself.
                return if (finishedLoading && url.isNotBlank()) {
                    urlEvents.onNext(ComponentAction(Uri.parse(url), cardData))
                    true
                } else {
                    false
                }
            }
        }
    }

    /**
     * Requires the WebView's layout params to be ConstraintLayout params, or the cast throws
     * ClassCastException.
     */
    private fun WebView.updateLayoutSize(width: Int, height: Int) {
        (layoutParams as ConstraintLayout.LayoutParams).apply {
            this.width = width
            this.height = height
        }
        requestLayout()
    }

    /**
     * A null map leaves extraParams unchanged.
     */
    private fun updateParams(map: HashMap<String, String>?) {
        if (map != null) this@WebViewComponentBinder.extraParams = map
    }

    override fun bind(cardData: ComponentData<ComponentDetail.Standard.WebView>): Observable<ComponentAction> {
        this.contentId = cardData.detail.id
        // With no SavedStateRegistryOwner in the view tree, state is neither saved nor restored
        // for this card.
        this.savedStateRegistry = view.findViewTreeSavedStateRegistryOwner()?.savedStateRegistry
        // registerSavedStateProvider throws IllegalArgumentException if a provider is already
        // registered under this key, so the same id must be unregistered before it is bound again.
        savedStateRegistry?.registerSavedStateProvider(contentId, this)
        // Restored state can be consumed only once; anything missing, or stored under contentId
        // with another type, gives an empty map.
        extraParams = savedStateRegistry?.consumeRestoredStateForKey(contentId)?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(contentId, HashMap::class.java)
            } else {
                bundle.getSerializable(contentId)
            }
        } as? HashMap<String, String> ?: hashMapOf()

        // Setup runs before loading, so the clients, the JavaScript interface and dark mode apply
        // to the first page.
        setupWebView(cardData)
        when (val content = cardData.detail.content) {
            is ComponentDetail.Standard.WebView.Content.Html -> {
                // The merged base URL is the address the inline HTML resolves relative links
                // against.
                binding.webView.loadDataWithBaseURL(
                    appendUrlParams(content.baseUrl),
                    content.html,
                    HTML_MIME_TYPE,
                    HTML_ENCODING,
                    null,
                )
            }
            is ComponentDetail.Standard.WebView.Content.Url -> {
                val url = appendUrlParams(content.url)
                binding.webView.loadUrl(url)
            }
        }
        // hide keeps callers from pushing events into the subject, and disposing the stream
        // performs the same cleanup as unbind.
        return urlEvents
            .hide()
            .ensureInfinite()
            .doOnDispose {
                compositeDisposable.clear()
                savedStateRegistry?.unregisterSavedStateProvider(contentId)
            }
    }

    override fun saveState(): Bundle {
        return Bundle().apply {
            // saveState can run before bind has set contentId; in that case an empty bundle is
            // saved.
            if (this@WebViewComponentBinder::contentId.isInitialized) {
                putSerializable(contentId, extraParams)
            }
        }
    }

    @JavascriptInterface
    fun sendJSONMessage(message: String) {
        DevLog.debug("LinkLanguageCallbacks: $message")
        linkLanguageCallbackHandler?.let {
            when (val data = it.parseMessage(message)) {
                is MessageData.AppendUrl -> updateParams(data.map)
                null -> {}
            }
        }
    }

    /**
     * Performs the same cleanup as disposing the stream from bind; contentId must already have
     * been set by bind.
     */
    override fun unbind() {
        compositeDisposable.clear()
        savedStateRegistry?.unregisterSavedStateProvider(contentId)
        super.unbind()
    }
}
