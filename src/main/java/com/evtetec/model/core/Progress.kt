package com.evtetec.model.core

sealed class Progress {
    abstract val position: Number
    abstract val total: Number
    abstract val completed: Boolean
    abstract val postedTime: Long
    abstract val completedPercentage: Double

    /**
     * Progress that is only known as completed or not completed.
     */
    data class Completed(
        override val completed: Boolean,
        override val postedTime: Long = System.currentTimeMillis()
    ) : Progress() {
        override val total: Int = Int.MAX_VALUE
        /**
         * Total is Int.MAX_VALUE so a completed item reads as position equal to total; otherwise
         * 1.
         */
        override val position: Int = if (completed) total else 1
        override val completedPercentage: Double = if (completed) 1.0 else 0.0
    }

    /**
     * Represents progress as a position within a total length.
     */
    data class Time(
        override val position: Long,
        override val total: Long,
        override val completed: Boolean = position >= total,
        override val postedTime: Long = System.currentTimeMillis()
    ) : Progress() {
        override val completedPercentage: Double = when {
            completed -> 1.0
            // For example, 30 of 120 gives 0.25; non-positive values fall through to 0.0.
            position > 0 && total > 0 -> (position.toDouble() / total)
            else -> 0.0
        }
    }

    /**
     * Represents progress as an integer position.
     *
     * primary: A single int value.
     * secondary: An optional position nested inside of the primary one.
     */
    data class Fixed(
        override val position: NestedInt,
        override val total: Int,
        override val completed: Boolean = position.value >= total,
        override val postedTime: Long = System.currentTimeMillis()
    ) : Progress() {

        /**
         * Single int form, e.g. Fixed(3, 10) gives primary 3 with no secondary and is not
         * completed.
         */
        constructor(
            primaryPosition: Int,
            total: Int,
            completed: Boolean = primaryPosition >= total,
            postedTime: Long = System.currentTimeMillis()
        ) : this(NestedInt(primaryPosition), total, completed, postedTime)

        /**
         * Pair form nests the second value, e.g. (2, 5) gives primary 2 and secondary 5;
         * completion only checks the first.
         */
        constructor(
            position: Pair<Int, Int>,
            total: Int,
            completed: Boolean = position.first >= total,
            postedTime: Long = System.currentTimeMillis()
        ) : this(NestedInt(position.first, NestedInt(position.second)), total, completed, postedTime)

        // A primary value of 0 is not allowed
        init {
            // Applies to every constructor, since the secondary ones delegate here.
            if (position.value == 0) {
                throw IllegalArgumentException("Primary position of 0 is not allowed.")
            }
        }

        val primaryPosition = position.value
        val secondaryPosition = position.nestedValue?.value

        override val completedPercentage: Double = when {
            completed -> 1.0
            // Only the primary value counts; the secondary position never affects the percentage.
            position.value > 0 && total > 0 -> (position.value.toDouble() / total)
            else -> 0.0
        }
    }

    /**
     * Represents a value as a fraction of a total, which defaults to 1.
     */
    data class Percent(
        override val position: Double,
        override val total: Double = 1.0,
        override val completed: Boolean = position >= total,
        override val postedTime: Long = System.currentTimeMillis()
    ) : Progress() {
        /**
         * Returns position unscaled, so it is only a fraction when total is the default 1.0.
         */
        override val completedPercentage: Double = position
    }
}
