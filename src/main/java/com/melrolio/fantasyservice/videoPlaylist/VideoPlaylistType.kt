/*
 * Enumerates fantasy playlist kinds, each holding a fixed playbackOrigin string prefixed with
 * content:; the request itself takes playbackOrigin as a plain String.
 */
package com.melrolio.fantasyservice.videoPlaylist

enum class VideoPlaylistType(val playbackOrigin: String) {
	FANTASY_PLAYLIST_TEAM("content:fantasy_playlist_team"),
	FANTASY_PLAYLIST_PLAYER("content:fantasy_playlist_player"),
	FANTASY_PLAYLIST_FEED("content:fantasy_playlist_feed"),
	FANTASY_PLAYLIST_DRAFT("content:fantasy_draft"),
	FANTASY_PLAYLIST_CONTENT_TO_CONTENT("content:fantasy_playlist_c2c_feed")
}
