package com.fentatia.player.ads

/**
 * Exception thrown when the ad player buffers excessively.
 */
class ExcessiveAdBufferingException : Exception()
