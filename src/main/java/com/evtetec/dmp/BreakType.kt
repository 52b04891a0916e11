package com.evtetec.dmp

/**
 * Whether a break is a 'Range' or a 'Point'.
 *
 * @property Point Break marks a single point, with no duration.
 * @property Range Break is a range with start and end.
 */
enum class BreakType {
    /**
     * A point break has no duration, so its start position alone locates it.
     */
    Point,
    Range
}
