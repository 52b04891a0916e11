package com.evtetec.marketingprivacy

import io.reactivex.functions.Function

// Wraps a Kotlin function as an Rx Function; the selector picks which mapping is applied.
class StringResultAdapter(
    private val delegate: (Any) -> Any,
    private val selector: Int
) : Function<Any, Any> {

    override fun apply(t: Any): Any {
        // Selector 0 maps through invokeToProviderConsentStatus; every other selector applies the
        // delegate as is.
        return when (selector) {
            0 -> MarketingPrivacyService.invokeToProviderConsentStatus(delegate, t)
            else -> delegate.invoke(t)
        }
    }
}
