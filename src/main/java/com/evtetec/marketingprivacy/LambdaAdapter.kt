/*
 * Adapts a delegate into a one-argument function whose integer selector decides how the delegate
 * and the argument are cast and used.
 */
package com.evtetec.marketingprivacy

import com.evtetec.marketingprivacy.data.MarketingPrivacyProvider
import com.melrolio.fantasyservice.configuration.ConfigurationClient
import kotlin.Pair
import okhttp3.HttpUrl.Companion.toHttpUrl

// Function whose behaviour depends on the selector; the delegate's type matches the selected branch.
class LambdaAdapter(
    private val delegate: Any,
    private val selector: Int
) : Function1<Any?, Any?> {

    override fun invoke(t: Any?): Any? {
        return when (selector) {
            // Selector 0 requires a provider delegate and a Pair argument, or a ClassCastException
            // is thrown.
            0 -> MarketingPrivacyService.matchesProviderIdentifier(delegate as MarketingPrivacyProvider, t as Pair<*, *>)
            else -> {
                // Any other selector parses a URL string, and a malformed URL throws.
                val url = t as String
                (delegate as ConfigurationClient).createRetrofit(url.toHttpUrl())
            }
        }
    }
}
