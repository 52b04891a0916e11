package com.fentatia.player.error

/**
 * Wraps a BTMPException that the player retries as a recoverable decoder failure; the recovery
 * delegates filter on this type and rethrow the wrapped cause once their retries run out.
 */
class RecoverableDecoderException(cause: BTMPException) : Exception(cause.formattedMessage, cause)
