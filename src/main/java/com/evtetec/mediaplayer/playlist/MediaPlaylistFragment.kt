/*
 * Hosts the media playlist MVI screen, typed to MediaPlaylistDependencies.
 */
package com.evtetec.mediaplayer.playlist

import com.evtetec.mediaplayer.playlist.injection.MediaPlaylistDependencies
import com.evtetec.mvi.MviFragment

internal class MediaPlaylistFragment : MviFragment<MediaPlaylistDependencies>()
