/*
 * Models a subscription source type as a closed set of fixed kinds plus OTHER, which carries any
 * unrecognised text. The companion converts between these kinds and their string codes. It maps
 * each fixed kind to one code and keeps OTHER's text unchanged.
 */
package com.jalnovo.sdk.subscription

import androidx.annotation.Keep
import java.util.Locale

@Keep
sealed class SubscriptionSourceType {
    /**
     * Each fixed kind is a class rather than an object, so equals and hashCode compare by class,
     * making any two instances of the same kind equal.
     */
    class D2C : SubscriptionSourceType() {
        override fun equals(other: Any?): Boolean = other is D2C
        override fun hashCode(): Int = javaClass.hashCode()
    }

    class IAP : SubscriptionSourceType() {
        override fun equals(other: Any?): Boolean = other is IAP
        override fun hashCode(): Int = javaClass.hashCode()
    }

    class EXT : SubscriptionSourceType() {
        override fun equals(other: Any?): Boolean = other is EXT
        override fun hashCode(): Int = javaClass.hashCode()
    }

    class CST : SubscriptionSourceType() {
        override fun equals(other: Any?): Boolean = other is CST
        override fun hashCode(): Int = javaClass.hashCode()
    }

    class OPS : SubscriptionSourceType() {
        override fun equals(other: Any?): Boolean = other is OPS
        override fun hashCode(): Int = javaClass.hashCode()
    }

    class MVPD : SubscriptionSourceType() {
        override fun equals(other: Any?): Boolean = other is MVPD
        override fun hashCode(): Int = javaClass.hashCode()
    }

    class thirdParty : SubscriptionSourceType() {
        override fun equals(other: Any?): Boolean = other is thirdParty
        override fun hashCode(): Int = javaClass.hashCode()
    }

    /**
     * Equal only to another OTHER with exactly the same text; the comparison is case-sensitive.
     */
    class OTHER(val value: String) : SubscriptionSourceType() {
        override fun equals(other: Any?): Boolean = other is OTHER && value == other.value
        override fun hashCode(): Int = value.hashCode()
    }

    companion object {
        /**
         * Reverses toType for the fixed kinds; thirdParty is the only kind whose code, "3P",
         * differs from its class name.
         */
        fun toString(type: SubscriptionSourceType): String {
            return when (type) {
                is D2C -> "D2C"
                is IAP -> "IAP"
                is EXT -> "EXT"
                is CST -> "CST"
                is OPS -> "OPS"
                is MVPD -> "MVPD"
                is thirdParty -> "3P"
                is OTHER -> type.value
            }
        }

        fun toType(value: String): SubscriptionSourceType {
            // Matching ignores case using the default locale, but OTHER keeps the original text;
            // for example, "iap" yields IAP while "web" yields OTHER("web").
            return when (value.uppercase(Locale.getDefault())) {
                "D2C" -> D2C()
                "IAP" -> IAP()
                "EXT" -> EXT()
                "CST" -> CST()
                "OPS" -> OPS()
                "MVPD" -> MVPD()
                "3P" -> thirdParty()
                else -> OTHER(value)
            }
        }
    }
}
