/*
 * Lists seven sub-kinds of subscription source, among them gift, paid, promo redemption and OTHER.
 */
package com.fentatia.sdk4.internal.subscription

import com.fentatia.core.annotations.android.DontObfuscate
import com.fentatia.core.annotations.api.Beta

@DontObfuscate
@Beta
internal enum class SubscriptionSourceSubType {
    GIFT_SUB, GIFT_CARD, PAID, PROMO_REDEMPTION, COMP, TEMP, OTHER
}
