package com.evtetec.dmp.media3.listeners

/**
 * Returns true if and only if both [streamPathSegment] and [eventPathSegment] are non-null, non-blank, and equal.
 *
 * The parameterization is intended to compare the last [Uri.getPathSegments] of two [Uri]s, where that element represents the filename.
 */
internal fun areEqualPathSegments(
    streamPathSegment: String?,
    eventPathSegment: String?,
): Boolean =
    streamPathSegment?.isNotBlank() == true &&
        eventPathSegment?.isNotBlank() == true &&
        streamPathSegment == eventPathSegment
