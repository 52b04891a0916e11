/*
 * Turns article viewer side effects into Android actions. route inspects each effect and hands it
 * to a method that starts an activity, shares, processes a deep link or injects consent JavaScript
 * into a WebView. Every navigation starts from the injected Activity. The application courier
 * receives telemetry for failures and for unexpected effects.
 */
package com.solrotix.fantasy.router

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import com.evtetec.courier.Courier
import com.evtetec.helper.activity.ShareHelper
import com.evtetec.libmarketingprivacy.MarketingPrivacyService
import com.evtetec.libmarketingprivacy.fetchConsentJsCode
import com.evtetec.mediaplayer.gateway.createMediaGatewayIntent
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.MviSideEffect
import com.evtetec.player.data.MediaData
import com.evtetec.player.data.PlayLocation
import com.evtetec.player.data.UnauthenticatedMediaSource
import com.evtetec.telx.dependencyinjection.CourierNode
import com.evtetec.telx.event.ErrorEvent
import com.evtetec.telx.event.WarningEvent
import com.solrotix.articleviewer.engine.ArticleViewerDeepLinkProcessor
import com.solrotix.articleviewer.viewmodel.ArticleViewerEffect
import com.solrotix.webview.WebViewLauncher
import javax.inject.Inject

class ArticleViewerRouter @Inject constructor(
    private val activity: Activity,
    private val shareHelper: ShareHelper,
    private val articleViewerDeepLinkProcessor: ArticleViewerDeepLinkProcessor,
    @CourierNode("ApplicationCourier") private val courier: Courier,
    private val marketingPrivacyService: MarketingPrivacyService
) : MviRouter {

    /**
     * CheckResult is suppressed because the subscription returned by subscribe is not stored.
     */
    @SuppressLint("CheckResult")
    fun applyConsentJsForWebView(webView: WebView?) {
        // The let block yields false, which is non-null, so the elvis return fires only when
        // webView is null; a non-null view carries on to the fetch.
        webView?.let { false }
                ?: return
        // The fetched code is evaluated in the WebView with no result callback. A fetch failure is
        // sent to the courier as an ErrorEvent rather than thrown.
        marketingPrivacyService.fetchConsentJsCode()
                .subscribe({ javascriptCode:String? ->
                    webView?.evaluateJavascript(javascriptCode, null)
                }, { throwable ->
                    courier.send(ErrorEvent("Failed to apply consent JS code for webView.", throwable))
                })
    }


    fun launchMediaGateway(mediaData: MediaData, adTag: String, sportName: String) {
        // Builds a single unauthenticated source that reuses the given MediaData, with its id as
        // the content id, and turns off back gestures for the player.
        val mediaGatewayIntent = createMediaGatewayIntent(
                activity = activity,
                mediaSources = listOf(
                        UnauthenticatedMediaSource(contentId = mediaData.id,
                                adTag = adTag,
                                existingMediaData = mediaData)
                ),
                playLocation = PlayLocation.Story(sportName = sportName),
                canGoBackViaGesture = false
        )
        activity.startActivity(mediaGatewayIntent)
    }

    fun openUrlExternally(url: String) {
        // Hands the URL to whatever app handles ACTION_VIEW, so the user leaves this app.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        activity.startActivity(intent)
    }

    fun openUrlInWebView(url: String) {
        // Opens the URL in the app's own web view screen, with a share button shown.
        val webViewIntent = WebViewLauncher.createIntent(activity, url, shouldShowShareButton = true)
        activity.startActivity(webViewIntent)
    }

    override fun route(sideEffect: MviSideEffect) {
        // Each known ArticleViewerEffect maps to one action; any other effect is reported as a
        // WarningEvent naming this router's class instead of being thrown.
        when (sideEffect) {
            is ArticleViewerEffect.PlayMedia -> launchMediaGateway(sideEffect.mediaData, sideEffect.adTag, sideEffect.sportName)
            is ArticleViewerEffect.OpenInWebView -> openUrlInWebView(sideEffect.url)
            is ArticleViewerEffect.OpenExternal -> openUrlExternally(sideEffect.url)
            is ArticleViewerEffect.Share -> shareHelper.startShare(sideEffect.shareData)
            is ArticleViewerEffect.DeepLink -> articleViewerDeepLinkProcessor.process(sideEffect.link, sideEffect.params, courier)
            is ArticleViewerEffect.ApplyConsentJs -> applyConsentJsForWebView(sideEffect.webView)
            else -> courier.send(WarningEvent("${this::class.java.simpleName} received an unexpected side effect: $sideEffect"))
        }
    }
}
