package com.fentatia.player.error.nonfatal

/**
 * Reported as a non-fatal error when the fast-forward key is pressed while the seekable state
 * doesn't permit fast-forward and rewind; playback goes on unchanged.
 */
class FastForwardActionBlocked : Exception("Fast forward is not permitted for this content")
