/*
 * Defines a constant tag string for the playlist fragment.
 */
package com.evtetec.mediaplayer.playlist.view

const val FRAGMENT_TAG_PLAYLIST = "TAG_PLAYLIST_FRAGMENT"
