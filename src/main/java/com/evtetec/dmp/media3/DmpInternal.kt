package com.evtetec.dmp.media3

/**
 * Marks dmp's internal API: a caller outside the library must opt in to use it.
 */
@RequiresOptIn(
    message = "Internal dmp API, not meant for use outside the library.",
    level = RequiresOptIn.Level.ERROR,
)
@Retention(AnnotationRetention.BINARY)
annotation class DmpInternal
