/*
 * Immutable description of a break with a required id, content type and start position, while end
 * position, planned duration and seek policy may be null; toString labels it Break.
 */
package com.jalvivik.androidmediaplugin.data

data class Break2(
    val id: String,
    val contentType: BreakContentType2,
    val startPositionMs: Long,
    val endPositionMs: Long?,
    val plannedDurationMs: Long?,
    val seekableState: SeekableState2?
) {
    override fun toString() =
        "Break(id=$id, contentType=$contentType, startPositionMs=$startPositionMs, endPositionMs=$endPositionMs, plannedDurationMs=$plannedDurationMs, seekableState=$seekableState)"
}
