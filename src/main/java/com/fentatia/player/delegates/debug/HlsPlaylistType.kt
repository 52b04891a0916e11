/*
 * Lists HLS playlist kinds, with Unknown as an option besides Vod and Event.
 */
package com.fentatia.player.delegates.debug

enum class HlsPlaylistType {
    Unknown, Vod, Event
}
