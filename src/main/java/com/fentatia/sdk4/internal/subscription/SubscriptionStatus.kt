/*
 * Describes a subscription's status. Built with no arguments, type is UNSUBSCRIBED and subType is
 * null, and both also accept explicit nulls.
 */
package com.fentatia.sdk4.internal.subscription

import com.fentatia.core.annotations.android.DontObfuscate
import com.fentatia.core.annotations.api.Beta

@DontObfuscate
@Beta
internal data class SubscriptionStatus(
    val subType: SubscriptionStatusSubType? = null,
    val type: SubscriptionStatusType? = SubscriptionStatusType.UNSUBSCRIBED
)
