package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import com.jalnovo.sdk.media.AssetInsertionStrategy
import com.squareup.moshi.JsonClass

/**
 * Defaults describe a session with no ads and no insertion, so an empty JSON object yields that
 * state with no ad or pod details.
 */
@Keep
@JsonClass(generateAdapter = true)
internal data class AdsQos @JvmOverloads constructor(
    val subscriptionType: AdsSubscriptionType = AdsSubscriptionType.NO_ADS_REQUIRED,
    val assetInsertionStrategy: AssetInsertionStrategy = AssetInsertionStrategy.NONE,
    val adSession: AdSessionQos? = null,
    val getPods: GetPodsQos? = null
)
