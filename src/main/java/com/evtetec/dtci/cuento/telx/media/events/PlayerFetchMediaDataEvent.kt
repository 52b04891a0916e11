/*
 * Event for a media-data fetch on a signpost; playbackIdentifier may be null.
 */
package com.evtetec.dtci.cuento.telx.media.events

import com.evtetec.telx.TelxEvent

data class PlayerFetchMediaDataEvent(val playbackIdentifier: String?, val signpostId: String): TelxEvent
