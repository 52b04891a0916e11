/*
 * Holds two string names for the playlist router and loader.
 */
@file:JvmName("MediaPlaylistMviModuleKt")

package com.evtetec.mediaplayer.playlist.injection

internal const val MEDIA_PLAYLIST_ROUTER = "MediaPlaylistRouter"

internal const val MEDIA_PLAYLIST_LOADER = "MediaPlaylistLoader"
