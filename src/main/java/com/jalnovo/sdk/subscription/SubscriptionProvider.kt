/*
 * Maps a billing provider's name to a sealed type and back. toType upper-cases the input with the
 * default locale and matches APPLE, GOOGLE or HULU; any other name is wrapped unchanged in OTHER.
 * toString gives the fixed name, or OTHER's raw string. So "apple" comes back as "APPLE", while
 * "other-store" survives as "other-store". Each subclass defines its own equality, so instances
 * made by separate toType calls compare equal.
 */
package com.jalnovo.sdk.subscription

import androidx.annotation.Keep
import java.util.Locale

/**
 * Who bills a subscription. Providers the SDK does not know stay as OTHER with the raw string.
 */
@Keep
sealed class SubscriptionProvider {
    class APPLE : SubscriptionProvider() {
        /**
         * These subclasses hold no state, so equality is by class alone and any two APPLE
         * instances are equal.
         */
        override fun equals(other: Any?): Boolean = other is APPLE
        override fun hashCode(): Int = javaClass.hashCode()
    }

    class GOOGLE : SubscriptionProvider() {
        override fun equals(other: Any?): Boolean = other is GOOGLE
        override fun hashCode(): Int = javaClass.hashCode()
    }

    class HULU : SubscriptionProvider() {
        override fun equals(other: Any?): Boolean = other is HULU
        override fun hashCode(): Int = javaClass.hashCode()
    }

    class OTHER(val value: String) : SubscriptionProvider() {
        /**
         * Matching is case-sensitive on the raw string: OTHER("x") differs from OTHER("X"). The
         * hashCode below agrees with this.
         */
        override fun equals(other: Any?): Boolean = other is OTHER && value == other.value
        override fun hashCode(): Int = value.hashCode()
    }

    companion object {
        fun toString(provider: SubscriptionProvider): String {
            return when (provider) {
                is APPLE -> "APPLE"
                is GOOGLE -> "GOOGLE"
                is HULU -> "HULU"
                is OTHER -> provider.value
            }
        }

        fun toType(value: String): SubscriptionProvider {
            // Matching ignores case, but OTHER keeps the input as given.
            return when (value.uppercase(Locale.getDefault())) {
                "APPLE" -> APPLE()
                "GOOGLE" -> GOOGLE()
                "HULU" -> HULU()
                else -> OTHER(value)
            }
        }
    }
}
