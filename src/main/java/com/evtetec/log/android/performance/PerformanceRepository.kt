package com.evtetec.log.android.performance

import com.evtetec.TimeProvider

/**
 * Represents the data source for performance measurements used by [StartupPerformanceMeasurement].
 */
internal class PerformanceRepository {
    /**
     * Timestamp when this repository instance was created.
     */
    val repoCreationDateInMillis: Long = TimeProvider.currentTimeMillis()

    /**
     * Keyed by description, so one description holds at most one measurement at a time.
     */
    private val items: MutableMap<String, ItemToCheck> = hashMapOf()

    /**
     * Adds a new measurement item, replacing any item with the same description.
     *
     * @param time A timestamp expressed in milliseconds.
     * @param description Descriptive identifier.
     */
    fun add(time: Long, description: String) {
        // A repeated start replaces the old entry, discarding any end it had.
        val item = ItemToCheck(description = description, init = time)
        items[description] = item
    }

    /**
     * Returns the elapsed time of every measurement, keyed by its description.
     *
     * This method clears the internal set of items.
     */
    fun retrieveResults(): Map<String, Long?> {
        // An entry with no end maps to null, e.g. a start at 100 with a stop at 250 gives 150, but
        // a start with no stop gives null.
        val res = items.mapValues { it.value.timeElapsed }
        items.clear()
        return res
    }

    /**
     * Inserts an end timestamp to pending measurement items.
     *
     * @param time A timestamp expressed in milliseconds.
     * @param description Descriptive identifier.
     */
    fun updateEndTime(time: Long, description: String) {
        val item = items[description]
        // Only the first stop counts; later stops and stops with no matching start are ignored.
        if (item != null && item.end == null) {
            items[description] = item.copy(end = time)
        }
    }
}
