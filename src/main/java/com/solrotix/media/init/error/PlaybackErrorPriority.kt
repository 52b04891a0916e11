package com.solrotix.media.init.error

/**
 * The order in which the v1 flow picks the error to throw when every flow failed: the error variants in the order
 * that [PlaybackError] declares them (sign-in, then authorization, then entitlement), any other error after them.
 * Sorting is stable, so errors of one kind keep the order of the flows that failed.
 * (The left-out `ErrorLazyHolder.kt` is another version's holder of the same name.)
 */
internal object ErrorLazyHolder {
    val lazySecond: Comparator<PlaybackError> = compareBy {
        when (it) {
            is PlaybackError.NotAuthenticated -> 0
            is PlaybackError.NotAuthorized -> 1
            is PlaybackError.AdobePassUnauthorized -> 2
            is PlaybackError.NotEntitled -> 3
            else -> 4
        }
    }
}
