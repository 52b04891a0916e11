package com.melrolio.fantasyservice.videoPlaylist

import io.reactivex.Single

/**
 * Pairs the API instance, available once the Single resolves, with the app settings used on each
 * request.
 */
class VideoPlaylistSource(val apiSingle: Single<VideoPlaylistApi>,
						  val configuration: VideoPlaylistConfiguration)
