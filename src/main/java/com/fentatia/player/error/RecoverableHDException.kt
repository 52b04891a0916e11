package com.fentatia.player.error

/**
 * Wraps a BTMPException that the player retries as a recoverable HDCP failure; the recovery
 * delegates filter on this type and rethrow the wrapped cause once their retries run out.
 */
class RecoverableHDException(cause: BTMPException) : Exception(cause.formattedMessage, cause)
