/*
 * Hosts a web page in an MVI view. initialize sets up the WebView and the page bridge, and render
 * loads the state's url after adding feature, age band, app version and privacy parameters. A
 * page's version command calls back into the page through setAppVersion. Main-frame links to other
 * hosts are handed to the bridge instead of loading here. Each page start injects consent script
 * that is fetched off the main thread.
 */
package com.solrotix.espnwebview.view

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.evtetec.courier.Courier
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mvi.relay.UpNavigationPressed
import com.evtetec.mvi.view.AndroidBindingMviView
import com.evtetec.mvi.view.helper.activity.ToolbarHelper
import com.solrotix.android.extensions.parseUri
import com.solrotix.android.extensions.replaceQueryParam
import com.solrotix.espnwebview.databinding.FragmentEspnWebViewBinding
import androidx.savedstate.SavedStateRegistry
import com.solrotix.espnwebview.injection.PrivacyConfiguration2
import com.solrotix.espnwebview.viewmodel.EspnWebViewState
import com.solrotix.linklanguage.LinkLanguageCallbacks
import com.solrotix.linklanguage.LinkLanguageEvent
import com.evtetec.telx.event.ErrorEvent
import com.evtetec.telx.event.WarningEvent

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * brazeHelper is read on each load and used as the age band, and appVersion goes both into the url
 * and into version callbacks.
 */
class EspnWebView(
    savedStateRegistry: SavedStateRegistry,
    exceptionHandler: (Throwable) -> Unit,
    private val linkLanguage: LinkLanguageCallbacks,
    private val activityHelper: ActivityHelper,
    private val toolbarHelper: ToolbarHelper,
    private val upNavigationEvents: Observable<UpNavigationPressed>,
    private val courier: Courier,
    private val configuration: WebViewConfiguration,
    private val appVersion: String,
    private val dependencies: PrivacyConfiguration2,
    private val brazeHelper: () -> String?,
) : AndroidBindingMviView<FragmentEspnWebViewBinding, EspnWebViewIntent, EspnWebViewState>(
    savedStateRegistry = savedStateRegistry,
    savedStateKey = EspnWebViewConstants.savedStateKey,
    exceptionHandler = exceptionHandler
) {

    /**
     * The consent script is fetched on this scheduler so the fetch stays off the main thread.
     */
    private val ioScheduler: Scheduler = Schedulers.io()
    /**
     * The main dispatcher keeps WebView calls on the UI thread, and SupervisorJob stops one failed
     * launch from cancelling later ones.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Accepts script identifiers, optionally dotted: app.onVersion and _cb match, while alert(1)
     * or a name holding quotes does not.
     */
    private val callbackName = Regex("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*")

    override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEspnWebViewBinding =
        FragmentEspnWebViewBinding::inflate

    @SuppressLint("SetJavaScriptEnabled")
    override fun initialize() {
        binding.espnWebView.apply {
            // Page scripts reach the bridge callbacks under the global name linklanguage.
            linkLanguage.also { addJavascriptInterface(it, "linklanguage") }

            settings.apply {
                javaScriptEnabled = configuration.enableJavaScript
                domStorageEnabled = configuration.enableDom
            }

            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // A failed fetch ends quietly and no script runs. A fetched script is
                    // evaluated on the main thread, where WebView calls belong.
                    dependencies.fetchConsentJavaScriptCode()
                        .subscribeOn(ioScheduler)
                        .onErrorComplete()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { view?.evaluateJavascript(it, null) }
                        .addToCompositeDisposable()
                }

                // The bridge stays with the page's own host: a page of another host opens through the
                // app's link routing, as a page's own link command does, and not in this view. A
                // redirect that the page's server sends is followed in place.
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    // For example, a page on a.com opening b.com is foreign, and returning true
                    // stops this WebView from loading it. With no current url, any non-null host
                    // counts as foreign.
                    val foreign = request.isForMainFrame && !request.isRedirect &&
                        request.url.host != view.url?.parseUri()?.host
                    if (foreign) linkLanguage.loadMinibrowserWithURL(request.url.toString())
                    return foreign
                }
            }
        }

        // Only SetAppVersion is handled and other commands are ignored. An error is reported, and
        // by Rx rules it ends this subscription.
        linkLanguage.commandEvents
            .hide()
            .subscribe({ event ->
                when (event) {
                    // The page names the function to call; only a plain (dotted) script name is taken.
                    is LinkLanguageEvent.SetAppVersion -> event.methodName.takeIf { it.matches(callbackName) }?.let { setAppVersion(it) }
                }
            }, { courier.send(ErrorEvent("Error in link language commands", it)) })
            .addToCompositeDisposable()

        // Each up press becomes a back press, and an error is reported as a warning.
        upNavigationEvents
            .subscribe({ activityHelper.performBackPress() }, { courier.send(WarningEvent("Error in up navigation", it)) })
            .addToCompositeDisposable()
    }

    /**
     * The view feeds no intents to the model.
     */
    override fun intentSources(): List<Observable<out EspnWebViewIntent>> {
        return emptyList()
    }

    /**
     * The toolbar is set up on every render. The page loads only when the state's url differs from
     * the WebView's current url.
     */
    override fun render(viewState: EspnWebViewState, bundle: Bundle?) {
        toolbarHelper.setupWithUpNavigationAndNoTitle()
        // The url is built in order: enabledFeatures gets the bridge's allowed names joined with
        // commas (a and b give a,b), then age_band, then appversion, and the whole url passes
        // through appendPrivacyToUrl.
        viewState.url.takeUnless { it == binding.espnWebView.url }?.also { stateUrl ->
            binding.espnWebView.loadUrl(
                dependencies.appendPrivacyToUrl(
                    stateUrl.parseUri()
                        .replaceQueryParam("enabledFeatures", linkLanguage.allowedNames.joinToString(","))
                        .toString()
                        .let { url ->
                            val ageBand = brazeHelper.invoke()
                            // A null, empty or blank age band leaves age_band off the url.
                            if (!ageBand.isNullOrBlank()) {
                                url.parseUri().replaceQueryParam("age_band", ageBand).toString()
                            } else {
                                url
                            }
                        }
                        .parseUri()
                        .replaceQueryParam("appversion", appVersion)
                        .toString()
                )
            )
        }
    }

    // Calls the named script function (the callback a page asks for with the version command) with
    // the app version as its argument.
    private fun setAppVersion(script: String) {
        // This runs on the UI thread whatever thread the command came on. For example,
        // app.onVersion with version 5.1 evaluates app.onVersion('5.1').
        scope.launch {
            binding.espnWebView.evaluateJavascript("$script('$appVersion')", null)
        }
    }
}
