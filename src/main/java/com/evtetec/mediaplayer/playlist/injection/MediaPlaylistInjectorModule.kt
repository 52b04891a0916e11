/*
 * Declares a provider for the playlist fragment under MediaPlaylistScope.
 */
package com.evtetec.mediaplayer.playlist.injection

import com.evtetec.mediaplayer.playlist.MediaPlaylistFragment

internal interface MediaPlaylistInjectorModule {
    @MediaPlaylistScope
    fun provideFragment(): MediaPlaylistFragment
}
