/*
 * Wraps the playlist fragment in a FragmentModule so the dependency builder can take it.
 */
package com.evtetec.mediaplayer.playlist.injection

import com.evtetec.dependencyinjection.FragmentModule
import com.evtetec.mediaplayer.playlist.MediaPlaylistFragment

internal class MediaPlaylistFragmentModule constructor(fragment: MediaPlaylistFragment) : FragmentModule<MediaPlaylistFragment>(fragment)
