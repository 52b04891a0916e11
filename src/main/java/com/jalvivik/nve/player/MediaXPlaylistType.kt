/*
 * Lists the playlist kinds. setPlaylistType counts Live, and Event without an end tag, as live.
 */
package com.jalvivik.nve.player

import androidx.annotation.Keep

@Keep
enum class MediaXPlaylistType {
  Unknown, Live, VOD, Event
}
