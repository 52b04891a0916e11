package com.evtetec.dmp.sgai.amp

/**
 *
 * A Timeline manager which is aware of seeking to Absolute and Relative positions
 *
 */
interface TimelineManager {
    /**
     * Absolute values span the full timeline.
     */
    val absolutePositionMs: Long
    val absoluteDurationMs: Long

    /**
     *
     * For several timelines, at any given point in the timeline there might be a mapping to a “relative” position.  A good example of this would be session
     * @property relativePositionMs
     */
    val relativePositionMs: Long
    /**
     * Relative values map the same point onto a sub-timeline, so they may differ from the absolute
     * ones.
     */
    val relativeDurationMs: Long
}
