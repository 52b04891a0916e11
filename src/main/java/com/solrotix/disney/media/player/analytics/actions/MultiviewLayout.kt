package com.solrotix.disney.media.player.analytics.actions

/**
 * Enum class representing different multiview layouts and their corresponding number of streams.
 */
enum class MultiviewLayout(
    val streams: Int,
    val label: String,
) {
    /**
     * Stream counts are unique per entry, so getByStreams returns at most one match.
     */
    TWO_UP(2, "multiview-twoUp"),
    THREE_UP(3, "multiview-threeUp"),
    FOUR_UP(4, "multiview-fourUp"),
    FIVE_UP(5, "multiview-fiveUp"),
    ;

    companion object {
        /**
         * Returns null for any count outside 2 to 5, including 0 or negative values.
         */
        fun getByStreams(streams: Int): MultiviewLayout? = MultiviewLayout.entries.find { it.streams == streams }
    }
}
