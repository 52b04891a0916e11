package com.evtetec

import android.webkit.CookieManager
import com.evtetec.extensions.isApplicationDebuggable
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Represents a service which manages cookies the library uses
 */
class CookieService {

    /**
     * Apply provided [CookieDomain]s to the provided cookies
     *
     * Applies the cookies to each domain of the list in turn
     *
     * @param cookieDomains the descriptors of all domains to apply to
     * @param cookies the cookies to set in each domain
     */
    fun setCookies(cookieDomains: List<CookieDomain>, vararg cookies: Cookie) {
        // An empty domain list sets nothing.
        cookieDomains.forEach { domain ->
            setCookiesForDomain(domain, cookies)
        }
    }

    /**
     * Apply provided [CookieDomain] to the provided cookies
     *
     * @param cookieDomain the descriptor of the domain to apply to
     * @param cookies the cookies to set in the domain
     */
    fun setCookies(cookieDomain: CookieDomain, vararg cookies: Cookie) {
        setCookiesForDomain(cookieDomain, cookies)
    }

    /**
     * Wipe out all cookies
     */
    fun removeAllCookies(): Completable {
        return Completable.create { emitter ->
            CookieManager.getInstance().removeAllCookies {
                emitter.onComplete()
            }
        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Set a given series of cookies for a particular [CookieDomain]
     */
    private fun setCookiesForDomain(domain: CookieDomain, cookies: Array<out Cookie>) {
        // Debug-only domains are skipped entirely in non-debuggable builds.
        if (!domain.debugOnly || isApplicationDebuggable()) {
            val cookieManager = CookieManager.getInstance()
            // Existing cookies are read once per domain, so a cookie string repeated within the
            // same call is set again.
            val currentCookies: List<String> = cookieManager.cookies(domain = domain.domain)

            cookies.asSequence()
                .map(Cookie::value)
                .filter { !currentCookies.contains(it) }
                .forEach { cookieManager.setCookie(domain.domain, it) }
        }
    }

    /**
     * Retrieve the text-representation of the current list of cookies for [domain]
     */
    private fun CookieManager.cookies(domain: String): List<String> {
        // A domain with no cookies gives an empty list instead of null.
        return getCookie(domain)?.split("; ").orEmpty()
    }
}
