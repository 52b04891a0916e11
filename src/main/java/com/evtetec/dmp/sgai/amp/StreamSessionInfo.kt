package com.evtetec.dmp.sgai.amp

/**
 *
 * StreamSessionInfo interface
 *
 * This interface is passed into the beforeStreamLoaded method of the PlaybackSession.Listener class.  You can extend this interface if you
 * want to include additional properties on your StreamSessionInfo object to be available during the beforeStreamLoaded method
 *
 */
interface StreamSessionInfo {
    /**
     * Both values are non-null and handed to beforeStreamLoaded before the stream loads.
     */
    val playbackSessionId: String
    val initialAvailId: String
}
