package com.evtetec.marketingprivacy

import com.evtetec.mydisney.viewmodel.OnboardingResultFactory
import io.reactivex.functions.Function

// Wraps a Kotlin function as an Rx Function; the selector picks which mapping is applied.
class FunctionAdapter(
    private val delegate: (Any) -> Any,
    private val selector: Int
) : Function<Any, Any> {

    override fun apply(t: Any): Any {
        // Selector 0 and 1 route through static helpers that take the delegate; any other value
        // calls the delegate directly on the input.
        return when (selector) {
            0 -> MarketingPrivacyService.invokeMapper(delegate, t)
            1 -> OnboardingResultFactory.invokeResultMapper(delegate, t)
            else -> delegate.invoke(t)
        }
    }
}
