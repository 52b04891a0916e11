/*
 * Sealed set of four cases; only MediaXPosition carries data, a milliseconds Long.
 */
package com.evtetec.dmp.rust

public sealed class MediaXPositionType {
    /**
     * A separate type from the top-level MediaXPosition class.
     */
    public data class MediaXPosition(
        public val milliseconds: Long,
    ) : MediaXPositionType()

    public data object MediaXBookmark : MediaXPositionType()

    public data object MediaXLiveEdge : MediaXPositionType()

    public data object MediaXStart : MediaXPositionType()
}
