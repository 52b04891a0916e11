package com.fentatia.player.error

/**
 * An exception used to retry playback after the given [BTMPException]
 */
class GeneralRetryException(cause: BTMPException) :
    Exception("Retry playback after exception: ${cause.message}", cause)
