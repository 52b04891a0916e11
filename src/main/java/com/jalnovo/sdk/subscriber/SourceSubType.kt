/*
 * Wraps a source subtype string in an open value type: any string is accepted, and instances are
 * equal when their strings match.
 */
package com.jalnovo.sdk.subscriber

import androidx.annotation.Keep

@Keep
class SourceSubType(
    val value: String
) {
    /**
     * Equality and hashCode depend only on value, so hash-based collections match equal
     * instances.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is SourceSubType -> this.value == other.value
            else -> false
        }
    }

    override fun hashCode(): Int = value.hashCode()

    /**
     * These are predefined values. Because equality compares strings, SourceSubType("PAID") equals
     * paid, and strings outside this set still make valid instances.
     */
    companion object {
        val giftSub = SourceSubType("GIFT_SUB")
        val giftCard = SourceSubType("GIFT_CARD")
        val paid = SourceSubType("PAID")
        val promoRedemption = SourceSubType("PROMO_REDEMPTION")
        val comp = SourceSubType("COMP")
        val temp = SourceSubType("TEMP")
        val initial = SourceSubType("INITIAL")
        val recurring = SourceSubType("RECURRING")
        val planSwitched = SourceSubType("PLAN_SWITCHED")
    }
}
