/*
 * Declares a component that is built with a PlaybackSessionModule and returns its PlaybackSession.
 */
package com.jalnovo.sdk.internal.media

import com.jalnovo.sdk.media.PlaybackSession

interface PlaybackSessionSubcomponent {
    interface Builder {
        fun module(module: PlaybackSessionModule): Builder
        fun build(): PlaybackSessionSubcomponent
    }

    fun session(): PlaybackSession
}
