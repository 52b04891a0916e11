package com.evtetec.dmp

/** Represents a playback position */
public sealed class PositionType {
    public data object Start : PositionType()
    public data object LiveEdge : PositionType()
    public data class Position(val milliseconds: Long) : PositionType()
    public data object Bookmark : PositionType()

    /**
     * Convert PositionType to milliseconds
     * @param optionalBookmarkMs The optional bookmark position - if not provided Bookmark will seek to 0
     * @return The position in milliseconds
     */
    public fun positionMs(optionalBookmarkMs: Long? = null): Long =
        when (this) {
            Start -> {
                0L
            }

            /**
             * Sentinel for the live edge, one above Long.MIN_VALUE; callers must not treat it as a
             * real offset.
             */
            LiveEdge -> {
                -9223372036854775807L
            }

            // if the position is a bookmark and there is an optional bookmark position, use that, otherwise use the start position
            Bookmark -> {
                // A Bookmark with no value falls back to 0, the same as Start, so resume silently
                // becomes a restart.
                if (optionalBookmarkMs != null) {
                    optionalBookmarkMs
                } else {
                    0L
                }
            }

            is Position -> {
                // Returned unchanged; negative values are not rejected.
                this.milliseconds
            }
        }
}
