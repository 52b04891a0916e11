/*
 * Dagger component scoped to one playback session: its factory takes a filled-in
 * ExoPlaybackSessionModule, and the graph built from it hands out the session object.
 */
package com.evtetec.dmp.media3.dagger

import com.evtetec.dmp.internal.dagger.PlaybackSessionScope
import com.evtetec.dmp.media3.ExoPlaybackSession
import dagger.Component

@PlaybackSessionScope
@Component(modules = [ExoPlaybackSessionModule::class])
internal interface ExoPlaybackSessionComponent {
    public fun playbackSession(): ExoPlaybackSession

    @Component.Factory
    public interface Factory {
        public fun create(bindingsModule: ExoPlaybackSessionModule): ExoPlaybackSessionComponent
    }
}
