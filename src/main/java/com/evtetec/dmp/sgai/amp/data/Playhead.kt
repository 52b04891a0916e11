/*
 * Holds a mutable playback position in milliseconds and a DateTime, each nullable.
 */
package com.evtetec.dmp.sgai.amp.data

import org.joda.time.DateTime

data class Playhead(
    var positionMs: Long?,
    var programDateTime: DateTime?,
)
