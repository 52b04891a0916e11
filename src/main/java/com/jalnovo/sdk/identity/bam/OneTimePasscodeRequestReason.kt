/*
 * Maps one-time passcode request reasons between wire strings and a sealed type with four fixed
 * objects and an Other fallback. Both serializers in this package convert through fromString and
 * fromValue.
 */
package com.jalnovo.sdk.identity.bam

import androidx.annotation.Keep

@Keep
sealed class OneTimePasscodeRequestReason {

    companion object {
        private const val LOGIN = "Login"
        private const val FORGOT_PASSWORD = "ForgotPassword"
        private const val CHANGE_EMAIL = "ChangeEmail"
        private const val CHANGE_PASSWORD = "ChangePassword"

        /**
         * Matching is exact and case-sensitive, so "Login" gives Authenticate but "login" gives
         * Other("login").
         */
        fun fromString(string: String) = when (string) {
            CHANGE_PASSWORD -> ChangePassword
            FORGOT_PASSWORD -> ForgotPassword
            CHANGE_EMAIL -> ChangeEmail
            LOGIN -> Authenticate
            else -> Other(string)
        }

        /**
         * This is the inverse of fromString, so any string round-trips unchanged; for example,
         * Other("Signup") gives back "Signup".
         */
        fun fromValue(item: OneTimePasscodeRequestReason) = when (item) {
            Authenticate -> LOGIN
            ForgotPassword -> FORGOT_PASSWORD
            ChangeEmail -> CHANGE_EMAIL
            ChangePassword -> CHANGE_PASSWORD
            is Other -> item.value
        }
    }

    object Authenticate : OneTimePasscodeRequestReason()

    object ForgotPassword : OneTimePasscodeRequestReason()

    object ChangeEmail : OneTimePasscodeRequestReason()

    object ChangePassword : OneTimePasscodeRequestReason()

    /** Non-exhaustive configuration */
    class Other(val value: String) : OneTimePasscodeRequestReason() {
        /**
         * Two Other instances are equal only when both are exactly Other and hold equal values, so
         * Other("x") equals another Other("x").
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Other

            if (value != other.value) return false

            return true
        }

        /**
         * This hashes the value alone, to stay consistent with equals.
         */
        override fun hashCode(): Int {
            return value.hashCode()
        }
    }
}
