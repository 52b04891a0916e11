package com.evtetec.dmp.sequential

/**
 * Provides information about a preloadable playback item at a given index and gives the preload manager instructions
 * about what and how to preload.
 */
interface PreloadStrategy {

    /**
     * Provides [PreloadInfo] for the provided session index, or null if that session should not be preloaded.
     */
    fun getPreloadInfo(sessionIndex: Int, currentlyPlayingSessionIndex: Int): PreloadInfo?
}
