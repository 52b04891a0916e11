/*
 * Holds one subscription source: a provider, a reference string, an optional sub-type and a type,
 * serialized through a Moshi-generated adapter.
 */
package com.jalnovo.sdk.subscription

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.subscription.SubscriptionSourceSubType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SubscriptionSource constructor(
    val provider: SubscriptionProvider,
    val ref: String,
    val subType: SubscriptionSourceSubType?,
    val type: SubscriptionSourceType
) {

    /**
     * Sets provider, ref and type to "MISSING" and leaves subType null.
     */
    @Suppress("unused")
    constructor() : this(
        SubscriptionProvider.OTHER("MISSING"), "MISSING", null, SubscriptionSourceType.OTHER("MISSING")
    )
}
