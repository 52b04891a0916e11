/*
 * Represents a cancellation status as Grace, BillingHold, or an Other that holds any unmatched
 * text, with companion methods that convert to and from strings. valueOf compares exactly, so
 * "grace" becomes Other("grace"). toString writes an Other's text back unchanged, which keeps
 * unknown statuses intact through a round trip.
 */
package com.jalnovo.sdk.internal.subscription

import androidx.annotation.Keep

@Keep
sealed class SubscriptionCancellationStatus {
    object Grace : SubscriptionCancellationStatus()
    object BillingHold : SubscriptionCancellationStatus()

    /**
     * Like the reason type, Other has identity equality, so compare the status field rather than
     * the instances.
     */
    class Other(val status: String? = null) : SubscriptionCancellationStatus()

    companion object {
        private const val STATUS_GRACE = "GRACE"
        private const val STATUS_BILLING_HOLD = "BILLING_HOLD"

        fun toString(type: SubscriptionCancellationStatus): String =
            when (type) {
                is Grace -> STATUS_GRACE
                is BillingHold -> STATUS_BILLING_HOLD
                is Other -> type.status ?: ""
            }

        fun valueOf(status: String): SubscriptionCancellationStatus =
            when {
                status == STATUS_GRACE -> Grace
                status == STATUS_BILLING_HOLD -> BillingHold
                else -> Other(status)
            }
    }

}
