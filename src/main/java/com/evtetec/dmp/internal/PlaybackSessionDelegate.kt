package com.evtetec.dmp.internal

/**
 * clear() defaults to a no-op, so implementers need only override it when they hold state.
 */
interface PlaybackSessionDelegate {
    /**
     * Cleans up any data that playback session delegates may be holding onto.
     *
     * Inheriting delegates should override this function to handle their own cleanup.
     */
    fun clear() {
    }
}
