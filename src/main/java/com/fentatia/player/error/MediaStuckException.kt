/*
 * Exception carrying only a caller-supplied message, with no cause attached.
 */
package com.fentatia.player.error

class MediaStuckException(message: String) : Exception(message)
