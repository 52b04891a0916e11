/*
 * Builds the same graph as MediaPlaylistModule, passing the fragment in a
 * MediaPlaylistFragmentModule before build. It returns the graph as the generic
 * AndroidMviCycleHostDependencies, so consumers need only the intent and view-state types.
 */
package com.evtetec.mediaplayer.playlist.injection

import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies
import com.evtetec.mediaplayer.playlist.MediaPlaylistFragment
import com.evtetec.mediaplayer.playlist.view.MediaPlaylistIntent
import com.evtetec.mediaplayer.playlist.viewmodel.MediaPlaylistViewState

internal class MediaPlaylistSubcomponentModule {

    @MediaPlaylistScope
    fun subcomponent(
        builder: MediaPlaylistDependencies.Builder,
        fragment: MediaPlaylistFragment
    ): AndroidMviCycleHostDependencies<MediaPlaylistIntent, MediaPlaylistViewState> =
        builder
            .module(
                MediaPlaylistFragmentModule(
                    fragment = fragment
                )
            )
            .build()

}
