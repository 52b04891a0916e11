package com.solrotix.fantasy.application.injection

import android.webkit.WebView
import com.evtetec.log.DevLog
import com.evtetec.marketingprivacy.MarketingPrivacyService
import com.evtetec.marketingprivacy.fetchConsentJsCode
import com.solrotix.analytics.app.configurator.AppConfigProvider
import com.solrotix.watchespn.sdk.DataPrivacyComplianceProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

/**
 * The data privacy compliance provider for Fantasy.
 */
class FantasyDataPrivacyComplianceProvider(
    private val marketingPrivacyService: MarketingPrivacyService,
    private val fantasyAppConfigProvider: FantasyAppConfigProvider
) : DataPrivacyComplianceProvider {

    /**
     * Holds pending injection subscriptions; each is removed once it ends.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Every consent check below returns true for any input, and the URL is passed back unchanged.
     */
    override fun hasConvivaConsent(): Boolean {
        return true
    }

    override fun hasNielsenConsent(): Boolean {
        return true
    }

    override fun hasAdobeConsent(): Boolean {
        return true
    }

    override fun hasConsentModeQueryParam(url: String?): Boolean {
        return true
    }

    override fun appendConsentModeToUrl(url: String): String {
        return url
    }

    override fun injectConsentScriptToWebView(view: WebView) {
        // The code arrives at most once; errors are logged and then swallowed, so a failure
        // injects nothing into the page.
        var disposable: Disposable? = null
        disposable = marketingPrivacyService.fetchConsentJsCode()
            .doOnError { DevLog.error("Failed to acquire Javascript code of consent status to inject to webView.") }
            .onErrorComplete()
            .doFinally { disposable?.let { compositeDisposable.delete(it) } }
            .subscribe {
                view.evaluateJavascript(it, null)
        }.addTo(compositeDisposable)
        disposable?.let { if (it.isDisposed) compositeDisposable.delete(it) }
    }

    override fun provideConfigProvider(): AppConfigProvider {
        return fantasyAppConfigProvider
    }
}
