/*
 * Holds the two values used as the type field within SubscriptionStatus.
 */
package com.fentatia.sdk4.internal.subscription

import com.fentatia.core.annotations.android.DontObfuscate
import com.fentatia.core.annotations.api.Beta

@DontObfuscate
@Beta
internal enum class SubscriptionStatusType {
    SUBSCRIBED, UNSUBSCRIBED
}
