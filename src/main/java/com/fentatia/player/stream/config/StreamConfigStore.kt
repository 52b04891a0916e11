/*
 * Keeps one stream config from engine build until player destruction, when onDestroyPlayer clears
 * it.
 */
package com.fentatia.player.stream.config

import javax.inject.Inject

/** Holds the [StreamConfig] of the most recently built engine. */
class StreamConfigStore @Inject constructor() {

    private var sessionStreamConfig: StreamConfig? = null

    fun onEngineBuild(streamConfig: StreamConfig) {
        this.sessionStreamConfig = streamConfig
    }

    fun onDestroyPlayer() {
        this.sessionStreamConfig = null
    }

    fun streamConfig(): StreamConfig {
        // With nothing stored, each call builds a new default StreamConfig; that default is not
        // cached.
        return sessionStreamConfig ?: StreamConfig()
    }
}
