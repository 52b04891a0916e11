/*
 * Models a cancellation reason as five fixed singletons plus Other, which carries any string that
 * matches none of them. The companion converts in both directions. valueOf matches the exact,
 * case-sensitive constant and otherwise wraps the input in Other. toString reverses this and
 * returns an Other's own text, so an unrecognised value survives a round trip: "REFUNDED" becomes
 * Other("REFUNDED") and is written back as "REFUNDED".
 */
package com.jalnovo.sdk.internal.subscription

import androidx.annotation.Keep

@Keep
sealed class SubscriptionCancellationReason {
    object VoluntaryCancel : SubscriptionCancellationReason()
    object InvoluntaryCancel : SubscriptionCancellationReason()
    object UnknownCancel : SubscriptionCancellationReason()
    object AbuseRevocation : SubscriptionCancellationReason()
    object PlanSwitched : SubscriptionCancellationReason()

    /**
     * Other is a plain class rather than a data class, so two instances with the same text are not
     * equal; compare their reason fields instead. Building Other("PLAN_SWITCHED") directly also
     * works, but it is written as PLAN_SWITCHED and reads back as PlanSwitched.
     */
    class Other(val reason: String? = null) : SubscriptionCancellationReason()

    companion object {
        private const val REASON_VOLUNTARY_CANCEL = "VOLUNTARY_CANCEL"
        private const val REASON_INVOLUNTARY_CANCEL = "INVOLUNTARY_CANCEL"
        private const val REASON_UNKNOWN_CANCEL = "UNKNOWN_CANCEL"
        private const val REASON_ABUSE_REVOCATION = "ABUSE_REVOCATION"
        private const val REASON_PLAN_SWITCHED = "PLAN_SWITCHED"

        fun toString(type: SubscriptionCancellationReason): String =
            when (type) {
                is VoluntaryCancel -> REASON_VOLUNTARY_CANCEL
                is InvoluntaryCancel -> REASON_INVOLUNTARY_CANCEL
                is UnknownCancel -> REASON_UNKNOWN_CANCEL
                is AbuseRevocation -> REASON_ABUSE_REVOCATION
                is PlanSwitched -> REASON_PLAN_SWITCHED
                is Other -> type.reason ?: ""
            }

        /**
         * Matching is case-sensitive: "voluntary_cancel" falls through to
         * Other("voluntary_cancel").
         */
        fun valueOf(type: String): SubscriptionCancellationReason =
            when (type) {
                REASON_VOLUNTARY_CANCEL -> VoluntaryCancel
                REASON_INVOLUNTARY_CANCEL -> InvoluntaryCancel
                REASON_UNKNOWN_CANCEL -> UnknownCancel
                REASON_ABUSE_REVOCATION -> AbuseRevocation
                REASON_PLAN_SWITCHED -> PlanSwitched
                else -> Other(type)
            }
    }

}
