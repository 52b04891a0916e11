/*
 * Creates MediaPlaylistDependencies by wrapping the fragment in a MediaPlaylistFragmentModule,
 * handing that module to the builder and then calling build.
 */
package com.evtetec.mediaplayer.playlist.injection

import com.evtetec.mediaplayer.playlist.MediaPlaylistFragment

internal class MediaPlaylistModule {
    @MediaPlaylistScope
    fun subComponent(builder: MediaPlaylistDependencies.Builder, fragment: MediaPlaylistFragment): MediaPlaylistDependencies {
        return builder.module(
            MediaPlaylistFragmentModule(
                fragment = fragment
            )
        ).build()
    }
}
