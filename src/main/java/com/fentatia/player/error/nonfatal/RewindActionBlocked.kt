package com.fentatia.player.error.nonfatal

/**
 * Reported as a non-fatal error when the rewind key is pressed while the seekable state doesn't
 * permit fast-forward and rewind; playback goes on unchanged.
 */
class RewindActionBlocked : Exception("Rewind is not permitted for this content")
