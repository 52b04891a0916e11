/*
 * Lists the free-trial states and maps each one to a string that exactly matches its constant
 * name.
 */
package com.fentatia.sdk4.internal.subscription

import com.fentatia.core.annotations.android.DontObfuscate
import com.fentatia.core.annotations.api.Beta

@DontObfuscate
@Beta
enum class SubscriptionFreeTrialStatus {
    UNKNOWN, ACTIVE, INACTIVE;

    companion object {
        /**
         * Gives the same text as the constant's name, so valueOf in the converter reads this
         * output back unchanged.
         */
        fun toString(type: SubscriptionFreeTrialStatus): String {
            return when (type) {
                UNKNOWN -> "UNKNOWN"
                ACTIVE -> "ACTIVE"
                INACTIVE -> "INACTIVE"
            }
        }
    }
}
