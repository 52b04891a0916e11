/*
 * Connects privacy consent to a web app view: it passes every URL the engine loads through
 * appendPrivacyToUrl, reloads the page when consent changes, and injects the consent script once
 * the WebView is ready. Subscriptions made in attach and webViewReady are added to the base
 * class's compositeDisposable. The do-not-sell form opens through the handler when
 * PrivacyCallbacks receives the matching command.
 */
package com.evtetec.cuento.webapp.marketingprivacy

import android.webkit.WebView
import com.evtetec.cuento.webapp.auth.disney.AuthDisneyLogs
import com.evtetec.log.DevLog
import com.evtetec.webapp.core.engine.FireWebViewEvent
import com.evtetec.webapp.core.engine.brains.WebAppBrain
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single

class PrivacyBrain(
    private val marketingPrivacyHandler: WebAppMarketingPrivacyHandler,
    private val privacyConfiguration: PrivacyConfiguration
) : WebAppBrain() {

    override fun attach() {
        super.attach()
        // An error is logged as a warning and ends this stream, so later consent changes no longer
        // trigger a reload.
        privacyConfiguration.onConsentChanges()
            .subscribe({ eventSubject.onNext(FireWebViewEvent.Reload) }, {
                AuthDisneyLogs.logError(it, "PrivacyBrain consent change error: ", DevLog.warn)
            })
            .also { compositeDisposable.add(it) }
    }

    override fun webViewReady(webView: WebView) {
        super.webViewReady(webView)
        sendConsentToWebView(webView)
    }

    override fun modifyUrl(
        url: String,
        initialization: Boolean,
        embedded: Boolean
    ): Single<String> = Single.just(privacyConfiguration.appendPrivacyToUrl(url))

    fun openDoNotSellForm() {
        marketingPrivacyHandler.showMarketingPrivacySettings()
    }

    // Errors while fetching the consent script are retried and then swallowed.
    private fun sendConsentToWebView(webView: WebView) {
        // retry(3) allows up to four attempts, then onErrorComplete injects nothing; an empty
        // Maybe also injects nothing; WebView calls need the main thread.
        privacyConfiguration.fetchConsentJavaScriptCode()
            .retry(3)
            .onErrorComplete()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { webView.evaluateJavascript(it, null) }
            .also { compositeDisposable.add(it) }
    }
}
