/*
 * Throwable data class holding only a message, compared by value.
 */
package com.jalnovo.sdk.internal.sockets.error

data class PairingVerificationError(override val message: String) : Throwable(message)
