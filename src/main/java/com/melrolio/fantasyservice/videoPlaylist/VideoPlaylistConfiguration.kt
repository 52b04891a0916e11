/*
 * Holds the appName that each VideoPlaylistRequest sends as its appName query; defaults to empty.
 */
package com.melrolio.fantasyservice.videoPlaylist

data class VideoPlaylistConfiguration(val appName: String = "")
