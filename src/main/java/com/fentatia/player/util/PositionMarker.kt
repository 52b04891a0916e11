/*
 * A timed marker carrying an attached object and a mutable crossed flag.
 */
package com.fentatia.player.util

data class PositionMarker(val timeMs: Long,
                          val clearWhenReached : Boolean,
                          val markerObject : Any?,
                          var crossed : Boolean = false)
