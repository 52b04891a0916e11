/*
 * Carries the campaign code and voucher code of a subscription offer, and either may be null.
 */
package com.fentatia.sdk4.internal.subscription

import com.fentatia.core.annotations.android.DontObfuscate
import com.fentatia.core.annotations.api.Beta

@DontObfuscate
@Beta
internal data class SubscriptionOffer(
    val campaignCode: String?,
    val voucherCode: String?
)
