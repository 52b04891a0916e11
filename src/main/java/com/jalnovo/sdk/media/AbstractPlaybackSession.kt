package com.jalnovo.sdk.media

/**
 * The base of the SDK's playback sessions: a session is initialized once it has been set up with
 * its player adapter, and stops being so when it is released.
 */
abstract class AbstractPlaybackSession : PlaybackSession {

    /**
     * Whether the session is set up and not yet released.
     */
    abstract val isInitialized: Boolean
}
