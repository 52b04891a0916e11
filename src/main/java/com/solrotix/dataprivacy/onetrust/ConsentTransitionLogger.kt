package com.solrotix.dataprivacy.onetrust

import com.solrotix.framework.insights.signpostmanager.SignpostManager
import com.solrotix.framework.insights.signpostmanager.logWithDefaults
import com.solrotix.insights.core.recorder.LogLevel

/**
 * Helper responsible for emitting state transition logs for OneTrust consent tracking.
 */
class ConsentTransitionLogger(val signpostManager: SignpostManager) {

    /**
     * Emits a structured logging event for a consent state transition.
     */
    fun logStateTransition(
        transitionDescription: String,
        ruleType: String?,
        countryCode: String?,
        state: String?
    ) {
        // Insertion-ordered so logged identifiers keep this order; transition is always present,
        // while the others are dropped when null.
        val params = linkedMapOf<String, Any>()
        params["transition"] = transitionDescription
        params.putIfNotNull("ruleType", ruleType)
        params.putIfNotNull("countryCode", countryCode)
        params.putIfNotNull("privacyState", state)

        signpostManager.logWithDefaults(
            "OneTrustConsentStateTransition",
            params,
            LogLevel.INFO
        )
    }
}

/**
 * A null value leaves any existing entry for the key untouched.
 */
internal fun MutableMap<String, Any>.putIfNotNull(key: String, value: String?) {
    value?.let { put(key, it) }
}
