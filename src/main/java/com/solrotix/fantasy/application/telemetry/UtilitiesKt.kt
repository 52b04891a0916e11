package com.solrotix.fantasy.application.telemetry

import java.util.concurrent.TimeUnit

private val buckets: List<Int> = listOf(2, 3, 4, 5, 6, 10, 11, 20, 21, 30, 31, 50, 51, 100)

/**
 * Exactly 60 seconds still uses the seconds buckets. Minutes are truncated, so 119 seconds gives 1
 * minute.
 */
fun bucketedTime(sessionTimeSeconds: Long, minutesBuckets: List<Int>, secondsBuckets: List<Int>, suffixMinutes: String, suffixSeconds: String) =
    if (sessionTimeSeconds > TimeUnit.SECONDS.convert(1, TimeUnit.MINUTES)) {
        "${range(TimeUnit.MINUTES.convert(sessionTimeSeconds, TimeUnit.SECONDS), minutesBuckets)} $suffixMinutes"
    } else {
        "${range(sessionTimeSeconds, secondsBuckets)} $suffixSeconds"
    }

/**
 * Used to format telemetry **props** that are comprised of multiple underlying values. Will combine
 * the input **strings** into a single **string** that looks like "blah:blah3:blah3".
 *
 * In the event of empty input **strings** they will be filtered.
 */
fun joinValues(vararg values: String) = values.filter { it.isNotEmpty() }.joinToString(":")

// Helper, looks for which bucket the value lands in and returns display value
// Example: buckets = (2, 3, 4, 5)
// Input of 4 would find 4 and above, but not above 5, so lands in bucket 2 aka 4-5
private fun range(time: Long, buckets: List<Int>): String {
    // Buckets must be ascending and non-empty; an empty list makes last() throw.
    val index = buckets.indexOfFirst { time < it }
    // With buckets (2, 3, 4, 5): 1 gives "0", 4 gives "4-5", and 5 or more gives "5+".
    return when {
        index == -1 -> "${buckets.last()}+"
        index != 0 -> "${buckets[index - 1]}-${buckets[index]}"
        else -> "0"
    }
}
