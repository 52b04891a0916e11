/*
 * Closed set of session states. LoggedIn, LoggedOut and Initializing carry no data.
 * AuthenticationExpired and Failed each carry a ServiceException, which they expose through
 * ExceptionState. Every subclass overrides equals and hashCode, so states compare by kind and,
 * where present, by exception, not by instance identity.
 */
package com.jalnovo.sdk.session

import com.jalnovo.sdk.service.ServiceException

sealed class SessionState {
    class LoggedIn : SessionState() {
        /**
         * Any two LoggedIn instances are equal because only the runtime class is compared. Hashing
         * the class object keeps equal instances on the same hash.
         */
        override fun equals(other: Any?) = other?.javaClass == LoggedIn::class.java
        override fun hashCode(): Int {
            return LoggedIn::class.java.hashCode()
        }
    }

    class LoggedOut : SessionState() {
        override fun equals(other: Any?) = other?.javaClass == LoggedOut::class.java
        override fun hashCode(): Int {
            return LoggedOut::class.java.hashCode()
        }
    }

    class Initializing : SessionState() {
        override fun equals(other: Any?) = other?.javaClass == Initializing::class.java
        override fun hashCode(): Int {
            return Initializing::class.java.hashCode()
        }
    }

    /**
     * Lets callers read the exception from either failing state without checking which subclass
     * they hold.
     */
    interface ExceptionState {
        val exception: ServiceException
    }

    class AuthenticationExpired(override val exception: ServiceException) : SessionState(), ExceptionState {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // A null argument, or a Failed holding the same exception, returns false here, so
            // AuthenticationExpired never equals Failed.
            if (javaClass != other?.javaClass) return false
            other as AuthenticationExpired
            return exception == other.exception
        }

        override fun hashCode(): Int {
            return exception.hashCode()
        }

        override fun toString(): String {
            return "AuthenticationExpired(exception=$exception)"
        }
    }

    class Failed(override val exception: ServiceException) : SessionState(), ExceptionState {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Failed
            return exception == other.exception
        }

        override fun hashCode(): Int {
            return exception.hashCode()
        }

        override fun toString(): String {
            return "Failed(exception=$exception)"
        }
    }
}
