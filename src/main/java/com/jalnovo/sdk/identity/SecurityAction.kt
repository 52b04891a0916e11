/*
 * Represents an action tied to a token, either ChangePassword or an Other that holds the raw
 * string. Companion helpers convert between the two forms and strings.
 */
package com.jalnovo.sdk.identity

import androidx.annotation.Keep

@Keep
sealed class SecurityAction {

    class ChangePassword : SecurityAction() {
        override fun equals(other: Any?): Boolean = other is ChangePassword

        override fun hashCode(): Int = ChangePassword::class.hashCode()
    }

    class Other(val value: String) : SecurityAction() {
        override fun equals(other: Any?): Boolean = other is Other && value == other.value

        override fun hashCode(): Int = value.hashCode()
    }

    companion object {
        fun toString(type: SecurityAction) : String {
            return when (type) {
                is ChangePassword -> "ChangePassword"
                is Other -> type.value
            }
        }

        fun toType(value: String) : SecurityAction {
            // Matching ignores case, so "changePassword" becomes ChangePassword, which toString
            // writes back as "ChangePassword"; any other text is kept unchanged in Other.
            return when (value.uppercase()) {
                "CHANGEPASSWORD" -> ChangePassword()
                else -> Other(value)
            }
        }
    }
}
