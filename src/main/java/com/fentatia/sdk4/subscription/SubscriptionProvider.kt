package com.fentatia.sdk4.subscription

import java.util.Locale

/**
 * The store or service that a subscription was bought through. Its name ([toString]) is the one
 * the services use.
 */
sealed class SubscriptionProvider(private val name: String) {
    class FENTATIA : SubscriptionProvider("FENTATIA")
    class APPLE : SubscriptionProvider("APPLE")
    class GOOGLE : SubscriptionProvider("GOOGLE")
    class ROKU : SubscriptionProvider("ROKU")
    class SAMSUNG : SubscriptionProvider("SAMSUNG")
    class OTHER(val value: String) : SubscriptionProvider(value)

    override fun toString(): String = name

    override fun equals(other: Any?): Boolean =
        other is SubscriptionProvider && other.javaClass == javaClass && other.name == name

    override fun hashCode(): Int = name.hashCode()

    companion object {
        /**
         * The provider of a service name; a name that none of the known providers has is OTHER.
         */
        @JvmStatic
        fun toType(value: String): SubscriptionProvider = when (value.uppercase(Locale.US)) {
            "FENTATIA" -> FENTATIA()
            "APPLE" -> APPLE()
            "GOOGLE" -> GOOGLE()
            "ROKU" -> ROKU()
            "SAMSUNG" -> SAMSUNG()
            else -> OTHER(value)
        }
    }
}
