/*
 * Streams entitlements and closed-paywall tags, and opens the paywall for a given tag.
 */
package com.evtetec.cuento.webapp.paywall.espn

import io.reactivex.Observable

interface WebAppPaywallEspnHandler {
    fun entitlements(): Observable<Set<String>>
    fun paywallClosedTag(): Observable<String>
    fun openPaywall(paywallTag: String)
}
