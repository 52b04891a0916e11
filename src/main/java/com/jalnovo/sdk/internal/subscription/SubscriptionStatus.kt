package com.jalnovo.sdk.internal.subscription

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Describes the current status of the user's subscription
 *
 * @property subType The subtype of the subscription
 * @property type The type of the subscription
 */
@Keep
@JsonClass(generateAdapter = true)
data class SubscriptionStatus(
    val subType: SubscriptionStatusSubType?,
    val type: SubscriptionStatusType
) {

    /**
     * The default value of SubscriptionStatus. Does not have a [subType] and is [SubscriptionStatusType.UNSUBSCRIBED]
     */
    constructor() : this(subType = null, SubscriptionStatusType.UNSUBSCRIBED)
}
