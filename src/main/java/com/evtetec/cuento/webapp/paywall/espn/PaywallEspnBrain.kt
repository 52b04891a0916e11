/*
 * Connects the paywall and subscription handlers to the web view. On attach it makes three
 * subscriptions: entitlements and paywall closed tags are published to the page through
 * paywallCommands, and each entitlement emission also fetches paywall cookies, writes them to
 * every configured domain and fires a reload when any were set. Page commands call the open
 * methods to show the paywall or subscription screens. All subscriptions go into the base class's
 * composite disposable.
 */
package com.evtetec.cuento.webapp.paywall.espn

import com.evtetec.Cookie
import com.evtetec.CookieService
import com.evtetec.cuento.webapp.auth.disney.AuthDisneyLogs
import com.evtetec.log.DevLog
import com.evtetec.webapp.core.engine.FireWebViewEvent
import com.evtetec.webapp.core.engine.brains.WebAppBrain
import io.reactivex.Single

class PaywallEspnBrain(
    private val paywallCommands: PaywallEspnCommands,
    private val paywallHandler: WebAppPaywallEspnHandler,
    private val subscriptionHandler: WebAppSubscriptionEspnHandler,
    private val paywallEspnCookieRepository: PaywallEspnCookieRepository,
    private val cookieService: CookieService,
    private val cookieDomainProvider: CookieDomainProvider
) : WebAppBrain() {

    override fun attach() {
        super.attach()
        handleEntitlementsUpdates()
        handlePaywallTagUpdates()
        handleCookiesUpdates()
    }

    // Refreshes the paywall cookies on every entitlement change and reloads only when cookies were set.
    private fun handleCookiesUpdates() {
        paywallHandler.entitlements()
            .flatMapSingle {
                updateCookies()
            }.filter { it != FireWebViewEvent.NoOp }
            .subscribe({
                eventSubject.onNext(it)
            }, {
                AuthDisneyLogs.logError(it, "PaywallEspnBrain cookie update error: ", DevLog.error)
            })
            .also { addToCompositeDisposable(it) }
    }

    private fun handleEntitlementsUpdates() {
        paywallHandler.entitlements()
            .subscribe({
                // Any error ends this subscription after logging, so later entitlement changes are
                // no longer published.
                paywallCommands.publishEntitlements(it)
            }, {
                DevLog.warn("PaywallEspnBrain - entitlements error: ${it.message}")
            })
            .also { addToCompositeDisposable(it) }
    }

    private fun handlePaywallTagUpdates() {
        paywallHandler.paywallClosedTag()
            .subscribe({
                paywallCommands.publishPaywallTag(it)
            }, {
                DevLog.warn("PaywallEspnBrain - paywall closing tag error: ${it.message}")
            })
            .also { addToCompositeDisposable(it) }
    }

    private fun updateCookies(): Single<FireWebViewEvent> {
        return paywallEspnCookieRepository.espnPaywallCookies().map { cookiesMap ->
            if (cookiesMap.isNotEmpty()) {
                setCookies(cookiesMap)
            }
            if (cookiesMap.isNotEmpty()) {
                FireWebViewEvent.Reload
            } else {
                FireWebViewEvent.NoOp
            }
        }
    }

    private fun setCookies(cookies: Map<String, String>) {
        cookies.forEach { (key, value) ->
            val cookieExpirationDate = key + "=" + value
            val cookie = Cookie(cookieExpirationDate)
            // Each cookie goes to every domain, so two cookies and five domains make ten
            // setCookies calls.
            for (domain in cookieDomainProvider.cookieDomains) {
                cookieService.setCookies(domain, cookie)
            }
        }
    }

    fun openPaywallEspn(paywallTag: String?) {
        // A null tag is sent as an empty string.
        paywallHandler.openPaywall(paywallTag.orEmpty())
    }

    fun openSubscriptionsEspn() {
        subscriptionHandler.openSubscriptions()
    }

    fun openSubscriptionsSupportEspn() {
        subscriptionHandler.openSubscriptionsSupport()
    }
}
