/*
 * Models a subscription source sub type as a sealed hierarchy. There is one class per known value,
 * plus other for any unrecognized string, and the companion converts between these and upper-case
 * wire strings. Known subclasses carry no data, so their equality is by class; other compares its
 * stored value.
 */
package com.jalnovo.sdk.internal.subscription

import androidx.annotation.Keep
import java.util.Locale

@Keep
sealed class SubscriptionSourceSubType {

    class initial : SubscriptionSourceSubType()
    class temp : SubscriptionSourceSubType()
    class paid : SubscriptionSourceSubType()
    class recurring : SubscriptionSourceSubType()
    class promotionRedemption : SubscriptionSourceSubType()
    class planSwitched : SubscriptionSourceSubType()
    class comp : SubscriptionSourceSubType()
    class giftCard : SubscriptionSourceSubType()
    class giftSub : SubscriptionSourceSubType()
    /**
     * Keeps the received string unchanged, so both its toString and the companion toString return
     * it as received; for example, "Foo" stays "Foo".
     */
    class other(val value: kotlin.String) : SubscriptionSourceSubType() {
        private fun internalEquals(other: Any?): kotlin.Boolean {
            return other is other &&
                other.value == this.value
        }

        override fun equals(other: Any?): kotlin.Boolean = internalEquals(other)
        override fun hashCode(): kotlin.Int = value.hashCode()

        override fun toString(): kotlin.String {
            return value
        }
    }

    /**
     * Any two instances of the same subclass are equal, for example initial() == initial(), and
     * hashCode is based on the class to match.
     */
    override fun equals(other: Any?): kotlin.Boolean {
        return other != null && other.javaClass == this.javaClass
    }
    override fun hashCode(): kotlin.Int = javaClass.hashCode()

    companion object {
        fun toString(type: SubscriptionSourceSubType): kotlin.String = when (type) {
            is initial -> "INITIAL"
            is temp -> "TEMP"
            is paid -> "PAID"
            is recurring -> "RECURRING"
            is promotionRedemption -> "PROMO_REDEMPTION"
            is planSwitched -> "PLAN_SWITCHED"
            is comp -> "COMP"
            is giftCard -> "GIFT_CARD"
            is giftSub -> "GIFT_SUB"
            is other -> type.value
        }

        // Matching is case-insensitive because the input is uppercased first: "gift_card" becomes
        // "GIFT_CARD" and yields giftCard(), while "abc" falls through to other("abc").
        fun toType(value: kotlin.String): SubscriptionSourceSubType = when (value.uppercase(Locale.getDefault())) {
            "INITIAL" -> initial()
            "TEMP" -> temp()
            "PAID" -> paid()
            "RECURRING" -> recurring()
            "PROMO_REDEMPTION" -> promotionRedemption()
            "PLAN_SWITCHED" -> planSwitched()
            "COMP" -> comp()
            "GIFT_CARD" -> giftCard()
            "GIFT_SUB" -> giftSub()
            else -> other(value)
        }
    }
}
