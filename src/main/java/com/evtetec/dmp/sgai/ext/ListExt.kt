package com.evtetec.dmp.sgai.ext

/**
 * Like [binarySearch] but returns index that is guaranteed to be greater than or equal to the
 * [target] specified.
 *
 * @see binarySearch
 */
internal fun <T, R : Comparable<R>> List<T>.bisectLeft(
    target: R,
    key: (T) -> R,
    low: Int = 0,
    high: Int = size,
): Int {
    // The list must be sorted ascending by key; high is not checked and may not exceed size.
    require(low >= 0) { "low must be non-negative" }
    var lo = low
    var hi = high
    while (lo < hi) {
        // Summing as Long avoids Int overflow for very large bounds.
        val mid = ((lo.toLong() + hi) / 2).toInt()
        // Equal keys move hi left, so the result is the first index with key >= target; e.g. keys
        // 1,3,3,5 with target 3 gives 1.
        if (key(this[mid]) < target) {
            lo = mid + 1
        } else {
            hi = mid
        }
    }
    return lo
}

/**
 * Like [binarySearch] but returns the index just past the last item that is less than or equal
 * to the [target] specified.
 *
 * @see binarySearch
 */
internal fun <T, R : Comparable<R>> List<T>.bisectRight(
    target: R,
    key: (T) -> R,
    low: Int = 0,
    high: Int = size,
): Int {
    require(low >= 0) { "low must be non-negative" }
    var lo = low
    var hi = high
    while (lo < hi) {
        val mid = ((lo.toLong() + hi) / 2).toInt()
        // Equal keys move lo right, so keys 1,3,3,5 with target 3 gives 3.
        if (target < key(this[mid])) {
            hi = mid
        } else {
            lo = mid + 1
        }
    }
    return lo
}

/**
 * Return the next [List] item that is greater than or equal to the [target] selection, or null
 * if there is none.
 */
internal fun <T, R : Comparable<R>> List<T>.nextGreaterOrEqual(
    target: R,
    key: (T) -> R,
): T? = getOrNull(bisectLeft(target, key))

/**
 * Return the previous [List] item that is less than or equal to the [target] selection, or null
 * if there is none.
 */
internal fun <T, R : Comparable<R>> List<T>.previousLessOrEqual(
    target: R,
    key: (T) -> R,
): T? = getOrNull(bisectRight(target, key) - 1)
