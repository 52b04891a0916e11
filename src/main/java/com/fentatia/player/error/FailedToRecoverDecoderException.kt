package com.fentatia.player.error

/**
 * An exception indicating that the player failed to recover any decoder resources.
 */
class FailedToRecoverDecoderException(cause: Throwable?) : Exception("Failed to recover decoder resources", cause)
