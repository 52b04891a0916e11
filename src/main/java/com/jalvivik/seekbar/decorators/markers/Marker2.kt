/*
 * Mutable seek bar marker spanning startPosition to endPosition. Equality and hashing use id plus
 * startPosition, while ordering uses startPosition alone.
 */
package com.jalvivik.seekbar.decorators.markers

class Marker2(
    val id: String,
    var startPosition: Long,
    var endPosition: Long,
    var highlight: MarkerType
) : Comparable<Marker2> {


    override operator fun compareTo(other: Marker2): Int {
        if (this == other) return 0
        // Example: starts of 5000 and 2000 give a delta of 3000 and a result of 1, while equal
        // starts give 0 even when the ids differ.
        val delta = startPosition - other.startPosition
        return if (delta == 0L) {
            0
        } else if (delta < 0) {
            -1
        } else
            1
    }

    /**
     * Changing startPosition on a marker held in a hash set or map makes later lookups miss it.
     */
    override fun equals(other: Any?): Boolean {
        return this === other ||
                other is Marker2 && id == other.id &&
                startPosition == other.startPosition
    }

    /**
     * Hashes the same fields equals compares, so equal markers hash alike.
     */
    override fun hashCode(): Int {
        var r = id.hashCode()
        r = 31 * r + startPosition.hashCode()
        return 31 * r
    }

    override fun toString(): String {
        // Labels itself Marker and always prints zOrder=0.
        return "Marker(" +
                "id=$id, " +
                "startPosition=$startPosition, " +
                "endPosition=$endPosition, " +
                "highlight=$highlight" +
                ", zOrder=0)"
    }

}
