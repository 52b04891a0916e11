/*
 * Abstract dependency graph for the playlist MVI cycle, typed to its intents and view states.
 * Callers pass a MediaPlaylistFragmentModule to Builder.module before build, as both subcomponent
 * providers do.
 */
package com.evtetec.mediaplayer.playlist.injection

import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies
import com.evtetec.mediaplayer.playlist.view.MediaPlaylistIntent
import com.evtetec.mediaplayer.playlist.viewmodel.MediaPlaylistViewState
import com.evtetec.mvi.inject.MviScope

@MviScope
internal abstract class MediaPlaylistDependencies : AndroidMviCycleHostDependencies<MediaPlaylistIntent, MediaPlaylistViewState>() {
    interface Builder {
        fun module(module: MediaPlaylistFragmentModule): Builder

        fun build(): MediaPlaylistDependencies
    }
}
