package com.evtetec.dmp.sgai.amp.data

import com.evtetec.dmp.sgai.ext.isNotNullOrZero

/**
 * Utility model containing information about a scheduled insertion.
 */
public data class Break(
  val id: String,
  val contentType: ContentType,
  val startPositionMs: Long,
  var endPositionMs: Long?,
  val plannedDurationMs: Long?,
  var seekableState: SeekableState?
) {

  /**
   * Return duration in milliseconds, or the planned duration while no end position is known.
   */
  public val durationMs: Long?
    get() {
      // A known end wins, so start 10000 and end 25000 give 15000, even when a planned duration
      // exists.
      endPositionMs?.let { endPosition ->
        return endPosition - startPositionMs
      }
      // Null when neither an end position nor a planned duration is known.
      return plannedDurationMs
    }

  /**
   * Return end position in milliseconds.
   */
  public fun resolvedEndPosition(): Long = when {
    // An end of zero counts as unknown here, unlike in durationMs, so it falls through to the
    // planned duration.
    endPositionMs.isNotNullOrZero() -> endPositionMs!!
    // A negative start is clamped to zero, so start -500 with planned 3000 gives 3000.
    plannedDurationMs != null -> Math.max(0, startPositionMs) + plannedDurationMs
    else -> Math.max(0, startPositionMs)
  }
}
